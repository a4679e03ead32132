/*
 * Binds ranked RecommendAmountInfo rows, where the list position gives the displayed rank number
 * and the first row is styled apart from the rest. Each row shows the rank, an avatar that falls
 * back to a bundled default image, the name, and the amount followed by "元".
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.RecommendAmountInfo;
import com.brideza.mydagong.mywork.other.Configuration;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import frame.havery.com.ui.utils.ImageLoaderTools;
import frame.havery.com.ui.utils.StringUtils;

public class RecommendAmountInfoRecycAdapter extends BGARecyclerViewAdapter<RecommendAmountInfo> {

    private ImageLoaderTools imageLoaderTools;

    public RecommendAmountInfoRecycAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recomment_recycle);
        imageLoaderTools = ImageLoaderTools.getInstance(mContext);
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, RecommendAmountInfo recommendAmountInfo) {
        // A null item skips all binding, so the row keeps whatever content the view held before.
        if (recommendAmountInfo != null) {
            TextView recommend_num = bgaViewHolderHelper.getView(R.id.recommend_num);
            // Both branches set size, background and colours, because a recycled holder may last
            // have shown the other style; TextView.setTextSize treats these values as sp.
            if (position == 0) {
                recommend_num.setTextSize(24);
                bgaViewHolderHelper.setBackgroundRes(R.id.recommend_layout, R.drawable.chengse);
                bgaViewHolderHelper.setTextColorRes(R.id.recommend_num, R.color.white);
                bgaViewHolderHelper.setTextColorRes(R.id.recommend_name, R.color.white);
                bgaViewHolderHelper.setTextColorRes(R.id.recommend_money, R.color.white);
            } else {
                recommend_num.setTextSize(14);
                bgaViewHolderHelper.setBackgroundColorRes(R.id.recommend_layout, R.color.colorEf);
                bgaViewHolderHelper.setTextColorRes(R.id.recommend_num, R.color.colorText666);
                bgaViewHolderHelper.setTextColorRes(R.id.recommend_name, R.color.colorText666);
                bgaViewHolderHelper.setTextColorRes(R.id.recommend_money, R.color.colorText666);
            }

            // Ranks are one-based, so position 0 is shown as "1".
            bgaViewHolderHelper.setText(R.id.recommend_num, (position + 1) + "");
            ImageView circleImageView = bgaViewHolderHelper.getView(R.id.recommend_image);
            if (StringUtils.isEmpty(recommendAmountInfo.getUserPhoto())) {
                circleImageView.setImageResource(R.drawable.touxiang);
            } else {
                imageLoaderTools.displayImage(Configuration.getPicUrlFormate(Configuration.api_one.seekerpic, recommendAmountInfo.getUserPhoto()), circleImageView);
            }
            bgaViewHolderHelper.setText(R.id.recommend_name, recommendAmountInfo.getTrueName());
            bgaViewHolderHelper.setText(R.id.recommend_money, recommendAmountInfo.getRAmount() + "元");
        }
    }
}
