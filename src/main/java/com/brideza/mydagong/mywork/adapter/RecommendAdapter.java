/*
 * Fills each recommended-friend row of item_d_recommend from its entity and registers the state
 * view as a clickable child. The adapter's item-child listener therefore receives taps on it.
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.RecommendDetailEntity;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;

/**
 * The rows of the recommended friends: name, mobile, date and the reward's state; the state
 * button's taps go to the BGAOnItemChildClickListener.
 */
public class RecommendAdapter extends BGARecyclerViewAdapter<RecommendDetailEntity> {

    public RecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_d_recommend);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.item_d_recommend_state);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendDetailEntity model) {
        helper.setText(R.id.item_d_recommend_name, model.getbName());
        helper.setText(R.id.item_d_recommend_mobile, model.getbRecommendMobile());
        helper.setText(R.id.item_d_recommend_time, model.getCreateTime());
        // The flags are checked in order. IsApply 1 gives the first label even when IsEntry is
        // also 1. Otherwise IsEntry 1 gives the second label, and every other case gives the
        // third. Example: IsApply 0 and IsEntry 1 show 申请提现.
        String state = model.getIsApply() == 1 ? "已申请" : model.getIsEntry() == 1 ? "申请提现" : "未入职";
        helper.setText(R.id.item_d_recommend_state, state);
    }
}
