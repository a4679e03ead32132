/*
 * A NestedScrollView that takes a gesture from its children only when its own rules would and the
 * finger is moving up. Downward drags stay with the children.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    private GestureDetector gestureDetector;

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context,new GestureListener());
        this.setFadingEdgeLength(0);
    }

    /**
     * distanceY is the previous y minus the current y. A finger going from 500 to 480 gives 20 and
     * returns true. On ACTION_DOWN the detector returns onDown's false, so a down event is not
     * intercepted.
     */
    static class GestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (distanceY > 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when NestedScrollView would and the move is upward.
        // gestureDetector sees every event so it tracks the whole gesture.
        boolean upward = gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev) && upward;
    }

}
