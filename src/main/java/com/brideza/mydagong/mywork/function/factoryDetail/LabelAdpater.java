/*
 * Shows each string of a list as a label, all with the item_label layout and the text in tv_t.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.content.Context;

import com.brideza.mydagong.mywork.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LabelAdpater extends MultiItemTypeAdapter<String> {

    public LabelAdpater(Context context, List<String> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_label;
            }

            @Override
            public boolean isForViewType(String item, int position) {
                // Accepts every item, so this one delegate covers every position.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_t,s);
            }
        });
    }
}
