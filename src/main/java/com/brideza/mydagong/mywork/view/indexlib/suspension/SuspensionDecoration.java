/*
 * Draws section headers for a RecyclerView from a list that runs parallel to its adapter. A row
 * starts a section when its tag is shown and differs from the row above it. getItemOffsets leaves
 * a bar-high gap above each such row and onDraw paints the bar there. onDrawOver paints the top
 * visible row's bar at the list's top padding, over the content. Positions are looked up in the
 * stored list, so it has to stay in step with the adapter.
 */
package com.brideza.mydagong.mywork.view.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Section headers of an indexed list: a title bar above the first row of each tag, and the current
 * section's bar pinned at the top while the list scrolls.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int padding;
    private List<? extends SuspensionItem> data;

    public SuspensionDecoration(Context context, List<? extends SuspensionItem> data) {
        this.data = data;
        barPaint.setColor(Color.parseColor("#FFF2F2F2"));
        textPaint.setColor(Color.parseColor("#FF777777"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        // A 28 dp bar height and a 16 dp text inset, converted to pixels once for this screen.
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    public SuspensionDecoration setData(List<? extends SuspensionItem> data) {
        this.data = data;
        return this;
    }

    /** Whether the row at this position starts a section. */
    private boolean startsSection(int position) {
        // Positions outside the list start no section; this includes RecyclerView.NO_POSITION (-1)
        // for a view being removed.
        if (data == null || position < 0 || position >= data.size()) {
            return false;
        }
        SuspensionItem item = data.get(position);
        if (!item.isSuspensionVisible() || item.getSuspensionTag() == null) {
            return false;
        }
        // Tags A, A, B get a header at positions 0 and 2 only.
        return position == 0 || !item.getSuspensionTag().equals(data.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a section's first row is pushed down, by the bar height, to leave room for its bar.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                // The bar fills the gap just above the child's top edge.
                drawBar(c, parent, child.getTop() - height, data.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || data == null) {
            return;
        }
        // The pinned bar uses the tag of the top child and is drawn at a fixed place, so it
        // switches to the next section's bar at once when that section's first row reaches the
        // top.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position >= 0 && position < data.size() && data.get(position).isSuspensionVisible()
                && data.get(position).getSuspensionTag() != null) {
            drawBar(c, parent, parent.getPaddingTop(), data.get(position).getSuspensionTag());
        }
    }

    private void drawBar(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, barPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline is set so the glyphs are centred in the bar, padding px in from the list's
        // left padding.
        c.drawText(tag, parent.getPaddingLeft() + padding, top + height / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
