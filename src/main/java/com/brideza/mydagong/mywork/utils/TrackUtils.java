package com.brideza.mydagong.mywork.utils;

import com.brideza.mydagong.mywork.BaseApplication;
import com.umeng.analytics.MobclickAgent;

/** Analytics events of the search screens. */
public final class TrackUtils {
    private TrackUtils() {
    }

    /** A recruit opened from the search results. */
    public static void onJobClick(String recruitName) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "search_job_click:" + recruitName);
    }
}
