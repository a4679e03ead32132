package com.brideza.mydagong.mywork.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies to a question: who replied, when, and the reply.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<QuestionReplieInfo> data = new ArrayList<>();

    public CommentAdapter(RecyclerView recyclerView) {
    }

    public void setData(List<QuestionReplieInfo> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<QuestionReplieInfo> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionReplieInfo r = data.get(position);
        ((TextView) holder.itemView).setText(r.getTrueName() + "  " + r.getCreateDate() + "\n" + r.getReplie());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
