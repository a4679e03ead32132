/*
 * Draws one area's cities as cells of a three-column grid and reports taps through
 * CityItemClickListener. Each bind sets the cell's margins from its column and row, fixes its
 * height, and colours it by the entity's select flag. It also attaches a click listener tied to
 * that entity.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CityListAdapter extends MultiItemTypeAdapter<CityEntity> {

    /**
     * Read at click time, so a listener set after binding still receives taps.
     */
    private CityItemClickListener callBack;

    public void setCallBack(CityItemClickListener subCallBack) {
        this.callBack = subCallBack;
    }

    public CityListAdapter(final Context context, List<CityEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<CityEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_sub_city;
            }

            @Override
            public boolean isForViewType(CityEntity item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final CityEntity cityEntity, int position) {
                holder.setText(R.id.tv_city_name, cityEntity.getName());
                LinearLayout llItemCity = holder.getView(R.id.ll_item_city);
                TextView tvCityName = holder.getView(R.id.tv_city_name);
                // A 5 dp gap converted to pixels for the current density.
                int margin = DensityUtil2.dp2px(context, 5.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // The column is position % 3, matching the span count of 3 set by AreaCityAdapter.
                // The left column has no left margin, the right column has no right margin, and
                // the first row (positions 0 to 2) has no top margin. For example, position 4
                // falls in the middle column of the second row, so its top, left and right margins
                // are all 5 dp.
                if (position % 3 == 0) {
                    if (position == 0) {
                        params.topMargin = 0;
                    } else {
                        params.topMargin = margin;
                    }
                    params.leftMargin = 0;
                    params.rightMargin = margin;
                } else if (position % 3 == 1) {
                    if (position == 1) {
                        params.topMargin = 0;
                    } else {
                        params.topMargin = margin;
                    }
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                } else {
                    if (position == 2) {
                        params.topMargin = 0;
                    } else {
                        params.topMargin = margin;
                    }
                    params.leftMargin = margin;
                    params.rightMargin = 0;
                }
                params.bottomMargin = margin;
                // A fixed 34 dp height replaces the MATCH_PARENT height set above.
                params.height = DensityUtil2.dp2px(context, 34.0F);
                llItemCity.setLayoutParams(params);
                // Only a value of 1 draws the blue selected style; any other value draws grey.
                if (cityEntity.getSelect() == 1) {
                    tvCityName.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                    llItemCity.setBackground(ContextCompat.getDrawable(context, R.drawable.city_selected));
                } else {
                    tvCityName.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                    llItemCity.setBackground(ContextCompat.getDrawable(context, R.drawable.city_unselected));
                }
                // The listener is replaced on each bind, so a recycled cell reports the entity it
                // currently shows.
                holder.getConvertView().setOnClickListener(new DebouncedClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        if (callBack != null) {
                            Log.i("SubCityChooseAdpater", "Tyranny.onNoDoubleClick 60: " + String.valueOf(cityEntity));
                            callBack.onCityClick(cityEntity);
                        }
                    }
                });
            }
        });
    }

    public interface CityItemClickListener {
        void onCityClick(CityEntity entity);
    }
}
