/*
 * Shows up to ten FactoryRecruitYellowEntity rows in a ListView inside a fixed-size frame. The
 * constructor inflates the list layout into this view and wires an adapter that fills four text
 * fields per row from the entity. setData hands the list to that adapter, trimming it first, and
 * onMeasure pins the size whatever the parent asks.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.common.app.base.commonutils.DensityUtil2;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FactoryRecruitYellowEntity;

import java.util.List;

public class RecruitThumbView extends FrameLayout {
    private ListView listView;
    private BGAAdapterViewAdapter<FactoryRecruitYellowEntity> adapter;
    private Context context;

    public RecruitThumbView(@NonNull Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public RecruitThumbView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and
        // rootView is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_listview_pager, this, true);
        listView = rootView.findViewById(R.id.listView);
        adapter = new BGAAdapterViewAdapter<FactoryRecruitYellowEntity>(context, R.layout.item_recruit_yellow) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, FactoryRecruitYellowEntity model) {
                // Logs the factory name at error level each time a row is bound.
                Log.e("hello","setView"+model.getFactoryName());
                helper.setText(R.id.textCompany,model.getFactoryName());
                helper.setText(R.id.textPrice,model.getPriceDesc());
                helper.setText(R.id.textRequire,model.getRequireDesc());
                helper.setText(R.id.textTime,model.getTipDesc());
            }
        };
        listView.setAdapter(adapter);


    }

    /**
     * Lists longer than ten are cut with subList(0, 10), a view backed by the caller's list, so
     * later changes to that list show through. Null or shorter lists go to the adapter as given.
     * With 25 items, for example, the adapter gets items 0 to 9.
     */
    public void setData(List<FactoryRecruitYellowEntity> list) {
        if(list!=null&&list.size()>10){
            List<FactoryRecruitYellowEntity> newList=list.subList(0,10);
            adapter.setData(newList);
            return;
        }
        adapter.setData(list);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int DEFAULT_WIDTH = DensityUtil2.dp2px(context,150);
        final int DEFAULT_HEIGHT = DensityUtil2.dp2px(context,80);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                        DEFAULT_WIDTH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT,MeasureSpec.EXACTLY));
    }
}
