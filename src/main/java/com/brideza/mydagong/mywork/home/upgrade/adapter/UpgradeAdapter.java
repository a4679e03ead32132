/*
 * Binds a list of UpgradeEntity items to rows of the adapter_upgrade layout, one row per item,
 * setting each title and loading its image into the yiv view.
 */
package com.brideza.mydagong.mywork.home.upgrade.adapter;

import androidx.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.upgrade.entity.UpgradeEntity;

import java.util.List;

public class UpgradeAdapter extends BaseQuickAdapter<UpgradeEntity, BaseViewHolder> {


    public UpgradeAdapter(@Nullable List<UpgradeEntity> data) {
        super(R.layout.adapter_upgrade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Glide loads imageUrl asynchronously and shows ic_pic_def while loading and again if
        // loading fails; webUrl is not read here.
        Glide.with(helper.itemView.getContext())
                .load(item.getImageUrl())
                .placeholder(R.mipmap.ic_pic_def)
                .error(R.mipmap.ic_pic_def)
                .into(((YLCircleImageView) helper.getView(R.id.yiv)));
    }
}
