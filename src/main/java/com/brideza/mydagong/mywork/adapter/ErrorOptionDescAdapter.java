/*
 * Shows error options as selectable chips. An item whose type is 999 is drawn selected and any
 * other type unselected. Tapping a chip sets that item to 999 and every other item to 888 in the
 * list given to the constructor, then refreshes the whole list. The OptionSelectListener is told
 * of the tapped model, and it is also called whenever a selected item is bound.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.ErrorItemModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ErrorOptionDescAdapter extends MultiItemTypeAdapter<ErrorItemModel> {
    private OptionSelectListener listener;
    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }
    public ErrorOptionDescAdapter(final Context context,final List<ErrorItemModel> items) {
        super(context, items);
        addItemViewDelegate(new ItemViewDelegate<ErrorItemModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.view_error_desc;
            }

            @Override
            public boolean isForViewType(ErrorItemModel item, int position) {
                return  item!=null;
            }

            private TextView textView;
            @Override
            public void convert(ViewHolder holder, final ErrorItemModel model, final int position) {
                textView = (TextView) holder.getView(R.id.tv_item_desc);
                String key = model.getKey();
                // Labels longer than five characters use 12sp instead of 14sp, so a six-character
                // key gets 12.
                if (key.length()>5)textView.setTextSize(12);
                else textView.setTextSize(14);
                textView.setText(model.getKey());
                if (model.getType() == 999){
                    textView.setBackgroundResource(R.drawable.img_option_selected);
                    textView.setTextColor(Color.WHITE);
                    // Because this runs during binding, the listener hears about the selected
                    // option again on each rebind, including the rebind triggered by
                    // notifyDataSetChanged after a click.
                    if (null != listener)listener.onOptionSelected(model);
                }else{
                    textView.setBackgroundResource(R.drawable.img_option_unselected);
                    textView.setTextColor(ContextCompat.getColor(context,R.color.blue_left));
                }

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop uses the position captured at bind time, so after a click
                        // exactly one item holds 999 and all others hold 888.
                        for (int i = 0;i<items.size(); i++) {
                            if (i==position) items.get(i).setType(999);
                            else items.get(i).setType(888);
                        }
                        notifyDataSetChanged();
                        if (null != listener)listener.onOptionSelected(model);
                    }
                });
            }
        });
    }

    public interface OptionSelectListener{
        void onOptionSelected(ErrorItemModel model);
    }
}
