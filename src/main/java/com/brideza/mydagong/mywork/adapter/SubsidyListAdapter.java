/*
 * Fills subsidy rows with the enterprise name, an amount chosen by one adapter-wide recommend
 * type, and a state label derived from the apply flag and the status.
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.AllSubsidyEntity;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;

/**
 * The rows of the subsidy list: factory, reward and what the user can do next. The reward shown is
 * RecommendAmount for recommend type 1, else RecommendAmountF.
 */
public class SubsidyListAdapter extends BGARecyclerViewAdapter<AllSubsidyEntity> {
    /**
     * Defaults to 1, so RecommendAmount shows until setRecommendType picks another type. Changing
     * the type rebinds every row.
     */
    private int recommendType = 1;

    public SubsidyListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_d_subsidy);
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AllSubsidyEntity model) {
        int amount = recommendType == 1 ? model.getRecommendAmount() : model.getRecommendAmountF();
        helper.setText(R.id.item_d_subsidy_name, model.getEnterpriseName());
        // The int amount gets the 元 suffix, so 300 shows as 300元.
        helper.setText(R.id.item_d_subsidy_amount, amount + "元");
        helper.setText(R.id.item_d_subsidy_state, stateText(model));
    }

    private static String stateText(AllSubsidyEntity model) {
        // An applied entry shows the applied label whatever its status.
        if (model.getIsApply() == 1) {
            return "已申请";
        }
        switch (model.getStatus()) {
            case -1:
                return "分享领取";
            case -3:
                return "上传工牌";
            case -2:
                return "查看工牌";
            case 0:
                return "审核中";
            case 1:
                return "审核通过";
            case 2:
                return "已打款";
            // A status outside -3 to 2 leaves the state text empty.
            default:
                return "";
        }
    }
}
