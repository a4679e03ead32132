/*
 * Binds a list of bank-card rows into a RecyclerView through one item delegate that accepts any
 * non-null row. Each row shows the bank logo, the bank name with the account's last four digits,
 * and a radio check that mirrors whether the row is the default. A row can also show an
 * account-opening-info field and a tappable service-phone hint. Edits in the default row's field
 * go to OnInfoListener. A row tap reports position, account id, labor flag and the field text to
 * OnDefaultClickListener. Both listeners may be null and are checked when they fire, so they can
 * be set after construction.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.BankCardResModel;
import com.brideza.mydagong.mywork.utils.DebouncedClickListener;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectCardAdapter extends MultiItemTypeAdapter<BankCardResModel> {

    /**
     * Optional; each use is null-checked, so leaving it unset only drops row-tap reports.
     */
    private OnDefaultClickListener clickListener;
    /**
     * Optional; read both at bind time and inside the field's watcher, so setting it later still
     * affects rows already bound.
     */
    private OnInfoListener infoListener;

    public void setInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setClickListener(OnDefaultClickListener listener) {
        this.clickListener=listener;
    }

    public SelectCardAdapter(final Context context, List<BankCardResModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<BankCardResModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.view_select_item;
            }

            @Override
            public boolean isForViewType(BankCardResModel item, int position) {
                // A null entry matches no delegate, so the list must not contain nulls.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, BankCardResModel bean, final int position) {
                final BankCardResBean bankCard = bean.getCard();
                ImageView icon = holder.getView(R.id.icon);
                TextView content = holder.getView(R.id.content);
                RadioButton check = holder.getView(R.id.check);
                String endstr = "";
                LinearLayout ll_labor=holder.getView(R.id.ll_labor);
                EditText ed_openinfo=holder.getView(R.id.ed_openinfo);
                TextView service_mobile=holder.getView(R.id.service_mobile);
                String accountNum = bankCard.getAccountNum();
                // Spaces are stripped before slicing so grouped numbers still yield the true last
                // four digits, e.g. "6222 0200 1234 5678" becomes "6222020012345678" and then
                // "5678". An empty or null number leaves endstr empty, so the label shows
                // "<bank>()".
                if (!TextUtils.isEmpty(accountNum)) {
                    accountNum =accountNum.replace(" ","");
                    endstr = accountNum.substring(accountNum.length() - 4, accountNum.length());
                }
                // SOURCE keeps the downloaded original image in Glide's disk cache.
                Glide.with(holder.getConvertView().getContext()).load(bankCard.getPicPath()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(icon);
                content.setText(String.format("%s(%s)", bankCard.getBankName(), endstr));
                // Views are recycled, so the EditText may still carry the watcher from an earlier
                // bind under this tag. Removing it first stops edits from reporting for a row that
                // no longer owns the view. It also keeps the setText calls below from firing it.
                Object oldWatcher = ed_openinfo.getTag(R.id.ed_openinfo);
                if (oldWatcher instanceof TextWatcher) {
                    ed_openinfo.removeTextChangedListener((TextWatcher) oldWatcher);
                    ed_openinfo.setTag(R.id.ed_openinfo, null);
                }
                // Labor rows show the info panel only when they are the default and prefill the
                // saved info; any other row hides the panel whether or not it is the default, and
                // clears the field.
                if(bean.getLabor()==1) {
                    ll_labor.setVisibility(bean.isDefault()?View.VISIBLE:View.GONE);
                   ed_openinfo.setText(bankCard.getOpeninfo());
                } else {
                    ll_labor.setVisibility(bean.isDefault()?View.GONE:View.GONE);
                    ed_openinfo.setText("");
                }
                // Only the default row gets a watcher. Its saved info, if non-empty, is reported
                // right away, so the listener holds a value even before the user types.
                if(bean.isDefault()){
                    if(!TextUtils.isEmpty(bankCard.getOpeninfo())&&infoListener!=null){
                        infoListener.info(bankCard.getOpeninfo());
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
                            // Fires on every edit with trimmed text, so the listener always holds
                            // the field's latest content.
                            if(infoListener!=null) {
                                infoListener.info(s.toString().trim());
                            }
                        }
                    };
                    ed_openinfo.addTextChangedListener(watcher);
                    // Stored so the next bind of this recycled view can find and remove it at the
                    // tag check above.
                    ed_openinfo.setTag(R.id.ed_openinfo, watcher);
                }
                check.setChecked(bean.isDefault());
                final String serviceMobile =bankCard.getServiceMobile();

                // Builds one styled string: the prefix is grey at 12dp, the phone number is blue
                // at 18dp, and the rest is grey at 12dp. The prefix is the bank name plus 8
                // characters, so a 4-character name and a 5-digit number give spans [0,12),
                // [12,17) and [17,43), since the suffix has 26 characters. The text asks the user
                // to call the bank's service line and give the card number to get the
                // account-opening branch by SMS.
                if(!TextUtils.isEmpty(serviceMobile)){
                    service_mobile.setVisibility(View.VISIBLE);
                    String content2="拨打 "+bankCard.getBankName()+" 客服电话";
                    String content3="，根据语音提示，提供银行卡号即可短信获取开户行信息。";
                    SpannableString spannableString = new SpannableString(content2+serviceMobile+content3);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0,content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(12,true), 0,content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1371FD")),content2.length(),content2.length()+serviceMobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(18,true), content2.length(),content2.length()+serviceMobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),content2.length()+serviceMobile.length(),content2.length()+serviceMobile.length()+content3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(12,true), content2.length()+serviceMobile.length(),content2.length()+serviceMobile.length()+content3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    service_mobile.setText(spannableString);
                    // Debounced so a quick double tap does not call PhoneUtils.callPhone twice
                    // with the captured number.
                    service_mobile.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            PhoneUtils.callPhone(context,serviceMobile);
                        }
                    });
                }else{
                    service_mobile.setVisibility(View.GONE);
                }
                // The position is the value captured at bind time, while the field text is read
                // when the tap happens, so the report carries whatever the user has typed so far.
                holder.getConvertView().setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        if(clickListener!=null){
                                clickListener.defaultClick(position,bankCard.getBankAccountId(),bean.getLabor(),ed_openinfo.getText().toString().trim());
                        }
                    }
                });
                holder.setText(R.id.tt_warn,bean.getReOrSub());
            }
        });
    }

    /**
     * Receives row taps; labor is the row's raw labor flag, 1 marking rows that can show the info
     * field.
     */
    public interface OnDefaultClickListener {
        void defaultClick(int position, int bankAccountId, int labor, String info);
    }
    /**
     * Receives the default row's account-opening info, both the saved value at bind time and each
     * later edit.
     */
    public interface OnInfoListener{
        void info(String text);
    }

}
