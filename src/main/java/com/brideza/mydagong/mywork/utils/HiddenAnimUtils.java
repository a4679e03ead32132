/*
 * Expands and collapses a View by animating its layout height with a nineoldandroids
 * ValueAnimator. Every public method builds its animator through createDropAnimator, which writes
 * each animated int into the view's LayoutParams, then sets a duration and starts it. Open
 * variants make the view visible first; close variants start from the current measured height and
 * leave visibility unchanged.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class HiddenAnimUtils {

    /**
     * 扩展View
     *
     */
    public static void animateOpen( Context mContext, View linear_hidden, int newHeight ) {
        // Uses a default duration of 500 ms.
        animateOpen(mContext, linear_hidden, newHeight, 500);
    }

    public static void animateOpen( Context mContext, View linear_hidden, int newHeight, int du) {
        // Made visible before animating so the growing height is actually drawn; a GONE view takes
        // no space whatever its height.
        linear_hidden.setVisibility(View.VISIBLE);
        // newHeight is in dp and goes through DensityUtil.dip2px, whereas the ForBroker variants
        // take pixel values directly.
        ValueAnimator animator = createDropAnimator(linear_hidden, 0, DensityUtil.dip2px(mContext, newHeight));
        animator.setDuration(du);
        animator.start();
    }

    public static void animateOpenForBroker( int pxStart, View linear_hidden, int pxEnd, int du) {
        linear_hidden.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(linear_hidden, pxStart, pxEnd);
        animator.setDuration(du);
        animator.start();
    }

    private static ValueAnimator createDropAnimator( View linear_hidden, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // Each frame reassigns the LayoutParams, which makes the view request a new layout at the
        // interpolated height; only changing the height field would not trigger that.
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = linear_hidden.getLayoutParams();
            layoutParams.height = value;
            linear_hidden.setLayoutParams(layoutParams);
        });
        return animator;
    }

    /**
     * 折叠View
     */
    public static void animateClose(View view) {
        animateClose(view, 500);
    }

    public static void animateClose(View view, int dur) {
        // getHeight is the laid-out height, so on a view not yet measured this is 0 and the
        // animation runs from 0 to 0.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.setDuration(dur);
        animator.start();
    }
    /**
     * Same collapse with a listener attached, so callers can act when the animation ends.
     */
    public static void animateClose(View view, int dur, Animator.AnimatorListener listener) {
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.setDuration(dur);
        animator.addListener(listener);
        animator.start();
    }
    /**
     * Collapses to pxEnd pixels rather than 0; if pxEnd exceeds the current height, the view grows
     * instead.
     */
    public static void animateCloseFForBroker(View view, int pxEnd, int dur) {
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, pxEnd);
        animator.setDuration(dur);
        animator.start();
    }
}
