/*
 * An ImageView that always measures square, with its height taken from its measured width; for
 * example, a width of 300px gives 300x300.
 */
package com.brideza.mydagong.mywork.parts.qa.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RectImageView extends ImageView {

    public RectImageView(Context context) {
        this(context, null);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure must run first so that getMeasuredWidth returns the width from this
        // pass.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
