/*
 * Turns a list of referral records into rows of one layout, each showing the referred friend's
 * name and phone, whether they were hired, and a message about the referral fee. The row's badges,
 * apply button and fee text are chosen by nested switches: first on the record's referral status,
 * then its settlement status, then its withdrawal-apply status. Taps on the apply button go
 * through RecommendActionListener with the record's id and the button itself, so the host can
 * start a request and update the button. The listener is read at click time, so it can be set
 * before or after rows are bound.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.MyRecommListBean;
import com.brideza.mydagong.mywork.bean.MyRecommendModel;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class MyRecommendAdapter extends MultiItemTypeAdapter<MyRecommendModel> {
    /**
     * Read when a click happens, not when a row is bound, so rows bound before setClickListener
     * still report clicks once it is set; while it is null, clicks are ignored.
     */
    private RecommendActionListener clickListener;

    public void setClickListener(RecommendActionListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped record's recommend id together with the apply button, so the caller can
     * change the button's text or enabled state after its request.
     */
    public interface RecommendActionListener {
        void onApplyClick(int id, TextView textView);
    }


    public MyRecommendAdapter(Context context, List<MyRecommendModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<MyRecommendModel>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_my_recommend;
            }

            @Override
            public boolean isForViewType(MyRecommendModel myRecommendMode, int position) {
                // A single delegate serves every item, so every row uses item_my_recommend.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, MyRecommendModel myRecommendMode, int position) {
                // Declared final because the click listener created at the end of this method
                // captures it to read the recommend id.
                final MyRecommListBean myRecommListBean = myRecommendMode.getMyRecommListBean();
                holder.setText(R.id.my_friend_name, myRecommListBean.getName());
                holder.setText(R.id.my_f_phone, myRecommListBean.getPhone());
                int recomStatus = myRecommListBean.getRecomStatus();
                TextView applyMoney = (TextView) holder.getView(R.id.apply_money);
                TextView applyTime = (TextView) holder.getView(R.id.apply_time);
                TextView applyStatus = (TextView) holder.getView(R.id.apply_st);
                View lastLineView = holder.getView(R.id.my_recommend_last_line);
                //推荐费
                double money = (double) myRecommListBean.getRecomMoney() * 0.01;
                // The fee is stored in hundredths and scaled by 0.01 above; this pattern forces
                // two decimals and at least one integer digit, so 1500 becomes "15.00" and 5
                // becomes "0.05".
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                String moneyText = decimalFormat.format(money);

                // Hides the divider under the last row only; the count comes from the list passed
                // to the constructor, so in a 5-item list only position 4 loses its divider.
                if (position == (datas.size() - 1)) {
                    lastLineView.setVisibility(View.GONE);
                } else {
                    lastLineView.setVisibility(View.VISIBLE);
                }
                // Rows are recycled, so each branch sets the visibility of the apply button, time
                // and badge views it uses rather than relying on the layout's defaults; a status
                // outside 0 to 3 changes none of them.
                switch (recomStatus) {
                    // Statuses 0 and 1 both mean the friend is not yet hired: only the promised
                    // fee is shown, and the three action views are hidden.
                    case 0:
                    case 1:
                        applyMoney.setVisibility(View.GONE);
                        applyTime.setVisibility(View.GONE);
                        applyStatus.setVisibility(View.GONE);
                        holder.setText(R.id.my_friend_status, "未入职");
                        holder.setText(R.id.my_friend_money, "好友入职,你就得" + moneyText + "元推荐费");
                        break;
                    case 2:
                        holder.setText(R.id.my_friend_status, "已入职");
                        // Once hired, settlement status 1 means the fee is pending, 2 means it was
                        // paid out and 3 means it was voided; any other value hides all three
                        // action views.
                        switch (myRecommListBean.getSettleStatus()) {
                            case 1:
                                applyMoney.setVisibility(View.VISIBLE);
                                applyTime.setVisibility(View.GONE);
                                applyStatus.setVisibility(View.GONE);
                                //申请提现
                                switch (myRecommListBean.getApplyStatus()) {
                                    // Apply status 0 leaves the button tappable, 1 shows it
                                    // disabled while the request is pending, and any other value
                                    // hides it.
                                    case 0:
                                        applyMoney.setText("申请");
                                        applyMoney.setEnabled(true);
                                        applyMoney.setBackgroundResource(R.drawable.blue_recommend);
                                        break;
                                    case 1:
                                        applyMoney.setText("申请中");
                                        applyMoney.setEnabled(false);
                                        applyMoney.setBackgroundResource(R.drawable.blue_al_recommend);
                                        break;
                                    default:
                                        applyMoney.setVisibility(View.GONE);
                                        break;
                                }
                                holder.setText(R.id.my_friend_money, "推荐费" + moneyText + "元正在路上");
                                break;
                            case 2:
                                applyMoney.setVisibility(View.GONE);
                                applyTime.setVisibility(View.VISIBLE);
                                applyStatus.setVisibility(View.VISIBLE);
                                String givenTime = myRecommListBean.getGivenTime();
                                // Timestamps longer than 10 characters lose their last 3
                                // characters, so a 19-character value shows its first 16; empty,
                                // null or short values are shown as they are.
                                if (TextUtils.isEmpty(givenTime) || givenTime.length() <= 10) {
                                    applyTime.setText(givenTime);
                                } else {
                                    applyTime.setText(givenTime.substring(0, givenTime.length() - 3));
                                }
                                applyStatus.setText("发");
                                applyTime.setTextColor(ContextCompat.getColor(context, R.color.broker_find_org));
                                applyStatus.setTextColor(ContextCompat.getColor(context, R.color.broker_find_org));
                                applyStatus.setBackgroundResource(R.drawable.red_line);
                                applyMoney.setEnabled(false);
                                // Old settlement status tells how the paid fee was delivered: 0
                                // means to the in-app balance and 1 means offline to a bank
                                // account; other values leave the fee text as it was.
                                if (myRecommListBean.getOldSettleStatus() == 0) {
                                    holder.setText(R.id.my_friend_money, "推荐费" + moneyText + "元已发放到余额");
                                } else if (myRecommListBean.getOldSettleStatus() == 1) {
                                    holder.setText(R.id.my_friend_money, "推荐费" + moneyText + "元已线下发放到你的银行账户");
                                }
                                break;
                            // Voided after hiring: the badge and time are gray, and a non-empty
                            // cancel remark replaces the default voided message.
                            case 3:
                                applyMoney.setVisibility(View.GONE);
                                applyTime.setVisibility(View.VISIBLE);
                                applyStatus.setVisibility(View.VISIBLE);
                                applyStatus.setText("废");
                                applyStatus.setBackgroundResource(R.drawable.gray_line);
                                applyTime.setTextColor(ContextCompat.getColor(context, R.color.light_gray_text_color_143));
                                applyStatus.setTextColor(ContextCompat.getColor(context, R.color.light_gray_text_color_143));
                                if (TextUtils.isEmpty(myRecommListBean.getCancelRemark())) {
                                    holder.setText(R.id.my_friend_money, "推荐费" + moneyText + "元已作废");
                                } else {
                                    holder.setText(R.id.my_friend_money, myRecommListBean.getCancelRemark());
                                }
                                String cancelTime = myRecommListBean.getCancelTime();
                                if (TextUtils.isEmpty(cancelTime) || cancelTime.length() <= 10) {
                                    applyTime.setText(cancelTime);
                                } else {
                                    applyTime.setText(cancelTime.substring(0, cancelTime.length() - 3));
                                }
                                break;
                            default:
                                applyMoney.setVisibility(View.GONE);
                                applyTime.setVisibility(View.GONE);
                                applyStatus.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    // Referral status 3 is also labelled as hired but voided, and is drawn like
                    // settlement status 3: cancel time, gray badge, and the remark or the default
                    // voided text.
                    case 3:
                        applyMoney.setVisibility(View.GONE);
                        applyTime.setVisibility(View.VISIBLE);
                        applyStatus.setVisibility(View.VISIBLE);
                        String cancelTime = myRecommListBean.getCancelTime();
                        if (TextUtils.isEmpty(cancelTime) || cancelTime.length() <= 10) {
                            applyTime.setText(cancelTime);
                        } else {
                            applyTime.setText(cancelTime.substring(0, cancelTime.length() - 3));
                        }
                        holder.setText(R.id.my_friend_status, "已入职");
                        applyStatus.setText("废");
                        applyTime.setTextColor(ContextCompat.getColor(context, R.color.light_gray_text_color_143));
                        applyStatus.setTextColor(ContextCompat.getColor(context, R.color.light_gray_text_color_143));
                        applyStatus.setBackgroundResource(R.drawable.gray_line);
                        if (TextUtils.isEmpty(myRecommListBean.getCancelRemark())) {
                            holder.setText(R.id.my_friend_money, "推荐费" + moneyText + "元已作废");
                        } else {
                            holder.setText(R.id.my_friend_money, myRecommListBean.getCancelRemark());
                        }
                        applyMoney.setVisibility(View.GONE);
                        break;
                }

                // A new listener is attached on every bind, so a recycled button reports the id of
                // the record now shown in this row; onSafeClick is the callback SafeClickListener
                // invokes.
                applyMoney.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (clickListener != null)
                            clickListener.onApplyClick(myRecommListBean.getRecommendId(), applyMoney);
                    }
                });
            }
        });
    }
}
