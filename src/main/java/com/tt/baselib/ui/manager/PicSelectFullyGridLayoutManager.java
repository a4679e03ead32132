package com.tt.baselib.ui.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout for the picked-image list; it sits inside a scrolling page, so it does not scroll
 * by itself.
 */
public class PicSelectFullyGridLayoutManager extends GridLayoutManager {

    public PicSelectFullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
