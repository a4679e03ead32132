/*
 * Shows subsidy reminder cards in a RecyclerView, choosing one of ten card layouts per item from
 * two item fields and binding each with its own holder class. getItemViewType maps an item's labor
 * flag and count status to a type number. onCreateViewHolder inflates the matching layout and
 * holder for that number, and bindHolder casts the holder back by the same number before calling
 * its bind. Types 1 to 5 serve items whose labor flag is 1 and types 6 to 10 serve the rest, stage
 * for stage in the same order; any other number gets an empty row. Pay, upload, extra and remark
 * taps go out through SubsidyHelpCallBack, installed by setCallBack, while the labor phone icon
 * calls a phone helper directly. The two pending-payment holders each keep a countdown timer that
 * is cancelled when the row is bound again and restarted when the card shows a countdown.
 */
package com.brideza.mydagong.mywork.woda;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.bean.LaborObject;
import com.brideza.mydagong.mywork.entity.SubsidyList;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.DateUtils;
import com.brideza.mydagong.mywork.utils.NoDoubleClickListener;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.view.SpannedCountDownTimer;

import java.util.ArrayList;
import java.util.Date;

/**
 * Beyond the list reference and the callback, the adapter keeps no per-item state. The countdown
 * timer and the bound countdown id live in the holders, which RecyclerView reuses for other
 * positions, so each bind has to overwrite whatever an earlier item left in the same views.
 */
public class SubsidyOrderAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate every row layout, to read string resources for the type 7 tip and to place
     * phone calls from the labor row. It is the object passed to the constructor, so inflated rows
     * take their theme from it.
     */
    Context context;
    /**
     * Kept by reference, as the constructor assigns it without copying, so changes the caller
     * makes show on later binds once RecyclerView is notified. getItemCount reads its size with no
     * null check, so a null list is not allowed here even though getItemViewType tests for it.
     */
    private ArrayList<SubsidyList> subsidyList;//补贴提醒数据
    /**
     * Null until setCallBack is called. Most click listeners test it before use, but the pay
     * button of CountDownStopHolder calls it directly, so the callback has to be installed before
     * a type 2 row can be tapped.
     */
    private SubsidyHelpCallBack callBack;

    /**
     * Only stores the two arguments; no layout work happens here, because RecyclerView asks for
     * rows later through onCreateViewHolder.
     */
    public SubsidyOrderAdapter(Context activity, ArrayList<SubsidyList> subsidyRemindBeans) {
        this.context = activity;
        this.subsidyList = subsidyRemindBeans;
    }


    /**
     * Inflates the layout and holder for each type from getItemViewType. 9999 gives an empty
     * layout. Any other value falls to default and also gets the empty layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both start as null and every case, default included, assigns them, so the method never
        // returns a null holder for any view type.
        RecyclerView.ViewHolder resultHolder = null;
        View view = null;


        // Each case pairs one layout with one holder class. bindHolder later casts the holder
        // using the same number, so a new case here needs a matching cast there and a value that
        // getItemViewType can actually return.
        switch (viewType) {
            case 1:
                //已填金额待支付视图
                view = LayoutInflater.from(context).inflate(R.layout.item_subsidy_remind_has_amount_countdown_new, parent, false);
                resultHolder = new CountDownHolder(context, view);
                break;
            case 2:
                //已填金额不待支付
                view = LayoutInflater.from(context).inflate(R.layout.item_subsidy_remind_countdown_stop_new, parent, false);
                resultHolder = new CountDownStopHolder(context, view);
                break;
            case 3:
                //上传考勤
                view = LayoutInflater.from(context).inflate(R.layout.item_subsidy_remind_edv_new, parent, false);
                resultHolder = new UploadHolder(context, view);
                break;
            case 4:
                //补贴发放到账
                view = LayoutInflater.from(context).inflate(R.layout.item_subsidy_remind_sub_in_new, parent, false);
                resultHolder = new SubInAccHolder(context, view);
                break;
            case 5:
                //补贴已失效
                view = LayoutInflater.from(context).inflate(R.layout.item_subsidy_remind_void_new, parent, false);
                resultHolder = new VoidHolder(context, view);
                break;


            // Types 6 to 10 mirror 1 to 5 in the same order but use the item_wd_ layouts and
            // holders. getItemViewType reaches them by adding 5 to the count status of items whose
            // labor flag is not 1, so a status of 2 on such an item gives type 7.
            case 6:
                //已填金额待支付视图
                view = LayoutInflater.from(context).inflate(R.layout.item_wd_subsidy_remind_has_amount_countdown_new, parent, false);
                resultHolder = new WdCountDownHolder(context, view);
                break;
            case 7:
                //已填金额不待支付
                view = LayoutInflater.from(context).inflate(R.layout.item_wd_subsidy_remind_countdown_stop_new, parent, false);
                resultHolder = new WdCountDownStopHolder(context, view);
                break;
            case 8:
                //上传考勤
                view = LayoutInflater.from(context).inflate(R.layout.item_wd_subsidy_remind_edv_new, parent, false);
                resultHolder = new WdUploadHolder(context, view);
                break;
            case 9:
                //补贴发放到账
                view = LayoutInflater.from(context).inflate(R.layout.item_wd_subsidy_remind_sub_in_new, parent, false);
                resultHolder = new WdSubInAccHolder(context, view);
                break;
            case 10:
                //补贴已失效
                view = LayoutInflater.from(context).inflate(R.layout.item_wd_subsidy_remind_void_new, parent, false);
                resultHolder = new WdVoidHolder(context, view);
                break;

            case 9999:
                view = LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false);
                resultHolder = new EmptyHolder(context, view);
                break;

            default:
                view = LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false);
                resultHolder = new EmptyHolder(context, view);
                break;

        }

        return resultHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All binding goes through bindHolder, which looks the item up again by position instead
        // of using anything stored in the holder.
        bindHolder(holder, position);
    }

    private void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current list rather than read from the holder. The casts
        // below therefore hold only while the list still matches what RecyclerView was last told;
        // changing the list without notifying the adapter can make one of these casts throw
        // ClassCastException.
        int viewType = getItemViewType(position);
        // Null entries do reach this line, but getItemViewType returns 0 for them, which falls to
        // default and binds nothing. Each bind call below therefore only ever receives a non-null
        // item from this method.
        SubsidyList subsidyRemindBean = subsidyList.get(position);
        switch (viewType) {
            case 1:
                CountDownHolder bindHolder = ((CountDownHolder) holder);
                bindHolder.bind(subsidyRemindBean);
                break;
            case 2:
                CountDownStopHolder countDownStopHolder = ((CountDownStopHolder) holder);
                countDownStopHolder.bind(subsidyRemindBean);
                break;
            case 3:
                UploadHolder bindUploadEdvHolder = ((UploadHolder) holder);
                bindUploadEdvHolder.bind(subsidyRemindBean);
                break;
            case 4:
                SubInAccHolder bindSubInAccHolder = ((SubInAccHolder) holder);
                bindSubInAccHolder.bind(subsidyRemindBean);
                break;
            case 5:
                VoidHolder voidHolder = ((VoidHolder) holder);
                voidHolder.bind(subsidyRemindBean);
                break;



            case 6:
                WdCountDownHolder bindHolderWD = ((WdCountDownHolder) holder);
                bindHolderWD.bind(subsidyRemindBean);
                break;
            case 7:
                WdCountDownStopHolder countDownStopHolderWD = ((WdCountDownStopHolder) holder);
                countDownStopHolderWD.bind(subsidyRemindBean);
                break;
            case 8:
                WdUploadHolder bindUploadEdvHolderWD = ((WdUploadHolder) holder);
                bindUploadEdvHolderWD.bind(subsidyRemindBean);
                break;
            case 9:
                WdSubInAccHolder bindSubInAccHolderWD = ((WdSubInAccHolder) holder);
                bindSubInAccHolderWD.bind(subsidyRemindBean);
                break;
            case 10:
                WdVoidHolder voidHolderWD = ((WdVoidHolder) holder);
                voidHolderWD.bind(subsidyRemindBean);
                break;
            // Type 0 and any other number not listed end here; their EmptyHolder has no views to
            // fill.
            default:
                break;

        }

    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; each becomes an empty row through view type 0.
        return subsidyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        //1：已填金额待支付，2：已填金额不待支付，3：上传考勤，4：补贴发放已到账，5：补贴已失效，6~10：非劳务订单对应的UI
        if (subsidyList != null && subsidyList.size() > 0) {
            if (subsidyList.get(position) != null) {
            if (subsidyList.get(position).getLabor() == 1) {
                return subsidyList.get(position).getCountStatus();
                } else {
                if (subsidyList.get(position).getCountStatus() > 0) {

                    return subsidyList.get(position).getCountStatus() + 5;
                    }
            }
        }

        }

        // 0 matches no case in onCreateViewHolder, so it selects the default empty layout and
        // bindHolder skips binding.
        return 0;
    }


    /**
     * Replaces any earlier callback. Listeners already set on bound rows read this field when
     * tapped, not when bound, so they use the newest callback without a rebind.
     */
    public void setCallBack(SubsidyHelpCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * 初始化劳务数据
     */
    private void bindLaborInfo(TextView companyNameTv, TextView laborNameTv, ImageView phoneIv, SubsidyList subsidyRemindBean) {
        // Callers pass their labor-name view first and their labor-phone view second, so the first
        // view gets the labor object's company name and the second gets its contact name with a
        // fixed labor suffix; a contact name X is shown as "X(劳务)". A null contact name becomes
        // the text "null(劳务)" through string concatenation.
        LaborObject labor = subsidyRemindBean.getLaborObject();
        // Without a labor object both texts are cleared and the icon's listener removed, so a
        // recycled row neither keeps the previous item's contact nor dials its number.
        if (labor != null) {
            companyNameTv.setText(labor.getLaborName());
            String name = labor.getName() + "(劳务)";
            laborNameTv.setText(name);
            // The listener captures this labor object, so a tap dials the mobile number of the
            // item bound when the listener was set; the next bind always replaces or removes it.
            phoneIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拨打电话
                    OtherAPPWODAUtils.getPhoneCall(context, labor.getMobile());
                }
            });
        } else {
            companyNameTv.setText("");
            laborNameTv.setText("");
            phoneIv.setOnClickListener(null);
        }
    }

    /*
     * 显示财务日期
     * */
    private void bindFinanceTime(SubsidyList subsidyRemindBean, TextView financeTimeTv) {
        String longFinanceTime = subsidyRemindBean.getFinanceTime();
        // A null or empty finance time hides the line; otherwise the string is converted,
        // formatted and shown between a fixed prefix and a fixed suffix.
        if (!TextUtils.isEmpty(longFinanceTime)) {
            // DateUtils.get returns a long that is passed to new Date as epoch milliseconds, and
            // getCurrentDateMd formats that Date into the date part of the sentence.
            long financeTime = DateUtils.get(longFinanceTime);
            String wDate = DateUtils.getCurrentDateMd(new Date(financeTime));
            financeTimeTv.setVisibility(View.VISIBLE);
            String tipStr1 = "该企业名单已出到";
            String tipStr2 = "(面试日期)";
            String wholeTip = tipStr1 + wDate + tipStr2;
            // The text is the 8-character prefix, the date, then the 6-character suffix. With a
            // 5-character date the whole is 19 characters: the prefix covers offsets 0 to 8 and
            // the date plus suffix covers 8 to 19.
            SpannableString spannableString = new SpannableString(wholeTip);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4d4d4d"));
            // The literal 8 here and in the spans below equals tipStr1.length(). Changing the
            // prefix text means changing every 8 in this method, or the color and bold split would
            // fall inside the prefix or the date.
            spannableString.setSpan(colorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with its second argument true reads 13 as dp. Both halves get the
            // same 13 dp size, so the two parts differ only in color and weight.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
            spannableString.setSpan(ass, 0, tipStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
            spannableString.setSpan(colorSpan2, 8, wholeTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(13, true);
            spannableString.setSpan(ass2, 8, wholeTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Only the date and suffix are bold. The INCLUSIVE_EXCLUSIVE flag only matters for
            // text later inserted at offset 8, which this method never does.
            spannableString.setSpan(boldSpan, 8, wholeTip.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            financeTimeTv.setText(spannableString);
        } else {
            // GONE removes the line from layout so the card closes up; a later item with a finance
            // time makes the recycled view visible again.
            financeTimeTv.setVisibility(View.GONE);
        }
    }

    /*
     * 获取财务日期
     * */
    private String getFinanceText(SubsidyList subsidyRemindBean) {
        // Builds the same sentence as bindFinanceTime, but as a plain String without spans, for
        // holders that append it under other text. It returns an empty string when there is no
        // finance time, which callers test with TextUtils.isEmpty.
        String longFinanceTime = subsidyRemindBean.getFinanceTime();
        if (!TextUtils.isEmpty(longFinanceTime)) {
            long financeTime = DateUtils.get(longFinanceTime);
            String wDate = DateUtils.getCurrentDateMd(new Date(financeTime));
            String tipStr1 = "该企业名单已出到";
            String tipStr2 = "(面试日期)";
            return tipStr1 + wDate + tipStr2;
        } else {
            return "";
        }
    }


    /*
     *
     * 空的ViewHolder
     * */
    private class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(Context context, View itemView) {
            super(itemView);
        }
    }


    /*
     *
     * 已填金额不待支付
     * type:2
     * */
    private class CountDownStopHolder extends RecyclerView.ViewHolder {

        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView amountText;                   //补贴金额
        private TextView actionButton;
        private View divider;                                //分割线
        private TextView actionView;
        private TextView phoneText;                           //电话显示view
        private TextView financeTimeText;
        private ImageView phoneIcon;
        private TextView laborNameText;
        private TextView laborPhoneText;

        /**
         * Set on every bind and read by the pay listener at tap time, so a tap sends the id of the
         * item currently shown in this row.
         */
        int countdownId;

        CountDownStopHolder(Context context, View itemView) {
            super(itemView);

            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            amountText = itemView.findViewById(R.id.tv_should_subsidy_amount);
            actionButton = itemView.findViewById(R.id.btn_confirm);
            divider = itemView.findViewById(R.id.bottom_devider);
            actionView = itemView.findViewById(R.id.tv_action_text);
            phoneText = itemView.findViewById(R.id.tv_tip);
            financeTimeText = itemView.findViewById(R.id.financetime);


            // The phone text is filled on each bind but hidden from construction on; nothing in
            // this holder makes it visible again.
            phoneText.setVisibility(View.GONE);

            phoneIcon = itemView.findViewById(R.id.phone_icon);
            TextView laborTv = itemView.findViewById(R.id.labor);
            laborNameText = itemView.findViewById(R.id.labor_name);
            laborPhoneText = itemView.findViewById(R.id.labor_phone);
        }

        void bind(SubsidyList subsidyRemindBean) {
            if (subsidyRemindBean != null) {
                // Here the finance date is its own styled line; the type 7 holder instead appends
                // it as plain text under its amount tip.
                bindFinanceTime(subsidyRemindBean, financeTimeText);
                String interviewDate = subsidyRemindBean.getInterviewDate();
                String recruitName = subsidyRemindBean.getRecruitName();
                // The amount is in cents: 12345 becomes 123.45f, which AmountFormatter.formatMoney
                // turns into the displayed string. The pending-payment holders use integer
                // division instead and show whole yuan.
                float yuanAmount = subsidyRemindBean.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
                String amount = AmountFormatter.formatMoney(yuanAmount);
                amountText.setText(amount);
                countdownId = subsidyRemindBean.getCountdownID();
                // The format adds a closing parenthesis after the date; a null date is printed as
                // "null)".
                interviewDateText.setText(String.format("%s)", interviewDate));
                if (!TextUtils.isEmpty(recruitName)) {
                    // Names longer than 10 characters get 10sp and the rest 12sp, so an
                    // 11-character name drops to 10sp while a 10-character one stays at 12sp. A
                    // null or empty name shows the fixed default name.
                    if (recruitName.length() > 10) {
                        agentNameText.setTextSize(10);
                    } else {
                        agentNameText.setTextSize(12);
                    }
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }
                // A new listener is set on every bind so the captured item matches this row. The
                // callback gets the stored countdown id, the item's pay type and labor flag, and
                // the button itself.
                actionButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        callBack.onPayClick(countdownId, subsidyRemindBean.getPayType(), actionButton, subsidyRemindBean.getLabor());
                    }
                });
                // This stage always hides the divider and the action text, so no payment action is
                // offered in this layout.
                divider.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);
                String phone = subsidyRemindBean.getPhone();
                phoneText.setText(phone);

                // Runs after the other fields, so the labor contact row is filled or cleared for
                // every non-null item.
                bindLaborInfo(laborNameText, laborPhoneText, phoneIcon, subsidyRemindBean);

            }
        }

    }

    /*
     *
     * 已填金额不待支付
     * type:7
     * */
    private class WdCountDownStopHolder extends RecyclerView.ViewHolder {

        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView amountText;                   //补贴金额
        private TextView actionButton;
        private View divider;                                //分割线
        private TextView actionView;
        private TextView amountTipText;
        private TextView phoneText;                           //电话显示view

        int countdownId;

        WdCountDownStopHolder(Context context, View itemView) {
            super(itemView);

            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            amountText = itemView.findViewById(R.id.tv_should_subsidy_amount);
            actionButton = itemView.findViewById(R.id.btn_confirm);
            divider = itemView.findViewById(R.id.bottom_devider);
            actionView = itemView.findViewById(R.id.tv_action_text);
            amountTipText = itemView.findViewById(R.id.tv_amount_tip);
            phoneText = itemView.findViewById(R.id.tv_tip);

            // As in the type 2 holder, the phone view is filled on bind but stays hidden.
            phoneText.setVisibility(View.GONE);
        }

        void bind(SubsidyList subsidyRemindBean) {
            if (subsidyRemindBean != null) {
                String interviewDate = subsidyRemindBean.getInterviewDate();
                String recruitName = subsidyRemindBean.getRecruitName();
                float yuanAmount = subsidyRemindBean.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
                String amount = AmountFormatter.formatMoney(yuanAmount);
                amountText.setText(amount);
                countdownId = subsidyRemindBean.getCountdownID();
                // Date, amount, name sizing and default name follow the same rules as the type 2
                // holder; this layout has no labor contact row and no separate finance line.
                interviewDateText.setText(String.format("%s)", interviewDate));
                if (!TextUtils.isEmpty(recruitName)) {
                    if (recruitName.length() > 10) {
                        agentNameText.setTextSize(10);
                    } else {
                        agentNameText.setTextSize(12);
                    }
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }
                actionButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Unlike the type 2 holder, a tap with no callback installed does nothing.
                        if (callBack != null) {
                            callBack.onPayClick(countdownId, subsidyRemindBean.getPayType(), actionButton, subsidyRemindBean.getLabor());
                        }
                    }
                });
                divider.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);
                String phone = subsidyRemindBean.getPhone();
                phoneText.setText(phone);

                // The finance sentence is placed on a new line under the fixed tip resource.
                // Without it, only the resource text is set, so a recycled view drops an earlier
                // item's date.
                String financeText = getFinanceText(subsidyRemindBean);
                if (!TextUtils.isEmpty(financeText)) {
                    amountTipText.setText(context.getText(R.string.cd_down_two) + "\n" + financeText);
                } else {
                    amountTipText.setText(context.getText(R.string.cd_down_two));
                }
            }
        }

    }

    /*
     * 已填金额待支付
     * type:1
     * */
    private class CountDownHolder extends RecyclerView.ViewHolder {

        /**
         * One timer per holder. startCountdown cancels the previous timer before building the
         * next, so the countdown left from the previous item is stopped before a new timer is
         * given the same actionButton.
         */
        private SpannedCountDownTimer countdownTimer;
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView amountText;                   //补贴金额
        private TextView actionButton;
        private View divider;                                //分割线
        private TextView statusText;
        private TextView phoneText;                           //电话显示view
        private RelativeLayout remarkLayout;           //备注信息布局
        private TextView moreText;                            //备注超过三行时显示更多
        private TextView remarkText;
        private TextView financeTimeText;            //财务时间

        private LinearLayout normalInfoLayout;
        /**
         * normalInfoLayout and expiredLayout are switched as a pair: the normal block while
         * payment is pending, the expired block once the remind date has passed or the remaining
         * work days read 0.
         */
        private RelativeLayout expiredLayout;          //待支付空状态

        private TextView bigAmountText;                //待支付金额
        private TextView payButton;


        private LinearLayout cardLayout;               //卡片背景
        private LinearLayout workDayLayout;            //工作日天数
        private TextView allWorkDayText;               //工作所有天数
        private TextView lastWorkDayText;              //剩余工作天数
        private TextView workRemarkText;               //工作状态描述
        private TextView typeAmountText;               //预估金额
        /**
         * Holds a copy of the remark only so that its laid-out line count can be read; the remark
         * the user sees is in remarkText.
         */
        private TextView remarkLineText;                      //实际行数

        private RelativeLayout remarkWorkLayout;       //备注信息布局
        private ImageView genderIcon;                  //性别图标
        private TextView remarkWorkText;               //用于计算备注行数
        /**
         * Shows the remark in the type 2 work-day card, while remarkWorkText holds the same text
         * for counting lines.
         */
        private TextView remarkWorkShortText;
        private TextView moreWorkText;                 //备注超过三行时显示更多
        private View remarkDivider;
        private View remarkWorkDivider;

        private ImageView phoneIcon;
        private TextView laborNameText;
        private TextView laborPhoneText;

        CountDownHolder(Context context, View itemView) {
            super(itemView);

            TextView headerTv = itemView.findViewById(R.id.text_header);

            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            amountText = itemView.findViewById(R.id.tv_subsidy_shouqu);
            actionButton = itemView.findViewById(R.id.tv_count_down_subsidy);
            divider = itemView.findViewById(R.id.bottom_devider);
            statusText = itemView.findViewById(R.id.tv_action_text);
            phoneText = itemView.findViewById(R.id.tv_tip);
            phoneText.setVisibility(View.GONE);

            remarkLayout = itemView.findViewById(R.id.remark_layout);//备注布局
            moreText = itemView.findViewById(R.id.more_tv);
            remarkText = itemView.findViewById(R.id.remark_tv);
            ImageView arrowIcon = itemView.findViewById(R.id.arrow_iv);

            financeTimeText = itemView.findViewById(R.id.financetime);

            normalInfoLayout = itemView.findViewById(R.id.normal_info_layout);

            expiredLayout = itemView.findViewById(R.id.expired_view);
            bigAmountText = itemView.findViewById(R.id.tv_should_subsidy_amount);
            TextView bigAmountTipTv = itemView.findViewById(R.id.tv_amount_tip);
            payButton = itemView.findViewById(R.id.btn_confirm);

            // Every new holder starts in the pending state; bind and the countdown's finish
            // listener switch it to expired later.
            normalInfoLayout.setVisibility(View.VISIBLE);
            expiredLayout.setVisibility(View.GONE);

            cardLayout = itemView.findViewById(R.id.card_layout);
            workDayLayout = itemView.findViewById(R.id.work_day_layout);
            allWorkDayText = itemView.findViewById(R.id.all_work_day);
            lastWorkDayText = itemView.findViewById(R.id.last_work_day);
            workRemarkText = itemView.findViewById(R.id.work_remark);
            typeAmountText = itemView.findViewById(R.id.type_amountTv);
            remarkLineText = itemView.findViewById(R.id.remark_line_tv);

            remarkWorkLayout = itemView.findViewById(R.id.ll_normal_text2);
            genderIcon = itemView.findViewById(R.id.lv_warn2);
            remarkWorkText = itemView.findViewById(R.id.hint_text2);
            remarkWorkShortText = itemView.findViewById(R.id._normal_text2);
            moreWorkText = itemView.findViewById(R.id.tv_show_detail2);
            remarkDivider = itemView.findViewById(R.id.view_line_cd);
            remarkWorkDivider = itemView.findViewById(R.id.view_line_cd2);

            phoneIcon = itemView.findViewById(R.id.phone_icon);
            TextView laborTv = itemView.findViewById(R.id.labor);
            laborNameText = itemView.findViewById(R.id.labor_name);
            laborPhoneText = itemView.findViewById(R.id.labor_phone);

        }

        void bind(SubsidyList subsidyList) {
            if (subsidyList != null) {
                // This card never shows the finance line, whatever the item holds.
                financeTimeText.setVisibility(View.GONE);
                String recruitName = subsidyList.getRecruitName();
                // Integer division drops the cents: 12345 becomes 123 and 99 becomes 0. The same
                // whole-yuan string feeds the small amount, the big amount and, for type 2, the
                // estimate view.
                int amountNum = subsidyList.getAmount() / 100;//从分单位转换为元的单位(整数)
                String amount = String.valueOf(amountNum);
                String datePayStr = subsidyList.getRemindDate();
                String interviewDate = subsidyList.getInterviewDate();

                interviewDateText.setText(String.format("%s)", interviewDate));
                amountText.setText(String.format("%s元", amount));
                bigAmountText.setText(amount);
                if (!TextUtils.isEmpty(recruitName)) {
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }
                divider.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);

                // Subsidy type 2 shows the work-day card with remaining and total days instead of
                // the normal info block. Any other type uses the normal block and its own remark
                // row.
                if (subsidyList.getSubsidyType() == 2) {
                    workDayLayout.setVisibility(View.VISIBLE);
                    typeAmountText.setVisibility(View.VISIBLE);
                    normalInfoLayout.setVisibility(View.GONE);
                    amountText.setVisibility(View.VISIBLE);
                    typeAmountText.setText(amount);
                    // The logged-in user is read on each bind, so a change of user shows on the
                    // next rebind.
                    UserInfoEntity user = UserSession.getCurrentUser();
                    // Sex value 2 selects white text and the female card, icon and divider; any
                    // other value, or no logged-in user, selects the yellow text and the male set.
                    // Each branch sets all six colors and backgrounds, so a recycled row never
                    // keeps the previous item's theme.
                    if (user != null) {
                        int gender = user.getSex();
                        if (gender == 2) {
                            allWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_white));
                            lastWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_white));
                            typeAmountText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_white));
                            cardLayout.setBackgroundResource(R.drawable.bg_subsidy_female_unpay_card);
                            genderIcon.setBackground(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.mipmap.gender_female));
                            remarkWorkDivider.setBackgroundResource(R.drawable.remark_divider_female);
                        } else {
                            allWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                            lastWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                            typeAmountText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                            genderIcon.setBackground(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.mipmap.gender_male));
                            cardLayout.setBackgroundResource(R.drawable.bg_subsidy_male_unpay_card);
                            remarkWorkDivider.setBackgroundResource(R.drawable.remark_divider_male);
                        }
                    } else {
                        allWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                        lastWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                        typeAmountText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                        genderIcon.setBackground(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.mipmap.gender_male));
                        cardLayout.setBackgroundResource(R.drawable.bg_subsidy_male_unpay_card);
                        remarkWorkDivider.setBackgroundResource(R.drawable.remark_divider_male);
                    }
                    SubsidyList.SubsidyTypeStruct subsidyTypeStruct = subsidyList.getStruct();
                    if (subsidyTypeStruct != null) {
                        String lastDayStr = subsidyTypeStruct.getLastWorkDay();//剩余天数
                        if (!TextUtils.isEmpty(lastDayStr)) {
                            // Only the exact strings "0" and "00" count as no days left and
                            // replace the day counts with the expired block; "000" or " 0" would
                            // be shown as counts. An empty value runs neither branch, leaving the
                            // work-day block visible from above and expiredLayout as it was.
                            if ("00".equals(lastDayStr) || "0".equals(lastDayStr)) {
                                workDayLayout.setVisibility(View.GONE);
                                expiredLayout.setVisibility(View.VISIBLE);
                            } else {
                                String allDayStr = subsidyTypeStruct.getAllWorkDay();//所有天数
                                allWorkDayText.setText(allDayStr);
                                lastWorkDayText.setText(lastDayStr);
                                String remark = subsidyTypeStruct.getRemark();//工作描述
                                workRemarkText.setText(remark);
                                workDayLayout.setVisibility(View.VISIBLE);
                                expiredLayout.setVisibility(View.GONE);
                            }


                        }

                        // The remark is read again and drives the remark row on its own, whatever
                        // the day count was; an empty remark hides both the row and its divider.
                        String remark = subsidyTypeStruct.getRemark();
                        if (TextUtils.isEmpty(remark)) {
                            remarkWorkLayout.setVisibility(View.GONE);
                            remarkWorkDivider.setVisibility(View.GONE);
                        } else {
                            remarkWorkLayout.setVisibility(View.VISIBLE);
                            remarkWorkDivider.setVisibility(View.VISIBLE);
                        }
                        remarkWorkShortText.setText(remark);
                        remarkWorkText.setText(remark);

                        // Line count is only known after layout, so the check waits for a global
                        // layout pass. It removes itself on its first pass.
                        ViewTreeObserver observer = remarkWorkText.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                ViewTreeObserver observer = remarkWorkText.getViewTreeObserver();
                                observer.removeGlobalOnLayoutListener(this);
                                // An empty remark skips the check because its row was already
                                // hidden above.
                                if (!TextUtils.isEmpty(remark)) {

                                    // 这里返回的是实际的行数
                                    int lineCount = remarkWorkText.getLineCount();
                                    // Four or more laid-out lines show the "more" label and make
                                    // the row clickable; three or fewer hide it and make the row
                                    // not clickable. This runs after bind has returned, so it
                                    // overrides the clickable state that setOnClickListener sets
                                    // further down; a two-line remark ends up not clickable.
                                    if (lineCount > 3) {
                                        moreWorkText.setVisibility(View.VISIBLE);
                                        remarkWorkLayout.setClickable(true);
                                    } else {
                                        moreWorkText.setVisibility(View.GONE);
                                        remarkWorkLayout.setClickable(false);
                                    }
                                }
                            }
                        });
                    } else {
                        // Type 2 without a struct falls back to the normal info block and hides
                        // the work-day views and the work remark row.
                        workDayLayout.setVisibility(View.GONE);
                        typeAmountText.setVisibility(View.GONE);
                        normalInfoLayout.setVisibility(View.VISIBLE);
                        amountText.setVisibility(View.VISIBLE);
                        remarkWorkLayout.setVisibility(View.GONE);
                    }

                } else {
                    // Other subsidy types always show the normal block and clear the expired block
                    // here; the countdown below may switch them back if the remind date has
                    // already passed.
                    workDayLayout.setVisibility(View.GONE);
                    typeAmountText.setVisibility(View.GONE);
                    normalInfoLayout.setVisibility(View.VISIBLE);
                    expiredLayout.setVisibility(View.GONE);
                    amountText.setVisibility(View.VISIBLE);
                    SubsidyList.SubsidyTypeStruct subsidyTypeStruct = subsidyList.getStruct();
                    if (subsidyTypeStruct != null) {
                        String remark = subsidyTypeStruct.getRemark();
                        if (TextUtils.isEmpty(remark)) {
                            remarkLayout.setVisibility(View.GONE);
                            remarkDivider.setVisibility(View.GONE);
                        } else {
                            remarkLayout.setVisibility(View.VISIBLE);
                            remarkDivider.setVisibility(View.VISIBLE);
                        }
                        remarkText.setText(remark);
                        remarkLineText.setText(remark);

                        // remarkLineText holds the same remark as remarkText and is used only to
                        // count laid-out lines. The listener removes itself once it has run.
                        ViewTreeObserver observer = remarkLineText.getViewTreeObserver();
                        // Same self-removing line check as in the type 2 branch, applied to the
                        // normal remark row and its "more" label.
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                ViewTreeObserver observer = remarkLineText.getViewTreeObserver();
                                observer.removeGlobalOnLayoutListener(this);
                                if (!TextUtils.isEmpty(remark)) {

                                    // 这里返回的是实际的行数
                                    int lineCount = remarkLineText.getLineCount();
                                    if (lineCount > 3) {
                                        moreText.setVisibility(View.VISIBLE);
                                        remarkLayout.setClickable(true);
                                    } else {
                                        moreText.setVisibility(View.GONE);
                                        remarkLayout.setClickable(false);
                                    }
                                }
                            }
                        });
                    } else {
                        workDayLayout.setVisibility(View.GONE);
                        typeAmountText.setVisibility(View.GONE);
                        normalInfoLayout.setVisibility(View.VISIBLE);
                        amountText.setVisibility(View.VISIBLE);
                        remarkLayout.setVisibility(View.GONE);
                    }
                }
                // Runs for every item of either subsidy type, after all the layout switches above,
                // so a remind date already passed can turn the card to its expired block last.
                startCountdown(datePayStr);

                bindLaborInfo(laborNameText, laborPhoneText, phoneIcon, subsidyList);

                String phone = subsidyList.getPhone();
                phoneText.setText(phone);

                // The pay button sends the countdown id read from the captured item at tap time,
                // along with the pay type, the button itself and the labor flag.
                payButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (callBack != null) {
                            callBack.onPayClick(subsidyList.getCountdownID(), subsidyList.getPayType(), payButton, subsidyList.getLabor());
                        }

                    }
                });

                // Both remark rows share one handler. setOnClickListener also makes each row
                // clickable until the layout check above sets the final state, and
                // notifyRemarkClick reads the remark when tapped.
                remarkLayout.setOnClickListener(v -> notifyRemarkClick(subsidyList));
                remarkWorkLayout.setOnClickListener(v -> notifyRemarkClick(subsidyList));


            }
        }

        /**
         * Passes the struct's remark to the callback; a missing callback or a missing struct makes
         * the tap do nothing.
         */
        private void notifyRemarkClick(SubsidyList subsidyList) {
            if (callBack != null && subsidyList.getStruct() != null) {
                callBack.onRemarkClick(subsidyList.getStruct().getRemark());
            }
        }

        /**
         * Counts down the gap between the remind date, taken as epoch milliseconds, and now. A
         * remind date 90 seconds ahead gives timeDiff 90000 and a timer for that span; a date
         * already passed gives timeDiff 0 and a zero-length timer whose finish listener shows the
         * expired block.
         */
        private void startCountdown(String datePayStr) {
            long payAutoTime = DateUtils.get(datePayStr);//转换成时间戳
            long timeDiff = payAutoTime - System.currentTimeMillis();
            // When the date has passed and this holder already has a timer, that timer is
            // cancelled, its finish run and the expired block shown at once. With no earlier
            // timer, the switch is left to the new zero-length timer's finish listener.
            if (timeDiff <= 0) {
                if (countdownTimer != null) {
                    countdownTimer.scheduleCancel();
                    countdownTimer.onFinish();
                    countdownTimer.cancel();
                    normalInfoLayout.setVisibility(View.GONE);
                    expiredLayout.setVisibility(View.VISIBLE);
                }
                // Clamped so the timer below is never built with a negative span.
                timeDiff = 0;
            } else {
                // There is time left. An earlier timer is cancelled, and the field is then
                // replaced by a fresh timer below.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
            }
            // A new timer is built on every call, given the span, 10 as its second argument and
            // actionButton as its view.
            countdownTimer = new SpannedCountDownTimer(timeDiff, 10, actionButton);
            // Copied into an effectively final local so the lambda keeps the span this timer was
            // built with.
            long finalTimeDiff = timeDiff;
            // Hides the normal block and shows the expired one. For a zero span it also cancels
            // the timer read from the field when the listener runs, which is this holder's newest
            // timer.
            countdownTimer.setOnFinishListener(() -> {
                normalInfoLayout.setVisibility(View.GONE);
                expiredLayout.setVisibility(View.VISIBLE);
                if (finalTimeDiff <= 0) {
                    countdownTimer.cancel();
                    normalInfoLayout.setVisibility(View.GONE);
                    expiredLayout.setVisibility(View.VISIBLE);
                }
            });
            countdownTimer.start();
        }

    }
    /*
     * 已填金额待支付
     * type:6
     * */
    private class WdCountDownHolder extends RecyclerView.ViewHolder {

        /**
         * Same role as the timer in CountDownHolder, but started only for items that are not
         * subsidy type 2.
         */
        private SpannedCountDownTimer countdownTimer;
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView amountText;                   //补贴金额
        private TextView actionButton;
        private View divider;                                //分割线
        private TextView statusText;
        private TextView phoneText;                           //电话显示view
        private RelativeLayout remarkLayout;           //备注信息布局
        private TextView moreText;                            //备注超过三行时显示更多
        private TextView remarkText;
        private ImageView arrowIcon;

        private RelativeLayout normalInfoLayout;
        private RelativeLayout expiredLayout;          //待支付空状态

        private TextView bigAmountText;                //待支付金额
        private TextView payButton;


        private LinearLayout cardLayout;               //卡片背景
        private LinearLayout workDayLayout;            //工作日天数
        private TextView allWorkDayText;               //工作所有天数
        private TextView lastWorkDayText;              //剩余工作天数
        private TextView workRemarkText;               //工作状态描述
        private TextView typeAmountText;               //预估金额
        private TextView remarkLineText;                      //实际行数

        WdCountDownHolder(Context context, View itemView) {
            super(itemView);

            TextView headerTv = itemView.findViewById(R.id.text_header);

            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            amountText = itemView.findViewById(R.id.tv_subsidy_shouqu);
            actionButton = itemView.findViewById(R.id.tv_count_down_subsidy);
            divider = itemView.findViewById(R.id.bottom_devider);
            statusText = itemView.findViewById(R.id.tv_action_text);
            phoneText = itemView.findViewById(R.id.tv_tip);
            phoneText.setVisibility(View.GONE);

            remarkLayout = itemView.findViewById(R.id.remark_layout);//备注布局
            moreText = itemView.findViewById(R.id.more_tv);
            remarkText = itemView.findViewById(R.id.remark_tv);
            arrowIcon = itemView.findViewById(R.id.arrow_iv);

            normalInfoLayout = itemView.findViewById(R.id.normal_info_layout);

            expiredLayout = itemView.findViewById(R.id.expired_view);
            bigAmountText = itemView.findViewById(R.id.tv_should_subsidy_amount);
            TextView bigAmountTipTv = itemView.findViewById(R.id.tv_amount_tip);
            payButton = itemView.findViewById(R.id.btn_confirm);

            normalInfoLayout.setVisibility(View.VISIBLE);
            expiredLayout.setVisibility(View.GONE);

            cardLayout = itemView.findViewById(R.id.card_layout);
            workDayLayout = itemView.findViewById(R.id.work_day_layout);
            allWorkDayText = itemView.findViewById(R.id.all_work_day);
            lastWorkDayText = itemView.findViewById(R.id.last_work_day);
            workRemarkText = itemView.findViewById(R.id.work_remark);
            typeAmountText = itemView.findViewById(R.id.type_amountTv);
            remarkLineText = itemView.findViewById(R.id.remark_line_tv);

        }

        /**
         * Follows CountDownHolder.bind in order, without the finance line, the labor row, the
         * gender icon and the second remark row.
         */
        void bind(SubsidyList subsidyList) {
            if (subsidyList != null) {
                String recruitName = subsidyList.getRecruitName();
                int amountNum = subsidyList.getAmount() / 100;//从分单位转换为元的单位(整数)
                String amount = String.valueOf(amountNum);
                String datePayStr = subsidyList.getRemindDate();
                String interviewDate = subsidyList.getInterviewDate();

                interviewDateText.setText(String.format("%s)", interviewDate));
                amountText.setText(String.format("%s元", amount));
                bigAmountText.setText(amount);
                if (!TextUtils.isEmpty(recruitName)) {
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }
                divider.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);

                // Type 2 shows the work-day card with no countdown: a running timer is cancelled
                // and none is started in this branch.
                if (subsidyList.getSubsidyType() == 2) {
                    workDayLayout.setVisibility(View.VISIBLE);
                    typeAmountText.setVisibility(View.VISIBLE);
                    normalInfoLayout.setVisibility(View.GONE);
                    // Unlike CountDownHolder, the small amount text is hidden for type 2, leaving
                    // the estimate view to carry the amount.
                    amountText.setVisibility(View.GONE);
                    typeAmountText.setText(amount);
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    // The remark arrow gets its white variant for the type 2 card background.
                    arrowIcon.setBackgroundResource(R.drawable.ic_right_small_arrow_white);
                    UserInfoEntity user = UserSession.getCurrentUser();
                    // Same sex-based theme choice as CountDownHolder, using the item_wd_ card
                    // backgrounds; this layout has no gender icon or remark divider to set.
                    if (user != null) {
                        int gender = user.getSex();
                        if (gender == 2) {
                            allWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_white));
                            lastWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_white));
                            typeAmountText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_white));
                            cardLayout.setBackgroundResource(R.drawable.bg_wd_subsidy_female_unpay_card);
                        } else {
                            allWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                            lastWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                            typeAmountText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                            cardLayout.setBackgroundResource(R.drawable.bg_wd_subsidy_male_unpay_card);
                        }
                    } else {
                        allWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                        lastWorkDayText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                        typeAmountText.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_yellow1));
                        cardLayout.setBackgroundResource(R.drawable.bg_wd_subsidy_male_unpay_card);
                    }
                    SubsidyList.SubsidyTypeStruct subsidyTypeStruct = subsidyList.getStruct();
                    if (subsidyTypeStruct != null) {
                        // "0" or "00" shows the expired block; any other non-empty value fills the
                        // day counts and the work remark. A missing struct or an empty value
                        // leaves the blocks as set above.
                        if (!TextUtils.isEmpty(subsidyTypeStruct.getLastWorkDay())) {
                            if ("00".equals(subsidyTypeStruct.getLastWorkDay()) || "0".equals(subsidyTypeStruct.getLastWorkDay())) {
                                workDayLayout.setVisibility(View.GONE);
                                expiredLayout.setVisibility(View.VISIBLE);
                            } else {
                                allWorkDayText.setText(subsidyTypeStruct.getAllWorkDay());
                                lastWorkDayText.setText(subsidyTypeStruct.getLastWorkDay());
                                workRemarkText.setText(subsidyTypeStruct.getRemark());
                                workDayLayout.setVisibility(View.VISIBLE);
                                expiredLayout.setVisibility(View.GONE);
                            }


                        }

                    }

                } else {
                    // Non-type-2 items use the normal block, its remark row and the countdown; the
                    // expired block is cleared before the countdown decides the final state.
                    workDayLayout.setVisibility(View.GONE);
                    typeAmountText.setVisibility(View.GONE);
                    normalInfoLayout.setVisibility(View.VISIBLE);
                    expiredLayout.setVisibility(View.GONE);
                    amountText.setVisibility(View.VISIBLE);
                    SubsidyList.SubsidyTypeStruct subsidyTypeStruct = subsidyList.getStruct();
                    if (subsidyTypeStruct != null) {
                        String remark = subsidyTypeStruct.getRemark();
                        if (TextUtils.isEmpty(remark)) {
                            remarkLayout.setVisibility(View.GONE);
                        } else {
                            remarkLayout.setVisibility(View.VISIBLE);
                        }
                        remarkText.setText(remark);
                        remarkLineText.setText(remark);
                        TextPaint paint = remarkText.getPaint();
                        // The null guard keeps measureText from receiving null when the item has
                        // no remark.
                        int measureWidth = (int) paint.measureText(remark == null ? "" : remark);

                        // Counts lines on remarkLineText after layout, as in CountDownHolder. The
                        // listener unregisters itself on its first pass.
                        ViewTreeObserver observer = remarkLineText.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                ViewTreeObserver observer = remarkLineText.getViewTreeObserver();
                                observer.removeGlobalOnLayoutListener(this);
                                if (!TextUtils.isEmpty(remark)) {

                                    // 这里返回的是实际的行数
                                    int lineCount = remarkLineText.getLineCount();
                                    if (lineCount > 3) {
                                        moreText.setVisibility(View.VISIBLE);
                                        remarkLayout.setClickable(true);
                                    } else {
                                        moreText.setVisibility(View.GONE);
                                        remarkLayout.setClickable(false);
                                    }
                                }
                            }
                        });
                    }
                    // Starts only in this branch, after the remark setup, so type 2 rows in this
                    // layout never get a new timer.
                    startCountdown(datePayStr);
                }


                // Filled but stays hidden, as set in the constructor.
                String phone = subsidyList.getPhone();
                phoneText.setText(phone);

                // Same payload as CountDownHolder's pay button: countdown id, pay type, the button
                // and the labor flag, all read from the captured item.
                payButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (callBack != null) {
                            callBack.onPayClick(subsidyList.getCountdownID(), subsidyList.getPayType(), payButton, subsidyList.getLabor());
                        }

                    }
                });

                // This layout has one remark row; a tap passes the struct's remark and does
                // nothing without a callback or a struct.
                remarkLayout.setOnClickListener(v -> {
                    if (callBack != null && subsidyList.getStruct() != null) {
                        callBack.onRemarkClick(subsidyList.getStruct().getRemark());
                    }
                });


            }
        }

        /**
         * Same steps as CountDownHolder.startCountdown, applied to this holder's own timer and
         * layouts; edits to one copy need the same edit in the other to keep both cards in step.
         */
        private void startCountdown(String datePayStr) {
            long payAutoTime = DateUtils.get(datePayStr);//转换成时间戳
            long timeDiff = payAutoTime - System.currentTimeMillis();
            if (timeDiff <= 0) {
                if (countdownTimer != null) {
                    countdownTimer.scheduleCancel();
                    countdownTimer.onFinish();
                    countdownTimer.cancel();
                    normalInfoLayout.setVisibility(View.GONE);
                    expiredLayout.setVisibility(View.VISIBLE);
                }
                timeDiff = 0;
            } else {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
            }
            countdownTimer = new SpannedCountDownTimer(timeDiff, 10, actionButton);
            long finalTimeDiff = timeDiff;
            countdownTimer.setOnFinishListener(() -> {
                normalInfoLayout.setVisibility(View.GONE);
                expiredLayout.setVisibility(View.VISIBLE);
                if (finalTimeDiff <= 0) {
                    countdownTimer.cancel();
                    normalInfoLayout.setVisibility(View.GONE);
                    expiredLayout.setVisibility(View.VISIBLE);
                }
            });
            countdownTimer.start();
        }

    }

    /*
     * 上传考勤
     * type:3
     * */
    private class UploadHolder extends RecyclerView.ViewHolder {
        private TextView phoneText;
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView uploadButton;                            //上传考勤view
        private TextView amountText;                   //补贴金额
        private TextView extraButton;
        private View divider;                                //分割线
        private TextView actionView;
        private TextView financeTimeText;
        /**
         * Kept from the last bind and read by the upload listener when tapped.
         */
        int countdownId;
        private ImageView phoneIcon;
        private TextView laborNameText;
        private TextView laborPhoneText;

        public UploadHolder(Context context, View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.tv_tip);
            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            uploadButton = itemView.findViewById(R.id.tv_upload);
            amountText = itemView.findViewById(R.id.tv_other_info);
            extraButton = itemView.findViewById(R.id.item_btn_m);
            financeTimeText = itemView.findViewById(R.id.financetime);
            divider = itemView.findViewById(R.id.bottom_devider);
            actionView = itemView.findViewById(R.id.tv_action_text);
            phoneText.setVisibility(View.GONE);

            phoneIcon = itemView.findViewById(R.id.phone_icon);
            TextView laborTv = itemView.findViewById(R.id.labor);
            laborNameText = itemView.findViewById(R.id.labor_name);
            laborPhoneText = itemView.findViewById(R.id.labor_phone);
        }

        public void bind(SubsidyList subsidyInfo) {
            if (subsidyInfo != null) {
                // The finance date is its own styled line here, as in the type 2 holder.
                bindFinanceTime(subsidyInfo, financeTimeText);
                String recruitName = subsidyInfo.getRecruitName();
                float yuanAmount = subsidyInfo.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
                String amount = AmountFormatter.formatMoney(yuanAmount);
                countdownId = subsidyInfo.getCountdownID();
                String interviewDate = subsidyInfo.getInterviewDate();
                interviewDateText.setText(String.format("%s)", interviewDate));
                // Shows the formatted amount string alone, with no unit added here.
                amountText.setText(String.format("%s", amount));
                if (!TextUtils.isEmpty(recruitName)) {
                    if (recruitName.length() > 10) {
                        agentNameText.setTextSize(10);
                    } else {
                        agentNameText.setTextSize(12);
                    }
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }

                divider.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);

                String phone = subsidyInfo.getPhone();
                phoneText.setText(phone);

                bindLaborInfo(laborNameText, laborPhoneText, phoneIcon, subsidyInfo);

            }
            // A second non-null block sets the button label: an item with the uploaded flag set
            // offers a re-upload, any other item the first upload.
            if (subsidyInfo != null) {
                countdownId = subsidyInfo.getCountdownID();
                boolean isUploaded = subsidyInfo.isWhether();
                if (isUploaded) {
                    uploadButton.setText("重新上传");
                } else {
                    uploadButton.setText("上传考勤");
                }
            }
            // Both button listeners are set even for a null item; they then use the countdown id
            // left over from the previous bind.
            uploadButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (callBack != null) {
                        // Sends the stored countdown id together with the upload button, so the
                        // callback can update that button.
                        callBack.onCountdownClick(countdownId, uploadButton);
                    }
                }
            });

            // The extra button carries no item data; the callback alone decides what it does.
            extraButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (callBack != null) {
                        callBack.onExtraClick();
                    }
                }
            });

        }

    }
    /*
     * 上传考勤
     * type:8
     * */
    private class WdUploadHolder extends RecyclerView.ViewHolder {
        private TextView phoneText;
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView uploadButton;                            //上传考勤view
        private TextView amountText;                   //补贴金额
        private TextView extraButton;
        private View divider;                                //分割线
        private TextView actionView;

        int countdownId;
        /**
         * Carries the review notice and, when present, the finance sentence appended on a new
         * line.
         */
        private TextView noticeText;

        public WdUploadHolder(Context context, View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.tv_tip);
            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            uploadButton = itemView.findViewById(R.id.tv_upload);
            amountText = itemView.findViewById(R.id.tv_other_info);
            extraButton = itemView.findViewById(R.id.item_btn_m);
            divider = itemView.findViewById(R.id.bottom_devider);
            actionView = itemView.findViewById(R.id.tv_action_text);
            noticeText = itemView.findViewById(R.id.notice_tv);
            phoneText.setVisibility(View.GONE);
        }

        public void bind(SubsidyList subsidyInfo) {
            // Date, amount, name sizing and default name follow UploadHolder; this layout has no
            // labor row or separate finance line.
            if (subsidyInfo != null) {
                String recruitName = subsidyInfo.getRecruitName();
                float yuanAmount = subsidyInfo.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
                String amount = AmountFormatter.formatMoney(yuanAmount);
                countdownId = subsidyInfo.getCountdownID();
                String interviewDate = subsidyInfo.getInterviewDate();
                interviewDateText.setText(String.format("%s)", interviewDate));
                amountText.setText(String.format("%s", amount));
                if (!TextUtils.isEmpty(recruitName)) {
                    if (recruitName.length() > 10) {
                        agentNameText.setTextSize(10);
                    } else {
                        agentNameText.setTextSize(12);
                    }
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }

                divider.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);

                String phone = subsidyInfo.getPhone();
                phoneText.setText(phone);

            }
            if (subsidyInfo != null) {
                countdownId = subsidyInfo.getCountdownID();
                boolean isUploaded = subsidyInfo.isWhether();
                if (isUploaded) {
                    uploadButton.setText("重新上传");
                } else {
                    uploadButton.setText("上传考勤");
                }
                // With a finance sentence, the notice gets it on a second line and the text size
                // is set to 12sp; without one only the notice text is set.
                String financeText = getFinanceText(subsidyInfo);
                if (!TextUtils.isEmpty(financeText)) {
                    noticeText.setText("补贴审核中，审核成功后金额直接到你选定的银行卡\n" + financeText);
                    noticeText.setTextSize(12);
                } else {
                    noticeText.setText("补贴审核中，审核成功后金额直接到你选定的银行卡");
                }
            }
            // Same listeners as UploadHolder, also set when the item is null.
            uploadButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (callBack != null) {
                        callBack.onCountdownClick(countdownId, uploadButton);
                    }
                }
            });

            extraButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (callBack != null) {
                        callBack.onExtraClick();
                    }
                }
            });

        }

    }


    /*
     * 补贴发放到账
     * type:4
     * */
    private class SubInAccHolder extends RecyclerView.ViewHolder {
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView statusText;                               //补贴发放状态view
        private TextView amountText;                   //补贴金额
        private TextView actionView;
        private View divider;                                //分割线
        private TextView phoneText;
        private TextView financeTimeText;
        private ImageView phoneIcon;
        private TextView laborNameText;
        private TextView laborPhoneText;

        public SubInAccHolder(Context context, View itemView) {
            super(itemView);
            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            amountText = itemView.findViewById(R.id.tv_other_info);
            actionView = itemView.findViewById(R.id.tv_action_text);
            divider = itemView.findViewById(R.id.bottom_devider);
            statusText = itemView.findViewById(R.id.tv_wenan);
            phoneText = itemView.findViewById(R.id.tv_tip);
            financeTimeText = itemView.findViewById(R.id.financetime);
            phoneText.setVisibility(View.GONE);

            phoneIcon = itemView.findViewById(R.id.phone_icon);
            TextView laborTv = itemView.findViewById(R.id.labor);
            laborNameText = itemView.findViewById(R.id.labor_name);
            laborPhoneText = itemView.findViewById(R.id.labor_phone);
        }

        public void bind(SubsidyList subsidyList) {
            if (subsidyList != null) {
                // The finance line and labor contact are filled before the other fields.
                bindFinanceTime(subsidyList, financeTimeText);
                bindLaborInfo(laborNameText, laborPhoneText, phoneIcon, subsidyList);
                int payType = subsidyList.getPayType();
                String interviewDate = subsidyList.getInterviewDate();
                // Pay type 1 shows the divider and the action text; any other pay type hides both.
                divider.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
                actionView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
                // A null name is treated as empty. A name made only of spaces trims to empty and
                // shows the default name.
                String recruitName = subsidyList.getRecruitName() == null ? "" : subsidyList.getRecruitName().trim();
                // Cents to yuan as a float: 500 becomes 5.0f before formatting.
                float yuanAmount = subsidyList.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
                String amount = AmountFormatter.formatMoney(yuanAmount);
                amountText.setText(amount);
                String payDay = subsidyList.getRemindDate();//支付日期

                interviewDateText.setText(String.format("%s)", interviewDate));
                if (!TextUtils.isEmpty(recruitName)) {
                    if (recruitName.length() > 10) {
                        agentNameText.setTextSize(10);
                    } else {
                        // This stage uses 14sp for names up to 10 characters, larger than the 12sp
                        // of the other stages; a 6-character name gets 14sp and an 11-character
                        // name 10sp.
                        agentNameText.setTextSize(14);
                    }
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }
                // Filled but hidden, as set in the constructor.
                phoneText.setText(subsidyList.getPhone());

                if (subsidyList.getPayType() == 1) {
                    statusText.setText("补贴已发放到你的银行卡");
                } else {
                    statusText.setText("补贴已发放到你的银行卡");
                }

            }
        }

    }
    /*
     * 补贴发放到账
     * type:9
     * */
    private class WdSubInAccHolder extends RecyclerView.ViewHolder {
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView statusText;                               //补贴发放状态view
        private TextView amountText;                   //补贴金额
        private TextView actionView;
        private View divider;                                //分割线
        private TextView phoneText;
        private TextView hiddenText;

        public WdSubInAccHolder(Context context, View itemView) {
            super(itemView);
            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            amountText = itemView.findViewById(R.id.tv_other_info);
            actionView = itemView.findViewById(R.id.tv_action_text);
            divider = itemView.findViewById(R.id.bottom_devider);
            statusText = itemView.findViewById(R.id.tv_wenan);
            phoneText = itemView.findViewById(R.id.tv_tip);
            // The layout holds a tv_subsidy_shouqu view that this stage keeps hidden from
            // construction on.
            hiddenText = itemView.findViewById(R.id.tv_subsidy_shouqu);

            phoneText.setVisibility(View.GONE);
            hiddenText.setVisibility(View.GONE);
        }

        public void bind(SubsidyList subsidyList) {
            int payType = subsidyList.getPayType();
            String interviewDate = subsidyList.getInterviewDate();
            // Pay type 1 shows the divider and action text here as in SubInAccHolder; this layout
            // has no finance line or labor row.
            divider.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
            actionView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
            // This bind has no null check on the item, so the item must be non-null. A null
            // recruit name is treated as empty.
            String recruitName = subsidyList.getRecruitName() == null ? "" : subsidyList.getRecruitName().trim();
            float yuanAmount = subsidyList.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
            String amount = AmountFormatter.formatMoney(yuanAmount);
            amountText.setText(amount);
            String payDay = subsidyList.getRemindDate();//支付日期

            // The date, sizing and default name rules match SubInAccHolder, including the 14sp
            // size for short names.
            interviewDateText.setText(String.format("%s)", interviewDate));
            if (!TextUtils.isEmpty(recruitName)) {
                if (recruitName.length() > 10) {
                    agentNameText.setTextSize(10);
                } else {
                    agentNameText.setTextSize(14);
                }
                agentNameText.setText(recruitName);
            } else {
                agentNameText.setText("我的打工网");
            }
            phoneText.setText(subsidyList.getPhone());

            String financeText = getFinanceText(subsidyList);
            if (!TextUtils.isEmpty(financeText)) {
                statusText.setText("补贴已发放到你的银行卡");
            } else {
                statusText.setText("补贴已发放到你的银行卡");
            }
        }

    }

    /*
     * 补贴已失效
     * type:5
     * */
    private class VoidHolder extends RecyclerView.ViewHolder {
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView voidAmountText;                   //补贴金额
        private TextView voidActionText;
        private View divider;                                //分割线
        private TextView phoneText;    //电话显示view
        private TextView reasonText;  //补贴失效原因
        private TextView financeTimeText;
        private ImageView phoneIcon;
        private TextView laborNameText;
        private TextView laborPhoneText;

        public VoidHolder(Context context, View itemView) {
            super(itemView);
            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            reasonText = itemView.findViewById(R.id.tv_reason);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            voidAmountText = itemView.findViewById(R.id.tv_other_info);
            voidActionText = itemView.findViewById(R.id.tv_action_text);
            divider = itemView.findViewById(R.id.bottom_devider);
            phoneText = itemView.findViewById(R.id.tv_tip);
            financeTimeText = itemView.findViewById(R.id.financetime);
            phoneText.setVisibility(View.GONE);

            phoneIcon = itemView.findViewById(R.id.phone_icon);
            TextView laborTv = itemView.findViewById(R.id.labor);
            laborNameText = itemView.findViewById(R.id.labor_name);
            laborPhoneText = itemView.findViewById(R.id.labor_phone);
        }

        public void bind(SubsidyList subsidyInfo) {
            if (subsidyInfo != null) {
                // The finance line and labor row are filled first, as in the other labor holders.
                bindFinanceTime(subsidyInfo, financeTimeText);
                bindLaborInfo(laborNameText, laborPhoneText, phoneIcon, subsidyInfo);
                subsidyInfo.getPayType();
                String interviewDate = subsidyInfo.getInterviewDate();
                // Voided cards never show the divider or the action text, whatever the pay type.
                divider.setVisibility(View.GONE);
                voidActionText.setVisibility(View.GONE);
                String recruitName = subsidyInfo.getRecruitName();
                float yuanAmount = subsidyInfo.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
                String amount = AmountFormatter.formatMoney(yuanAmount);
                // The voided amount uses the same cents-to-yuan formatting as the other stages.
                voidAmountText.setText(amount);
                subsidyInfo.getCountdownID();
                String payDay = subsidyInfo.getRemindDate();//支付日期

                // The date and name use the same rules as the upload stage, 10sp above 10
                // characters and 12sp otherwise.
                interviewDateText.setText(String.format("%s)", interviewDate));
                if (!TextUtils.isEmpty(recruitName)) {
                    if (recruitName.length() > 10) {
                        agentNameText.setTextSize(10);
                    } else {
                        agentNameText.setTextSize(12);
                    }
                    agentNameText.setText(recruitName);
                } else {
                    agentNameText.setText("我的打工网");
                }
                // The reason is read for every non-null item, so a recycled row always gets either
                // this item's reason or an empty text.
                String reason = subsidyInfo.getReason(); //失效原因
                // The reason text is written when a reason exists. Otherwise the view is cleared.
                if (!TextUtils.isEmpty(reason)) {
                    reasonText.setText("作废原因：" + reason);
                } else {
                    reasonText.setText("");
                }
                phoneText.setText(subsidyInfo.getPhone());
            }
        }
    }


    /*
     * 补贴已失效
     * type:10
     * */
    private class WdVoidHolder extends RecyclerView.ViewHolder {
        private TextView interviewDateText;            //面试时间
        private TextView agentNameText;                //劳务公司名称
        private TextView voidAmountText;                   //补贴金额
        private TextView voidActionText;
        private View divider;                                //分割线
        private TextView phoneText;    //电话显示view
        private TextView reasonText;  //补贴失效原因

        public WdVoidHolder(Context context, View itemView) {
            super(itemView);
            interviewDateText = itemView.findViewById(R.id.tv_interview_info);
            reasonText = itemView.findViewById(R.id.tv_reason);
            agentNameText = itemView.findViewById(R.id.tv_company_name);
            voidAmountText = itemView.findViewById(R.id.tv_other_info);
            voidActionText = itemView.findViewById(R.id.tv_action_text);
            divider = itemView.findViewById(R.id.bottom_devider);
            phoneText = itemView.findViewById(R.id.tv_tip);
            phoneText.setVisibility(View.GONE);
        }

        /**
         * No null check here; bindHolder only reaches this bind with a non-null item, because
         * getItemViewType maps null items to type 0.
         */
        public void bind(SubsidyList subsidyInfo) {
            subsidyInfo.getPayType();
            String interviewDate = subsidyInfo.getInterviewDate();
            divider.setVisibility(View.GONE);
            voidActionText.setVisibility(View.GONE);
            String recruitName = subsidyInfo.getRecruitName();
            float yuanAmount = subsidyInfo.getAmount() * 0.01f;//从分单位转换为元的单位(.00)
            String amount = AmountFormatter.formatMoney(yuanAmount);
            voidAmountText.setText(amount);
            subsidyInfo.getCountdownID();
            String payDay = subsidyInfo.getRemindDate();//支付日期

            // Date, amount and name are set with the same rules as VoidHolder; this layout has no
            // finance line or labor row.
            interviewDateText.setText(String.format("%s)", interviewDate));
            if (!TextUtils.isEmpty(recruitName)) {
                if (recruitName.length() > 10) {
                    agentNameText.setTextSize(10);
                } else {
                    agentNameText.setTextSize(12);
                }
                agentNameText.setText(recruitName);
            } else {
                agentNameText.setText("我的打工网");
            }
            String reason = subsidyInfo.getReason(); //失效原因
            // The reason is set when non-empty. Otherwise the view is cleared.
            if (!TextUtils.isEmpty(reason)) {
                reasonText.setText("作废原因：" + reason);
            } else {
                reasonText.setText("");
            }
            phoneText.setText(subsidyInfo.getPhone());
        }

    }


    /**
     * Installed with setCallBack; the adapter only calls these methods and uses no return values.
     */
    public interface SubsidyHelpCallBack {
        /**
         * Called from the upload button of types 3 and 8 with the row's stored countdown id and
         * that button.
         */
        void onCountdownClick(int countdownId, TextView view);

        /**
         * Called from the pay buttons of types 1, 2, 6 and 7 with the countdown id, the item's pay
         * type, the tapped button and the item's labor flag.
         */
        void onPayClick(int countdownId, int payType, TextView mTextView, int labor);

        /**
         * Called from the extra button of types 3 and 8; it carries no item data.
         */
        void onExtraClick();

        /**
         * Called from the remark rows of types 1 and 6 with the struct's remark. Rows whose remark
         * fits in three lines are set not clickable after layout, so only longer remarks normally
         * reach it.
         */
        void onRemarkClick(String remark);
    }


}
