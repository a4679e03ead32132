/*
 * Tracks the detail screen's scroll offset for the activity. Each position change updates the
 * scroll-to-top button and scrollY. Each return to scroll state 0 posts a
 * FactoryScrollListener$TabSyncTask, which reads scrollY to pick a tab.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import com.common.app.base.commonutils.AppUtils;
import com.brideza.mydagong.mywork.widget.YScrollView;

class FactoryScrollListener implements YScrollView.ScrollListener {

    final FactoryDetailActivity activity;

    int scrollY = 0;

    FactoryScrollListener(FactoryDetailActivity factoryDetailActivity) {
        this.activity = factoryDetailActivity;
    }

    @Override
    public void onScrollToBottom() {
    }

    @Override
    public void onScrollStateChanged(YScrollView view, int scrollState) {
        if (scrollState == 0) {
            // Posting defers the tab check to a later pass of the tab layout's message queue
            // instead of running it inside this callback.
            this.activity.tabLayout.post(new FactoryScrollListener$TabSyncTask(this));
        }
    }

    @Override
    public void onScrollPositionChanged(int l, int t, int oldl, int oldt) {
        if (t == 0) {
            this.activity.scrollTopButton.setVisibility(View.GONE);
        }
        // The bar is visible only past the height given by AppUtils.MetHeight, and gone at or
        // below it.
        if (t > AppUtils.MetHeight(this.activity)) {
            this.activity.scrollTopButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.scrollTopButton.setVisibility(View.GONE);
        }
        // Kept for FactoryScrollListener$TabSyncTask, which reads the latest value whenever it
        // runs.
        this.scrollY = t;
    }
}
