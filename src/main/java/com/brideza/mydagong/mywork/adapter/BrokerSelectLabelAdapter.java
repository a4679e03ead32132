/*
 * LabelModel adapter whose protected constructor hands the base adapter a null context and a null
 * list.
 */
package com.brideza.mydagong.mywork.adapter;

import com.brideza.mydagong.mywork.bean.LabelModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BrokerSelectLabelAdapter extends MultiItemTypeAdapter<LabelModel> {
    protected BrokerSelectLabelAdapter() {
        super(null,null);
    }
}
