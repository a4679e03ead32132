/*
 * Handles sign-up taps for InterWebDetailActivity. The interval is handed to
 * DebouncedClickListener. onNoDoubleClick passes each click with its BlackList annotation to
 * BlackAspect. handleClick logs the tap and calls presenter.signUp, or shows loading and starts
 * login through LoginObserver when presenter.checkNetwork() is false.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.util.Log;
import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.utils.OneUtil;

import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

class NoDoubleClickListener2 extends DebouncedClickListener {
    final InterWebDetailActivity activity;

    NoDoubleClickListener2(InterWebDetailActivity activity, int interval) {
        super(interval);
        this.activity = activity;
    }

    /**
     * Describes onNoDoubleClick(View); built once in the static block and reused for every click's
     * join point.
     */
    private static JoinPoint.StaticPart clickPointcut;
    private static Annotation blackListAnnotation;

    static {
        Factory factory = new Factory("InterWebDetailActivity.java", NoDoubleClickListener2.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNoDoubleClick", "com.brideza.mydagong.mywork.function.intermediarydetail.NoDoubleClickListener2", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * The click goes through BlackAspect; ClickAspectClosure runs handleClick when the aspect lets it through.
     */
    @Override
    @BlackList
    protected void onNoDoubleClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            ProceedingJoinPoint proceedingJoinPoint = new ClickAspectClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            // Looked up by reflection on the first click only, then cached for all instances in
            // the static field.
            if (blackListAnnotation == null) {
                blackListAnnotation = NoDoubleClickListener2.class.getDeclaredMethod("onNoDoubleClick", View.class).getAnnotation(BlackList.class);
            }
            BlackAspect.aspectOf().doBlackListMethod(proceedingJoinPoint, (BlackList) blackListAnnotation);
        } catch (Throwable throwable) {
            // Hands back whatever the aspect or the handler threw, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
     * unchanged. The return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static void handleClick(NoDoubleClickListener2 guard, View v, JoinPoint joinPoint) {
        Log.i("InterWebDetailActivity", "Trace.onNoDoubleClick 211: here");
        if (guard.activity.presenter.checkNetwork()) {
            try {

                JSONObject jo = new JSONObject();
                jo.put("hubName", guard.activity.intermediaryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailSign, jo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("InterWebDetailActivity", "Trace.onNoDoubleClick 220: here");
            // Sends the activity's current intermediaryName, which may already be the short name
            // set by showDetail.
            guard.activity.presenter.signUp(guard.activity.intermediaryName, guard.activity.intermediaryLcid, 6);
        } else {
            // Loading shows until LoginObserver hides it in whichever branch the login ends.
            guard.activity.showLoading();
            OneUtil.goLogin(new LoginObserver(guard));
        }
    }
}
