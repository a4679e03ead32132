/*
 * Inflates adapter_feedbackhis_back for every string in the list it receives. FeedbackHisAdapter
 * creates one of these per record row, using that record's getRecordList2 list.
 */
package com.brideza.mydagong.mywork.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;

import java.util.List;

public class FeedbackHisBackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 初始化
     *
     * @param data 填充数据
     */
    public FeedbackHisBackAdapter(List<String> data) {
        super(R.layout.adapter_feedbackhis_back, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
