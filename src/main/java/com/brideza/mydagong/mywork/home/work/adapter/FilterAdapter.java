/*
 * Shows FilterItem names in rows, giving checked items a bordered theme-colored background and
 * unchecked items another drawable.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.bean.FilterItem;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public FilterAdapter(List<FilterItem> data) {
        super(R.layout.adapter_filter_textview, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, FilterItem item) {


        holder.setText(R.id.tv_item, item.getName());
        // The background is set in both branches because a recycled row may still carry the
        // drawable of the item it showed before.
        if (item.isChecked()) {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_border_1_themecolor_and_content_themecolor_radius_2);
        } else {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.translate);
        }

    }
}
