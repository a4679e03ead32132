/*
 * Shows a ranking list in which each row has a circular avatar, a display name, an amount and a
 * rank marker. One delegate handles every item. The divider under a row is hidden by comparing the
 * position with the size of the list passed to the constructor, which is the same list handed to
 * the base adapter. The top row is marked with a medal and a highlight colour instead of a number.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.LastMonthModle;
import com.brideza.mydagong.mywork.bean.RankingListBean;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.view.CircleCropTransform;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LastMonthAdapter extends MultiItemTypeAdapter<LastMonthModle> {
    public LastMonthAdapter(Context context, List<LastMonthModle> data) {
        super(context, data);

        addItemViewDelegate(new ItemViewDelegate<LastMonthModle>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_recommend_last_month;
            }

            @Override
            public boolean isForViewType(LastMonthModle item, int position) {
                return true;

            }

            @Override
            public void convert(ViewHolder holder, LastMonthModle lastMonthModle, int position) {
                ImageView userHead = holder.getView(R.id.rank_user_head_view);
                View line = holder.getView(R.id.recommend_last_line);
                // Only the last row hides its divider; visibility is set in both branches because
                // rows are recycled.
                if (position == data.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                RankingListBean.RankList rank = lastMonthModle.getRankList();
                String url = rank.getAvataPath();

                // Without an avatar path, gender 2 gets the woman placeholder and gender 1 or any
                // other value the man placeholder; a non-empty path is appended to the image base
                // URL, and all three cases are cropped to a circle.
                if (TextUtils.isEmpty(url)) {
                    if (rank.getGender() == 1) {
                        Glide.with(context).load(R.mipmap.img_man)
                                .transform(new CircleCropTransform(context))
                                .into(userHead);
                    } else if (rank.getGender() == 2) {
                        Glide.with(context).load(R.mipmap.img_woman)
                                .transform(new CircleCropTransform(context))
                                .into(userHead);
                    } else {
                        Glide.with(context).load(R.mipmap.img_man)
                                .transform(new CircleCropTransform(context))
                                .into(userHead);
                    }
                } else {
                    String path = PhoneUtils.getImageBaseUrl() + url;
                    Glide.with(context).load(path)
                            .transform(new CircleCropTransform(context))
                            .into(userHead);
                }
                String realName = rank.getRealName();
                String nickName = rank.getNickName();
                int totalAmout = rank.getTotalAmount();
                // Integer division by 100 drops the remainder, so a totalAmount of 12345 shows 123
                // followed by the unit character.
                int money = totalAmout / 100;

                // The real name is preferred; the nickname is shown only when the real name is
                // null or empty.
                if (TextUtils.isEmpty(realName)) {
                    holder.setText(R.id.name, nickName);
                } else {
                    holder.setText(R.id.name, realName);
                }
                holder.setText(R.id.money, money + "\u5143");
                // The first row shows the medal with empty text; the others show their 1-based
                // rank, for example position 2 shows "3", and clear the background with resource 0
                // so a recycled former top row loses its medal.
                if (position == 0) {
                    holder.setTextColor(R.id.name, ContextCompat.getColor(context, R.color.org_text_color));
                    holder.setText(R.id.recomend_rank, "");
                    holder.setBackgroundRes(R.id.recomend_rank, R.mipmap.icon_medal);
                }else{
                    holder.setText(R.id.recomend_rank, ""+(position+1));
                    holder.setBackgroundRes(R.id.recomend_rank, 0);
                }
            }
        });
    }
}
