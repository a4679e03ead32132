/*
 * Binds the cells of a numeric input pad, each showing its text and an optional icon, and reports
 * the tapped cell's text to a NumClickListener set through setClickListener.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.login.securit.checkin.CheckIDNumFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NumInputAdapter extends MultiItemTypeAdapter<CheckIDNumFragment.CellInfo> {

    private NumClickListener clickListener;

    public void setClickListener(NumClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface NumClickListener {
        void onNumClick(String num);
    }

    public NumInputAdapter(Context context, List<CheckIDNumFragment.CellInfo> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<CheckIDNumFragment.CellInfo>() {
            // These hold only the views of the most recently bound cell; convert looks them up
            // again on every bind.
            private TextView strName;
            private ImageView imgName;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.view_input_num;//type即layoutId
            }

            @Override
            public boolean isForViewType(CheckIDNumFragment.CellInfo item, int position) {
                // Null cells match no delegate, so this delegate renders only non-null cells.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, CheckIDNumFragment.CellInfo item, int position) {
                strName = holder.getView(R.id._num);
                imgName = holder.getView(R.id.img_de);
                // Empty text leaves whatever the view already shows. A state of 0 means no icon;
                // any other state is used directly as a drawable resource id for the icon
                // background.
                if (!TextUtils.isEmpty(item.getText())) {
                    strName.setText(item.getText());
                }
                if (0 != item.getState()) {
                    imgName.setBackgroundResource(item.getState());
                }
                // The whole cell is the tap target; the listener is read at tap time, and a null
                // listener drops the tap.
                holder.getConvertView().setOnClickListener(v -> {
                    if (clickListener != null)
                        clickListener.onNumClick(item.getText());
                });
            }
        });
    }
}
