/*
 * Binds BankCardResModel rows with the item_card layout. Glide loads the wrapped card's picture,
 * the account number is reduced to its last four digits, and the default marker appears only for
 * the default card. A tap on a row reports its position and bank account id to the
 * CardClickListener set through setListener. The listener field is read at click time, not at bind
 * time, so it can be set after construction.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.BankCardResModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 银行卡列表适配器
 */

public class CardAdapter extends MultiItemTypeAdapter<BankCardResModel> {
    private CardClickListener listener;
    public void setListener(CardClickListener listener) {
        this.listener = listener;
    }

    public CardAdapter(Context context, List<BankCardResModel> kacheDatas) {
        super(context, kacheDatas);
        addItemViewDelegate(new ItemViewDelegate<BankCardResModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_card;
            }

            @Override
            public boolean isForViewType(BankCardResModel item, int position) {
                return item != null;
            }

            private ImageView iconView,defaultView;
            private View centerLine;
            private TextView numView,nameView;
            @Override
            public void convert(ViewHolder holder, final BankCardResModel t, final int position) {
                iconView = holder.getView(R.id.card_icon);
                iconView.setBackgroundColor(Color.WHITE);
                centerLine = holder.getView(R.id.card_center_line);
                numView = holder.getView(R.id.card_num);
                nameView = holder.getView(R.id.card_name);
                defaultView = holder.getView(R.id.iv_default);
                // Each model wraps a BankCardResBean, and the image, number, name and account id
                // all come from it.
                final BankCardResBean bean = t.getCard();
                // DiskCacheStrategy.DATA keeps the retrieved source data on disk rather than
                // transformed results; the white background set above is applied before the image
                // loads.
                Glide.with(holder.getConvertView().getContext()).load(bean.getPicPath()).diskCacheStrategy(DiskCacheStrategy.DATA).into(iconView);
                defaultView.setVisibility(t.isDefault() ? View.VISIBLE:View.GONE);
                // Spaces are removed before the last four characters are taken. For example, "1111
                // 2222 3333" yields "3333", which fills the %s of the format string.
                String numWhitout = bean.getAccountNum().replace(" ","");
                String num = numWhitout.substring(numWhitout.length()-4 ,numWhitout.length());
                numView.setText(String.format("尾号%s",num));
                nameView.setText(bean.getBankName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position passed here is the one captured when this row was bound,
                        // and it is sent together with the card's bankAccountId.
                        listener.onCardClick(position,bean.getBankAccountId());
                    }
                });
            }
        });
    }

    /**
     * Callback for row taps; it receives the bound position and the card's bank account id.
     */
    public interface CardClickListener{
        void onCardClick(int pos,int bankAccountId);
    }
}
