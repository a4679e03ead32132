/*
 * Shows FindJobLabel items as styled text chips in a RecyclerView and passes taps to one optional
 * listener. Every item uses the same layout, and binding picks the text colour and background from
 * the item's selected flag. The adapter never changes that flag itself, so a tap only reaches the
 * listener. The listener must update the item and rebind it for the look to change.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.R;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FindJobLabelAdapter extends MultiItemTypeAdapter<FindJobLabel> {

    /**
     * Set after construction; while it is null, taps are dropped.
     */
    private FindJobLabelListener listener;

    public void setListener(FindJobLabelListener listener) {
        this.listener = listener;
    }

    public interface FindJobLabelListener{

        void onLabelClick(FindJobLabel feedMode, int position);

    }

    public FindJobLabelAdapter(Context context, List<FindJobLabel> datas) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<FindJobLabel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.view_feed_mode;
            }

            @Override
            public boolean isForViewType(FindJobLabel item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final FindJobLabel feedMode, final int position) {

                TextView text = holder.getView(R.id.content);

                // Only 1 counts as selected; 0 or any other value gets the grey unselected style.
                if (feedMode.getSelected() == 1){
                    text.setTextColor(ContextCompat.getColor(context, R.color.label_selected_text));
                    text.setBackground(ContextCompat.getDrawable(context, R.drawable.label_selected));
                }else {
                    text.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                    text.setBackground(ContextCompat.getDrawable(context, R.drawable.label_unselected));
                }
                text.setText(feedMode.getText());

                // A new click listener is attached on every bind and replaces the one left on a
                // recycled view, so a tap always reports the item and position bound last.
                holder.getConvertView().setOnClickListener(new DebouncedClickListener(200) {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (listener != null){
                            listener.onLabelClick(feedMode, position);
                        }
                    }
                });

            }
        });


    }

}
