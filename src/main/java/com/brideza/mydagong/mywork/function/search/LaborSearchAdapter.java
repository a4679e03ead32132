/*
 * Lists labor search suggestions in a RecyclerView, using the all_item_labor row layout to show
 * each labor name. filterLabor rebuilds the shown list from a full list held by the caller,
 * keeping type 2 entries whose labor name contains the text regardless of case. Tapping a row
 * gives the labor id, name and store id to the listener when one is set.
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

class LaborSearchAdapter extends MultiItemTypeAdapter<SearchAutoEntity> {

  LaborItemClickListener laborListener;

  public void setLaborListener(LaborItemClickListener laborListener) {
    this.laborListener = laborListener;
  }

  public LaborSearchAdapter(Context context, List<SearchAutoEntity> datas) {
    super(context, datas);
    addItemViewDelegate(new ItemViewDelegate<SearchAutoEntity>() {
      @Override
      public int getItemViewLayoutId() {
        return R.layout.all_item_labor;
      }

      @Override
      public boolean isForViewType(SearchAutoEntity item, int position) {
        return true;
      }

      @Override
      public void convert(ViewHolder holder, final SearchAutoEntity entity, int position) {
        TextView hubNAmeBrand = (TextView) holder.getView(R.id.tv_factory_name_distance);
        TextView hubDistance = (TextView) holder.getView(R.id.tv_detail);
        hubNAmeBrand.setText(entity.getLaborName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (laborListener != null) {
              laborListener.onItemSelected(entity.getLCID(), entity.getLaborName(), entity.getStoreId());
            }
          }
        });
      }
    });
  }

  /**
   * getDatas() is cleared before the scan, so allEntityList must not be the adapter's own list.
   * For example, the text "Hub" keeps a type 2 entry named "east hub" but drops every type 1
   * entry, whatever its labor name.
   */
  public void filterLabor(String charText, ArrayList<SearchAutoEntity> allEntityList) {
    getDatas().clear();
    for(int i=0;i < allEntityList.size();i++){
      SearchAutoEntity entity = allEntityList.get(i);
      String laborName = entity.getLaborName();
      if(laborName.toLowerCase().contains(charText.toLowerCase()) && entity.getType() == 2){
        getDatas().add(entity);
      }
    }
    notifyDataSetChanged();
  }


  public interface LaborItemClickListener {
    void onItemSelected(String laborId, String laborName, long storeId);
  }
}
