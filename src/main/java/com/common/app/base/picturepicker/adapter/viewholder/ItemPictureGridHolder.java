/*
 * Holds the thumbnail, overlay and selected-mark views of one picture grid cell, found once by id
 * when the holder is built and handed out through getters for the adapter to bind.
 */
package com.common.app.base.picturepicker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;

/**
 * 图片网格选择列表 ViewHolder
 */
public class ItemPictureGridHolder extends RecyclerView.ViewHolder {

    private ImageView pickView, selectedView;
    /**
     * Typed as a plain View, so callers get only View methods on the overlay unless they cast it.
     */
    private View coverView;

    public ItemPictureGridHolder(View itemView) {
        super(itemView);
        pickView = itemView.findViewById(R.id.iv_pick_picture);
        coverView = itemView.findViewById(R.id.view_picker_picture_cover);
        selectedView = itemView.findViewById(R.id.iv_img_selected);
    }

    public ImageView getPickView() {
        return pickView;
    }

    public View getCoverView() {
        return coverView;
    }

    public ImageView getSelectedView() {
        return selectedView;
    }
}
