/*
 * Sends an HTTP request through Volley (GetVolley, PostVolley) or AsyncHttpClient (PostAsync) and
 * reports the outcome to a subclass through three hooks. Each send first calls onMyStart on the
 * calling thread. Later it calls onMySuccess with the reply body as text, or onMyFailure with the
 * error. A form map, when one is given, goes as the POST body.
 */
package com.meltavan.core.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * 网络请求（Volley和AsyncHttp）
 *
 */

public abstract class Service {
    /**
     * Only used to build the Volley queue; PostAsync does not need it.
     */
    private Context context;

    public Service(Context context) {
        this.context = context;
    }

    public abstract void onMyStart();

    public abstract void onMySuccess(String result);

    public abstract void onMyFailure(Throwable throwable);

    /*Volley GET*/
    public void GetVolley(String url) {
        // A null map makes getParams give null, so Volley sends no body.
        SendVolley(Request.Method.GET, url, null);
    }

    /*Volley POST，map为表单*/
    public void PostVolley(String url, Map<String, String> map) {
        SendVolley(Request.Method.POST, url, map);
    }

    private void SendVolley(int method, String url, final Map<String, String> map) {
        onMyStart();
        // Each call builds and starts its own new RequestQueue; Volley delivers the listener calls
        // on the main thread.
        Volley.newRequestQueue(context).add(new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                onMySuccess(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onMyFailure(volleyError);
            }
        }) {
            // Volley reads getParams to form-encode the POST body, e.g. {platform=Android-parent}
            // becomes platform=Android-parent.
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
        });
    }

    /*AsyncHttp POST，map为表单*/
    public void PostAsync(String url, Map<String, String> map) {
        onMyStart();
        // The handler's onFailure also receives non-2xx replies such as a 404, and only the
        // Throwable is passed on, so the status and body are dropped.
        new AsyncHttpClient().post(url, new RequestParams(map), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                onMySuccess(s);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                onMyFailure(throwable);
            }
        });
    }
}
