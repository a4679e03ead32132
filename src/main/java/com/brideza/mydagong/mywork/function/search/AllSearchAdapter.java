/*
 * Shows search suggestions of both kinds in one RecyclerView list, with a single row layout for
 * every entry. An entry of type 2 is treated as labor and uses its labor name, id and store id.
 * Any other type is treated as an enterprise and uses its enterprise name and id. filterAll
 * refills the shown list from a full list the caller keeps, and a row tap reports the entry
 * through the optional listener.
 */
package com.brideza.mydagong.mywork.function.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

class AllSearchAdapter extends MultiItemTypeAdapter<SearchAutoEntity> {

  AllItemClickListener allDetailListener;

  public void setAllDetailListener(AllItemClickListener allDetailListener) {
    this.allDetailListener = allDetailListener;
  }

  public AllSearchAdapter(Context context, List<SearchAutoEntity> datas) {
    super(context, datas);
    addItemViewDelegate(new ItemViewDelegate<SearchAutoEntity>() {
      @Override
      public int getItemViewLayoutId() {
        return R.layout.all_item_detail;
      }

      @Override
      public boolean isForViewType(SearchAutoEntity item, int position) {
        // Returning true for every item makes this the only view type, so every row inflates
        // all_item_detail.
        return true;
      }

      @Override
      public void convert(ViewHolder holder, final SearchAutoEntity entity, int position) {
        TextView factoryName = (TextView) holder.getView(R.id.tv_factory_name_distance);
        TextView factoryDistance = (TextView) holder.getView(R.id.tv_detail);
        factoryName.setText(entity.getType() == 2?entity.getLaborName():entity.getEnterpriseName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(allDetailListener != null) {
              // A type 2 entry passes its labor id, labor name, 2 and its store id. Any other type
              // passes the enterprise id and name, its type and a store id of 0.
              allDetailListener.onItemSelected(entity.getType() == 2?entity.getLCID():entity.getENID(),entity.getType() == 2?entity.getLaborName():entity.getEnterpriseName(),entity.getType(),entity.getType() == 2?entity.getStoreId():0);
            }
          }
        });
      }
    });
  }

  /**
   * Rebuilds the shown list from allEntityList by case-insensitive substring match on the name
   * chosen by the entry's type, so an empty charText keeps every entry. The adapter's own list is
   * cleared first, so allEntityList must be a separate list.
   */
  public void filterAll(String charText, ArrayList<SearchAutoEntity> allEntityList){
    getDatas().clear();
    // With charText "gong", an enterprise named "DaGong Ltd" matches because both strings are
    // lower-cased first. A type 2 entry is tested only on its labor name.
    for(int i=0;i < allEntityList.size();i++) {
      SearchAutoEntity entity  = allEntityList.get(i);
      String name = entity.getType() == 2 ? entity.getLaborName() : entity.getEnterpriseName();
      if (name.toLowerCase().contains(charText.toLowerCase())) {
        getDatas().add(entity);
      }
    }
    notifyDataSetChanged();
  }

  public interface AllItemClickListener {
    void onItemSelected(String id, String name, int type, long storeId);
  }
}
