/*
 * Binds bank cards to item_bank_card rows: an icon via Glide, the bank name with the card's last
 * four digits, and a radio checked for the default card. It adds an open-bank info field for
 * default cards whose labor is 1, and an optional tappable service-phone hint. Typed open-bank
 * info flows to OpenInfoCallback through a TextWatcher kept in the EditText's tag. A row tap sends
 * the position, account id, labor and the field's trimmed text to DefaultCardCallback. Both
 * callbacks are read at event time and ignored while null.
 */
package com.brideza.mydagong.mywork.woda;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.BankCardResBean;
import com.brideza.mydagong.mywork.entity.BankCardResModel;
import com.brideza.mydagong.mywork.utils.NoDoubleClickListener;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectCardAdapter extends MultiItemTypeAdapter<BankCardResModel> {

    public interface OpenInfoCallback{
        void onOpenInfoChanged(String info);
    }

    public interface DefaultCardCallback{
        void onDefaultCardClick(int position,int bankAccountId,int labor,String openInfo);
    }

    private DefaultCardCallback defaultCardCallback;
    private OpenInfoCallback openInfoCallback;

    public void setOpenInfoCallback(OpenInfoCallback openInfoBack){
        this.openInfoCallback=openInfoBack;
    }

    public void setDefaultCardCallback(DefaultCardCallback defaultCardClick){
        this.defaultCardCallback=defaultCardClick;
    }

    public SelectCardAdapter(Context context, List<BankCardResModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<BankCardResModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_bank_card;
            }

            @Override
            public boolean isForViewType(BankCardResModel item, int position) {
                // A null item does not match this delegate.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, BankCardResModel bankCardResModel, int position) {
                final BankCardResBean bankCardResBean = bankCardResModel.getCard();
                ImageView icon = holder.getView(R.id.icon);
                TextView content = holder.getView(R.id.content);
                RadioButton check = holder.getView(R.id.check);
                LinearLayout llLabor = holder.getView(R.id.ll_labor);
                EditText edOpeninfo = holder.getView(R.id.ed_openinfo);
                TextView serviceMobile = holder.getView(R.id.hk_tip_phone);

                String cardNum = bankCardResBean.getAccountNum();
                String endAccountNum = "";
                // Spaces are stripped before taking the last four characters, so "12 3456 7890"
                // becomes "1234567890" and shows 7890. The number must keep at least four
                // characters after stripping for substring to succeed; null or empty leaves the
                // suffix blank.
                if(!TextUtils.isEmpty(cardNum)){
                    cardNum = cardNum.replace(" ","");
                    endAccountNum = cardNum.substring(cardNum.length() - 4, cardNum.length());//卡号后四位
                }
                Glide.with(holder.getConvertView().getContext()).load(bankCardResBean.getPicPath()).diskCacheStrategy(DiskCacheStrategy.DATA).into(icon);
                content.setText(String.format("%s(%s)", bankCardResBean.getBankName(), endAccountNum));
                // The watcher from the holder's previous binding is detached before setText, so
                // refilling a recycled field does not report the old row's text through
                // OpenInfoCallback.
                Object oldWatcher = edOpeninfo.getTag(R.id.ed_openinfo);
                if (oldWatcher instanceof TextWatcher) {
                    edOpeninfo.removeTextChangedListener((TextWatcher) oldWatcher);
                    edOpeninfo.setTag(R.id.ed_openinfo, null);
                }
                // For labor 1 the field is filled even while its section is hidden, because the
                // row tap reads its text. Other cards keep the section hidden and the field blank.
                if(bankCardResModel.getLabor() == 1){//labor为1才显示开户行信息
                    llLabor.setVisibility(bankCardResModel.isDefault()?View.VISIBLE:View.GONE);
                    edOpeninfo.setText(bankCardResBean.getOpeninfo()); 
                }else {
                    llLabor.setVisibility(bankCardResModel.isDefault()?View.GONE:View.GONE);
                    edOpeninfo.setText("");
                }


                // Only the default card reports its stored open info, and only when that info is
                // non-empty. The new watcher is attached after setText so the fill does not fire
                // it, and the tag keeps it for removal on the next bind.
                if(bankCardResModel.isDefault()){
                    if(!TextUtils.isEmpty(bankCardResBean.getOpeninfo())){
                        if (SelectCardAdapter.this.openInfoCallback != null) {
                            SelectCardAdapter.this.openInfoCallback.onOpenInfoChanged(bankCardResBean.getOpeninfo());
                        }
                    }
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (SelectCardAdapter.this.openInfoCallback != null) {
                                SelectCardAdapter.this.openInfoCallback.onOpenInfoChanged(s.toString().trim());
                            }
                        }
                    };
                    edOpeninfo.addTextChangedListener(watcher);
                    edOpeninfo.setTag(R.id.ed_openinfo, watcher);
                }
                check.setChecked(bankCardResModel.isDefault());

                final String serviceMobile1 = bankCardResBean.getServiceMobile();
                if (!TextUtils.isEmpty(serviceMobile1)) {
                    serviceMobile.setVisibility(View.VISIBLE);
                    // The hint has three segments: ser1 in grey 12dp, the phone in blue 18dp, and
                    // ser2 in grey 12dp. With ser1 length L and phone length P, the spans cover
                    // [0,L), [L,L+P) and [L+P,L+P+ser2 length).
                    String ser1 = "拨打" + " " + bankCardResBean.getBankName() +" "+ "客服电话";
                    String ser2 = "，根据语音提示，提供银行卡号即可短信获取开户行信息。";
        
                    SpannableString span = new SpannableString(ser1 + serviceMobile1 + ser2);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#999999"));
                    span.setSpan(span1, 0, ser1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12,true);
                    span.setSpan(span2,0,ser1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#1371FD"));
                    span.setSpan(span3, ser1.length(), ser1.length()+serviceMobile1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan span4 = new AbsoluteSizeSpan(18,true);
                    span.setSpan(span4,ser1.length(), ser1.length()+serviceMobile1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan span5 = new ForegroundColorSpan(Color.parseColor("#999999"));
                    span.setSpan(span5,  ser1.length()+serviceMobile1.length(), ser1.length()+serviceMobile1.length()+ser2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan span6 = new AbsoluteSizeSpan(12,true);
                    span.setSpan(span6,ser1.length()+serviceMobile1.length(), ser1.length()+serviceMobile1.length()+ser2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    serviceMobile.setText(span);
                    // Tapping the hint passes the service number to OtherAPPWODAUtils.getPhoneCall
                    // with the adapter context.
                    serviceMobile.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            OtherAPPWODAUtils.getPhoneCall(context,serviceMobile1);
                        }
                    });
                }else {
                    serviceMobile.setVisibility(View.GONE);
                }

                // Sends the bind-time position and the field's current trimmed text, which is
                // empty for cards whose labor is not 1.
                holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (SelectCardAdapter.this.defaultCardCallback != null) {
                            SelectCardAdapter.this.defaultCardCallback.onDefaultCardClick(position,
                                    bankCardResBean.getBankAccountId(),
                                    bankCardResModel.getLabor(),
                                    edOpeninfo.getText().toString().trim());
                        }
                    }
                });
                // Set on every row from getReOrSub, whether or not the card is the default.
                holder.setText(R.id.ser_code,bankCardResModel.getReOrSub());
            }
        });
    }
}
