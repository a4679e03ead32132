/*
 * Handles a tap on one shown image by opening the image detail screen at that item's position,
 * passing every image name in the delegate's list.
 */
package com.brideza.mydagong.mywork.basetool;

import android.content.Intent;
import android.view.View;

import com.brideza.mydagong.mywork.common.ImgDetailListActivity;
import com.brideza.mydagong.mywork.login.utils.OnNoDoubleClickListener;

class ImageClickListener extends OnNoDoubleClickListener {
    final ImageItemDelegate delegate;
    final int position;

    ImageClickListener(ImageItemDelegate itemDelegate, int position) {
        this.delegate = itemDelegate;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent(delegate.context, ImgDetailListActivity.class);
        intent.putExtra("IMG_POS", position);
        // The list is copied to an array at tap time, so it holds the list's contents as they are
        // then.
        intent.putExtra("IMG_LIST", (String[]) delegate.datas.toArray(new String[0]));
        delegate.context.startActivity(intent);
    }
}
