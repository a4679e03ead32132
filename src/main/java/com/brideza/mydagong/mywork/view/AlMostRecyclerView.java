/*
 * Measures a RecyclerView with an effectively unlimited height limit, so that inside a scrolling
 * parent it takes the full height of its items instead of scrolling on its own.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AlMostRecyclerView extends RecyclerView {

    public AlMostRecyclerView(Context context) {
        super(context);
    }

    public AlMostRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlMostRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Let the list grow to the full height of its content
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        try {
            super.onMeasure(widthSpec, expandSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
