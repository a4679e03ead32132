/*
 * Fills one adapter_my_collect2_zw row per collected job record: the name, the time with a fixed
 * suffix, the wage with a monthly or daily unit, and up to three tags. The tag text is split on
 * commas into a list, and that list decides which of three tag views are shown. The distance text
 * is set but its view is hidden. Clicks on the ll_callphone child are handed to the adapter's
 * child-click listener.
 */
package com.brideza.mydagong.mywork.home.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.CommonUtils;
import com.brideza.networklib.pojo.zxzp.res.CollectWorkRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCollectZW2Adapter extends BaseQuickAdapter<CollectWorkRes.RecordListDTO, BaseViewHolder> {


    public MyCollectZW2Adapter(List<CollectWorkRes.RecordListDTO> data) {
        super(R.layout.adapter_my_collect2_zw, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectWorkRes.RecordListDTO item) {
        holder.setText(R.id.zw1, item.getShowName());
        // The time is shown as returned, followed by a space and a fixed label.
        holder.setText(R.id.tv_time, item.getApplyRecruitTime() + " 收藏");
        holder.setText(R.id.tv_juli, CommonUtils.formatDistance(item.getDistance()));
        // In this BaseViewHolder, setGone(id, false) sets the view to GONE, so the formatted
        // distance is never visible.
        holder.setGone(R.id.tv_juli, false);
        // A wages type of 1 gets the per-month unit; any other value, including 0, gets the
        // per-day unit.
        if (item.getWagesType() == 1) {
            holder.setText(R.id.tv_gj, item.getWagesView() + "元/月");
        } else {
            holder.setText(R.id.tv_gj, item.getWagesView() + "元/天");
        }
        List<String> nameList = new ArrayList<>();
        nameList.clear();
        // With a comma, "a,b,c" gives three tags. String.split drops trailing empty parts, so "a,"
        // gives one tag, but ",b" gives an empty first tag. Text without a comma becomes a single
        // tag, and null or empty text gives no tags.
        if (!TextUtils.isEmpty(item.getTagNames()) && item.getTagNames().contains(",")) {
            String[] strings = item.getTagNames().split(",");
            nameList.addAll(Arrays.asList(strings));
        } else if (!TextUtils.isEmpty(item.getTagNames())) {
            nameList.add(item.getTagNames());

        } else {
            nameList.clear();
        }

        // All three tag views are hidden first, so a recycled row never keeps tags from its
        // earlier item; the branches below then show the first min(n, 3) tags.
        holder.setGone(R.id.tv_dldd1, false);
        holder.setGone(R.id.tv_dldd2, false);
        holder.setGone(R.id.tv_dldd3, false);
        if (nameList.size() == 0) {
            holder.setGone(R.id.tv_dldd1, false);
            holder.setGone(R.id.tv_dldd2, false);
            holder.setGone(R.id.tv_dldd3, false);

        } else if (nameList.size() == 1) {
            holder.setText(R.id.tv_dldd1, nameList.get(0));
            holder.setGone(R.id.tv_dldd1, true);
            holder.setGone(R.id.tv_dldd2, false);
            holder.setGone(R.id.tv_dldd3, false);
        } else if (nameList.size() == 2) {
            holder.setText(R.id.tv_dldd1, nameList.get(0));
            holder.setText(R.id.tv_dldd2, nameList.get(1));
            holder.setGone(R.id.tv_dldd1, true);
            holder.setGone(R.id.tv_dldd2, true);
            holder.setGone(R.id.tv_dldd3, false);
        } else if (nameList.size() >= 3) {
            holder.setText(R.id.tv_dldd1, nameList.get(0));
            holder.setText(R.id.tv_dldd2, nameList.get(1));
            holder.setText(R.id.tv_dldd3, nameList.get(2));
            holder.setGone(R.id.tv_dldd1, true);
            holder.setGone(R.id.tv_dldd2, true);
            holder.setGone(R.id.tv_dldd3, true);

        }
        // Clicks on this child reach the adapter's OnItemChildClickListener, not the item click
        // listener.
        holder.addOnClickListener(R.id.ll_callphone);
    }


}
