/*
 * Shows fee records in a RecyclerView, giving each record one of three card layouts chosen from
 * whether the fee is marked received and from the sign of its received amount. onCreateViewHolder
 * inflates the layout for the type that getItemViewType returns, and onBindViewHolder casts the
 * holder to the matching class and binds the record. Pending cards run a CountDownTimer toward the
 * record's expiry date; the timer stops itself once the card leaves the window and restarts when
 * onViewAttachedToWindow sees the card again. Clicks on cards, receive buttons, delete checkboxes
 * and remind buttons go to the single FeeActionListener, if one is set. The pending and stopped
 * cards share the countdown text layout built by updateCountdownText.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.FeeRecordBaseModel;
import com.brideza.mydagong.mywork.entity.FeeRecordEntity;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class FeeRecordAdapter extends RecyclerView.Adapter {


    /**
     * Backing list, held by reference exactly as passed to the constructor; positions given to the
     * listener index into it, so whoever changes the list must notify the adapter.
     */
    private List<FeeRecordBaseModel> datas;


    /**
     * Used to inflate the layouts and to dial phone numbers from the cards.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        View view = null;
        // The cases match the three values getItemViewType can return; any other type would leave
        // the holder null.
        switch (viewType) {
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_fee_received, parent, false);
                viewHolder = new ReceivedFeeHolder(context, view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_fee_down_count_and_stop, parent, false);
                viewHolder = new CountDownStopHolder(context, view);
                break;
            case 1:

                view = LayoutInflater.from(context).inflate(R.layout.item_fee_downing, parent, false);
                viewHolder = new PendingFeeHolder(context, view);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * 滑动 复用holder  设置数据
     */
    private void bindHolder(RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);
        // RecyclerView only rebinds a holder at positions whose type matches the one it was
        // created for, so each cast below matches the holder class made in onCreateViewHolder.
        FeeRecordBaseModel feeRecordBaseModel = datas.get(position);

        switch (itemViewType) {
            case 1:
                FeeRecordAdapter.PendingFeeHolder downHolder = (FeeRecordAdapter.PendingFeeHolder) holder;
                downHolder.bind(feeRecordBaseModel, position);
                break;
            case 2:
                FeeRecordAdapter.CountDownStopHolder countDownStopHolder = (FeeRecordAdapter.CountDownStopHolder) holder;
                countDownStopHolder.bind(feeRecordBaseModel, position);
                break;
            case 3:

                FeeRecordAdapter.ReceivedFeeHolder uploadEdvHolder = (FeeRecordAdapter.ReceivedFeeHolder) holder;
                uploadEdvHolder.bind(feeRecordBaseModel, position);

                break;
        }


    }


    @Override
    public int getItemViewType(int position) {

        FeeRecordEntity feeRecordEntity = datas.get(position).getFeeRecordEntity();

        // Type 3 means received with an amount of zero or more, 2 means received with a negative
        // amount, and 1 means not yet received; for example, isReceived true with an amount of -1
        // gives the stopped-countdown layout.
        if (feeRecordEntity.isIsReceived()) {
            if (feeRecordEntity.getReceiveAmount() >= 0) {
                return 3;
            } else {
                return 2;
            }
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count follows any change the caller makes to the shared
        // list.
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Resumes a pending card's countdown after onTick stopped it because the card was
        // detached; the other holder types have no timer.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof PendingFeeHolder) {
            ((PendingFeeHolder) holder).resumeCountdown();
        }
    }

    /**
     * Null until setListener is called; every click handler checks for null, so clicks that happen
     * before then are ignored.
     */
    private FeeActionListener listener;

    public void setListener(FeeActionListener feeCall) {
        this.listener = feeCall;
    }

    /**
     * onItemClick, onDeleteCheck and onReceiveClick receive the adapter position captured when the
     * card was bound; onCountdownTick receives the record's remind id and is fired by the remind
     * button, not by the timer.
     */
    public interface FeeActionListener {
        void onItemClick(int position);

        void onCountdownTick(long remindId);

        void onDeleteCheck(int position);

        void onReceiveClick(int position);
    }

    public FeeRecordAdapter(Context context, List<FeeRecordBaseModel> list) {
        datas = list;

        this.context = context;


    }

    /**
     * Card for a fee not yet received; besides the record fields it owns a countdown timer to the
     * expiry date, and it keeps the bound entity so the countdown can be restarted after the card
     * is reattached.
     */
    private class PendingFeeHolder extends RecyclerView.ViewHolder {

        TextView laborNameView;
        TextView actionButton;
        TextView enterEntNameView;
        TextView promiseFeeView;
        TextView timerView;
        TextView remindButton;
        private final View overlayView;
        private final CheckBox checkBox;
        private ImageView mobileIcon;
        private TextView enterDateView;
        /**
         * Non-null while a countdown is running or after it has finished; it is null after the
         * timer was cancelled on detach, which is the state resumeCountdown looks for.
         */
        private CountDownTimer countDownTimer;
        private FeeRecordEntity boundEntity;

        public PendingFeeHolder(Context context, View itemView) {
            super(itemView);
            CardView cardView = itemView.findViewById(R.id.item_zone);
            laborNameView = itemView.findViewById(R.id.labor_name_tv);
            actionButton = itemView.findViewById(R.id.receive_button);
            LinearLayout rootView = itemView.findViewById(R.id.ll_root_view);
            enterEntNameView = itemView.findViewById(R.id.work_at);
            promiseFeeView = itemView.findViewById(R.id.promise_fee);
            timerView = itemView.findViewById(R.id.receive_date_view);

            remindButton = itemView.findViewById(R.id.fee_remind_count_tv);
            overlayView = itemView.findViewById(R.id.overlay);
            checkBox = itemView.findViewById(R.id.cb_del);

            mobileIcon = itemView.findViewById(R.id.tel_icon);

            enterDateView = itemView.findViewById(R.id.receive_date_view_tip);
        }

        /**
         * Every text, visibility and listener is set again on each bind because the holder is
         * reused for other records; the click listeners capture this position and this entity.
         */
        void bind(FeeRecordBaseModel recordBaseModel, int position) {
            FeeRecordEntity entity = recordBaseModel.getFeeRecordEntity();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

            // The phone icon is hidden when the mobile number is null or empty, so the dial
            // listener can only be reached when a number is present.
            mobileIcon.setVisibility(TextUtils.isEmpty(entity.getMobile()) ? View.GONE : View.VISIBLE);
            mobileIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.dialPhone(context, entity.getMobile());
                }
            });

            enterEntNameView.setText(entity.getEnterEntName());
            enterDateView.setText(entity.getEnterDate());
            laborNameView.setText(entity.getLaborName());
            // The stored fee is divided by 100 before "元" is appended, so a stored 5000 shows as
            // 50元.
            promiseFeeView.setText(entity.getPromiseFee() / 100 + "元");
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReceiveClick(position);
                    }
                }
            });

            // Cleared first so that a reused card does not keep the previous record's countdown
            // text when this record's expiry date fails to parse.
            timerView.setText("");


            // Stored before the countdown starts so that resumeCountdown can restart the timer for
            // this record after a detach.
            boundEntity = entity;
            startCountdown(entity, timerView, remindButton);

            int isDel = recordBaseModel.getIsDel();
            // An isDel of 1 puts the card into delete-selection mode: the overlay is shown, the
            // receive button is hidden but keeps its space and is disabled, and the checkbox is
            // shown and checked only when confDel is 1; any other value restores the normal card
            // and unchecks the box.
            if (isDel == 1) {
                overlayView.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.INVISIBLE);
                actionButton.setEnabled(false);
                checkBox.setVisibility(View.VISIBLE);
                int confDel = recordBaseModel.getConfDel();
                if (confDel == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                overlayView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setEnabled(true);
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteCheck(position);
                    }
                }
            });

            remindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the record's remind id rather than the position.
                        listener.onCountdownTick(entity.getAssSubsRemindId());
                    }
                }
            });
        }

        private void resumeCountdown() {
            // Restarts only when no timer exists, so a running or finished timer is left alone,
            // and only after bind has set an entity.
            if (countDownTimer == null && boundEntity != null) {
                startCountdown(boundEntity, timerView, remindButton);
            }
        }

        private void startCountdown(FeeRecordEntity entity, final TextView timerTextView, final TextView receiveOrNotTextView) {

            Date expireDate = null;
            // Expiry date strings must follow yyyy-MM-dd HH:mm:ss in the default locale; a parse
            // failure is only logged and leaves expireDate null, so no timer starts and the views
            // keep what bind set.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                expireDate = sdf.parse(entity.getExpireDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Cancels any timer left from an earlier bind before anything else, so a recycled card
            // never has two timers writing to its views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            if (expireDate != null) {
                long millis = expireDate.getTime() - System.currentTimeMillis();

                // An expiry date in the past is clamped to 0 and handled the same way as one that
                // has just expired.
                if (millis < 0) {
                    millis = 0;
                }

                // Expired records show zeros and the remind button at once with no timer, so
                // countDownTimer stays null.
                if (millis == 0) {
                    timerTextView.setVisibility(View.VISIBLE);
                    receiveOrNotTextView.setVisibility(View.VISIBLE);
                    updateCountdownText(0, timerTextView);
                } else {
                    timerTextView.setVisibility(View.VISIBLE);
                    receiveOrNotTextView.setVisibility(View.GONE);
                    // The timer ticks every 60 ms, which lets the sub-second field of the text
                    // change visibly; the remind button stays hidden until onFinish.
                    countDownTimer = new CountDownTimer(millis, 60) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // A detached card stops its own timer and clears the field, so that
                            // onViewAttachedToWindow can start a new one whose remaining time is
                            // recomputed from expireDate.
                            if (!ViewCompat.isAttachedToWindow(itemView)) {
                                cancel();
                                countDownTimer = null;
                                return;
                            }
                            // 格式化时间并更新 UI
                            updateCountdownText(millisUntilFinished, timerTextView);
                        }

                        @Override
                        public void onFinish() {
                            updateCountdownText(0, timerTextView);
                            // Once time runs out the timer text is hidden and the remind button
                            // takes its place.
                            timerTextView.setVisibility(View.GONE);
                            receiveOrNotTextView.setVisibility(View.VISIBLE);
                        }
                    }.start();
                }

            }

        }

    }


    /**
     * Card for a received fee whose amount is negative; it has the same fields and delete mode as
     * the pending card but no timer, and its countdown text is fixed at zero.
     */
    private class CountDownStopHolder extends RecyclerView.ViewHolder {

        TextView actionButton;
        TextView laborNameView;
        TextView enterEntNameView;
        TextView promiseFeeView;
        TextView timerView;
        TextView remindButton;
        private final View overlayView;
        private final CheckBox checkBox;
        private ImageView mobileIcon;
        private TextView enterDateView;

        public CountDownStopHolder(Context context, View itemView) {
            super(itemView);
            CardView cardView = itemView.findViewById(R.id.item_zone);
            laborNameView = itemView.findViewById(R.id.labor_name_tv);
            actionButton = itemView.findViewById(R.id.receive_button);
            LinearLayout rootView = itemView.findViewById(R.id.ll_root_view);
            enterEntNameView = itemView.findViewById(R.id.work_at);
            promiseFeeView = itemView.findViewById(R.id.promise_fee);
            timerView = itemView.findViewById(R.id.receive_date_view);

            remindButton = itemView.findViewById(R.id.fee_remind_count_tv);
            overlayView = itemView.findViewById(R.id.overlay);
            checkBox = itemView.findViewById(R.id.cb_del);

            mobileIcon = itemView.findViewById(R.id.tel_icon);
            enterDateView = itemView.findViewById(R.id.receive_date_view_tip);
        }

        void bind(FeeRecordBaseModel recordBaseModel, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

            FeeRecordEntity entity = recordBaseModel.getFeeRecordEntity();

            laborNameView.setText(entity.getLaborName());
            enterEntNameView.setText(entity.getEnterEntName());
            promiseFeeView.setText(entity.getPromiseFee() / 100 + "元");
            enterDateView.setText(entity.getEnterDate());


            // Always shows zeros, because this card never runs a timer.
            updateCountdownText(0, timerView);

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReceiveClick(position);
                    }
                }
            });
            mobileIcon.setVisibility(TextUtils.isEmpty(entity.getMobile()) ? View.GONE : View.VISIBLE);
            mobileIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.dialPhone(context, entity.getMobile());
                }
            });

            int isDel = recordBaseModel.getIsDel();
            // Follows the same delete-selection rules as the pending card, driven by isDel and
            // confDel.
            if (isDel == 1) {
                overlayView.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.INVISIBLE);
                actionButton.setEnabled(false);
                checkBox.setVisibility(View.VISIBLE);
                int confDel = recordBaseModel.getConfDel();
                if (confDel == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                overlayView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setEnabled(true);
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteCheck(position);
                    }
                }
            });

            remindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCountdownTick(entity.getAssSubsRemindId());
                    }
                }
            });
        }

    }

    /**
     * Card for a received fee with an amount of zero or more; instead of a countdown it shows the
     * received amount as styled text, and it has no remind button.
     */
    private class ReceivedFeeHolder extends RecyclerView.ViewHolder {

        TextView laborNameView;
        TextView actionButton;
        TextView enterEntNameView;
        TextView promiseFeeView;
        TextView receivedAmountView;
        private View overlayView;
        private CheckBox checkBox;
        private ImageView mobileIcon;
        private TextView enterDateView;

        public ReceivedFeeHolder(Context context, View itemView) {
            super(itemView);
            CardView cardView = itemView.findViewById(R.id.item_zone);
            laborNameView = itemView.findViewById(R.id.labor_name_tv);
            actionButton = itemView.findViewById(R.id.receive_button);
            LinearLayout rootView = itemView.findViewById(R.id.ll_root_view);
            enterEntNameView = itemView.findViewById(R.id.work_at);
            promiseFeeView = itemView.findViewById(R.id.promise_fee);
            receivedAmountView = itemView.findViewById(R.id.receive_money_tv);
            overlayView = itemView.findViewById(R.id.overlay);
            checkBox = itemView.findViewById(R.id.cb_del);

            mobileIcon = itemView.findViewById(R.id.tel_icon);

            enterDateView = itemView.findViewById(R.id.receive_date_view_tip);
        }

        void bind(FeeRecordBaseModel recordBaseModel, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

            FeeRecordEntity entity = recordBaseModel.getFeeRecordEntity();
            enterEntNameView.setText(entity.getEnterEntName());
            promiseFeeView.setText(entity.getPromiseFee() / 100 + "元");

            enterDateView.setText(entity.getEnterDate());


            laborNameView.setText(entity.getLaborName());
            mobileIcon.setVisibility(TextUtils.isEmpty(entity.getMobile()) ? View.GONE : View.VISIBLE);
            mobileIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.dialPhone(context, entity.getMobile());
                }
            });

            String title = "实际收到: ";
            // The received amount is divided by 100, so a stored 5000 gives "50".
            String money = entity.getReceiveAmount() / 100 + "";
            String unit = " 元";

            // The three parts are joined and each span covers exactly one part by offset: with
            // money "50" the title covers 0 to 6, the money 6 to 8 and the unit 8 to 10.
            SpannableString content = new SpannableString(title + money + unit);

            ForegroundColorSpan titleSpan = new ForegroundColorSpan(Color.parseColor("#333333")); // 深灰色
            content.setSpan(titleSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes the size 18 dp rather than pixels, as for the 27 and 19 sizes
            // below.
            AbsoluteSizeSpan titleSizeSpan = new AbsoluteSizeSpan(18, true);

            content.setSpan(titleSizeSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan moneySpan = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
            content.setSpan(moneySpan, title.length(), title.length() + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan moneySizeSpan = new AbsoluteSizeSpan(27, true);

            content.setSpan(moneySizeSpan, title.length(), title.length() + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The bold span uses SPAN_EXCLUSIVE_INCLUSIVE, so text inserted right after the money
            // would also be bold; the other spans are exclusive at both ends.
            content.setSpan(boldSpan, title.length(), title.length() + money.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            ForegroundColorSpan unitSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            content.setSpan(unitSpan, title.length() + money.length(), title.length() + money.length() + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan unitSizeSpan = new AbsoluteSizeSpan(19, true);

            content.setSpan(unitSizeSpan, title.length() + money.length(), title.length() + money.length() + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            receivedAmountView.setText(content);

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReceiveClick(position);
                    }
                }
            });

            int isDel = recordBaseModel.getIsDel();
            if (isDel == 1) {
                overlayView.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.INVISIBLE);
                actionButton.setEnabled(false);
                checkBox.setVisibility(View.VISIBLE);
                int confDel = recordBaseModel.getConfDel();
                if (confDel == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                overlayView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setEnabled(true);
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteCheck(position);
                    }
                }
            });
        }

    }

    /**
     * Renders a duration as days, hours, minutes, seconds and a final two-digit field; each number
     * gets color_third at size 26 (36 for the last field) and each label gets color_fourth at size
     * 16, and the text is then centred. It uses the application instance as context and does
     * nothing if that instance or the view is null.
     */
    private void updateCountdownText(long millisUntilFinished, TextView textView) {
        Context context = WodedagongApp.getInstance();
        if (context == null || textView == null) {
            return;
        }
        SpanTextBuilder simplifySpanBuild = new SpanTextBuilder(context, textView);

        // 计算天、小时、分钟、秒
        long totalSeconds = millisUntilFinished / 1000;

        // For 93,784,567 ms, totalSeconds is 93784, so days is 1, hours is 7384 / 3600 = 2,
        // minutes is 184 / 60 = 3, seconds is 184 % 60 = 4, and the last field is 93784567 % 100 =
        // 67; this shows as 01 天 02 时 03 分 04 秒 67.
        String days = "" + totalSeconds / (24 * 3600);
        String hours = "" + (totalSeconds % (24 * 3600)) / 3600;
        String minutes = "" + (totalSeconds % 3600) / 60;
        // The last field is the millisecond count modulo 100, so it runs from 00 to 99 and changes
        // on every 60 ms tick.
        String seconds = new DecimalFormat("00").format(millisUntilFinished % 100);
        if(seconds.length()<2){
            seconds="0"+seconds;
        }

        // Days, hours and minutes are padded to at least two digits; a day count of 100 or more
        // keeps all its digits.
        if(days.length()<2){
            days="0"+days;
        }

        if(hours.length()<2){
            hours="0"+hours;
        }

        if(minutes.length()<2){
            minutes="0"+minutes;
        }


        simplifySpanBuild.append(new TextSpecialItem(days, ContextCompat.getColor(context, R.color.color_third), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 天 ", ContextCompat.getColor(context, R.color.color_fourth), 16));
        simplifySpanBuild.append(new TextSpecialItem(hours, ContextCompat.getColor(context, R.color.color_third), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 时 ", ContextCompat.getColor(context, R.color.color_fourth), 16));
        simplifySpanBuild.append(new TextSpecialItem(minutes, ContextCompat.getColor(context, R.color.color_third), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 分 ", ContextCompat.getColor(context, R.color.color_fourth), 16));
        // Whole seconds are taken from totalSeconds here, not from the seconds variable.
        simplifySpanBuild.append(new TextSpecialItem(new DecimalFormat("00").format(totalSeconds % 60), ContextCompat.getColor(context, R.color.color_third), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 秒 ", ContextCompat.getColor(context, R.color.color_fourth), 16));
        simplifySpanBuild.append(new TextSpecialItem(seconds, ContextCompat.getColor(context, R.color.color_third), 36));


        textView.setText(simplifySpanBuild.build());
        // Fake bold is set on the TextView's paint, so it applies to all of its text, the labels
        // included.
        textView.getPaint().setFakeBoldText(true);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        return;
    }
}
