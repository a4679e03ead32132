/*
 * Lists CategorySection headers as a single-selection column, giving the row at mCheckedPosition
 * red text on the bg_color background.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.bean.CategorySection;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<CategorySection, BaseViewHolder> {
    public LeftAdapter(List<CategorySection> data) {
        super(R.layout.adapter_category_pri, data);
    }

    /**
     * Highlighted row, 0 by default; callers that change it must rebind the affected rows, because
     * rows restyle only when bound.
     */
    public int mCheckedPosition = 0;

    @Override
    protected void convert(BaseViewHolder holder, CategorySection item) {


        holder.setText(R.id.tv_item, item.header);

        // Both colors are set in either branch, so a recycled row loses any old highlight.
        if (holder.getLayoutPosition() == mCheckedPosition) {
            holder.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.bg_color));
            holder.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.red));
        } else {
            holder.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.app_main_title_color));
        }
    }
}
