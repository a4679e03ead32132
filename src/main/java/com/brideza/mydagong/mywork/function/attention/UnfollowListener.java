/*
 * Receives both click kinds from the adapter of AttFragment's list. An item click logs an
 * analytics event and opens FactoryDetailActivity with the name, the ID and is_from_search set to
 * false. An unfollow click is packed into a JoinPoint and handed to BlackAspect with the method's
 * BlackList annotation, and onUnfollowClickBody then shows a confirmation dialog whose confirm
 * button is handled by UnfollowConfirmListener.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import java.lang.annotation.Annotation;

class UnfollowListener implements AttentionFactoryAdapter.OnAttentionClickListener {
    final AttFragment attFragment;

    UnfollowListener(AttFragment attFragment) {
        this.attFragment = attFragment;
    }

    /**
     * Static description of onAttentionClick's execution, built once in the static block and
     * reused for every click's JoinPoint.
     */
    private static JoinPoint.StaticPart unfollowPointcut;
    /**
     * Looked up by reflection on the first click and cached for later clicks.
     */
    private static Annotation blackListAnnotation;

    static {
        Factory factory = new Factory("AttFragment.java", UnfollowListener.class);
        unfollowPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttentionClick", "com.brideza.mydagong.mywork.function.attention.UnfollowListener", "long:java.lang.String:int:int", "ID:name:distance:position", "", "void"), 28);
    }

    /**
     * The click goes through BlackAspect; AttHandlerInvoker runs onUnfollowClickBody when the
     * aspect lets it through.
     */
    @BlackList
    @Override
    public void onAttentionClick(long ID, String name, int distance, int position) {
        try {
            // The second array puts the listener first and the JoinPoint last, matching the
            // parameter order of onUnfollowClickBody: listener, ID, name, distance, position,
            // joinPoint.
            JoinPoint joinPoint = Factory.makeJP(unfollowPointcut, this, this, new Object[]{Conversions.longObject(ID), name, Conversions.intObject(distance), Conversions.intObject(position)});
            Object[] args = {this, Conversions.longObject(ID), name, Conversions.intObject(distance), Conversions.intObject(position), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AttHandlerInvoker(args).linkClosureAndJoinPoint(69648);
            if (blackListAnnotation == null) {
                blackListAnnotation = UnfollowListener.class.getDeclaredMethod("onAttentionClick", long.class, String.class, int.class, int.class).getAnnotation(BlackList.class);
            }
            BlackAspect.aspectOf().doBlackListMethod(proceedingJoinPoint, (BlackList) blackListAnnotation);
        } catch (Throwable throwable) {
            // rethrow casts any Throwable to an unchecked type, so checked exceptions from the
            // aspect or from reflection leave this method as they are, not wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The confirm callback is given the name, position and ID so it can find the entry again and
     * name it in analytics.
     */
    static void onUnfollowClickBody(UnfollowListener listener, long ID, String name, int distance, int position, JoinPoint joinPoint) {
        AttFragment attFragment = listener.attFragment;
        EasyDialog.Builder builder = new EasyDialog.Builder<>(attFragment.getActivity());
        builder.setTitle("提示");
        builder.setContent("确认不再关注" + name);
        builder.setContentColor(ContextCompat.getColor(attFragment.getActivity(), R.color.dialog_content));
        builder.setMessage("确定");
        builder.setSubMessage("取消");
        builder.setPositiveCallback(new UnfollowConfirmListener(listener, name, position, ID)).create().show();
    }


    @Override
    public void onItemClick(long ID, String name, int position) {

        try {
            JSONObject jsonObject = new JSONObject();
            // Analytics errors, such as a JSON failure or a position outside entities, are caught
            // so the detail screen still opens.
            jsonObject.put("entName", name).put("distance",
                    attFragment.entities.get(position).getDistance()).put("position", position);
            AnalyticsEvents.logEvent(AnalyticsEvents.attentionFactoryListClick, jsonObject);
            Log.i("AttFragment", "Sparrow.onClick 217: " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Intent is built with the application context but started through the fragment.
        Intent intent = new Intent(WodedagongApp.getInstance(), FactoryDetailActivity.class);
        intent.putExtra("factory_name", name);
        intent.putExtra("factory_enid", ID);
        intent.putExtra("is_from_search", false);
        attFragment.startActivity(intent);
    }
}
