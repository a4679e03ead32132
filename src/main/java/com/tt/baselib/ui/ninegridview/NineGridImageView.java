/*
 * Lays out up to maxSize square images in three columns with a gap between cells. setImagesData
 * drops the old cells, asks the adapter to make and fill one ImageView per shown item, and wires
 * each click to the listener with that cell's index. onMeasure then sizes every cell from the
 * given width, and onLayout places the cells row by row. The adapter must be set before any data
 * is given, since setImagesData calls it for each cell.
 */
package com.tt.baselib.ui.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Square images in rows of three, at most maxSize of them, each filled by the adapter; a click
 * reports the image's index.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int COLUMNS = 3;
    private int mMaxSize = 9;
    private int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;
    private List<T> mImgDataList = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 4dp in pixels, e.g. 8 px at density 2.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        mItemImageClickListener = listener;
    }

    public void setImagesData(List<T> list) {
        removeAllViews();
        mImgDataList = list == null ? new ArrayList<T>() : list;
        // Items past mMaxSize get no cell; e.g. 12 items with the default 9 give 9 cells.
        int count = Math.min(mImgDataList.size(), mMaxSize);
        for (int i = 0; i < count; i++) {
            // Each click reports its own position, but the listener gets the full list, including
            // items past the shown cells.
            final int index = i;
            final ImageView imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> {
                if (mItemImageClickListener != null) {
                    mItemImageClickListener.onItemImageClick(getContext(), imageView, index, mImgDataList);
                }
            });
            addView(imageView);
            // The cell is added before it is filled, so the adapter gets a view already in the
            // hierarchy.
            mAdapter.onDisplayImage(getContext(), imageView, mImgDataList.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 320 px, no padding, gap 8: (320 - 16) / 3 = 101 px per cell; the max keeps the
        // size at zero when padding and gaps exceed the width.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS);
        // Rounds up: 4 cells make 2 rows, 3 make 1.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Gaps only between rows: 2 rows of 101 with gap 8 give 210; no cells give a height of
        // just the padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // Cell i sits in column i % 3 and row i / 3; with cell 101 and gap 8, cell 4 goes at
            // left 109, top 109 past the padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
