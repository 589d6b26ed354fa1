/*
 * Downloads the file at url into the folder of MyFile.setCacheFile(), naming it after the URL's
 * last path segment. On success it asks the system to install the file as an APK; on failure it
 * only prints the stack trace and starts nothing.
 */
package com.meltavan.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * 下载新版并安装
 *
 */

public class Download {
    public void UpDataing(Context context, String url) {
        // The application context is kept for the callback, which runs after this method has
        // returned.
        final Context app = context.getApplicationContext();
        File dir = MyFile.setCacheFile().getParentFile();
        dir.mkdirs();
        new AsyncHttpClient().get(url, new FileAsyncHttpResponseHandler(new File(dir, Uri.parse(url).getLastPathSegment())) {
            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // Required because the activity is started from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                throwable.printStackTrace();
            }
        });
    }
}
