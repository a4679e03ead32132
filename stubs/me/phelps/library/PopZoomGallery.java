// Stand-in for me.phelps.library's PopZoomGallery (no served artifact): a full-screen popup that
// pages through the pictures, starting at the given one; a tap closes it.
package me.phelps.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A black, focusable, full-screen popup holding a pager of the items. showPop jumps to the given
 * position without animation and centres on the parent; a tap on any page dismisses it.
 */
public class PopZoomGallery extends PopupWindow {
    private final ViewPager pager;

    public PopZoomGallery(Context context, List<ZoomImageModel> items, ZoomGalleryAdapter.ZoomGalleryInstantiateItem instantiateItem) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ZoomGalleryAdapter(items, instantiateItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(pager);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    public void showPop(View parent, int position) {
        pager.setCurrentItem(position, false);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
