package com.brideza.mydagong.mywork.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.RecommendDetailEntity;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import frame.havery.com.ui.listener.ApplyCallback;

/**
 * The rows of the recommended friends: name, mobile, date and the reward's state; the state
 * button of a friend who started work and whose reward is not claimed yet goes to the
 * ApplyCallback.
 */
public class RecommendAdapter extends BGARecyclerViewAdapter<RecommendDetailEntity> {
    private ApplyCallback applyCallback;

    public RecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_d_recommend);
    }

    public void setApplyCallback(ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, RecommendDetailEntity model) {
        helper.setText(R.id.item_d_recommend_name, model.getbName());
        helper.setText(R.id.item_d_recommend_mobile, model.getbRecommendMobile());
        helper.setText(R.id.item_d_recommend_time, model.getCreateTime());
        String state = model.getIsApply() == 1 ? "已申请" : model.getIsEntry() == 1 ? "申请提现" : "未入职";
        helper.setText(R.id.item_d_recommend_state, state);
        helper.getView(R.id.item_d_recommend_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyCallback != null) {
                    applyCallback.onItemClick(mRecyclerView, v, helper.getPosition());
                }
            }
        });
    }
}
