package com.brideza.mydagong.mywork.home.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.WorkTypeFilterBean;

import java.util.List;

public class HistoryAddrAdapter extends BaseQuickAdapter<WorkTypeFilterBean, BaseViewHolder> {
    public HistoryAddrAdapter(List<WorkTypeFilterBean> data) {
        super(R.layout.adapter_history_addr, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, WorkTypeFilterBean item) {


        if (!TextUtils.isEmpty(item.getAddrNameStr())) {
            // Rows are numbered from 1. For example, position 0 with "A B" shows "1. A B". The text
            // is cleared when the name is null or empty.
            holder.setText(R.id.tv_item, (holder.getPosition() + 1) + ". " + item.getAddrNameStr());
            // Only names containing a dot get each space replaced by ", ".
            if (item.getAddrNameStr().contains(".")) {
                holder.setText(R.id.tv_item, (holder.getPosition() + 1) + ". " + item.getAddrNameStr().replace(" ", ", "));
            }
        } else {
            holder.setText(R.id.tv_item, "");
        }

    }
}
