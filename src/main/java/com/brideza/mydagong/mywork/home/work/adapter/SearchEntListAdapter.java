/*
 * Lists SearchHotListRes enterprise entries, one row each from the adapter_searchent layout, with
 * the entry's name as plain text in the row's text view.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.networklib.pojo.zxzp.res.SearchHotListRes;

import java.util.List;

public class SearchEntListAdapter extends BaseQuickAdapter<SearchHotListRes.EntListDTO, BaseViewHolder> {
    public SearchEntListAdapter(List<SearchHotListRes.EntListDTO> data) {
        super(R.layout.adapter_searchent, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, SearchHotListRes.EntListDTO item) {
        holder.setText(R.id.tv_item,  item.getEntName());

    }
}
