/*
 * Inflates a layout holding a list and a close image into this LinearLayout, fills the list from
 * LastMonthModle items, and reports taps on the close image to a registered CloseListener. Views
 * and the click handler are set up during construction, so setCallback and setRecyclerData can be
 * called in any order afterwards.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.content.Context;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.LastMonthAdapter;
import com.brideza.mydagong.mywork.bean.LastMonthModle;

import java.util.ArrayList;

public class WDRankDialog extends LinearLayout{

    private Context context;
    private RecyclerView recyclerView;
    private LastMonthAdapter adapter;
    private ImageView   closeButton;
    private CloseListener callback;

    public WDRankDialog(Context context) {
        this(context, null);
    }

    public WDRankDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDRankDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        context = getContext();
        // Passing this as the root attaches the inflated children directly to this layout, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_receive_dialog, this);
        recyclerView  =  view.findViewById(R.id.recycler_recommend_last_month);
        closeButton   =  view.findViewById(R.id.iv_close);

        bindListeners();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(v -> {
           // Taps before setCallback is called, or after it is given null, do nothing.
           if (callback!=null){
               callback.onClose();
           }
        });
    }

    public void setCallback(CloseListener callback) {
        this.callback = callback;
    }

    public void setRecyclerData(ArrayList<LastMonthModle> modles){
        // The first call sets the layout manager and builds the adapter from the given list; any
        // later call does not use its argument and only tells that adapter its data changed.
        if (adapter==null){
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter   =  new LastMonthAdapter(context,modles);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    public interface CloseListener{
        void onClose();
    }
}
