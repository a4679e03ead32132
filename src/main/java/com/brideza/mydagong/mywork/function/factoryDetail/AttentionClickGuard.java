/*
 * Handles a click that toggles following a factory, passing each debounced click through AspectJ's
 * BlackAspect before acting. onNoDoubleClick packages the click as a join point and a closure and
 * gives them to BlackAspect.doBlackListMethod. When the aspect proceeds, onNoDoubleClickBody
 * either starts a login, handing AttentionClickGuard$LoginCallback this guard, or asks the
 * presenter to flip the follow state. The guard reads the activity's presenter, detailEntity and
 * factoryId, and writes its pendingView and pendingIndex.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.util.Log;
import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CityLookupUtils;
import com.brideza.mydagong.mywork.utils.OneUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import org.json.JSONException;
import org.json.JSONObject;

class AttentionClickGuard extends DebouncedClickListener {

    /**
     * Set by initStaticParts from the static block further down. This null initializer runs first
     * in textual order, so the static block must stay after this declaration or the value would be
     * reset to null.
     */
    private static JoinPoint.StaticPart attentionPointcut = null;

    /**
     * Holds the BlackList annotation of onNoDoubleClick, looked up by reflection on the first
     * click and reused after that.
     */
    private static Annotation blackListAnnotation;

    final FactoryDetailActivity activity;

    final FactoryDetailEntity entity;

    private static void initStaticParts() {
        Factory factory = new Factory("FactoryDetailActivity.java", AttentionClickGuard.class);
        attentionPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNoDoubleClick", "com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity$50", "android.view.View", "v", "", "void"), 2667);
    }

    AttentionClickGuard(FactoryDetailActivity factoryDetailActivity, int interval, FactoryDetailEntity factoryDetailEntity) {
        super(interval);
        this.activity = factoryDetailActivity;
        this.entity = factoryDetailEntity;
    }

    /**
     * Runs only when BlackAspect proceeds. If presenter.checkNetwork() returns false it takes the
     * login path. Otherwise it also needs activity.checkNetwork() to return true before
     * submitting, and does nothing if that returns false.
     */
    static final void onNoDoubleClickBody(AttentionClickGuard listener, View view, JoinPoint joinPoint) {
        if (!listener.activity.presenter.checkNetwork()) {
            // Stores the clicked view and an index of -1 on the activity before login starts; the
            // login callback in this document does not read them.
            listener.activity.pendingView = view;
            listener.activity.pendingIndex = -1;
            listener.activity.showLoading();
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("EntranceType", 2);
                AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneUtil.goLogin(new AttentionClickGuard$LoginCallback(listener));
        } else if (listener.activity.checkNetwork()) {
            Log.i("FactoryDetailActivity", "Tyranny.updateViewAccordingPayUnPay 10f6: " + listener.entity.getEnterpriseShorName());
            FactoryDetailActivity factoryDetailActivity = listener.activity;
            // Sends the negation of intToBool applied to the current hasAttention value, so the
            // request asks for the opposite of the state that helper reports.
            factoryDetailActivity.presenter.submitFollow(factoryDetailActivity.factoryId, !CityLookupUtils.intToBool(listener.activity.detailEntity.getHasAttention()), listener.entity.getEnterpriseShorName(), 1);
        }
    }

    static {
        initStaticParts();
    }

    @Override
    @BlackList
    public void onNoDoubleClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(attentionPointcut, this, this, view);
            BlackAspect aspectOf = BlackAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure runs onNoDoubleClickBody once BlackAspect lets the click through.
            ProceedingJoinPoint proceedingJoinPoint = new ClickInvokerH(args).linkClosureAndJoinPoint(69648);
            // The first click finds the annotation by reflection and stores it; later clicks reuse
            // the stored value.
            Annotation annotation = blackListAnnotation;
            if (annotation == null) {
                annotation = AttentionClickGuard.class.getDeclaredMethod("onNoDoubleClick", View.class).getAnnotation(BlackList.class);
                blackListAnnotation = annotation;
            }
            aspectOf.doBlackListMethod(proceedingJoinPoint, (BlackList) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from the aspect or the body leave onNoDoubleClick unwrapped, even
            // though the method declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
