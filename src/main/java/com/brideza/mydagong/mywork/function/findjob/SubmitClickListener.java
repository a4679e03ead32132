/*
 * Handles taps on the feedback submit button. onNoDoubleClick does not run the submit steps
 * inline: it builds an AspectJ join point for the call, wraps this listener, the view and that
 * join point in a FeedBackClickWrapper closure, and passes it, with the method's @BlackList
 * annotation, to BlackAspect.doBlackListMethod. handleNoDoubleClick holds the submit steps and
 * works directly on the fragment's fields and presenter.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.OneUtil;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

class SubmitClickListener extends DebouncedClickListener {

    /**
     * Static part that describes the click method; it is built once in the static initializer and
     * shared by every instance.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
    private static Annotation annotation;

    final FeedBackFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FeedBackFragment.java", SubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNoDoubleClick", "com.brideza.mydagong.mywork.function.findjob.FeedBackFragment$3", "android.view.View", "v", "", "void"), 148);
    }

    SubmitClickListener(FeedBackFragment feedBackFragment, int i) {
        super(i);
        this.fragment = feedBackFragment;
    }

    static final void handleNoDoubleClick(SubmitClickListener listener, View view, org.aspectj.lang.JoinPoint currentJoinPoint) {
        // A logged-out user gets the login flow and nothing is submitted; the loading indicator
        // shown here is hidden by SubmitLoginCallback in each outcome.
        if (!UserSession.isLoggedIn()) {
            listener.fragment.showLoading();
            OneUtil.goLogin(new SubmitLoginCallback(listener));
            return;
        }

        // The button is disabled before sending; showSubmitResult re-enables it on failure, and on
        // success the cleared text keeps it disabled through the text watcher.
        listener.fragment.updateSubmitButton(R.drawable.no_commit, R.color.search_et_hint, false);
        listener.fragment.showLoading();

        AnalyticsEvents.logEvent(AnalyticsEvents.feedbackSubmit, null);
        //当前没有图片
        if (listener.fragment.picPaths.size() == 1) {
            // A size of 1 is the state where only the add placeholder remains, so the text is
            // submitted with ossUrls; otherwise the images are uploaded first and
            // showPicUploadResult does the submit.
            listener.fragment.presenter.submitFeed(listener.fragment.selectedMode, listener.fragment.contentEditText.getText().toString().trim(), listener.fragment.ossUrls, 1);

        } else {
            listener.fragment.presenter.uploadPics(listener.fragment.picPaths);

        }
    }

    // Woven by the BlackList aspect: the click body runs through BlackAspect.
    @BlackList
    @Override
    protected void onNoDoubleClick(View view) {
        try {
            org.aspectj.lang.JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            BlackAspect aspect = BlackAspect.aspectOf();
            Object[] args = {this, view, currentJoinPoint};
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new FeedBackClickWrapper(args).linkClosureAndJoinPoint(69648);
            Annotation blackList = SubmitClickListener.annotation;
            // Looked up only while the cache is empty.
            if (blackList == null) {
                blackList = SubmitClickListener.class.getDeclaredMethod("onNoDoubleClick", View.class)
                        .getAnnotation(BlackList.class);
                SubmitClickListener.annotation = blackList;
            }
            aspect.doBlackListMethod(proceedingJoinPoint, (BlackList) blackList);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the type parameter lets a checked exception leave a method that declares none;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
