/*
 * Shows a row of DigitCell items, each as a cell with its text and a background chosen from the
 * cell's state. A single delegate handles every non-null cell and rebinds both text and background
 * on each call, so a recycled cell always reflects its current item.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.login.securit.checkin.CheckIDNumFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InputIDNumAdapter extends MultiItemTypeAdapter<CheckIDNumFragment.DigitCell> {
    public InputIDNumAdapter(Context context, List<CheckIDNumFragment.DigitCell> data) {
        super(context, data);
        addItemViewDelegate(new ItemViewDelegate<CheckIDNumFragment.DigitCell>() {
            // Reassigned at the start of every convert, these fields only ever hold the views of
            // the latest bind and carry no per-row state.
            private TextView numberView;
            private RelativeLayout inputBg;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.view_input_id;
            }

            @Override
            public boolean isForViewType(CheckIDNumFragment.DigitCell item, int position) {
                // Every non-null cell uses this one layout.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, CheckIDNumFragment.DigitCell item, int position) {
                String inputNum = item.getText();
                numberView = holder.getView(R.id.tv_input_num);
                inputBg = holder.getView(R.id.input_bg);
                numberView.setText(inputNum);

                // State 0 gets the grey default border, state 2 the red error border, and any
                // other value, for example 1, the focus drawable.
                if (item.getState() == 0) {
                    /** 默认背景**/
                    inputBg.setBackgroundResource(R.drawable.gray_r_line);
                } else if (item.getState() == 2) {
                    /** 错误背景**/
                    inputBg.setBackgroundResource(R.drawable.red_r_line);
                } else {/** 正确背景**/
                    inputBg.setBackgroundResource(R.drawable.input_focus);
                }

            }
        });
    }
}
