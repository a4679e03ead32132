/*
 * Shows a list of FactoryItemInfoEntity rows through one item delegate with a single layout. Each
 * row shows either a simple key and value or a nested form with a title, main value, subkey and
 * two subvalues, chosen by isDoubleNest. A divider line appears only under the last row.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.content.Context;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FactoryItemInfoEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GongZValueAdapter extends MultiItemTypeAdapter<FactoryItemInfoEntity> {
    public GongZValueAdapter(Context context, List<FactoryItemInfoEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<FactoryItemInfoEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_b_factory_d_04_g_v;
            }

            @Override
            public boolean isForViewType(FactoryItemInfoEntity item, int position) {
                // Only non-null items are claimed by this delegate, and it is the only one added.
                return item!=null;
            }

            @Override
            public void convert(ViewHolder holder, FactoryItemInfoEntity factoryItemInfoEntity, int position) {
                String key = factoryItemInfoEntity.getKey();
                View singleInner = holder.getView(R.id.inner_1);
                View doubleNestInner = holder.getView(R.id.inner_2);
                View line = holder.getView(R.id.view_line);
                // The nested form hides the single container and fills five text views from key,
                // value2, subKey, subValue1 and subValue2.
                if(factoryItemInfoEntity.isDoubleNest()){
                    singleInner.setVisibility(View.GONE);
                    doubleNestInner.setVisibility(View.VISIBLE);

                    // A key with the separator is shown on three lines: "A至B" becomes "A", the
                    // separator, then "B". With "A至" the split drops the trailing empty part,
                    // leaving one element, so the key stays unchanged.
                    if(key.contains("至")){
                        String[] split = key.split("至");
                        if(split.length>1) key = split[0] + "\n至\n" +split[1];
                    }
                    holder.setText(R.id.tv_title_1,key);
                    holder.setText(R.id.tv_value_1,factoryItemInfoEntity.getValue2());

                    holder.setText(R.id.tv_title_2,factoryItemInfoEntity.getSubKey());
                    holder.setText(R.id.tv_value_2,factoryItemInfoEntity.getSubValue1());
                    holder.setText(R.id.tv_value_3,factoryItemInfoEntity.getSubValue2());

                }else {
                    singleInner.setVisibility(View.VISIBLE);
                    doubleNestInner.setVisibility(View.GONE);

                    holder.setText(R.id.tv_title_1,key);
                    // In the single form the value is written straight to inner_1 and the nested
                    // container stays hidden.
                    holder.setText(R.id.inner_1,factoryItemInfoEntity.getValue());
                }

                // With 4 items the line shows only at position 3; it is hidden again on the other
                // rows because views are recycled.
                if(position == datas.size()-1){
                    line.setVisibility(View.VISIBLE);
                }else {
                    line.setVisibility(View.GONE);
                }
            }
        });
    }
}
