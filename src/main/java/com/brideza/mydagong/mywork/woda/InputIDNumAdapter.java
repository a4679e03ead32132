/*
 * Multi-type RecyclerView adapter over InputModel items; its protected constructor passes null for
 * both the context and the data list.
 */
package com.brideza.mydagong.mywork.woda;

import com.brideza.mydagong.mywork.entity.InputModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class InputIDNumAdapter extends MultiItemTypeAdapter<InputModel> {

    protected InputIDNumAdapter() {
        super(null, null);
    }
}
