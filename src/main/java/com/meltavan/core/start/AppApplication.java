/*
 * Holds app-wide state: one shared Gson and the installed versionCode, read once when the process
 * starts.
 */
package com.meltavan.core.start;

import android.app.Application;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

/**
 * 全局Application：公用的Gson和当前安装的版本号
 *
 */

public class AppApplication extends Application {
    public static Gson gson = new Gson();
    /*当前版本号versionCode*/
    public static int ver;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If the lookup fails, ver keeps its default of 0.
            ver = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
