package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.utils.OneUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工厂详情页的防重复点击监听：已登录时加载图集，否则先登录
 */
class EnterHubClickGuard extends DebouncedClickListener {

    final FactoryDetailActivity activity;

    /**
     * @param activity 所属 Activity
     * @param interval 防重复点击间隔
     */
    EnterHubClickGuard(FactoryDetailActivity activity, int interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    @BlackList
    public void onNoDoubleClick(View v) {
        // Login is checked through the presenter here. When signed in, the gallery loads at once.
        // Otherwise only login starts, and the tap has to be repeated afterwards.
        if (((FactoryDetailPresenter) activity.presenter).checkNetwork()) {
            // Any failure while building or logging the event is printed and swallowed, so the
            // gallery load still runs.
            try {
                JSONObject params = new JSONObject();
                params.put("hubName", activity.factoryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailSign, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.presenter.loadVideoImages(activity.factoryName, activity.factoryId, 5);
        } else {
            // Every EnterHubLoginCallback outcome hides this loading again.
            activity.showLoading();
            try {
                JSONObject params = new JSONObject();
                params.put("EntranceType", 4);
                AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneUtil.goLogin(new EnterHubLoginCallback(this));
        }
    }
}
