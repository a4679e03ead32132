/*
 * Handles debounced taps that either load factory media or ask the user to log in. onNoDoubleClick
 * routes the tap through BlackAspect via a ClickInvokerC closure and the cached @BlackList
 * annotation. performClick branches on presenter.checkNetwork() rather than on UserSession. A true
 * result logs factoryDetailSign with the hub name and calls loadVideoImages. A false result shows
 * loading, logs a login entrance with EntranceType 4 and starts one-key login through
 * EnterHubLoginCallback.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.utils.OneUtil;

import org.json.JSONException;
import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 工厂详情页的防重复点击监听：已登录时加载图集，否则先登录
 */
class EnterHubClickGuard extends DebouncedClickListener {

    /**
     * Source of factoryName, factoryId and the presenter read on every tap.
     */
    final FactoryDetailActivity activity;

    /**
     * @param activity 所属 Activity
     * @param interval 防重复点击间隔
     */
    EnterHubClickGuard(FactoryDetailActivity activity, int interval) {
        super(interval);
        this.activity = activity;
    }

    /**
     * Shared join-point description created once in the static block.
     */
    private static JoinPoint.StaticPart clickPointcut;
    /**
     * Cached on first tap by reflection; null before then.
     */
    private static Annotation blackListAnnotation;

    static {
        Factory factory = new Factory("FactoryDetailActivity.java", EnterHubClickGuard.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNoDoubleClick", "com.brideza.mydagong.mywork.function.factoryDetail.EnterHubClickGuard", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * The click goes through BlackAspect; ClickInvokerC runs performClick when the aspect lets it through.
     */
    @Override
    @BlackList
    public void onNoDoubleClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            ProceedingJoinPoint proceedingJoinPoint = new ClickInvokerC(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            // Only the first tap looks the annotation up.
            if (blackListAnnotation == null) {
                blackListAnnotation = EnterHubClickGuard.class.getDeclaredMethod("onNoDoubleClick", View.class).getAnnotation(BlackList.class);
            }
            BlackAspect.aspectOf().doBlackListMethod(proceedingJoinPoint, (BlackList) blackListAnnotation);
        } catch (Throwable throwable) {
            // Rethrown with its original type, checked or not.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape without a throws clause; the
     * return type exists only for "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static void performClick(EnterHubClickGuard guard, View v, JoinPoint joinPoint) {
        // The boolean from checkNetwork alone picks the branch, with no UserSession check here.
        if (guard.activity.presenter.checkNetwork()) {
            try {
                JSONObject params = new JSONObject();
                params.put("hubName", guard.activity.factoryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailSign, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Receives the factory's name and id with the constant 5, unchanged from the
            // activity's fields.
            guard.activity.presenter.loadVideoImages(guard.activity.factoryName, guard.activity.factoryId, 5);
        } else {
            guard.activity.showLoading();
            try {
                JSONObject params = new JSONObject();
                // Entrance type 4 here differs from the 7 used by the correction buttons.
                params.put("EntranceType", 4);
                AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // EnterHubLoginCallback must hide the loading indicator shown above.
            OneUtil.goLogin(new EnterHubLoginCallback(guard));
        }
    }
}
