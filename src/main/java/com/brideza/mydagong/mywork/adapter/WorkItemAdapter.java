/*
 * Binds each Enterprise to a RecyclerView row: the first photo as the image, two flag badges, the
 * wage range, apply and question counts, up to three tags and the name. One ImageLoaderTools
 * instance, fetched in the constructor, serves every bind.
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.other.Configuration;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import frame.havery.com.ui.utils.ImageLoaderTools;

public class WorkItemAdapter extends BGARecyclerViewAdapter<Enterprise> {
    private ImageLoaderTools imageLoaderTools;
    public WorkItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_main_recycle);
        // Fetched once from the adapter's context so fillData does not look it up for every row.
        imageLoaderTools = ImageLoaderTools.getInstance(mContext);
    }
    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, Enterprise model) {
        ImageView main_recycle_item_image = bgaViewHolderHelper.getView(R.id.main_recycle_item_image);
        if(model.getEnterprisePhotoList()!=null && model.getEnterprisePhotoList().size()>0){
            // Only the first photo's name is turned into a URL through
            // Configuration.getPicUrlFormate with the enterprise picture path; a null or empty
            // list sets the placeholder drawable, so a reused row does not keep another
            // enterprise's picture.
            imageLoaderTools.displayImage(Configuration.getPicUrlFormate(Configuration.api_one.enterprisepic,model.getEnterprisePhotoList().get(0).getEnterprisePhotoName()), (ImageView) bgaViewHolderHelper.getView(R.id.main_recycle_item_image));
        }else{
            main_recycle_item_image.setImageResource(R.drawable.empty);
        }

        //IsAmount   返现 0不返现，1返现
        if(model.getIsAmount() == 0)
            bgaViewHolderHelper.setVisibility(R.id.main_recycle_item_iv_fanxianz,View.GONE);
        else
            bgaViewHolderHelper.setVisibility(R.id.main_recycle_item_iv_fanxianz,View.VISIBLE);
        //IsRecruitment        招聘 0不招聘  1招聘
        if(model.getIsRecruitment() == 0)
            bgaViewHolderHelper.setVisibility(R.id.main_recycle_item_iv_rezhao,View.GONE);
        else
            bgaViewHolderHelper.setVisibility(R.id.main_recycle_item_iv_rezhao,View.VISIBLE);
        //工资范围
        bgaViewHolderHelper.setText(R.id.main_recycle_item_tv_money,model.getMinWage()+"-"+model.getMaxWage());
        //已报名N人
        bgaViewHolderHelper.setText(R.id.main_recycle_item_tv_baoming,"已报名"+model.getApplyCount()+"人");
        //XXX条提问
        bgaViewHolderHelper.setText(R.id.main_recycle_item_tv_bg_num,model.getQuestionCount()+"条提问");

        //企业上的标签，最多显示三个
        StringBuilder builder = new StringBuilder();
        // A null tag list leaves the tag text untouched, while an empty list sets it to an empty
        // string.
        if(model.getEnterpriseTag()!=null){
            int enterpriseTagCount =  model.getEnterpriseTag().size();
            if(enterpriseTagCount > 0){
                for (int i = 0; i < enterpriseTagCount; i++) {
                    // Breaking once i passes 2 keeps indexes 0 to 2 only; five tags A to E give A,
                    // B and C.
                    if(i>2){
                        break;
                    }
                    // A tab goes before every tag but the first, so three tags give A, tab, B,
                    // tab, C with no trailing separator.
                    if(i>0){
                        builder.append("\t");
                    }

                    builder.append(model.getEnterpriseTag().get(i).getTagName());
                }
            }
            if(null != builder)
                bgaViewHolderHelper.setText(R.id.main_recycle_item_tv_tag, builder.toString());
        }


        //企业名称

        bgaViewHolderHelper.setText(R.id.main_recycle_item_tv_name,model.getEnterpriseName());


    }
}
