/*
 * Binds job list records to rows that hold two alternative blocks and picks one by the record's
 * type. Types 0 and 2 show the first block: name, employer, wage with unit, address, distance and
 * up to three tags split from a comma-separated string. Any other type shows the second block: a
 * background image, pay strings, tip texts and up to three tags from a tag list. Because rows are
 * recycled, each branch sets both blocks and every tag view it uses.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import android.text.TextUtils;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.CommonUtils;
import com.brideza.networklib.pojo.zxzp.res.WorkListRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<WorkListRes.RecordListDTO, BaseViewHolder> {
    public ContentAdapter(List<WorkListRes.RecordListDTO> data) {
        super(R.layout.adapter_content, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, WorkListRes.RecordListDTO item) {


        // setGone(id, true) shows a view and setGone(id, false) hides it without keeping its
        // space.
        if (item.getType() == 0 || item.getType() == 2) {
            holder.setGone(R.id.ll_levela, true);
            holder.setGone(R.id.ll_levelb, false);

            //岗位名称
            holder.setText(R.id.zw1, item.getShowName());
            //岗位单位
            holder.setText(R.id.zw2, item.getShopName());
            // Wage type 1 appends a per-month unit, 2 a per-day unit and any other value a
            // per-hour unit, so wagesView "3000" with type 1 shows "3000元/月".
            if (item.getWagesType() == 1) {
                holder.setText(R.id.xinzhifanwei, item.getWagesView() + "元/月");
            } else if (item.getWagesType() == 2) {
                holder.setText(R.id.xinzhifanwei, item.getWagesView() + "元/天");
            } else {
                holder.setText(R.id.xinzhifanwei, item.getWagesView() + "元/时");
            }
            // Type 0 labels the call area as a consultation phone, and type 2 labels it as a
            // prompt to take an evaluation.
            if (item.getType() == 0) {
                holder.setText(R.id.tv_calltips, "咨询电话");
            } else {
                holder.setText(R.id.tv_calltips, "点击测评");
            }
            //地址
            holder.setText(R.id.dizhi, item.getAddress());
            //距离
            holder.setText(R.id.juli, CommonUtils.formatDistance(item.getDistance()));

            //标签
            List<String> dldds = new ArrayList<>();
            dldds.clear();
            // "a,b,c,d" splits into four tags, of which only three are shown. String.split drops
            // trailing empty pieces, so "a," yields the single tag "a". A value without commas
            // becomes one tag, and a null or empty value yields none.
            if (!TextUtils.isEmpty(item.getTagNames()) && item.getTagNames().contains(",")) {
                String pss = item.getTagNames();
                String[] d = pss.split(",");
                dldds.addAll(Arrays.asList(d));
            } else if (!TextUtils.isEmpty(item.getTagNames())) {
                dldds.add(item.getTagNames());
            } else {
                dldds.clear();
            }
            // All three tag views start hidden, so a recycled row never keeps tags from its
            // previous record.
            holder.setGone(R.id.tv_dldd1, false);
            holder.setGone(R.id.tv_dldd2, false);
            holder.setGone(R.id.tv_dldd3, false);
            if (dldds.size() == 0) {
                holder.setGone(R.id.tv_dldd1, false);
                holder.setGone(R.id.tv_dldd2, false);
                holder.setGone(R.id.tv_dldd3, false);
            } else if (dldds.size() == 1) {
                holder.setText(R.id.tv_dldd1, dldds.get(0));
                holder.setGone(R.id.tv_dldd1, true);
                holder.setGone(R.id.tv_dldd2, false);
                holder.setGone(R.id.tv_dldd3, false);
            } else if (dldds.size() == 2) {
                holder.setText(R.id.tv_dldd1, dldds.get(0));
                holder.setText(R.id.tv_dldd2, dldds.get(1));
                holder.setGone(R.id.tv_dldd1, true);
                holder.setGone(R.id.tv_dldd2, true);
                holder.setGone(R.id.tv_dldd3, false);
            } else if (dldds.size() >= 3) {
                holder.setText(R.id.tv_dldd1, dldds.get(0));
                holder.setText(R.id.tv_dldd2, dldds.get(1));
                holder.setText(R.id.tv_dldd3, dldds.get(2));
                holder.setGone(R.id.tv_dldd1, true);
                holder.setGone(R.id.tv_dldd2, true);
                holder.setGone(R.id.tv_dldd3, true);
            }

        } else {
            //标签
            if (item.getRecruitTagList() != null && item.getRecruitTagList().size() != 0) {
                if (item.getRecruitTagList().size() == 1) {
                    holder.setText(R.id.tv_dldd11, item.getRecruitTagList().get(0).getTagName());
                    holder.setGone(R.id.tv_dldd11, true);
                    holder.setGone(R.id.tv_dldd22, false);
                    holder.setGone(R.id.tv_dldd33, false);
                } else if (item.getRecruitTagList().size() == 2) {
                    holder.setText(R.id.tv_dldd11, item.getRecruitTagList().get(0).getTagName());
                    holder.setText(R.id.tv_dldd22, item.getRecruitTagList().get(1).getTagName());
                    holder.setGone(R.id.tv_dldd11, true);
                    holder.setGone(R.id.tv_dldd22, true);
                    holder.setGone(R.id.tv_dldd33, false);
                } else if (item.getRecruitTagList().size() >= 3) {
                    holder.setText(R.id.tv_dldd11, item.getRecruitTagList().get(0).getTagName());
                    holder.setText(R.id.tv_dldd22, item.getRecruitTagList().get(1).getTagName());
                    holder.setText(R.id.tv_dldd33, item.getRecruitTagList().get(2).getTagName());
                    holder.setGone(R.id.tv_dldd11, true);
                    holder.setGone(R.id.tv_dldd22, true);
                    holder.setGone(R.id.tv_dldd33, true);
                }
            } else {
                holder.setGone(R.id.tv_dldd11, false);
                holder.setGone(R.id.tv_dldd22, false);
                holder.setGone(R.id.tv_dldd33, false);
            }
            holder.setGone(R.id.ll_levela, false);
            holder.setGone(R.id.ll_levelb, true);
            // Shows the default picture while the background picture loads and when loading fails.
            Glide.with(holder.itemView.getContext())
                    .load(item.getListBgPic())
                    .placeholder(R.mipmap.ic_pic_def)
                    .error(R.mipmap.ic_pic_def)
                    .into((YLCircleImageView) holder.getView(R.id.yiv));

            holder.setText(R.id.tv_b_name, item.getShopName());
            holder.setText(R.id.tv_b_gz, item.getMonthMoneyString());
            holder.setText(R.id.tv_b_gj, item.getWagesString());
            // The first tip line is hidden when the title string is null or empty.
            if (!TextUtils.isEmpty(item.getTitleString())) {
                holder.setGone(R.id.tv_tips1, true);
            } else {
                holder.setGone(R.id.tv_tips1, false);
            }
            holder.setText(R.id.tv_tips1, item.getTitleString());
            holder.setText(R.id.tv_tips2, item.getDescString());
        }


        // Registers the call area for child clicks in both blocks, so the adapter's child click
        // listener receives taps on it.
        holder.addOnClickListener(R.id.ll_callphone);
    }
}
