/*
 * Binds each QuestionReplieInfo into one item_replie row: the author name followed by a full-width
 * colon, the reply text, and a time formatted from the creation date.
 */
package com.brideza.mydagong.mywork.parts.qa;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.parts.qa.adapter.BGARecyclerViewAdapter;
import com.brideza.mydagong.mywork.parts.qa.adapter.ItemViewHolder;

import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.TransitionTime;

public class MoreCommentAdapter extends BGARecyclerViewAdapter<QuestionReplieInfo> {
    public MoreCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_replie);
    }

    @Override
    protected void convert(ItemViewHolder holder, int position, QuestionReplieInfo item) {
        holder.setText(R.id.item_replie_tv_name,item.getTrueName()+"：");
        // The first content view stays hidden, and the reply text goes into the second one.
        holder.setVisibility(R.id.item_replie_tv_content,View.GONE);
        holder.setText(R.id.item_replie_tv_content1,item.getReplie());
        // Slashes become dashes before DateUtil.str2Date parses the string. A null or empty date
        // skips setting the time text.
        String Time = item.getCreateDate() == null ? null : item.getCreateDate().replace("/", "-");
        if (!TextUtils.isEmpty(Time)){
            holder.setText(R.id.item_replie_tv_time, TransitionTime.formatDateTime(DateUtil.str2Date(Time)));
        }
    }
}
