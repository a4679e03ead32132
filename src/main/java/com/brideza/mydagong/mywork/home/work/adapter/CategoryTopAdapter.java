/*
 * Shows a list of CategorySelect items, one row each from the adapter_cattop layout, writing only
 * the item's name into the row's text view.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.bean.CategorySelect;

import java.util.List;

public class CategoryTopAdapter extends BaseQuickAdapter<CategorySelect, BaseViewHolder> {
    public CategoryTopAdapter(List<CategorySelect> data) {
        super(R.layout.adapter_cattop, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, CategorySelect item) {


        holder.setText(R.id.tv_name, item.getName());

    }
}
