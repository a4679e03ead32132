/*
 * Adapter for a list of image names, each bound by one ImageItemDelegate with the given item
 * layout.
 */
package com.brideza.mydagong.mywork.basetool;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class PhotoShowAdapter extends MultiItemTypeAdapter<String> {

    public PhotoShowAdapter(Context context, List<String> datas, int layoutLocal) {
        super(context, datas);
        addItemViewDelegate(new ImageItemDelegate(this, layoutLocal, context, datas));
    }


}
