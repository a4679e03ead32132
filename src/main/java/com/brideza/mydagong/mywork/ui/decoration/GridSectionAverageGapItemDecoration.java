/*
 * Computes per-cell offsets for a GridLayoutManager grid. Full-span items, taken as section
 * headers, get no offset. The other cells share the row's edges and gaps so every column gets the
 * same space. The first row of each section gets sectionEdgeV on top, and every other row half a
 * gap top and bottom. All dp values are turned into pixels with the screen density and truncated
 * to ints.
 */
package com.brideza.mydagong.mywork.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (in dp) between the cells of a grid whose sections start with full-width headers:
 * gapH between columns, gapV between rows, and sectionEdgeH/V around each section's cells.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Other layout managers get no offsets at all.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position is left without offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        if (lookup.getSpanSize(position) == spanCount) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        int gapH = (int) (gapHorizontalDp * density);
        int edgeH = (int) (sectionEdgeHPaddingDp * density);
        int column = lookup.getSpanIndex(position, spanCount);
        // Every cell gives up perItem pixels in total. Example: 3 columns, gapH 10 px, edgeH 16 px
        // give total 52 and perItem 17. That makes left/right 16/1, 9/8 and 2/15, so neighbouring
        // cells meet at 1+9 and 8+2 = 10 px. The integer division leaves the right edge at 15, not
        // 16.
        int total = 2 * edgeH + (spanCount - 1) * gapH;
        int perItem = total / spanCount;
        outRect.left = edgeH + column * (gapH - perItem);
        outRect.right = perItem - outRect.left;
        // A row is a section's first when its first cell is item 0 or follows a header. With a
        // header at 4 and 3 columns, item 6 (column 1) checks item 4 and counts as first. This
        // assumes each cell spans one column.
        boolean firstRow = position - column == 0 || lookup.getSpanSize(position - column - 1) == spanCount;
        // Two half gaps meet between rows to make gapV; the bottom is always half a gap, the last
        // row's included.
        outRect.top = firstRow ? (int) (sectionEdgeVPaddingDp * density) : (int) (gapVerticalDp * density / 2);
        outRect.bottom = (int) (gapVerticalDp * density / 2);
    }
}
