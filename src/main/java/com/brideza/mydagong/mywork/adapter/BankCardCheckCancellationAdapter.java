/*
 * Lists voided bank cards with one item delegate that handles every non-null card. Each row shows
 * the void reason, the bank name with the last four digits of the account number, and the bank
 * logo loaded through Glide. A row tap passes its card to the listener from setListener, which is
 * read at tap time, so it may be set after rows are bound.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BankCardCheckCancellationAdapter extends MultiItemTypeAdapter<BankCardResBean> {

    private OnCancelCardClickListener listener;

    public void setListener(OnCancelCardClickListener listener) {
        this.listener = listener;
    }

    public BankCardCheckCancellationAdapter(Context context, List<BankCardResBean> bankCardList) {
        super(context, bankCardList);
        addItemViewDelegate(new ItemViewDelegate<BankCardResBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.cancel_bank_card_item;
            }

            @Override
            public boolean isForViewType(BankCardResBean item, int position) {
                // Only non-null items are claimed by this delegate.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, final BankCardResBean bankCard, int position) {
                RelativeLayout rlBankBg = (RelativeLayout) holder.getView(R.id.iv_bank_bg);
                RelativeLayout rlmBankLogo = (RelativeLayout) holder.getView(R.id.rl_logo);
                ImageView mBankLogo = (ImageView) holder.getView(R.id.iv_bank_log);
                ImageView mBigBankLogo = (ImageView) holder.getView(R.id.big_logo);
                TextView mBankName = (TextView) holder.getView(R.id.tv_bank_name);
                TextView mBankCause = (TextView) holder.getView(R.id.tv_cancel_reason);
                mBankCause.setText("作废原因：" + bankCard.getErrReason());

                String accountNum = bankCard.getAccountNum();

                // The suffix stays empty unless the account number is longer than 4 characters.
                // For example, "6222021234567890" gives "7890" and shows "Bank（尾号7890）", while a
                // 4-character number shows "Bank（尾号）".
                String code = "";
                if (accountNum.length() > 4) {
                    code = accountNum.substring(accountNum.length() - 4, accountNum.length());
                }
                mBankName.setText(String.format("%s（尾号%s）", bankCard.getBankName(), code));

                Glide.with(holder.getConvertView().getContext())
                        .load(bankCard.getPicPath())
                        .into(mBankLogo);
                // The listener is reassigned on every bind, so a recycled row reports the card it
                // currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {

                        if (listener != null) {
                            listener.onCardSelected(bankCard);
                        }
                    }
                });

            }
        });
    }

    public interface OnCancelCardClickListener {
        void onCardSelected(BankCardResBean bankCardResBean);
    }

}
