/*
 * Shows a vertical list of area sections, each with a title and a nested three-column grid of that
 * area's cities drawn by CityListAdapter. A tap on a city travels from the grid's
 * CityItemClickListener, through the section delegate's callback, to the adapter-level
 * CityChooseCallback passed to setCallBack, together with the section's area name. The
 * adapter-level callback is looked up only at click time, so setCallBack can be called after
 * construction.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.WoDaCityEntity;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class AreaCityAdapter extends MultiItemTypeAdapter<WoDaCityEntity> {

    /**
     * Set by the screen after the adapter is built; while it is null, city taps are dropped.
     */
    private CityChooseCallback callBack;

    public void setCallBack(CityChooseCallback cityChoseCallBack) {
        this.callBack = cityChoseCallBack;
    }

    AreaCityAdapter(Context context, List<WoDaCityEntity> datas) {
        super(context, datas);
        // The delegate gets a forwarding callback rather than the field itself, because the field
        // is still null here; reading it on each click means a callback set later still receives
        // taps.
        AreaItemDelegate delegate = new AreaItemDelegate(context, new CityChooseCallback() {
            @Override
            public void onCityChosen(CityEntity subCallBack, String province) {
                if (callBack != null) {
                    callBack.onCityChosen(subCallBack, province);
                }
            }
        });
        addItemViewDelegate(delegate);
    }

    /**
     * One area section holding a grid of its cities.
     */
    public static class AreaItemDelegate implements ItemViewDelegate<WoDaCityEntity> {
        Context context;
        private CityChooseCallback callBack;

        public AreaItemDelegate(Context context, CityChooseCallback cityChoseCallBack) {
            this.context = context;
            this.callBack = cityChoseCallBack;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_city_parent;
        }

        @Override
        public boolean isForViewType(WoDaCityEntity item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, WoDaCityEntity bean, int position) {
            holder.setText(R.id.tv_title, bean.getAreaName() + "区域");
            List<CityEntity> subCitys = bean.getCityList();
            AlMostRecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // A fresh grid manager and CityListAdapter are created on each bind, so when the outer
            // adapter is notified, the cells are redrawn from the current select flags. The span
            // count 3 matches the column math in CityListAdapter.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            final CityListAdapter interestAdapter = new CityListAdapter(context, subCitys);
            interestAdapter.setCallBack(new CityListAdapter.CityItemClickListener() {
                @Override
                public void onCityClick(CityEntity subCallBack) {
                    Log.i("CityDelegate", "Tyranny.onChoose 80: " + subCallBack.getName());
                    if (callBack != null) {
                        Log.i("CityDelegate", "Tyranny.onChoose 82: " + subCallBack.getName());
                        // The second argument is the area name of the section that holds the
                        // tapped city, not a value taken from the city itself.
                        callBack.onCityChosen(subCallBack, bean.getAreaName());
                    }
                }
            });
            recyclerView.setAdapter(interestAdapter);
        }
    }

    public interface CityChooseCallback {
        void onCityChosen(CityEntity cityEntity, String areaName);
    }
}
