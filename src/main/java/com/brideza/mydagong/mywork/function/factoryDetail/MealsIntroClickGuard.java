/*
 * Handles debounced taps on the meals-and-lodging correction button. onNoDoubleClick sends the tap
 * through BlackAspect by wrapping a join point in a ClickInvokerF closure with the cached
 * @BlackList annotation. performClick then either starts one-key login with
 * MealsIntroLoginCallback when the user is logged out, or, for a nonzero factoryId, maps listTemp
 * to key/value pairs and opens UgcAmendActivity titled 食宿介绍. The activity and list are references
 * captured at construction and read at tap time.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.entity.FactoryItemInfoEntity;
import com.brideza.mydagong.mywork.function.ugc.UgcAmendActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.OneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 食宿介绍纠错按钮的防重复点击监听
 */
class MealsIntroClickGuard extends DebouncedClickListener {

    final FactoryDetailActivity activity;
    /**
     * Elements are cast to FactoryItemInfoEntity on use; any other type throws ClassCastException.
     */
    final ArrayList listTemp;

    MealsIntroClickGuard(FactoryDetailActivity activity, int clickInterval, ArrayList listTemp) {
        super(clickInterval);
        this.activity = activity;
        this.listTemp = listTemp;
    }

    /**
     * One static join-point description reused for all taps.
     */
    private static JoinPoint.StaticPart clickPointcut;
    /**
     * Lazily filled annotation, shared across instances.
     */
    private static Annotation blackListAnnotation;

    static {
        Factory factory = new Factory("FactoryDetailActivity.java", MealsIntroClickGuard.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNoDoubleClick", "com.brideza.mydagong.mywork.function.factoryDetail.MealsIntroClickGuard", "android.view.View", "view", "", "void"), 0);
    }

    /**
     * The click goes through BlackAspect; ClickInvokerF runs performClick when the aspect lets it through.
     */
    @Override
    @BlackList
    protected void onNoDoubleClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            ProceedingJoinPoint proceedingJoinPoint = new ClickInvokerF(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            // Reflection runs only until the annotation is cached.
            if (blackListAnnotation == null) {
                blackListAnnotation = MealsIntroClickGuard.class.getDeclaredMethod("onNoDoubleClick", View.class).getAnnotation(BlackList.class);
            }
            // Exceptions from the aspect or from performClick arrive in the catch.
            BlackAspect.aspectOf().doBlackListMethod(proceedingJoinPoint, (BlackList) blackListAnnotation);
        } catch (Throwable throwable) {
            // The original exception propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast lets checked exceptions pass as unchecked; the RuntimeException return is
     * never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Same branching as the other correction guards: login state first, then the factoryId check.
     */
    static void performClick(MealsIntroClickGuard guard, View view, JoinPoint joinPoint) {
        if (!UserSession.isLoggedIn()) {
            guard.activity.showLoading();
            try {
                JSONObject params = new JSONObject();
                params.put("EntranceType", 7);
                AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The loading indicator remains until the callback hides it.
            OneUtil.goLogin(new MealsIntroLoginCallback(guard));
        } else {
            // A factoryId of 0 ignores the tap for logged-in users.
            if (guard.activity.factoryId != 0) {
                List<Map<String, String>> linkedList = new ArrayList<>();
                // One map per entity in order; for example (K,v) gives {K=v}. Duplicate keys
                // remain separate entries.
                for (int i = 0; i < guard.listTemp.size(); i++) {
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put(((FactoryItemInfoEntity) guard.listTemp.get(i)).getKey(), ((FactoryItemInfoEntity) guard.listTemp.get(i)).getValue());
                    linkedList.add(stringStringMap);
                }
                //食宿介绍纠错
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailErrorCorrection, null);
                // Only the 食宿介绍 title and the list differ from the other correction guards.
                UgcAmendActivity.start(guard.activity,
                        linkedList, 0, guard.activity.factoryId, guard.activity.factoryName, "食宿介绍");
            }
        }
    }
}
