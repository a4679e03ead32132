/*
 * Binds each MyRecommendModel to one item_my_recommend row through a single delegate that accepts
 * every item. The row shows the referral's name and phone, then recomStatus picks the layout: not
 * hired, hired, or cancelled. For hired rows, payStatus picks apply, paid, failed or cancelled,
 * and for payable rows a recommendId held in RecommendViewCache overrides applyStatus. The apply
 * button forwards the recommendId and its own TextView to ApplyCallback, so the caller can change
 * the button after the request.
 */
package com.brideza.mydagong.mywork.woda;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.RecommendViewCache;
import com.brideza.mydagong.mywork.entity.MyRecommListBean;
import com.brideza.mydagong.mywork.entity.MyRecommendModel;
import com.brideza.mydagong.mywork.utils.NoDoubleClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class MyRecommendAdapter extends MultiItemTypeAdapter<MyRecommendModel> {

    public interface ApplyCallback{
        void onApply(int recommendId,TextView tvApply);
    }

    /**
     * Read at click time, so it may be set or replaced after rows are bound; while it is null,
     * taps on the apply button do nothing.
     */
    private ApplyCallback applyCallback;

    public void setApplyCallback(ApplyCallback recommendApplyCallback){
        this.applyCallback=recommendApplyCallback;
    }

    public MyRecommendAdapter(Context context, List<MyRecommendModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<MyRecommendModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_my_recommend;
            }

            @Override
            public boolean isForViewType(MyRecommendModel item, int position) {
                // Every item uses this delegate, and convert dereferences the model and its
                // MyRecommListBean without checks, so both must be non-null.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, MyRecommendModel myRecommendModel, int position) {
                final MyRecommListBean myRecommListBean = myRecommendModel.getMyRecommListBean();
                holder.setText(R.id.team_emp_name,myRecommListBean.getName());//姓名
                holder.setText(R.id.item_task_apply_time,myRecommListBean.getPhone());//手机
                // These three right-side views are shown or hidden per status; applyMoney is the
                // apply button handed to the callback.
                TextView applyMoney = holder.getView(R.id.tv_my_apply);
                TextView applyTime = holder.getView(R.id.tv_my_apply_time);
                TextView applySt = holder.getView(R.id.tv_my_apply_state);
                View myRecommendLastLine = holder.getView(R.id.my_recommend_last_line);

                int recomStatus = myRecommListBean.getRecomStatus(); // 推荐状态
                int applyStatus = myRecommListBean.getApplyStatus(); // 申请状态
                int payStatus = myRecommListBean.getPayStatus(); // 付款状态
                // The fee is stored in hundredths: 1550 times 0.01 is 15.5, which the pattern
                // formats as "15.50". The two fixed decimals also round away any floating-point
                // tail from the multiplication.
                double money = ((double) myRecommListBean.getRecomMoney()) * (0.01);
                DecimalFormat fnum  = new DecimalFormat("######0.00");
                String recommListMoney = fnum.format(money);
                // datas is the constructor's list captured by this delegate, so only the last
                // position of that list hides the divider. Every other row sets the divider
                // visible again because holders are recycled.
                if(position==datas.size()-1){//最后一条数据隐藏分割线
                    myRecommendLastLine.setVisibility(View.GONE);
                }else{
                    myRecommendLastLine.setVisibility(View.VISIBLE);
                }
                // Each branch sets the visibility of the three right-side views itself, since a
                // recycled holder keeps whatever the previous row set. recomStatus values outside
                // 0 to 3 change none of them, nor the status and tip texts.
                switch (recomStatus){
                    case 0://未入职
                    // Values 0 and 1 share the not-hired layout: no right-side views, and the fee
                    // quoted in a grey tip.
                    case 1:
                        applyMoney.setVisibility(View.GONE);
                        applyTime.setVisibility(View.GONE);
                        applySt.setVisibility(View.GONE);
                        holder.setText(R.id.item_task_apply_name,"未入职");//入职状态
                        holder.setText(R.id.my_recommend_bottom_tip,"好友入职,你就得"+recommListMoney+"元推荐费");//底部提示
                        holder.setTextColor(R.id.my_recommend_bottom_tip,ContextCompat.getColor(context,R.color.grey_m));//底部提示颜色
                        break;
                    case 2://已入职
                        switch (payStatus){
                            case 0://可申请
                                applyMoney.setVisibility(View.VISIBLE);
                                applyTime.setVisibility(View.GONE);
                                applySt.setVisibility(View.GONE);
                                // A recommendId present in RecommendViewCache takes precedence:
                                // the button shows the pending text and background and is
                                // disabled, whatever applyStatus the bean carries. The isEmpty
                                // test only short-circuits the lookup.
                                if(!RecommendViewCache.getInstance().getStates().isEmpty() &&
                                        RecommendViewCache.getInstance().getStates().containsKey(myRecommListBean.getRecommendId())){
                                    applyMoney.setText("申请中");
                                    applyMoney.setEnabled(false);
                                    applyMoney.setBackgroundResource(R.drawable.bg_my_wage_apply_in);
                                }else{
                                    // Only applyStatus 0 leaves a clickable button; any value
                                    // other than 0 or 1 hides it, while the tip below is still
                                    // set.
                                    switch (applyStatus){
                                        case 0://未申请，可以申请
                                            applyMoney.setText("申请");
                                            applyMoney.setEnabled(true);
                                            applyMoney.setBackgroundResource(R.drawable.bg_my_wage_apply_nor);
                                            break;
                                        case 1://申请中
                                            applyMoney.setText("申请中");
                                            applyMoney.setEnabled(false);
                                            applyMoney.setBackgroundResource(R.drawable.bg_my_wage_apply_in);
                                            break;
                                        default:
                                            applyMoney.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                                // The pending-fee tip is shown for payStatus 0 whether the button
                                // is clickable, pending or hidden.
                                holder.setText(R.id.my_recommend_bottom_tip,"推荐费"+recommListMoney+"元正在路上");//底部提示
                                holder.setTextColor(R.id.my_recommend_bottom_tip,ContextCompat.getColor(context,R.color.grey_m));//底部提示颜色
                                break;
                            case 1://已发放
                                applyMoney.setVisibility(View.GONE);
                                applyTime.setVisibility(View.VISIBLE);
                                applySt.setVisibility(View.VISIBLE);
                                String givenTime = myRecommListBean.getGivenTime();
                                // Keeps only the first 10 characters of a longer time string, so a
                                // 19-character timestamp becomes its leading 10. Null, empty or
                                // shorter strings are shown unchanged.
                                if(!TextUtils.isEmpty(givenTime) && givenTime.length()>10){
                                    givenTime = givenTime.substring(0,10);
                                }
                                applyTime.setText(givenTime);
                                applySt.setText("发");
                                applyTime.setTextColor(ContextCompat.getColor(context,R.color.red));
                                applySt.setTextColor(ContextCompat.getColor(context,R.color.red));
                                applySt.setBackgroundResource(R.drawable.bg_my_recommend_red);
                                applyMoney.setEnabled(false);
                                holder.setText(R.id.my_recommend_bottom_tip,"推荐费"+recommListMoney+"元已发放到你的银行卡");//底部提示
                                holder.setTextColor(R.id.my_recommend_bottom_tip,ContextCompat.getColor(context,R.color.grey_m));//底部提示颜色
                                break;
                            // Same layout as the paid case, but the bottom tip also turns red
                            // along with the time and badge.
                            case 2://付款失败
                                applyMoney.setVisibility(View.GONE);
                                applyTime.setVisibility(View.VISIBLE);
                                applySt.setVisibility(View.VISIBLE);
                                String givenTime1 = myRecommListBean.getGivenTime();
                                if(!TextUtils.isEmpty(givenTime1) && givenTime1.length()>10){
                                    givenTime1 = givenTime1.substring(0,10);
                                }
                                applyTime.setText(givenTime1);
                                applySt.setText("发");
                                applyTime.setTextColor(ContextCompat.getColor(context,R.color.red));
                                applySt.setTextColor(ContextCompat.getColor(context,R.color.red));
                                applySt.setBackgroundResource(R.drawable.bg_my_recommend_red);
                                applyMoney.setEnabled(false);
                                holder.setText(R.id.my_recommend_bottom_tip,"推荐费"+recommListMoney+"元付款失败");//底部提示
                                holder.setTextColor(R.id.my_recommend_bottom_tip,ContextCompat.getColor(context,R.color.red));//底部提示颜色
                                break;
                            // A cancelled payment shows the cancel time instead of the given time,
                            // with the grey cancelled badge.
                            case 3://已作废
                                applyMoney.setVisibility(View.GONE);
                                applyTime.setVisibility(View.VISIBLE);
                                applySt.setVisibility(View.VISIBLE);
                                applySt.setText("废");
                                applySt.setBackgroundResource(R.drawable.bg_my_recomend_fa);
                                applyTime.setTextColor(ContextCompat.getColor(context,R.color.grey_m));
                                applySt.setTextColor(ContextCompat.getColor(context,R.color.grey_m));
                                // A cancel remark from the bean takes precedence over the default
                                // text.
                                if(!TextUtils.isEmpty(myRecommListBean.getCancelRemark())){
                                    holder.setText(R.id.my_recommend_bottom_tip,myRecommListBean.getCancelRemark());//底部提示
                                }else{
                                    holder.setText(R.id.my_recommend_bottom_tip,"推荐费"+recommListMoney+"元已作废");//底部提示
                                }
                                holder.setTextColor(R.id.my_recommend_bottom_tip,ContextCompat.getColor(context,R.color.grey_m));//底部提示颜色

                                String cancelTime = myRecommListBean.getCancelTime();
                                if(!TextUtils.isEmpty(cancelTime) && cancelTime.length()>10){
                                    cancelTime = cancelTime.substring(0,10);
                                }
                                applyTime.setText(cancelTime);
                                break;
                            // An unknown payStatus hides all three views, but the row still gets
                            // the hired label set after this switch.
                            default:
                                applyMoney.setVisibility(View.GONE);
                                applyTime.setVisibility(View.GONE);
                                applySt.setVisibility(View.GONE);
                                break;
                        }

                        holder.setText(R.id.item_task_apply_name,"已入职");//入职状态
                        break;
                    // Same display as a cancelled payment, reached through recomStatus instead, so
                    // payStatus is not read here.
                    case 3://已入职，已作废
                        applyMoney.setVisibility(View.GONE);
                        applyTime.setVisibility(View.VISIBLE);
                        applySt.setVisibility(View.VISIBLE);
                        String cancelTime = myRecommListBean.getCancelTime();
                        if(!TextUtils.isEmpty(cancelTime) && cancelTime.length()>10){
                            cancelTime = cancelTime.substring(0,10);
                        }
                        applyTime.setText(cancelTime);
                        holder.setText(R.id.item_task_apply_name,"已入职");//入职状态
                        applySt.setText("废");
                        applyTime.setTextColor(ContextCompat.getColor(context,R.color.grey_m));
                        applySt.setTextColor(ContextCompat.getColor(context,R.color.grey_m));
                        applySt.setBackgroundResource(R.drawable.bg_my_recomend_fa);
                        if(!TextUtils.isEmpty(myRecommListBean.getCancelRemark())){
                            holder.setText(R.id.my_recommend_bottom_tip,myRecommListBean.getCancelRemark());//底部提示
                        }else{
                            holder.setText(R.id.my_recommend_bottom_tip,"推荐费"+recommListMoney+"元已作废");//底部提示
                        }
                        applyMoney.setVisibility(View.GONE);
                        holder.setTextColor(R.id.my_recommend_bottom_tip,ContextCompat.getColor(context,R.color.grey_m));//底部提示颜色
                        break;
                }
                // A new listener is set on every bind so it captures this row's bean. A hidden or
                // disabled button delivers no tap, so only a visible, enabled apply button reaches
                // the callback.
                applyMoney.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (MyRecommendAdapter.this.applyCallback != null) {
                            MyRecommendAdapter.this.applyCallback.onApply(myRecommListBean.getRecommendId(),applyMoney);
                        }
                    }
                });
            }
        });
    }
}
