/*
 * Binds followed factories into rows of a RecyclerView, one layout for every item. Each bind fills
 * the name, the wage range, the applied count, the cover image and up to three tag chips. It
 * chooses whether the distance and address line shows, and sizes a divider to that line's width.
 * Clicks on the row and on the unfollow text go to the listener set through setClickListener. A
 * click on the distance line opens a map at the factory's coordinates.
 */
package com.brideza.mydagong.mywork.function.attention;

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
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.RecruitTagEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.LabelAdpater;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.widget.RoundImageView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * There is a single delegate whose isForViewType always returns true, so every position uses
 * item_near_factory2 and there is only one view type.
 */
class AttentionFactoryAdapter extends MultiItemTypeAdapter<FactoryEntity> {

    /**
     * This listener is read when a click happens, not when a row is bound, so setting it after
     * rows are bound still takes effect. While it is null, row and unfollow clicks do nothing.
     */
    OnAttentionClickListener clickListener;

    public void setClickListener(OnAttentionClickListener actionClick) {
        this.clickListener = actionClick;
    }

    public AttentionFactoryAdapter(final Context context, List<FactoryEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<FactoryEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_near_factory2;
            }

            @Override
            public boolean isForViewType(FactoryEntity item, int position) {
                // Every item matches, so this delegate handles all positions.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final FactoryEntity enterpriseInfo, final int position) {

                final TextView view = holder.getView(R.id.itemView);
                RoundImageView imageView = holder.getView(R.id.iv_company);
                LinearLayout layout = holder.getView(R.id.ll_item);
                TextView nameTextView = holder.getView(R.id.tv_company_name);
                TextView vipTextView = holder.getView(R.id.tv_salary_info);
                TextView appliedCntTextView = holder.getView(R.id.tv_applied_count);
                LinearLayout layout1 = holder.getView(R.id.ll_company_infos);
                RelativeLayout layout2 = holder.getView(R.id.rl_factory_info);
                ImageView iconM = holder.getView(R.id.icon_m);
                final TextView distanceTextView = holder.getView(R.id.tv_distance);
                final TextView attentionTextView = holder.getView(R.id.tv_attention);
                final View viewDisLine = holder.getView(R.id.view_dis_line);

                nameTextView.setText(enterpriseInfo.getName());
                // Both ends of the range go through formatWage, so minimum 3000 and maximum 4500.5
                // show as "3000-4500.50元/月".
                vipTextView.setText(MessageFormat.format("{0}-{1}元/月",
                        formatWage(enterpriseInfo.getMinWage()),
                        formatWage(enterpriseInfo.getMaxWage())));

                ShowUtil.setAppliedCount(appliedCntTextView, enterpriseInfo.getAppliedCnt());
                ImageLoader.load(context, enterpriseInfo.getCoverImage(), imageView);
                // Every row in this list is an already-followed factory, so the button text is
                // fixed to "取消关注" (unfollow) and is not read from the item.
                attentionTextView.setText("取消关注");
                AlMostRecyclerView label = holder.getView(R.id.ll_label);
                label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                List<RecruitTagEntity> recruitTagList = enterpriseInfo.getRecruitTagList();
                ArrayList<String> strings = new ArrayList<>();
                // Both a null tag list and an empty one leave strings empty, and that sends
                // control to the setAdapter(null) branch below.
                if (recruitTagList != null && !recruitTagList.isEmpty()) {
                    for (RecruitTagEntity entity : recruitTagList) {
                        strings.add(entity.getTagName());
                    }
                }
                if (!strings.isEmpty()) {
                    // At most the first three tag names are shown. With five tags, subList(0, 3)
                    // keeps indexes 0 to 2, and that sublist is a view backed by strings.
                    if (strings.size() > 3) {
                        final List<String> stringFinal = strings.subList(0, 3);
                        label.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), stringFinal));
                    } else {
                        label.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), strings));
                    }
                } else {
                    // The adapter is cleared explicitly because a recycled holder could otherwise
                    // keep the tag chips of the factory it showed before.
                    label.setAdapter(null);
                }

                //是否需要显示距离地址
                if (enterpriseInfo.getDistance() > 0 || !TextUtils.isEmpty(enterpriseInfo.getAddress())) {
                    // The distance line, its divider and the marker icon are shown when the
                    // distance is positive or the address is non-empty. They are hidden only when
                    // both are missing.
                    distanceTextView.setVisibility(View.VISIBLE);
                    viewDisLine.setVisibility(View.VISIBLE);
                    iconM.setVisibility(View.VISIBLE);
                } else {
                    distanceTextView.setVisibility(View.GONE);
                    viewDisLine.setVisibility(View.GONE);
                    iconM.setVisibility(View.GONE);
                }
                //距离是否需要显
                if (enterpriseInfo.getDistance() > 0 && AppStateHolder.getInstance().hasPermissionRequest()) {
                    // The formatted distance comes before the address only when the distance is
                    // positive and AppStateHolder reports hasPermissionRequest. With a positive
                    // distance but no permission, control falls to the address-only text below.
                    distanceTextView.setText(MessageFormat.format("{0}  {1}", ShowUtil.formatDistance((double) enterpriseInfo.getDistance()), enterpriseInfo.getAddress()));
                } else {
                    distanceTextView.setText(MessageFormat.format("{0}", enterpriseInfo.getAddress()));
                }
                //设置一条分割线
                distanceTextView.measure(0, 0);
                // The width is read inside a posted Runnable, so it runs after the view has been
                // laid out. There getWidth returns the real width, not the 0 that an unlaid view
                // would report.
                distanceTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The divider is 0.5dp high, as wide as the distance text, and inset 16dp
                        // from the left. It is then anchored below tv_distance.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = DensityUtil2.dp2px(context, 0.5f);
                        layoutParams.width = distanceTextView.getWidth();
                        layoutParams.leftMargin = DensityUtil2.dp2px(context, 16f);
                        layoutParams.topMargin = DensityUtil2.dp2px(context, .5f);
                        viewDisLine.setLayoutParams(layoutParams);
                        RelativeLayout.LayoutParams disLine = (RelativeLayout.LayoutParams) viewDisLine.getLayoutParams();
                        // These are the same params object that was passed to setLayoutParams on
                        // the line before, so the BELOW rule lands on the divider's own params.
                        disLine.addRule(RelativeLayout.BELOW, R.id.tv_distance);
                    }
                });
                // The listener receives the factory's eId, its name, its distance in the parameter
                // named type, and the bound position.
                attentionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != clickListener) {
                            clickListener.onAttentionClick(enterpriseInfo.geteId(), enterpriseInfo.getName(), enterpriseInfo.getDistance(), position);
                        }
                    }
                });
                // The whole row reports eId, name and position to onItemClick. Clicks on the
                // unfollow text and on the distance line go to their own handlers set here.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != clickListener) {
                            clickListener.onItemClick(enterpriseInfo.geteId(), enterpriseInfo.getName(), position);
                        }
                    }
                });
                // Coordinates and address are read from the entity at click time and passed to
                // CommonUtils.openMap.
                distanceTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        double latitude = enterpriseInfo.getLatitude();
                        double longitude = enterpriseInfo.getLongitude();
                        CommonUtils.openMap(context, latitude, longitude, enterpriseInfo.getAddress());
                    }
                });
            }
        });
    }

    // Whole amounts are shown without decimals, others with two.
    public static String formatWage(float d) {
        // The float is widened to double. Whole values stay exact through the int cast; for
        // example 3500.0 gives "3500" and 3500.5 gives "3500.50".
        double wage = d;
        // Values outside int range clamp on the cast, so the comparison fails and they take the
        // two-decimal path.
        if (wage == (int) wage) {
            return "" + (int) wage;
        }
        // "%.2f" rounds to two places and uses the default locale's decimal separator.
        return String.format("%.2f", wage);
    }

    /**
     * The adapter calls these two callbacks. Positions are the adapter positions captured when the
     * row was bound.
     */
    public interface OnAttentionClickListener {
        void onItemClick(final long id, final String name, final int pos);
        void onAttentionClick(final long id, final String name, final int type, final int pos);
    }
}
