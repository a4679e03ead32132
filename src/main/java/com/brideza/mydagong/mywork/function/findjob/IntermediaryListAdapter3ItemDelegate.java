/*
 * Binds an intermediary entity to a list_item_my_hub row in the same way as the find-job row
 * binder, but with fewer views. No map button is toggled, and the row click goes to
 * IntermediaryEntryClickListener3, which needs no position. Tapping the distance text opens a map,
 * and a posted task sizes the dashed line beneath it after layout.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.app.base.commonutils.DensityUtil2;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.LabelAdpater;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.widget.RoundImageView;
import com.brideza.mydagong.mywork.widget.StarsView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class IntermediaryListAdapter3ItemDelegate implements ItemViewDelegate<IntermediaryEntity> {

    /**
     * Shared with IntermediaryEntryClickListener3, which starts the detail activity through it.
     */
    final Context context;

    IntermediaryListAdapter3ItemDelegate(IntermediaryListAdapter3 adapter, Context context) {

        this.context = context;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.list_item_my_hub;
    }

    @Override
    public boolean isForViewType(IntermediaryEntity item, int position) {
        // Accepts every item, so every row of the adapter uses this layout.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, final IntermediaryEntity entity, final int position) {
        RoundImageView coverImage = holder.getView(R.id.headIv);
        TextView nameTextView = holder.getView(R.id.name);
        StarsView starsView = holder.getView(R.id.starView);
        TextView enrollCnt = holder.getView(R.id.enroll_cnt);
        TextView distance = holder.getView(R.id.distance);
        View viewDisLine = holder.getView(R.id.dashLine);

        ShowUtil.setAppliedCount(enrollCnt, entity.getAppliedCnt());
        ImageLoader.load(context, entity.getCoverImage(), coverImage);
        nameTextView.setText(entity.getLaborShorName());
        starsView.setStarsCnt(entity.getStars());


        // Text and line are hidden only when both are missing; a positive distance or any
        // non-empty address keeps them visible.
        if (entity.getDistance() <= 0 && TextUtils.isEmpty(entity.getAddress())) {
            distance.setVisibility(View.GONE);
            viewDisLine.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
            viewDisLine.setVisibility(View.VISIBLE);
        }

        distance.setText(ShowUtil.distanceAddressText(entity));

        AlMostRecyclerView label = holder.getView(R.id.recycleview);
        label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<String> recruitTagList = entity.getTagList();
        LabelAdpater labelAdpater = null;
        // Null or empty tags make the strip INVISIBLE, so it still takes up its space.
        if (recruitTagList == null || recruitTagList.isEmpty()) {
            label.setVisibility(View.INVISIBLE);
        } else if (recruitTagList.size() > 3) {
            List<String> datas = recruitTagList.subList(0, 3);
            labelAdpater = new LabelAdpater(context, datas);
            label.setAdapter(labelAdpater);
            label.setVisibility(View.VISIBLE);
        } else {
            labelAdpater = new LabelAdpater(context, recruitTagList);
            label.setAdapter(labelAdpater);
            label.setVisibility(View.VISIBLE);
        }

        // Measures with unspecified constraints so the text has a natural size before the posted
        // task runs.
        distance.measure(0, 0);

        // Posted so it runs after layout, when getWidth() reports the distance text's final width
        // for the 0.5dp-high line.
        distance.post(() -> {
            RelativeLayout.LayoutParams layoutParamscanLine = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamscanLine.height = DensityUtil2.dp2px(context, 0.5f);
            layoutParamscanLine.width = distance.getWidth();
            layoutParamscanLine.leftMargin = DensityUtil2.dp2px(context, 16f);
            layoutParamscanLine.topMargin = DensityUtil2.dp2px(context, 0.5f);

            viewDisLine.setLayoutParams(layoutParamscanLine);
            // Reads back the params just set in order to add the rule that places the line below
            // the distance text.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) viewDisLine.getLayoutParams();
            rl.addRule(RelativeLayout.BELOW, R.id.distance);

        });
        distance.setOnClickListener(v -> {
            double latitude = entity.getLatitude();
            double longitude = entity.getLongitude();
            // If the permission flag is off, only the address reaches the map and the coordinates
            // are ignored.
            if (AppStateHolder.getInstance().isPermissionGranted()) {
                CommonUtils.openMap(context, latitude, longitude, entity.getAddress());
            } else {
                CommonUtils.openBaiduMapByAddress(entity.getAddress(), context);
            }
        });

        // The 100 is passed through to the DebouncedClickListener base class.
        holder.getConvertView().setOnClickListener(
                new IntermediaryEntryClickListener3(this, 100, entity)
        );

    }
}
