/*
 * Application class that only defers to AppApplication's onCreate, adding nothing.
 */
package com.meltavan.xdparent;

import com.meltavan.core.start.AppApplication;

public class MyApplication extends AppApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
