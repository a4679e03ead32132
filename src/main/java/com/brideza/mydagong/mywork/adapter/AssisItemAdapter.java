/*
 * Binds each AssistantItemEntity to an item_assistant row of a RecyclerView: the icon from its
 * image resource and the title as text.
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.AssistantItemEntity;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;

/**
 * 工作助手适配器
 */

public class AssisItemAdapter extends BGARecyclerViewAdapter<AssistantItemEntity> {

    public AssisItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_assistant);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, AssistantItemEntity assistantItemEntity) {
        // getIcon must give a drawable resource id, since it goes to setImageResource.
        viewHolderHelper.setImageResource(R.id.item_assistant_iv_icon,assistantItemEntity.getIcon());
        viewHolderHelper.setText(R.id.item_assistant_tv_title,assistantItemEntity.getTitle());
    }
}
