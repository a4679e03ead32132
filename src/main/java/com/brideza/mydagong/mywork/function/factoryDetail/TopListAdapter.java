/*
 * Binds RecruitmentTodayBean items to ranked rows showing factory name, state, age, hour and month
 * text, a Glide image or a placeholder, a rank badge and subsidy tags. topList is separate from
 * the adapter's own data and is read only to hide the divider on the last row. setTopList must
 * therefore be called before rows bind, and its list should match the shown items.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.RecruitmentTodayBean;

import java.util.List;

public class TopListAdapter extends BaseQuickAdapter<RecruitmentTodayBean, BaseViewHolder> {
    private List<RecruitmentTodayBean> topList;
    private Context context;
    public TopListAdapter(Context context) {
        super(R.layout.factory_detail_toplist_item);
        this.context=context;
    }
    public void setTopList(List<RecruitmentTodayBean> topList){
        this.topList=topList;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecruitmentTodayBean item) {
        // 0-based adapter position, used for both the rank badge and the last-row check.
        int index=helper.getAdapterPosition();
        helper.setText(R.id.facrtory_name,item.getFactoryName());
        helper.setText(R.id.state,item.getSix());
        helper.setText(R.id.age,item.getAge());
        helper.setText(R.id.hour,item.getHour());
        helper.setText(R.id.month,item.getMonth());

        // A null or empty URL shows the placeholder. Visibility is set in both branches because
        // recycled rows keep their previous state.
        if(TextUtils.isEmpty(item.getImage())){
            helper.setVisible(R.id.enterprise_image_layout,false);
            helper.setVisible(R.id.enterprise_image,false);
            helper.setVisible(R.id.not_image_enterprise,true);
        }else {
            helper.setVisible(R.id.enterprise_image_layout,true);
            helper.setVisible(R.id.enterprise_image,true);
            helper.setVisible(R.id.not_image_enterprise,false);
            Glide.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.enterprise_image));
        }
        TextView rakingTextView=(TextView) helper.getView(R.id.rkading);
        // The first row gets the red circle with no number; the others get the plain circle and a
        // 1-based rank, so position 2 shows 3.
        if(index==0){
            rakingTextView.setBackground(context.getResources().getDrawable(
                R.drawable.shape_circle_fill_android_red));
            rakingTextView.setText("");
        }else {
            rakingTextView.setBackground(context.getResources().getDrawable(
                R.drawable.shape_circle_fill_ff));
            rakingTextView.setText((index+1)+"");
        }
        // The divider is hidden only on the row at topList.size()-1.
        if(index==topList.size()-1){
            helper.setVisible(R.id.line1,false);
        }else {
            helper.setVisible(R.id.line1,true);
        }
        // 0 hides both subsidy views with GONE, so they take no space; any other value shows them.
        if(item.getHasSubsidy()==0){
            helper.getView(R.id.today_zp_state).setVisibility(View.GONE);
            helper.getView(R.id.subsidy).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.today_zp_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.subsidy).setVisibility(View.VISIBLE);
        }
    }
}
