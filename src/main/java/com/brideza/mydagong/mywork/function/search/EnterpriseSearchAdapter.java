/*
 * Lists enterprise-only search suggestions in a RecyclerView, each row showing the enterprise name
 * in the shared all_item_detail layout. filterEnterprise refills the adapter's own list from a
 * full list the caller holds, keeping type 1 entries whose enterprise name contains the typed
 * text. A row tap hands the enterprise id and name to the listener if one is set.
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

/**
 * description: 搜索工厂适配器
 */

class EnterpriseSearchAdapter extends MultiItemTypeAdapter<SearchAutoEntity> {

  EnterpriseItemClickListener enterpriseListener;

  public void setEnterpriseListener(EnterpriseItemClickListener enterpriseListener) {
    this.enterpriseListener = enterpriseListener;
  }

  public EnterpriseSearchAdapter(Context context, List<SearchAutoEntity> datas) {
    super(context, datas);
    addItemViewDelegate(new ItemViewDelegate<SearchAutoEntity>() {
      @Override
      public int getItemViewLayoutId() {
        return R.layout.all_item_detail;
      }

      @Override
      public boolean isForViewType(SearchAutoEntity item, int position) {
        // Every item maps to this one delegate, so there is a single row type.
        return true;
      }

      @Override
      public void convert(ViewHolder holder, final SearchAutoEntity entity, int position) {
        TextView factoryName = (TextView) holder.getView(R.id.tv_factory_name_distance);
        TextView factoryDistance = (TextView) holder.getView(R.id.tv_detail);
        factoryName.setText(entity.getEnterpriseName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
           if(enterpriseListener != null) {
             enterpriseListener.onItemSelected(entity.getENID(),entity.getEnterpriseName());
           }
          }
        });
      }
    });
  }

  /**
   * The adapter's list is cleared before allEntityList is read, so the two must be different
   * lists. An empty charText keeps every type 1 entry, since every string contains the empty
   * string, while entries of other types are always dropped.
   */
  public void filterEnterprise(String charText, ArrayList<SearchAutoEntity> allEntityList){
    getDatas().clear();
    for(int i=0;i < allEntityList.size();i++){
      SearchAutoEntity entity = allEntityList.get(i);
      String entityName = entity.getEnterpriseName();
      if(entityName.toLowerCase().contains(charText.toLowerCase()) && entity.getType() == 1){
        getDatas().add(entity);
      }
    }
    notifyDataSetChanged();
  }

  public interface EnterpriseItemClickListener {
    void onItemSelected(String fid,String factoryName);
  }
}
