/*
 * Shows one name per Common row in item_city's cityName view, choosing the bank, city or province
 * name by the type given to the constructor.
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.Common;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;

/**
 * describe：通用适配器
 */

public class CommonAdapter extends BGARecyclerViewAdapter<Common> {

    //请求类型
    public static final int BANK            =   0;//银行
    public static final int CITY            =   1;//城市
    public static final int PROVINCE        =   2;//省

    /**
     * Fixed for the adapter's life; a value other than BANK, CITY or PROVINCE sets no text in
     * fillData, so a recycled row keeps its old name.
     */
    private int type;//请求类型
    public CommonAdapter(RecyclerView recyclerView,int type) {
        super(recyclerView, R.layout.item_city);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, Common common) {
        if (type == BANK) {//银行
            bgaViewHolderHelper.setText(R.id.cityName,common.getBankName());
        } else if (type == CITY) {//城市
            bgaViewHolderHelper.setText(R.id.cityName,common.getCityName());
        } else if (type == PROVINCE) {//省
            bgaViewHolderHelper.setText(R.id.cityName,common.getProvinceName());
        }
    }

}
