/*
 * A text view that reports itself focused at all times, so a marquee ellipsize setting keeps
 * scrolling whether or not the view really holds focus; the three constructors only pass through.
 */
package com.brideza.mydagong.mywork.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        /**
         * 这个是返回控件是否被选中，如果返回false，是不会滚动的，设置为true之后就可以滚动了
         */
        return true;
    }
}
