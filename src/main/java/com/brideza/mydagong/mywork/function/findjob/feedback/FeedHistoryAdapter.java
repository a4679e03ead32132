/*
 * Binds each earlier feedback record to one row. The row shows the record's time, the current
 * user's avatar, a processing-status tag, a problem-type label and the feedback text. It also
 * holds a three-column grid of attached pictures and a list of staff replies. Both are nested
 * RecyclerViews: each bind gives them a new layout manager and a fresh adapter (PhotoShowAdapter
 * or FeedTextAdapter), or hides them when the record has nothing to show.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.basetool.PhotoShowAdapter;
import com.brideza.mydagong.mywork.entity.result.FeedBackListRsp;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class FeedHistoryAdapter extends MultiItemTypeAdapter<FeedBackListRsp.RecordListBean> {

    public FeedHistoryAdapter(Context context, List<FeedBackListRsp.RecordListBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<FeedBackListRsp.RecordListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.view_feed_his;
            }

            @Override
            public boolean isForViewType(FeedBackListRsp.RecordListBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, FeedBackListRsp.RecordListBean recordListBean, int position) {

                ImageView ivUserAval = holder.getView(R.id.id_iv_feed_avall);

                TextView feedType = holder.getView(R.id.id_tv_feed_type);
                TextView feedDeal = holder.getView(R.id.id_tv_feed_deal);
                TextView feedContnet = holder.getView(R.id.id_id_tv_feed_contnet);
                AlMostRecyclerView feedPic = holder.getView(R.id.id_tv_feed_pic);
                AlMostRecyclerView feedBackInfo = holder.getView(R.id.id_tv_feed_feedback_info);
                TextView timeText = holder.getView(R.id.feed_time);
                // The creation time is shown exactly as the record holds it, with no formatting
                // here.
                timeText.setText(recordListBean.getCreateTime());

                // The avatar comes from the stored user info, not from the record, so every row
                // shows the same picture; an empty value falls back to the default avatar.
                String userAvall = PersistenceUtil.getUserInfo().getHead();
                if (!TextUtils.isEmpty(userAvall)){
                    String imageUrl = ImageLoader.getFullUrl(userAvall);
                    ImageLoader.load(WodedagongApp.getInstance(), imageUrl, ivUserAval);
                }else {
                    ivUserAval.setImageResource(R.drawable.default_avatar);
                }

                // Status 1 gets the blue tag and status 2 the green one; any other value leaves
                // the tag's text and colour untouched.
                int dealStatus = recordListBean.getDealStatus();
                if (dealStatus == 1){
                    feedDeal.setText("未处理");
                    feedDeal.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                }else if (dealStatus == 2){
                    feedDeal.setText("已处理");
                    feedDeal.setTextColor(ContextCompat.getColor(context, R.color.text_green));
                }

                feedContnet.setText(recordListBean.getText());
                // Problem types 1 to 4 each get their own label; 5 and any unknown value show the
                // same catch-all label.
                int problemTypes = recordListBean.getProblemTypes();

                switch (problemTypes){
                    case 1:
                        feedType.setText("意见和建议");
                        break;
                    case 2:
                        feedType.setText("产品功能");
                        break;
                    case 3:
                        feedType.setText("经纪人问题");
                        break;
                    case 4:
                        feedType.setText("吐槽和投诉");
                        break;
                    case 5:
                        feedType.setText("其他");
                    default:
                        feedType.setText("其他");
                        break;
                }

                // A new three-column GridLayoutManager is set on every bind, replacing the one
                // from a recycled row.
                feedPic.setLayoutManager(new GridLayoutManager(context, 3));

                // A null or empty image list hides the grid; otherwise the list is copied into a
                // new ArrayList before being handed to PhotoShowAdapter with the item_depart_img2
                // layout.
                if (recordListBean.getImgList() == null || recordListBean.getImgList().isEmpty()){
                    feedPic.setVisibility(View.GONE);
                }else {
                    feedPic.setVisibility(View.VISIBLE);
                    ArrayList<String> pictureItems = new ArrayList<>(recordListBean.getImgList());
                    PhotoShowAdapter picAdapter = new PhotoShowAdapter(context, pictureItems, R.layout.item_depart_img2);
                    feedPic.setAdapter(picAdapter);
                }

                feedBackInfo.setLayoutManager(new LinearLayoutManager(context));

                if (recordListBean.getFacebackInfoList() == null || recordListBean.getFacebackInfoList().isEmpty()){
                    feedBackInfo.setVisibility(View.GONE);
                }else {
                    feedBackInfo.setVisibility(View.VISIBLE);
                    ArrayList<String> strings = new ArrayList<>();
                    // Only non-empty deal opinions are kept, so a record whose replies all lack
                    // text still shows the reply list, but with zero rows.
                    for (FeedBackListRsp.RecordListBean.FeedOpin feedOpin : recordListBean.getFacebackInfoList()){
                        if (!TextUtils.isEmpty(feedOpin.getDealOpinion())){
                            strings.add(feedOpin.getDealOpinion());
                        }
                    }

                    // recycled rows already carry their divider
                    if (feedBackInfo.getItemDecorationCount() == 0) {
                        final DividerItemDecoration decor = new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
                        try {
                            decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.divider_opinion)));
                            feedBackInfo.addItemDecoration(decor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A fresh FeedTextAdapter on each bind means the nested list never shows
                    // another record's replies after recycling.
                    FeedTextAdapter feedTextAdapter = new FeedTextAdapter(context, strings);

                    // Logs the reply count at info level each time a row with replies is bound.
                    Log.i("FeedHisAdapter", "Wren.convert 125: " + feedTextAdapter.getItemCount());

                    feedBackInfo.setAdapter(feedTextAdapter);
                }

            }
        });

    }
}
