/*
 * Supplies rows for a list of strings, each inflated from adapter_update_history; convert sets
 * nothing on the holder, so each row shows only the layout's own content.
 */
package com.brideza.mydagong.mywork.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;

import java.util.List;

public class UpDateHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public UpDateHistoryAdapter(List<String> data) {
        super(R.layout.adapter_update_history, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {


    }


}
