package android.support.v4.view;

import android.view.View;

/**
 * 支持库 ViewCompat 的替身（stubs/）：交给框架的 View
 */
public class ViewCompat {
    /**
     * Always asks the view, unlike the support ViewCompat, which gives null below API 21.
     */
    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }
}
