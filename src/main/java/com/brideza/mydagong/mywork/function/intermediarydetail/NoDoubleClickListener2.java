package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.util.Log;
import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.utils.OneUtil;

import org.json.JSONObject;

/**
 * Sign-up click handler. The interval goes to the base class, and the activity creates this
 * listener with 500.
 */
class NoDoubleClickListener2 extends DebouncedClickListener {
    final InterWebDetailActivity activity;

    NoDoubleClickListener2(InterWebDetailActivity activity, int interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    @BlackList
    protected void onNoDoubleClick(View v) {
        Log.i("InterWebDetailActivity", "Trace.onNoDoubleClick 211: here");
        // When logged in, it logs the tap and signs up passing 6. Otherwise it shows loading and
        // starts login, and the user must tap again afterwards.
        if (((IntermediaryDetailPresenter) activity.presenter).checkNetwork()) {
            try {

                JSONObject jo = new JSONObject();
                jo.put("hubName", activity.intermediaryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailSign, jo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("InterWebDetailActivity", "Trace.onNoDoubleClick 220: here");
            activity.presenter.signUp(activity.intermediaryName, activity.intermediaryLcid, 6);
        } else {
            activity.showLoading();
            OneUtil.goLogin(new LoginObserver(this));
        }
    }
}
