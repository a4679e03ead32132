/*
 * Lists key/value pairs as numbered rows, one layout for every item, with the number derived from
 * the row position rather than stored in the data.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.ValueBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JobdetailItemAdapter extends MultiItemTypeAdapter<ValueBean> {
    public JobdetailItemAdapter(Context context, List<ValueBean> data) {
        super(context, data);
        addItemViewDelegate(new ItemViewDelegate<ValueBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_job_detail_show;
            }

            @Override
            public boolean isForViewType(ValueBean item, int position) {
                // The sole delegate accepts every item, including null ones.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, ValueBean valueBean, int position) {
                // The number is the 1-based adapter position, so position 0 shows "1" and numbers
                // shift when items are inserted above.
                holder.setText(R.id.detail_pos, String.valueOf(position + 1));
                holder.setText(R.id.detail_key, valueBean.getKey());
                TextView view=((TextView) holder.getView(R.id.detail_key));
                holder.setText(R.id.detail_value, valueBean.getValue());

                // Every bind logs the row's value at info level.
                Log.i("JobdetailItemAdapter", "Tyranny.convert: "+valueBean.getValue());
            }
        });

    }
}
