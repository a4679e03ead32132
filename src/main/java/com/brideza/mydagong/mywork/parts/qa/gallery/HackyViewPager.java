/*
 * A ViewPager that returns false when touch interception throws IllegalArgumentException or
 * ArrayIndexOutOfBoundsException, instead of letting the exception propagate.
 */
package com.brideza.mydagong.mywork.parts.qa.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {

        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // Reached only after one of those exceptions is caught; the event is then not intercepted
        // and goes on to the child views.
        return false;
    }
}
