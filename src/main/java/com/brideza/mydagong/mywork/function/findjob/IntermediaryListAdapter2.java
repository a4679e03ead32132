/*
 * RecyclerView adapter over a caller-owned list of intermediaries. It registers one delegate that
 * accepts every item, so all rows share one layout.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.Context;

import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class IntermediaryListAdapter2 extends MultiItemTypeAdapter<IntermediaryEntity> {

    public IntermediaryListAdapter2(Context context, List<IntermediaryEntity> datas) {
        super(context, datas);

        addItemViewDelegate(new IntermediaryListAdapter2ItemDelegate(this, context));
    }

}
