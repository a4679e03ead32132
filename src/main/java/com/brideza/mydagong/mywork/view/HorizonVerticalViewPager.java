package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brideza.mydagong.mywork.R;

/**
 * Pager that pages vertically when its vhVertical attribute is true. Touches are
 * mapped across the two axes, and pages are repositioned by a transformer.
 */
public class HorizonVerticalViewPager extends TouchViewPager {
    private boolean vertical = false;
    public HorizonVerticalViewPager(Context context) {
        super(context);
        applyConfig();
    }

    public HorizonVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        applyConfig();
    }

    public HorizonVerticalViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        readAttributes(attrs, defStyle);
        applyConfig();
    }

    /**
     * 获取自定义属性
     */
    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VHViewPager, defStyle, 0);
        // Only this attribute is read. If it is absent, or the one-argument constructor is used,
        // vertical stays false and the pager pages horizontally.
        vertical = a.getBoolean(R.styleable.VHViewPager_vhVertical, false);
        a.recycle();
    }

    /**
     * 配置该viewpager
     */
    private void applyConfig() {
        if (vertical) {
            // 设置 PageTransformer, 用来切换效果
            setPageTransformer(true, new VerticalPageTransformer());
            // 关闭越界滚动效果
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }
    /**
     * 实现viewpager的竖向翻页效果
     * set the alpha according to the view's position
     */
    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]

                view.setAlpha(1);
                // Counteract the default swipe

                // Set Y position to swipe in from top
                float yPosition = position * view.getHeight();

                // ViewPager lays pages out side by side, so shifting by -position*width cancels
                // that, and the Y shift stacks them instead. Example: width 1080, height 1920 and
                // position 0.5 give X -540 and Y 960.
                float xposition=view.getWidth()*-position;
                view.setTranslationX(xposition);
                view.setTranslationY(yPosition);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
    /**
     * Changes the given event and returns the same object. Coordinates scale proportionally: on
     * 1080x1920, (270, 960) becomes (540, 480). Applying it twice restores the original. Needs
     * nonzero width and height.
     */
    private MotionEvent swapAxes(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        event.setLocation(newX, newY);

        return event;
    }
    public void setNoScroll(boolean noScroll) {

    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (vertical) {
            MotionEvent newEvent = swapAxes(event);
            boolean intercepted = super.onInterceptTouchEvent(newEvent);
            // The event object itself was changed, so it must be swapped back before children
            // receive it.
            swapAxes(event);// return touch coordinates to original reference frame for any child views
            return intercepted;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (vertical) {
            return super.onTouchEvent(swapAxes(event));
        } else {
            return super.onTouchEvent(event);
        }
    }
}
