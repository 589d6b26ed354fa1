/*
 * Unlike the support library, whose Builder makes its own AppCompat dialog, this Builder is the
 * framework one and builds an android.app.AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;

/**
 * 支持库 AlertDialog 的替身（stubs/）：Builder 交给框架的 AlertDialog.Builder
 */
public class AlertDialog {
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
