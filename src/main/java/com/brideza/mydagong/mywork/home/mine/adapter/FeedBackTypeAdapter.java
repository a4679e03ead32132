/*
 * Renders each FeedBackType as a single text chip that shows its name, and uses the checked flag
 * to choose the text color and background drawable.
 */
package com.brideza.mydagong.mywork.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.bean.FeedBackType;

import java.util.List;

public class FeedBackTypeAdapter extends BaseQuickAdapter<FeedBackType, BaseViewHolder> {
    /**
     * 初始化
     *
     */
    public FeedBackTypeAdapter(List<FeedBackType> mFeedBackTypes) {
        super(R.layout.adapter_feedback_type, mFeedBackTypes);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackType item) {
        helper.setText(R.id.tv_type, item.getName());
        // Both branches set the color and the background because rows are recycled. Without this,
        // a row last drawn as checked would keep the checked look after being rebound to an
        // unchecked type.
        if(item.isChecked()){
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.app_text_color_level_a));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_feedback_checked);
        }else{
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.app_text_color_level_b));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_feedback_normal);
        }
    }
}
