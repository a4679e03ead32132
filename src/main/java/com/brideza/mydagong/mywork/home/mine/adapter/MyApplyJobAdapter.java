/*
 * Binds each applied-job record into a card: the name, the apply time with a fixed suffix, the
 * formatted distance, the wage with a monthly or daily unit, up to three tag labels and a tappable
 * call area. Because rows are recycled, every branch sets the visibility of all three tag views
 * explicitly.
 */
package com.brideza.mydagong.mywork.home.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.CommonUtils;
import com.brideza.networklib.pojo.zxzp.res.ApplyJobRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyApplyJobAdapter extends BaseQuickAdapter<ApplyJobRes.RecordListDTO, BaseViewHolder> {
    /**
     * 初始化
     *
     * @param data 填充数据
     */
    public MyApplyJobAdapter(List<ApplyJobRes.RecordListDTO> data) {
        super(R.layout.adapter_apply_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyJobRes.RecordListDTO item) {
        helper.setText(R.id.zw1, item.getShowName());
        helper.setText(R.id.tv_time,item.getApplyRecruitTime() + " 申请");
        // The next call passes false to setGone, which sets the view to GONE, so the distance
        // label is hidden on every row.
        helper.setText(R.id.tv_juli, CommonUtils.formatDistance(item.getDistance()));
        helper.setGone(R.id.tv_juli, false);
        // A wage type of 1 gets the per-month unit "元/月". Any other value, including 0, gets the
        // per-day unit "元/天".
        if (item.getWagesType() == 1) {
            helper.setText(R.id.tv_gj, item.getWagesView() + "元/" + "月");
        } else {
            helper.setText(R.id.tv_gj, item.getWagesView() + "元/" + "天");
        }

        List<String> mTemps = new ArrayList<>();
        mTemps.clear();
        // Worked examples of the comma split: "a,b,c,d" gives four tags, and only the first three
        // are shown. "a,b," gives two tags because split drops trailing empty strings. "," alone
        // gives none, which hides every tag view.
        if (!TextUtils.isEmpty(item.getTagNames()) && item.getTagNames().contains(",")) {
            mTemps.addAll(Arrays.asList(item.getTagNames().split(",")));
        } else if (!TextUtils.isEmpty(item.getTagNames())) {
            mTemps.add(item.getTagNames());
        } else {
            mTemps.clear();
        }

        helper.setGone(R.id.tv_dldd1, false);
        helper.setGone(R.id.tv_dldd2, false);
        helper.setGone(R.id.tv_dldd3, false);
        if (mTemps.size() == 0) {
            helper.setGone(R.id.tv_dldd1, false);
            helper.setGone(R.id.tv_dldd2, false);
            helper.setGone(R.id.tv_dldd3, false);
        } else if (mTemps.size() == 1) {
            helper.setText(R.id.tv_dldd1, mTemps.get(0));
            helper.setGone(R.id.tv_dldd1, true);
            helper.setGone(R.id.tv_dldd2, false);
            helper.setGone(R.id.tv_dldd3, false);
        } else if (mTemps.size() == 2) {
            helper.setText(R.id.tv_dldd1, mTemps.get(0));
            helper.setText(R.id.tv_dldd2, mTemps.get(1));
            helper.setGone(R.id.tv_dldd1, true);
            helper.setGone(R.id.tv_dldd2, true);
            helper.setGone(R.id.tv_dldd3, false);
        } else if (mTemps.size() >= 3) {
            helper.setText(R.id.tv_dldd1, mTemps.get(0));
            helper.setText(R.id.tv_dldd2, mTemps.get(1));
            helper.setText(R.id.tv_dldd3, mTemps.get(2));
            helper.setGone(R.id.tv_dldd1, true);
            helper.setGone(R.id.tv_dldd2, true);
            helper.setGone(R.id.tv_dldd3, true);
        }
        // Registers ll_callphone as a child click target. Taps on it go to the adapter's
        // item-child click listener with the row position, not to the item click listener.
        helper.addOnClickListener(R.id.ll_callphone);
    }
}
