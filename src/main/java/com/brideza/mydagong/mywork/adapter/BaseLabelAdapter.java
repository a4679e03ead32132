/*
 * Shows TitlePack key/value pairs in the item_base_label layout, one row per non-null item, and
 * paints rows whose key equals the fixed notice label in the accent colour. Rows are recycled, so
 * on first bind each text view stores its original colours in a tag; non-highlighted rows are
 * later restored from that tag.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.TitlePack;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 通用 key，value 形式的适配器，
 */

public class BaseLabelAdapter extends MultiItemTypeAdapter<TitlePack> {

    public BaseLabelAdapter(final Context context, List<TitlePack> kacheDatas) {
        super(context, kacheDatas);
        addItemViewDelegate(new ItemViewDelegate<TitlePack>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_base_label;
            }

            @Override
            public boolean isForViewType(TitlePack item, int position) {
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, TitlePack titlePack, int position) {
                holder.setText(R.id.label_key,titlePack.getKey());
                holder.setText(R.id.label_value,titlePack.getValue());
                TextView tv =  holder.getView(R.id.label_value);
                TextView key =  holder.getView(R.id.label_key);
                // The tag is filled only once per view, so the saved ColorStateList is the
                // layout's own colour, captured before any accent colour is applied; the view id
                // doubles as the tag key.
                if (tv.getTag(R.id.label_value) == null) {
                    tv.setTag(R.id.label_value, tv.getTextColors());
                    key.setTag(R.id.label_key, key.getTextColors());
                }
                if (titlePack.getKey().equals("温馨提示")){
                    tv.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
                    key.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
                } else {
                    // Restoring from the tag undoes an accent colour that a recycled row may still
                    // carry from an earlier highlighted item.
                    tv.setTextColor((ColorStateList) tv.getTag(R.id.label_value));
                    key.setTextColor((ColorStateList) key.getTag(R.id.label_key));
                }
            }
        });
    }
}
