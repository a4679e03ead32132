/*
 * Binds followed entries into list rows through one delegate that accepts every item, filling in
 * the name, star count, applied count, up to three tags, cover image and a distance line with an
 * underline sized after layout. The name carries a drawable while the entry is flagged as updated
 * and its LCID is not yet marked as clicked today in PersistenceUtil. Unfollow and row taps go to
 * an ActionListener set through setActionListener, while a tap on the distance text opens a map on
 * its own.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.app.base.commonutils.DensityUtil2;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.LabelAdpater;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.utils.NoDoubleClickListener;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.widget.RoundImageView;
import com.brideza.mydagong.mywork.widget.StarsView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SubAttAdapter extends MultiItemTypeAdapter<IntermediaryEntity> {
    /**
     * Null until setActionListener is called; row and unfollow taps are ignored while it is null,
     * but the map tap still works.
     */
    private ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public SubAttAdapter(Context context, List<IntermediaryEntity> datas) {
        super(context, datas);
        // Only this delegate is added and it matches every item, so every row uses
        // item_intermediary_list.
        AttentionItemDelegate hubDelegate = new AttentionItemDelegate(context);
        addItemViewDelegate(hubDelegate);

    }


    private class AttentionItemDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<IntermediaryEntity> {

        Context context;

        public AttentionItemDelegate(Context context) {
            this.context = context;

        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_intermediary_list;
        }

        @Override
        public boolean isForViewType(IntermediaryEntity item, int position) {
            // Accepts every item, so no other view type is ever chosen.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final IntermediaryEntity enterpriseInfo, final int position) {
            RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_avator);
            RoundImageView imageViewV = (RoundImageView) holder.getView(R.id.iv_avator_tg_v);
            final TextView nameTextView = (TextView) holder.getView(R.id.name);
            StarsView starsView = (StarsView) holder.getView(R.id.stars);
            TextView appliedCntTextView = (TextView) holder.getView(R.id.apply);
            ImageView iconM = (ImageView) holder.getView(R.id.icon_m);
            final TextView distanceTextView = (TextView) holder.getView(R.id.tv_distance);
            TextView attentionTextView = (TextView) holder.getView(R.id.btn_attention);
            View viewDisLine = holder.getView(R.id.m_icon_line);

            nameTextView.setText(enterpriseInfo.getLaborShorName());
            starsView.setStarsCnt(enterpriseInfo.getStars());
            String vipName = enterpriseInfo.getVipName();

            // The drawable is shown only when the entry is flagged updated and its LCID is not
            // stored as clicked today. setCompoundDrawables draws with the drawable's own bounds,
            // so setBounds to its minimum size is needed or it would draw with empty bounds.
            if (enterpriseInfo.isUpdate() && !PersistenceUtil.isStoreClickedToday(enterpriseInfo.getLCID())) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.new_act_draable);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                nameTextView.setCompoundDrawablePadding(5);
                nameTextView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Clears a drawable left on a recycled row.
                nameTextView.setCompoundDrawables(null, null, null, null);
            }

            if (!TextUtils.isEmpty(vipName)) {
                imageViewV.setVisibility(View.INVISIBLE);
            } else {
                imageViewV.setVisibility(View.INVISIBLE);
            }

            ShowUtil.setAppliedCount(appliedCntTextView, enterpriseInfo.getAppliedCnt());

            AlMostRecyclerView label = (AlMostRecyclerView) holder.getView(R.id.label_del);
            label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            List<String> recruitTagList = enterpriseInfo.getTagList();
            // Tags are capped at three. With none, the adapter is cleared so a recycled row drops
            // its old tags.
            if (recruitTagList != null && !recruitTagList.isEmpty()) {
                if (recruitTagList.size() > 3) {
                    List<String> stringFinal = recruitTagList.subList(0, 3);
                    label.setAdapter(new LabelAdpater(context, stringFinal));
                } else {
                    label.setAdapter(new LabelAdpater(context, recruitTagList));
                }
            } else {
                label.setAdapter(null);
            }

            ImageLoader.load(context, enterpriseInfo.getCoverImage(), imageView);

            // The distance text, its icon and its underline appear when there is a positive
            // distance or a non-empty address; the text is set either way.
            if (enterpriseInfo.getDistance() > 0 || !TextUtils.isEmpty(enterpriseInfo.getAddress())) {
                distanceTextView.setVisibility(View.VISIBLE);
                viewDisLine.setVisibility(View.VISIBLE);
                iconM.setVisibility(View.VISIBLE);
            } else {
                distanceTextView.setVisibility(View.GONE);
                viewDisLine.setVisibility(View.GONE);
                iconM.setVisibility(View.GONE);
            }
            distanceTextView.setText(ShowUtil.distanceAddressText(enterpriseInfo));

            // The posted runnable runs after the pending layout pass, so getWidth returns the
            // laid-out width of the distance text. The underline then matches that width, is 0.5dp
            // high, has a 16dp left margin and sits below tv_distance.
            distanceTextView.measure(0, 0);
            distanceTextView.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = DensityUtil2.dp2px(context, 0.5f);
                    layoutParams.width = distanceTextView.getWidth();
                    layoutParams.leftMargin = DensityUtil2.dp2px(context, 16);
                    layoutParams.topMargin = DensityUtil2.dp2px(context, 0.5f);
                    viewDisLine.setLayoutParams(layoutParams);
                    ((RelativeLayout.LayoutParams) viewDisLine.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.tv_distance);
                }
            });

            attentionTextView.setText("取消关注" );
            // Passes the LCID, name, distance and bind-time position; the row itself is not
            // removed here.
            attentionTextView.setOnClickListener(v -> {
                if (null != actionListener) {
                    actionListener.onUnfollowClick(enterpriseInfo.getLCID(), enterpriseInfo.getLaborShorName(), enterpriseInfo.getDistance(), position);
                }
            });


            // The drawable is cleared before the callbacks, and onUpdateClick runs before
            // onItemClick. With no listener the tap does nothing and the drawable stays.
            holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View onClickView) {
                    if (null != actionListener) {
                        nameTextView.setCompoundDrawables(null, null, null, null);
                        actionListener.onUpdateClick(enterpriseInfo.getLCID(), enterpriseInfo.isUpdate());
                        actionListener.onItemClick(enterpriseInfo.getLCID(), enterpriseInfo.getLaborShorName(), enterpriseInfo.getAppliedCnt(), enterpriseInfo.getJFFSpID(), position);
                    }
                }
            });

            //查看地图
            distanceTextView.setOnClickListener(v -> {
                // Opens the map from the entry's coordinates and address, without needing the
                // action listener.
                double latitude = enterpriseInfo.getLatitude();
                double longitude = enterpriseInfo.getLongitude();
                CommonUtils.openMap(context, latitude, longitude, enterpriseInfo.getAddress());
            });
        }
    }

    /**
     * Callbacks for row taps, the update flag at tap time, and unfollow; onUpdateClick receives
     * the entry's current update flag.
     */
    public interface ActionListener {
        void onItemClick(long id, String name, long appliedCnt, long jffspId, int position);

        void onUpdateClick(long laborContractorId, boolean isRecruitNew);

        void onUnfollowClick(long id, String name, int distance, int position);
    }
}
