/*
 * Shows FilterItem names in rows and marks checked items by making an indicator view visible.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.bean.FilterItem;

import java.util.List;

public class ExpectAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public ExpectAdapter(List<FilterItem> data) {
        super(R.layout.adapter_textview, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, FilterItem item) {


        holder.setText(R.id.tv_item, item.getName());
        if (item.isChecked()) {
            holder.setVisible(R.id.v_item, true);
        } else {
            // setVisible(false) makes the indicator invisible but keeps its space, so checked and
            // unchecked rows have the same layout.
            holder.setVisible(R.id.v_item, false);
        }

    }
}
