/*
 * Binds bank-card rows. Each non-null BankCardResBean is drawn with the my_bank_card_item layout,
 * gets a background image chosen from keywords in its bank name, and shows a masked account number
 * that keeps only the last four digits. The single delegate registered in the constructor handles
 * every row, and its convert method does all the binding. Because of that, the view fields it
 * holds refer to the row currently being bound. Rows with no bank name get the default background
 * and an empty name.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 银行卡列表适配器
 */

public class BankCardCheckingAdapter extends MultiItemTypeAdapter<BankCardResBean> {
    /**
     * The context parameter is final so that the anonymous delegate can use it when it loads
     * background drawables.
     */
    public BankCardCheckingAdapter(final Context context, List<BankCardResBean> kacheDatas) {
        super(context, kacheDatas);
        addItemViewDelegate(new ItemViewDelegate<BankCardResBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.my_bank_card_item;
            }

            @Override
            public boolean isForViewType(BankCardResBean item, int position) {
                // Only non-null items belong to this delegate, and it is the only delegate
                // registered here.
                return item != null;
            }

            // These fields are reused for every row; convert reassigns all of them from the holder
            // before using any, so no view reference carries over from a previous row.
            private RelativeLayout bgLayout;
            private TextView bankNameView, bankNumView;
            private RelativeLayout halfBlackLayout;
            private ImageView bigLogoView;
            private BitmapImageView bankLogView;
            private RelativeLayout logoLayout;
            @Override
            public void convert(ViewHolder holder, final BankCardResBean t, final int position) {
                // The iv_bank_bg view is cast to RelativeLayout because the card image is set as a
                // layout background, not drawn into an ImageView.
                bgLayout = (RelativeLayout) holder.getView(R.id.iv_bank_bg);
                bankNameView = holder.getView(R.id.tv_bank_name);
                bankNumView = holder.getView(R.id.tv_bank_number);
                halfBlackLayout = holder.getView(R.id.half_black);
                bigLogoView = holder.getView(R.id.big_logo);
                logoLayout = holder.getView(R.id.rl_logo);
                bankLogView = holder.getView(R.id.iv_bank_log);
                // Keywords are tested in order with contains, so the first keyword found in the
                // name decides the background. A name holding two keywords gets the image of the
                // earlier branch, and a name matching none falls to pic_default in the final else.
                if (t != null && !TextUtils.isEmpty(t.getBankName())){
                    bankNameView.setText(t.getBankName());
                    if (t.getBankName().contains("工商")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_gongshang);
                        bgLayout.setBackground(bg);
                    }
                    else if (t.getBankName().contains("光大")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_guangda);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("广发")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_guangfa);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("华夏")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_huaxia);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("建设")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_jianhang);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("交通")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_jaiohang);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("民生")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_mingsheng);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("农业")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_nonghang);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("兴业")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_xingye);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("上海银行")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_shanghai);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("中国银行")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_zhongguo);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("邮政")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_youzheng);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("浦发")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_pufa);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("招商")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_zhaoshang);
                        bgLayout.setBackground(bg);
                    }else if (t.getBankName().contains("中信")) {
                        Drawable bg = ContextCompat.getDrawable(context, R.mipmap.img_zhongxing);
                        bgLayout.setBackground(bg);
                    }else {
                        bgLayout.setBackground(ContextCompat.getDrawable(context,R.mipmap.pic_default));
                    }
                }else{
                    // A null bean or an empty name still resets both the background and the name
                    // text, so a recycled row does not show the previous card's values.
                    bgLayout.setBackground(ContextCompat.getDrawable(context,R.mipmap.pic_default));
                    bankNameView.setText("");
                }
                // The logo container is hidden for every row, whatever the data.
                logoLayout.setVisibility(View.GONE);
                // The length is checked before spaces are removed. For example, "1111 2222 3333"
                // becomes "111122223333", its last four characters "3333" are kept, and the row
                // shows "**** **** ****3333".
                if (t != null && !TextUtils.isEmpty(t.getAccountNum()) && t.getAccountNum().length()>5){
                    String numWhitout = t.getAccountNum().replace(" ","");
                    String num = numWhitout.substring(numWhitout.length()-4 ,numWhitout.length());
                    bankNumView.setText("**** **** ****"+num);
                }else{
                    // A missing number, or one of five characters or fewer, shows a fixed mask
                    // ending in 0.
                    bankNumView.setText("**** **** ****0");
                }
                if (t != null && !TextUtils.isEmpty(t.getPicPath())){
                }
            }

        });
    }
}
