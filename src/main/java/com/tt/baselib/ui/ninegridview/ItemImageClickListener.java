/*
 * Callback for a tap on one image of a NineGridImageView, given the tapped view, its index and the
 * whole data list.
 */
package com.tt.baselib.ui.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
