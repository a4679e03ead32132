/*
 * Multi-type RecyclerView adapter over NumModel items; its protected constructor passes null for
 * both the context and the data list.
 */
package com.brideza.mydagong.mywork.woda;

import com.brideza.mydagong.mywork.entity.NumModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class NumInputAdapter extends MultiItemTypeAdapter<NumModel> {

    protected NumInputAdapter() {
        super(null, null);
    }
}
