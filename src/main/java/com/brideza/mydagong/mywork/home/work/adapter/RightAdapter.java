/*
 * Renders CategorySection entries as a sectioned list: headers show their header text, and content
 * items show the wrapped item's name on a selected or unselected bordered background.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.bean.CategorySection;

import java.util.List;

public class RightAdapter extends BaseSectionQuickAdapter<CategorySection, BaseViewHolder> {
    /**
     * Takes the header layout first and passes the two ids to the superclass in the reverse order,
     * so callers supply the header layout before the item layout.
     */
    public RightAdapter(int sectionHeadResId, int layoutResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, CategorySection item) {
        holder.setText(R.id.tv_item, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategorySection item) {
        // Content items must carry a non-null t, since its name and selection state are read
        // without a check.
        holder.setText(R.id.tv_item, item.t.getName());
        if (item.t.isSelect()) {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_border_1_themecolor_and_content_themecolor_radius_2);
        } else {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_border_1_dark_and_content_dark_radius_2);
        }

    }
}
