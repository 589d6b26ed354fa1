/*
 * Shows a page in a WebView: finId binds the view, and action, which needs the view bound first,
 * turns on JavaScript and loads the "URL" string from the bundle that getIn() returns.
 */
package com.meltavan.xdparent.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavan.core.utils.MyActivity;
import com.meltavan.xdparent.R;

/**
 * 网页登录
 *
 */

public class Web extends MyActivity {
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void finId() {
        web = findViewById(R.id.web);
    }

    @Override
    public void action() {
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIn().getString("URL"));
    }
}
