/*
 * Binds one intermediary entity to a find_job_officical_item row: cover image, name, stars,
 * applied count, an optional distance line and up to three tag labels. Tapping the distance text
 * opens a map, and tapping the whole row opens the detail screen through
 * IntermediaryEntryClickListener. A posted task sizes the dashed line under the distance text once
 * that text has been laid out.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

class IntermediaryListAdapter2ItemDelegate implements ItemViewDelegate<IntermediaryEntity> {

    /**
     * Used for image loading, label adapters and map launching, and by
     * IntermediaryEntryClickListener to start the detail activity.
     */
    final Context context;

    IntermediaryListAdapter2ItemDelegate(IntermediaryListAdapter2 adapter, Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.find_job_officical_item;
    }

    @Override
    public boolean isForViewType(IntermediaryEntity item, int position) {
        // Always true, so this delegate handles every position and the adapter needs no other view
        // type.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, final IntermediaryEntity entity, final int position) {
        LinearLayout topLayout = holder.getView(R.id.top_lay_out);
        TextView jobTitleTextView = holder.getView(R.id.job_title);

        RoundImageView coverImage = holder.getView(R.id.headIv);
        RoundImageView filterImageView = holder.getView(R.id.iv_logo);

        RelativeLayout distancContent = holder.getView(R.id.distance_content);
        LinearLayout nameRatingLayout = holder.getView(R.id.name_rating_layout);
        TextView nameTextView = holder.getView(R.id.name);
        LinearLayout ratingLayout = holder.getView(R.id.ratingLayout);
        StarsView starsView = holder.getView(R.id.starView);
        TextView enrollCnt = holder.getView(R.id.enroll_cnt);

        TextView tagTextView1 = holder.getView(R.id.tag1);
        TextView tagTextView2 = holder.getView(R.id.tag2);
        TextView tagTextView3 = holder.getView(R.id.tag3);
        RelativeLayout locationLayout = holder.getView(R.id.location);
        ImageView imageView = holder.getView(R.id.imageButton);
        TextView distance = holder.getView(R.id.distance);
        View viewDisLine = holder.getView(R.id.dashLine);

        ShowUtil.setAppliedCount(enrollCnt, entity.getAppliedCnt());
        ImageLoader.load(context, entity.getCoverImage(), coverImage);
        nameTextView.setText(entity.getLaborShorName());
        starsView.setStarsCnt(entity.getStars());


        // Hidden only when both are missing: distance 0 with an empty address hides the text, line
        // and map button, but distance 0 with a non-empty address still shows them.
        if (entity.getDistance() <= 0 && TextUtils.isEmpty(entity.getAddress())) {
            distance.setVisibility(View.GONE);
            viewDisLine.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
            viewDisLine.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
        distance.setText(ShowUtil.distanceAddressText(entity));

        AlMostRecyclerView label = holder.getView(R.id.recycleview);
        label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<String> recruitTagList = entity.getTagList();
        LabelAdpater labelAdpater = null;
        // Null or empty tags use INVISIBLE rather than GONE, so the strip keeps its space in the
        // row.
        if (recruitTagList == null || recruitTagList.isEmpty()) {
            label.setVisibility(View.INVISIBLE);
        } else if (recruitTagList.size() > 3) {
            // More than three tags are cut to the first three; subList is a view of the entity's
            // list, not a copy, so five tags show indices 0 to 2.
            List<String> datas = recruitTagList.subList(0, 3);
            labelAdpater = new LabelAdpater(context, datas);
            label.setAdapter(labelAdpater);
            label.setVisibility(View.VISIBLE);
        } else {
            labelAdpater = new LabelAdpater(context, recruitTagList);
            label.setAdapter(labelAdpater);
            label.setVisibility(View.VISIBLE);
        }

        // measure(0, 0) passes UNSPECIFIED specs, which gives the text its natural size before
        // layout.
        distance.measure(0, 0);

        // Runs after the pending layout pass, so getWidth() returns the laid-out width; the line
        // takes that width, a 0.5dp height, a 16dp left margin and a 0.5dp top margin.
        distance.post(() -> {
            RelativeLayout.LayoutParams layoutParamscanLine = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamscanLine.height = DensityUtil2.dp2px(context, 0.5f);
            layoutParamscanLine.width = distance.getWidth();
            layoutParamscanLine.leftMargin = DensityUtil2.dp2px(context, 16f);
            layoutParamscanLine.topMargin = DensityUtil2.dp2px(context, 0.5f);

            viewDisLine.setLayoutParams(layoutParamscanLine);
            // This is the params object just set, so the BELOW rule places the line under the
            // distance text.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) viewDisLine.getLayoutParams();
            rl.addRule(RelativeLayout.BELOW, R.id.distance);

        });
        distance.setOnClickListener(v -> {
            double latitude = entity.getLatitude();
            double longitude = entity.getLongitude();
            // With the permission flag set, the map opens at the entity's coordinates; otherwise
            // only the address string is passed on.
            if (AppStateHolder.getInstance().isPermissionGranted()) {
                CommonUtils.openMap(context, latitude, longitude, entity.getAddress());
            } else {
                CommonUtils.openBaiduMapByAddress(entity.getAddress(), context);
            }
        });
        // The whole row opens the detail screen; 100 goes to the debounce base class and position
        // feeds the analytics payload.
        holder.getConvertView().setOnClickListener(
                new IntermediaryEntryClickListener(this, 100, entity, position)

        );
    }
}
