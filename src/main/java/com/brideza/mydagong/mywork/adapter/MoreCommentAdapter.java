/*
 * Fills item_replie rows of a RecyclerView with replies: the author's name plus a full-width
 * colon, the reply in item_replie_tv_content1 with item_replie_tv_content hidden, and a formatted
 * creation time.
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.TransitionTime;

/**
 * 更多评论适配器
 */

public class MoreCommentAdapter extends BGARecyclerViewAdapter<QuestionReplieInfo> {

    public MoreCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_replie);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, QuestionReplieInfo model) {
        String             trueName= model.getTrueName();
        viewHolderHelper.setText(R.id.item_replie_tv_name, trueName + "：");
        viewHolderHelper.setVisibility(R.id.item_replie_tv_content, View.GONE);
        viewHolderHelper.setText(R.id.item_replie_tv_content1,model.getReplie());
        // Each '/' becomes '-' before DateUtil.str2Date parses it; a null date stays null.
        String createDate = model.getCreateDate() == null ? null : model.getCreateDate().replace("/", "-");

        // A null or empty date sets no time, leaving whatever text the recycled view held.
        if (!TextUtils.isEmpty(createDate)) {
            viewHolderHelper.setText(R.id.item_replie_tv_time, TransitionTime.formatDateTime(DateUtil.str2Date(createDate)));
        }
    }
}
