/*
 * Fills adapter_agent rows for a list of strings. convert sets the row's StarsView to three stars
 * and does not read the item string, so every row shows the same count.
 */
package com.brideza.mydagong.mywork.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ui.view.StarsView;

import java.util.List;

public class MyAgentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 初始化
     *
     * @param data 填充数据
     */
    public MyAgentAdapter(List<String> data) {
        super(R.layout.adapter_agent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        StarsView starsView = helper.getView(R.id.starsView);
        starsView.setStarsCnt(3);
    }
}
