/*
 * Draws the theme's list divider between the rows of a linear RecyclerView. getItemOffsets
 * reserves a strip one divider thick after every child: below it for vertical lists, to its right
 * otherwise. onDraw paints the divider into that strip, starting just past the child's bottom or
 * right margin. Any orientation value other than LinearLayoutManager.VERTICAL is treated as
 * horizontal.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class WDDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single theme attribute, read back at index 0 in the constructor.
     */
    private static final int[] ATTRS = new int[]
            {
                    android.R.attr.listDivider
            };
    private int orientation;

    /**
     * Its intrinsic height or width sets both the reserved gap and the thickness of the painted
     * strip.
     */
    protected Drawable divider;

    /**
     * The divider is the theme's listDivider. Orientation is LinearLayoutManager.VERTICAL or
     * HORIZONTAL.
     */
    public WDDividerItemDecoration(Context context, int orientation)
    {
        final TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent)
    {
        if (orientation == LinearLayoutManager.VERTICAL)
        {
            drawVertical(c, parent);
        } else
        {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent)
    {
        // The divider spans the list's padded width; for example, a width of 1080 with 16 padding
        // on each side draws from 16 to 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Starts after the child's bottom margin so it lands in the gap getItemOffsets added;
            // the last child also gets a divider.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent)
    {
        // The divider spans the list's padded height, mirroring drawVertical.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent)
    {
        // Every item, the last one included, gets the extra space.
        if (orientation == LinearLayoutManager.VERTICAL)
        {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
