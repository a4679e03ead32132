/*
 * Binds factory entries into list rows through a single item delegate registered in the
 * constructor, which fills in the name, monthly wage range, applied count, pay or subsidy figure,
 * up to three recruit tags, cover image and badges for each non-null entry. Taps are split. The
 * add controls and the show-all block report to an OnFactoryClickListener supplied through
 * setOnFactoryClickListener, while a tap on the row itself logs an analytics event and opens
 * FactoryDetailActivity directly. Visual state set in convert is set on both branches because rows
 * are recycled, and a view left untouched would keep a previous entry's look. formatWage is shared
 * static formatting for the wage range.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.RecruitTagEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.factoryDetail.LabelAdpater;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.widget.CircleImageView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Positions handed to callbacks are the positions at bind time, captured as finals by the click
 * listeners created in convert.
 */
public class FactoryListAdapter2 extends MultiItemTypeAdapter<FactoryEntity> {
    /**
     * Null until setOnFactoryClickListener is called, and each listener-based click path checks
     * it, so those taps are dropped while it is null.
     */
    private OnFactoryClickListener listener;

    public FactoryListAdapter2(final Context context, final List<FactoryEntity> datas) {
        super(context, datas);


        // This is the only delegate registered, so its layout is used for every row it accepts.
        addItemViewDelegate(new ItemViewDelegate<FactoryEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_factory_list_layout_new;
            }

            @Override
            public boolean isForViewType(FactoryEntity item, int position) {
                // Null entries match no delegate here, so the list is expected to hold only
                // non-null entries.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, final FactoryEntity enterpriseInfo, final int position) {
                TextView subsidy = holder.getView(R.id.subsidy);
                CircleImageView imageView = holder.getView(R.id.imageView2);
                TextView nameTextView = holder.getView(R.id.name);
                TextView vipTextView = holder.getView(R.id.pay);
                TextView appliedCntTextView = holder.getView(R.id.apply);
                LinearLayout llapply = holder.getView(R.id.ll_apply);
                ImageView iconM = holder.getView(R.id.icon_m);
                View m_icon_line = holder.getView(R.id.m_icon_line);
                RelativeLayout add = (RelativeLayout) holder.getView(R.id.add);
                ImageView nearby = (ImageView) holder.getView(R.id.nearby);
                RelativeLayout canAdd = (RelativeLayout) holder.getView(R.id.can_add);
                RelativeLayout tootle = (RelativeLayout) holder.getView(R.id.rl_same_pay);
                TextView wages = (TextView) holder.getView(R.id.wages);
                TextView mSubsidy = (TextView) holder.getView(R.id.mSubsidy);
                ImageView hasVideo = (ImageView) holder.getView(R.id.video);
                TextView fFactoryChangeLine = holder.getView(R.id.tv_factory_change_line);
                View fDataRoot = holder.getView(R.id.ll_factory_data);
                View fShowAll = holder.getView(R.id.ll_factory_show_all);
                final AlMostRecyclerView label = holder.getView(R.id.label_del);
                TextView tittle_suit = (TextView) holder.getView(R.id.tittle);
                // Section hint shown after every block of 20 items
                if (position == 19) {
                    tittle_suit.setVisibility(View.VISIBLE);
                    SpanTextBuilder builder = new SpanTextBuilder(context, tittle_suit);
                    builder.append(new TextSpecialItem("宝宝，以上", context.getResources().getColor(R.color.color_000000), 16));
                    builder.append(new TextSpecialItem("20", context.getResources().getColor(R.color.color_ff7100), 16));
                    builder.append(new TextSpecialItem("个", context.getResources().getColor(R.color.color_000000), 16));
                    builder.append(new TextSpecialItem("超级适合", context.getResources().getColor(R.color.color_ff7100), 16));
                    builder.append(new TextSpecialItem("你哦~", context.getResources().getColor(R.color.color_000000), 16));
                    SpannableStringBuilder suit = builder.build();
                    tittle_suit.setText(suit);
                } else if (position == 39) {
                    tittle_suit.setVisibility(View.VISIBLE);
                    SpanTextBuilder builder = new SpanTextBuilder(context, tittle_suit);
                    builder.append(new TextSpecialItem("宝宝，上面这", context.getResources().getColor(R.color.color_000000), 16));
                    builder.append(new TextSpecialItem("20", context.getResources().getColor(R.color.color_ff7100), 16));
                    builder.append(new TextSpecialItem("个也是可以考虑的", context.getResources().getColor(R.color.color_000000), 16));
                    SpannableStringBuilder suit = builder.build();
                    tittle_suit.setText(suit);
                } else if (position == 59) {
                    tittle_suit.setVisibility(View.VISIBLE);
                    SpanTextBuilder builder = new SpanTextBuilder(context, tittle_suit);
                    builder.append(new TextSpecialItem("宝宝，上面这", context.getResources().getColor(R.color.color_000000), 16));
                    builder.append(new TextSpecialItem("20", context.getResources().getColor(R.color.color_ff7100), 14));
                    builder.append(new TextSpecialItem("个其实...一般啦", context.getResources().getColor(R.color.color_000000), 14));
                    SpannableStringBuilder suit = builder.build();
                    tittle_suit.setText(suit);
                } else if (position == 79) {
                    tittle_suit.setVisibility(View.VISIBLE);
                    SpanTextBuilder builder = new SpanTextBuilder(context, tittle_suit);
                    builder.append(new TextSpecialItem("宝宝，后面的你就随意看看吧", context.getResources().getColor(R.color.color_000000), 14));
                    SpannableStringBuilder suit = builder.build();
                    tittle_suit.setText(suit);
                } else {
                    // Needed because a recycled row may have shown a hint at its old position.
                    tittle_suit.setVisibility(View.GONE);
                }
                // A new horizontal layout manager is installed on each bind.
                label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                List<RecruitTagEntity> recruitTagList = enterpriseInfo.getRecruitTagList();
                List<String> strings = new ArrayList<>();
                if (recruitTagList != null && !recruitTagList.isEmpty()) {
                    for (RecruitTagEntity entity : recruitTagList) {
                        strings.add(entity.getTagName());
                    }
                }
                // At most three tags are shown: with five tag names, subList(0, 3) keeps the first
                // three as a view over the local list built just above.
                if (!strings.isEmpty()) {
                    if (strings.size() > 3) {
                        List<String> stringFinal = strings.subList(0, 3);
                        label.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), stringFinal));
                    } else {
                        label.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), strings));
                    }
                } else {
                    // An empty adapter is still set so that a recycled row drops the tags of its
                    // previous entry.
                    label.setAdapter(new LabelAdpater(context, strings));
                }
                // A showAll of 1 swaps the data block for the show-all block; any other value
                // shows the factory data.
                fDataRoot.setVisibility(enterpriseInfo.getShowAll() == 1 ? View.GONE : View.VISIBLE);
                fShowAll.setVisibility(enterpriseInfo.getShowAll() == 1 ? View.VISIBLE : View.GONE);
                nameTextView.setText(enterpriseInfo.getName());
                // Example: minWage 4500 and maxWage 6000.5 produce "4500-6000.50元/月".
                vipTextView.setText(MessageFormat.format("{0}-{1}", formatWage(enterpriseInfo.getMinWage()), formatWage(enterpriseInfo.getMaxWage())) + "元/月");

                ShowUtil.setAppliedCount(appliedCntTextView, enterpriseInfo.getAppliedCnt());

                // Chooses the figure for the pay box. The hourly wage wins over the return fee
                // when both are non-zero. The return fee is shown as a subsidy in 元 when only it
                // is set. With neither set, the label stays 工价 with 同工同酬.
                String feetittle = "工价";
                String unit = "同工同酬";
                float fee = 0;
                if (enterpriseInfo.getReturnFee() != 0) {
                    feetittle = "补贴";
                    fee = enterpriseInfo.getReturnFee();
                    unit = "元";
                }
                if (enterpriseInfo.getWages() != 0) {
                    feetittle = "工价";
                    fee = enterpriseInfo.getWages();
                    unit = "元/时";
                }
                // DecimalFormat("0.0") keeps one decimal, so 22.46 becomes "22.5" and 300 becomes
                // "300.0".
                String wagess = new DecimalFormat("0.0").format(fee);
                SpannableStringBuilder builder;
                // A whole value shows its integer part at 16sp, then the unit at 12sp, e.g. "300"
                // then "元". Otherwise the fraction joins the smaller unit text, e.g. "22" then
                // ".5元/时".
                if (wagess.endsWith(".0")) {
                    SpanTextBuilder textBuilder = new SpanTextBuilder(context, wages);
                    textBuilder.append(new TextSpecialItem(wagess.substring(0, wagess.indexOf(".")) + "", context.getResources().getColor(R.color.color_ff551e), 16));
                    textBuilder.append(new TextSpecialItem(unit, context.getResources().getColor(R.color.color_ff551e), 12));
                    builder = textBuilder.build();
                } else {
                    SpanTextBuilder textBuilder = new SpanTextBuilder(context, wages);
                    textBuilder.append(new TextSpecialItem(wagess.substring(0, wagess.indexOf(".")) + "", context.getResources().getColor(R.color.color_ff551e), 16));
                    textBuilder.append(new TextSpecialItem(wagess.substring(wagess.indexOf("."), wagess.length()) + unit, context.getResources().getColor(R.color.color_ff551e), 12));
                    builder = textBuilder.build();
                }
                // True only when neither fee was set, since both branches above change the unit.
                // The zero figure is then dropped and only 同工同酬 is shown.
                if (fee == 0 && unit.equals("同工同酬")) {
                    SpanTextBuilder textBuilder = new SpanTextBuilder(context, wages);
                    textBuilder.append(new TextSpecialItem(unit, context.getResources().getColor(R.color.color_ff551e), 12));
                    builder = textBuilder.build();
                }
                mSubsidy.setText(feetittle);
                wages.setText(builder);

                ImageLoader.load(context, enterpriseInfo.getCoverImage(), imageView);
                // Nearby entries get the nearby badge and a tinted background on the pay block and
                // cover image; the else branch restores white for recycled rows.
                if (enterpriseInfo.getShortDis()) {
                    nearby.setVisibility(View.VISIBLE);
                    tootle.setBackgroundColor(context.getResources().getColor(R.color.color_fff7f5));
                    imageView.setBackgroundColor(context.getResources().getColor(R.color.color_fff7f5));
                } else {
                    nearby.setVisibility(View.GONE);
                    tootle.setBackgroundColor(context.getResources().getColor(R.color.white));
                    imageView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                if (enterpriseInfo.isVideo()) {
                    hasVideo.setVisibility(View.VISIBLE);
                } else {
                    hasVideo.setVisibility(View.GONE);
                }

                // The add control and the can-add area both report the same add action with this
                // row's bind-time position.
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick(position);
                        }
                    }
                });
                canAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick(position);
                        }
                    }
                });
                // A followed factory (EntAttSts 1) shows 已添加 in place of 添加.
                canAdd.setVisibility(enterpriseInfo.getHasPayedAttention() == 1 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.cancel).setVisibility(enterpriseInfo.getHasPayedAttention() == 1 ? View.VISIBLE : View.GONE);
                // The show-all block takes its own taps; the row's tap below opens the detail.
                fShowAll.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            // The block is visible only when showAll is 1, so taps here normally
                            // take the show-all path; the else branch forwards the entry as an
                            // item click.
                            if (enterpriseInfo.getShowAll() == 1) {
                                listener.onShowAllClick();
                            } else {
                                listener.onItemClick(enterpriseInfo.geteId(), enterpriseInfo.getName(), enterpriseInfo.getDistance(), position);
                            }
                        }
                    }
                });
                // Row taps do not go through the listener. The analytics log runs first, and any
                // exception while building or sending its JSON is printed and swallowed, so the
                // detail screen still opens.
                holder.getConvertView().setOnClickListener(new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        try {
                            JSONObject object = new JSONObject();
                            object.put("entName", enterpriseInfo.getName());
                            object.put("distance", enterpriseInfo.getDistance());
                            object.put("position", position);
                            AnalyticsEvents.logEvent(AnalyticsEvents.homeFactoryListCancelFactory, object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The detail screen receives the factory name and id under factory_name
                        // and factory_enid. The intent is built from the application instance but
                        // started from the adapter's context.
                        Intent intent = new Intent(WodedagongApp.getInstance(), FactoryDetailActivity.class);
                        intent.putExtra("factory_name", enterpriseInfo.getName());
                        intent.putExtra("factory_enid", enterpriseInfo.geteId());
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Can be replaced at any time; the handlers read the field when tapped, so rows already bound
     * use the new listener.
     */
    public void setOnFactoryClickListener(OnFactoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Whole values print without decimals and others with two, so 4500f gives "4500" and 4500.5f
     * gives "4500.50". The float is widened to double, so the check compares its exact value with
     * its int truncation.
     */
    public static String formatWage(float wage) {
        double ret = wage;
        if (ret == (int) ret) {
            return (int) ret + "";
        } else {
            return String.format("%.2f", ret);
        }
    }

    /**
     * Callbacks for list actions; onItemClick carries the factory id, name, distance and bind-time
     * position.
     */
    public interface OnFactoryClickListener {
        void onItemClick(long eid, String name, int distance, int position);

        void onAddClick(int position);

        void onShowAllClick();
    }
}
