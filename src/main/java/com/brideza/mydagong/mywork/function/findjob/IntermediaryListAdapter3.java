/*
 * Adapter for intermediary rows in the list_item_my_hub layout. Its single delegate accepts every
 * item and binds each one.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.Context;

import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class IntermediaryListAdapter3 extends MultiItemTypeAdapter<IntermediaryEntity> {

    public IntermediaryListAdapter3(Context context, List<IntermediaryEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new IntermediaryListAdapter3ItemDelegate(this, context));
    }

}
