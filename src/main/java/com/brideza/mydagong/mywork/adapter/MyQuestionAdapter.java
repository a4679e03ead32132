/*
 * Fills item_replie rows of an AdapterView with QuestionReplieInfo replies in one of two forms
 * chosen at construction. In list form the reply goes in item_replie_tv_content1 with a formatted
 * time; otherwise only item_replie_tv_content shows the reply.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;

import frame.havery.com.ui.adapter.BGAAdapterViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.TransitionTime;

/**
 * describe：我的问题适配器
 */

public class MyQuestionAdapter extends BGAAdapterViewAdapter<QuestionReplieInfo> {

    /**
     * Fixed per adapter, so all rows use the same form, and views hidden in that form are not made
     * visible again here.
     */
    private boolean isList;//是否是列表

    public MyQuestionAdapter(Context context,boolean isList) {
        super(context, R.layout.item_replie);
        this.isList = isList;
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, QuestionReplieInfo questionReplieInfo) {
        String             trueName= questionReplieInfo.getTrueName();
        bgaViewHolderHelper.setText(R.id.item_replie_tv_name, trueName + "：");
        if (isList) {
            bgaViewHolderHelper.setVisibility(R.id.item_replie_tv_content,View.GONE);
            bgaViewHolderHelper.setText(R.id.item_replie_tv_content1,questionReplieInfo.getReplie());
            // Slashes become dashes before str2Date parses the date; a null or empty date leaves
            // the time view unset.
            String createDate = questionReplieInfo.getCreateDate() == null ? null : questionReplieInfo.getCreateDate().replace("/", "-");

            if (!TextUtils.isEmpty(createDate)) {
                bgaViewHolderHelper.setText(R.id.item_replie_tv_time, TransitionTime.formatDateTime(DateUtil.str2Date(createDate)));
            }
        } else {
            // The non-list form hides the second reply view and the time view and puts the reply
            // in the first content view.
            bgaViewHolderHelper.setVisibility(R.id.item_replie_tv_content1,View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_replie_tv_time,View.GONE);
            bgaViewHolderHelper.setText(R.id.item_replie_tv_content,questionReplieInfo.getReplie());
        }

    }

}
