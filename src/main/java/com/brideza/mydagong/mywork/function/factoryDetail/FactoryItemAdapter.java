/*
 * Shows key/value rows with a 1-based index number and a divider under the last row, using a
 * single MultiItemTypeAdapter delegate.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FactoryItemInfoEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FactoryItemAdapter extends MultiItemTypeAdapter<FactoryItemInfoEntity> {

    public FactoryItemAdapter(Context context, List<FactoryItemInfoEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<FactoryItemInfoEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.layout_item_factory_detail_info;
            }

            @Override
            public boolean isForViewType(FactoryItemInfoEntity item, int position) {
                // Only non-null items with a non-empty value match. Since this is the only
                // delegate registered here, other rows have no matching view type.
                return item != null && !TextUtils.isEmpty(item.getValue());
            }

            @Override
            public void convert(ViewHolder holder, FactoryItemInfoEntity factoryItemInfoEntity, int position) {
                String key = factoryItemInfoEntity.getKey();
                holder.setText( R.id.tv_item_key, key);
                holder.setText(R.id.tv_item_value, factoryItemInfoEntity.getValue());
                // position is 0-based, so the first row shows "1" and the fifth row shows "5".
                holder.setText(R.id.tv_index, String.format("%d", position + 1));
                View viewDivider = holder.getView(R.id.view_divider);
                // datas is the constructor argument captured by the delegate. With 4 items, only
                // position 3 shows the divider.
                if (position == datas.size() - 1)
                    viewDivider.setVisibility(View.VISIBLE);
                else
                    viewDivider.setVisibility(View.GONE);
            }
        });
    }
}
