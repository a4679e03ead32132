/*
 * Shows a list of plain strings, one per row in the broker_feed layout; it is used for the staff
 * replies under each feedback record.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import android.content.Context;

import com.brideza.mydagong.mywork.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FeedTextAdapter extends MultiItemTypeAdapter<String> {

    public FeedTextAdapter(Context context, List<String> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.broker_feed;
            }

            @Override
            public boolean isForViewType(String item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, String text, int position) {
                // Each string goes as-is into the id_tv_feedback_text view; the history adapter
                // has already filtered out empty replies.
                holder.setText(R.id.id_tv_feedback_text, text);
            }
        });

    }
}
