/*
 * Caches the four child views of one folder-list row by looking each up once by resource id in the
 * constructor, so an adapter can set cover, name, picture count and check mark on every bind
 * without searching the view tree again.
 */
package com.common.app.base.picturepicker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;

/**
 * 图片文件夹列表 Item 的 ViewHolder
 */
public class ItemFolderListHolder extends RecyclerView.ViewHolder {

    private ImageView coverView;
    private TextView folderNameView;
    private TextView pictureCountView;
    private ImageView checkView;

    /**
     * A lookup returns null when the inflated layout lacks that id, and the matching getter then
     * returns null.
     */
    public ItemFolderListHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.iv_folder_cover);
        folderNameView = itemView.findViewById(R.id.tv_folder_name);
        pictureCountView = itemView.findViewById(R.id.tv_picture_count);
        checkView = itemView.findViewById(R.id.iv_folder_check);
    }

    public TextView getFolderNameView() {
        return folderNameView;
    }

    public TextView getPictureCountView() {
        return pictureCountView;
    }

    public ImageView getCheckView() {
        return checkView;
    }

    public ImageView getCoverView() {
        return coverView;
    }
}
