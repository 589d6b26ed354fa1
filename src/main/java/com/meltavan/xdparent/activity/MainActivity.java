/*
 * Start screen that checks for an app update before opening the web screen. On the first resume,
 * action calls CheckUp, which shows the progress bar and sends a POST for the update information.
 * When the first returned entry has a newer version, a dialog offers the download; either button,
 * an up-to-date result or a failed request then calls setInt. setInt opens Web with the parent
 * login page address. onStop hides the progress bar and finishes this activity, so it does not
 * stay behind Web.
 */
package com.meltavan.xdparent.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.meltavan.core.start.AppApplication;
import com.meltavan.core.utils.Download;
import com.meltavan.core.utils.MyActivity;
import com.meltavan.xdparent.R;
import com.meltavan.xdparent.api.JsonData;
import com.meltavan.xdparent.service.MyService;
import com.meltavan.xdparent.service.Url;

public class MainActivity extends MyActivity {
    private ProgressBar internet_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void finId() {
        internet_progress= findViewById(R.id.internet_progress);
    }

    @Override
    public void action() {
        CheckUp();

    }

    public void CheckUp(){
        // A null form view means only the progress bar fades in.
        showProgress(this, true, internet_progress, null);
        // Type 1 sends a POST with no parameters; the MyService constructor sends the request
        // itself, so the object does not need to be kept.
        new MyService(this, 1,Url.service+ Url.parent_up, null){
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final JsonData result) {
                    // Only the first entry is checked, and its version must be strictly greater
                    // than AppApplication.ver: 5 against 4 shows the dialog, while 4 against 4
                    // goes straight to setInt.
                    if (result.getData().get(0).getVersionNo()>AppApplication.ver){
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle("更新提示")
                                .setMessage("检查到有新版，是否更新？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        new Download().UpDataing(MainActivity.this,result.getData().get(0).getUrl());
                                        // setInt runs as soon as UpDataing returns, so the next
                                        // screen opens right after the download call.
                                        setInt();
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                setInt();
                            }
                        }).show();
                    }else {
                        setInt();
                    }
            }

            @Override
            public void onFailure(Throwable throwable) {
                setInt();
            }
        };
    }

    public void setInt(){
        Bundle bundle=new Bundle();
        // The address goes into the Bundle under "URL"; setIntent wraps that Bundle under
        // Key.INTENT_KEY, and key 0 starts Web without a result.
        bundle.putString("URL",Url.service+Url.parent);
        setIntent(this,Web.class,bundle,0);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once another screen such as Web covers this one, the progress bar is hidden and the
        // activity finishes, so going back from Web does not return here.
        showProgress(this, false, internet_progress, null);
        finish();
    }

}
