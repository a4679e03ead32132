/*
 * Binds enterprise list records to rows showing the short name, monthly pay string, wage string,
 * monthly description and up to three recruitment tags.
 */
package com.brideza.mydagong.mywork.home.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.networklib.pojo.zxzp.res.AvdListRes;
import com.brideza.networklib.pojo.zxzp.res.GetEntListRes;

import java.util.List;

public class ManufacturingZoneAdapter extends BaseQuickAdapter<GetEntListRes.RecordListDTO, BaseViewHolder> {
    public ManufacturingZoneAdapter(List<GetEntListRes.RecordListDTO> data) {
        super(R.layout.adapter_manufacturing_zone, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, GetEntListRes.RecordListDTO item) {


        holder.setText(R.id.tv_name, item.getEntShortName());
        holder.setText(R.id.xinzhifanwei, item.getMonthMoneyString());
        holder.setText(R.id.tv_gj, item.getWagesString());
        holder.setText(R.id.tv_type, item.getMonthDescString());

        //标签
        holder.setGone(R.id.tv_dldd1, false);
        // Tag views are hidden first, so a recycled row does not keep the tags of its previous
        // record.
        holder.setGone(R.id.tv_dldd2, false);
        holder.setGone(R.id.tv_dldd3, false);
        // The list is typed with the tag class nested in AvdListRes, although the record comes
        // from GetEntListRes.
        List<AvdListRes.EntListDTO.RecruitTagListDTO> recruitTagList = item.getRecruitTagList();
        // A null or empty list leaves all three tag views hidden. Otherwise the first one, two or
        // three tag names fill the views in order: a list of five tags shows its first three, and
        // a list of two leaves the third view hidden.
        if (recruitTagList != null && recruitTagList.size() != 0) {
            if (recruitTagList.size() == 1) {
                holder.setText(R.id.tv_dldd1, recruitTagList.get(0).getTagName());
                holder.setGone(R.id.tv_dldd1, true);
                holder.setGone(R.id.tv_dldd2, false);
                holder.setGone(R.id.tv_dldd3, false);
            } else if (recruitTagList.size() == 2) {
                holder.setText(R.id.tv_dldd1, recruitTagList.get(0).getTagName());
                holder.setText(R.id.tv_dldd2, recruitTagList.get(1).getTagName());
                holder.setGone(R.id.tv_dldd1, true);
                holder.setGone(R.id.tv_dldd2, true);
                holder.setGone(R.id.tv_dldd3, false);
            } else if (recruitTagList.size() >= 3) {
                holder.setText(R.id.tv_dldd1, recruitTagList.get(0).getTagName());
                holder.setText(R.id.tv_dldd2, recruitTagList.get(1).getTagName());
                holder.setText(R.id.tv_dldd3, recruitTagList.get(2).getTagName());
                holder.setGone(R.id.tv_dldd1, true);
                holder.setGone(R.id.tv_dldd2, true);
                holder.setGone(R.id.tv_dldd3, true);
            }
        } else {
            holder.setGone(R.id.tv_dldd1, false);
            holder.setGone(R.id.tv_dldd2, false);
            holder.setGone(R.id.tv_dldd3, false);
        }
    }
}
