/*
 * Supplies per-item spacing for a RecyclerView. getItemOffsets picks one of several layouts by the
 * mode fixed in the constructor and writes the gaps into outRect. The grid modes find the column
 * from the item's layout position modulo 2 or 3, and split each inner gap in halves so that two
 * neighbouring items together leave one full spacing. Mode 4 keeps position 0 for a full-width
 * header with no offsets, which shifts the grid by one.
 */
package com.brideza.mydagong.mywork.view;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap size used directly as Rect offsets, so it is in pixels. Odd values lose a pixel wherever
     * they are halved with integer division: 15 gives halves of 7.
     */
    private int spacing; //定义边界间隔
    /*
    模式1 底部固定间隔
    模式2 两列
    模式3 三列
     */

    private int mode;

    public SpacesItemDecoration(int spacing, int mode){
        this.spacing = spacing;
        this.mode = mode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Mode 555, and any mode not listed here, leaves outRect as the caller passed it.
        switch (mode){
            case 1:
                applyBottomSpacing(outRect, view, parent);
                break;
            case 2:
                applyTwoColumnGrid(outRect, view, parent);
                break;
            case 3:
                applyThreeColumnGrid(outRect, view, parent);
                break;
            case 4:
                applyThreeColumnGridWithHeader(outRect, view, parent);
                break;
            case 555:
                applyNoSpacing(outRect, view, parent);
                break;
        }

    }

    private void applyNoSpacing(Rect outRect, View view, RecyclerView parent) {

    }

    /**
     * Puts spacing under every item except the last, so the list ends flush. The count comes from
     * the adapter, or from the attached children when no adapter is set. With 5 items and spacing
     * 20, positions 0 to 3 get bottom 20 and position 4 gets 0.
     */
    private void applyBottomSpacing(Rect outRect, View view, RecyclerView parent) {
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : parent.getChildCount();
        if(childLayoutPosition != itemCount-1){
            outRect.set(0,0,0,spacing);
        }else {
            outRect.set(0,0,0,0);
        }
    }

    /**
     * Uses a 1-based position, so even numbers fall in the right column. Outer edges and the first
     * row's top get full spacing and inner sides get half. With spacing 20, item 1 gets top 20,
     * left 20, right 10 and bottom 10, while item 3 gets top 10. Rows and columns therefore both
     * end up 10 + 10 apart.
     */
    private void applyTwoColumnGrid(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildLayoutPosition(view) +1;
        if (position % 2 == 0) { // 页面右边的一列
            if (position == 2) {
                outRect.top = spacing;
            } else {
                outRect.top = spacing / 2;
            }
            outRect.left = spacing / 2;
            outRect.right = spacing;
            outRect.bottom = spacing / 2;

        } else { // 页面左边的一列
            if (position == 1) { // 第一个
                outRect.top = spacing;
            } else { // 非第一个
                outRect.top = spacing / 2;
            }
            outRect.bottom = spacing / 2;
            outRect.left = spacing;
            outRect.right = spacing / 2;

        }
    }

    /**
     * Like the two-column layout, but 1-based positions are taken modulo 3 (1 left, 2 middle, 0
     * right). Outer edges and the first row's tops (items 1, 2, 3) get no offset, and only inner
     * sides get spacing / 2 each.
     */
    private void applyThreeColumnGrid(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildLayoutPosition(view) +1;
        if (position % 3 == 2) { // 页面中间的一列
            if (position == 2) { // 第一个
                outRect.top = 0;
            } else { // 非第一个
                outRect.top = spacing / 2;
            }
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.bottom = spacing / 2;

        } else if(position % 3 == 0) { // 页面右边的一列
            if (position == 3) { // 第一个
                outRect.top = 0;
            } else { // 非第一个
                outRect.top = spacing / 2;
            }
            outRect.left = spacing / 2;
            outRect.right = 0;
            outRect.bottom = spacing / 2;
            Log.i("SpacesItemDecoration", "Tyranny.modeThree 107: "+outRect.left);
        }else { // 页面左边的一列
            if (position == 1) { // 第一个
                outRect.top = 0;
            } else { // 非第一个
                outRect.top = spacing / 2;
            }
            outRect.bottom = spacing / 2;
            outRect.left = 0;
            outRect.right = spacing / 2;
            Log.i("SpacesItemDecoration", "Tyranny.modeThree 117: "+outRect.right);
        }
    }

    /**
     * Uses the raw layout position, so position 0 is the header with zero offsets. Positions 1, 2
     * and 3 form the first row as left, middle and right by position modulo 3. Unlike mode 3, the
     * outer edges and the first row's top get the full spacing.
     */
    private void applyThreeColumnGridWithHeader(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildLayoutPosition(view);
        if(position == 0){
            //头部
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
        }else if (position % 3 == 2) { // 页面中间的一列
            if (position == 2) { // 第一个
                outRect.top = spacing;
            } else { // 非第一个
                outRect.top = spacing / 2;
            }
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.bottom = spacing / 2;

        } else if(position % 3 == 0) { // 页面右边的一列
            if (position == 3) { // 第一个
                outRect.top = spacing;
            } else { // 非第一个
                outRect.top = spacing / 2;
            }
            outRect.left = spacing / 2;
            outRect.right = spacing;
            outRect.bottom = spacing / 2;

        }else { // 页面左边的一列
            if (position == 1) { // 第一个
                outRect.top = spacing;
            } else { // 非第一个
                outRect.top = spacing / 2;
            }
            outRect.bottom = spacing / 2;
            outRect.left = spacing;
            outRect.right = spacing / 2;

        }



    }
}
