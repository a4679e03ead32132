/*
 * ViewPager whose height follows the page on screen and whose swiping can be switched off. Callers
 * register each page's view with setObjectForPosition. onMeasure measures the view stored for
 * currentPosition at its natural height and fixes the pager to that height. onPageScrolled updates
 * currentPosition and requests a new layout once a scroll comes to rest, so the next measure uses
 * the new page.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager {

    private HashMap<Integer, View> viewsByPosition = new LinkedHashMap<>();
    private int currentPosition;
    private boolean scrollable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Last height taken from a registered view; it stays the same when the current position has no
     * view, and is 0 until a view is measured.
     */
    private int measuredHeight = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size the pager to the height of the current page's view
        if (viewsByPosition.containsKey(currentPosition)) {
            View view = viewsByPosition.get(currentPosition);
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // held to the pager's current height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Once a page has settled, the pager is measured again to that page's height.
     */
    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        // An offset of 0 means the page has settled with no partial scroll.
        if (offset == 0 && position != currentPosition) {
            currentPosition = position;
            requestLayout();
        }
    }

    public void setObjectForPosition(View view, int position) {
        // A later call for the same position replaces the earlier view.
        viewsByPosition.put(position, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the touch, so ViewPager never sees the drag and the page does
        // not change.
        if (!scrollable)
            return true;
        else
            return super.onTouchEvent(ev);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
