package com.brideza.mydagong.mywork.utils;

import android.view.View;
import android.view.ViewGroup;

/** Status bar helpers of version C's pages. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Keeps the page's own view (the content's first child) below the status bar. */
    public static void adjustContentView(View content) {
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            View page = ((ViewGroup) content).getChildAt(0);
            page.setFitsSystemWindows(true);
            page.requestApplyInsets();
        }
    }
}
