/*
 * Lists search results as one text row each, showing the name that getEntNameForSearch returns.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.networklib.pojo.zxzp.res.SearchListRes;

import java.util.List;

public class FilterEntListAdapter extends BaseQuickAdapter<SearchListRes, BaseViewHolder> {
    public FilterEntListAdapter(List<SearchListRes> data) {
        super(R.layout.adapter_filterent, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, SearchListRes item) {


        // The name is parsed with Html.fromHtml, so markup in it is rendered as styled text
        // instead of appearing as literal tags.
        holder.setText(R.id.tv_item,  Html.fromHtml(item.getEntNameForSearch()));

    }
}
