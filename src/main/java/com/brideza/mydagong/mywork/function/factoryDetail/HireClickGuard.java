/*
 * Handles a click that opens correction of a factory's hiring conditions, passing each debounced
 * click through AspectJ's BlackAspect first. onNoDoubleClick builds the join point and closure and
 * hands them to BlackAspect.doBlackListMethod. When the aspect allows the click,
 * onNoDoubleClickBody either sends a logged-out user to login with a DetailLoginCallback, or
 * gathers five condition texts from the activity and starts UgcAmendActivity with them.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.function.ugc.UgcAmendActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.OneUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class HireClickGuard extends DebouncedClickListener {

    /**
     * Set by initStaticParts from the static block below. That block comes after this null
     * initializer, so the value it assigns is the one kept.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    /**
     * Holds the BlackList annotation of onNoDoubleClick, found by reflection on the first click
     * and reused after that.
     */
    private static Annotation blackListAnnotation;

    final FactoryDetailActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FactoryDetailActivity.java", HireClickGuard.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNoDoubleClick", "com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity$49", "android.view.View", "v", "", "void"), 2530);
    }

    HireClickGuard(FactoryDetailActivity factoryDetailActivity, int interval) {
        super(interval);
        activity = factoryDetailActivity;
    }

    /**
     * A logged-out user always gets the login path, whatever the factory id. A logged-in user with
     * factoryId 0 gets no action at all.
     */
    static final void onNoDoubleClickBody(HireClickGuard listener, View view, JoinPoint joinPoint) {
        if (!UserSession.isLoggedIn()) {
            listener.activity.showLoading();
            try {
                JSONObject jSONObject = new JSONObject();
                // EntranceType 7 tags this login entry in the analytics event, just as
                // AttentionClickGuard uses 2 for its own entry.
                jSONObject.put("EntranceType", 7);
                AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneUtil.goLogin(new DetailLoginCallback(listener));
        } else if (listener.activity.factoryId != 0) {
            // Each entry pairs a section label with the text currently shown in the matching
            // TextView bound by FactoryDetailActivity_ViewBinding, in a fixed order.
            List<Map<String, String>> arrayList = new ArrayList<>();
            arrayList.add(listener.activity.buildMap("英文字母", listener.activity.englishAlphabet.getText().toString()));
            arrayList.add(listener.activity.buildMap("简单算术", listener.activity.simpleArithmetic.getText().toString()));
            arrayList.add(listener.activity.buildMap("身体要求", listener.activity.physicalRequirements.getText().toString()));
            arrayList.add(listener.activity.buildMap("材料", listener.activity.material.getText().toString()));
            arrayList.add(listener.activity.buildMap("体检说明", listener.activity.medicalExaminationInstructions.getText().toString()));
            // The correction event is logged with no properties before the editor opens.
            AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailErrorCorrection, null);
            // Starts the editor with the collected entries, 0, the factory id and name, and the
            // section title for hiring conditions.
            UgcAmendActivity.start(listener.activity, arrayList, 0, listener.activity.factoryId, listener.activity.factoryName, "录用条件");
        }
    }

    @Override
    @BlackList
    protected void onNoDoubleClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            BlackAspect aspectOf = BlackAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure runs onNoDoubleClickBody once BlackAspect lets the click through.
            ProceedingJoinPoint proceedingJoinPoint = new ClickInvokerG(args).linkClosureAndJoinPoint(69648);
            // On the first click this reflects on onNoDoubleClick for its BlackList annotation;
            // later clicks reuse the stored value.
            Annotation annotation = blackListAnnotation;
            if (annotation == null) {
                annotation = HireClickGuard.class.getDeclaredMethod("onNoDoubleClick", View.class).getAnnotation(BlackList.class);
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
