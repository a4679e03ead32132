/*
 * Shows a list of subsidy records in a RecyclerView, picking one of five row layouts from each
 * record's countStatus. getItemViewType returns that status, onCreateViewHolder inflates the
 * matching layout and holder, and bindItem casts the holder back to that same class to fill it.
 * Rows that are still counting down run a CountDownTimerView and switch to the claim layout when
 * it finishes; labour subsidies show remaining work days instead of a timer. Button taps in any
 * row go through the one OnSubsidyActionListener set on the adapter, which is read at tap time, so
 * it can be set before or after rows are bound.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.SubsidyList;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.TimeUtils;
import com.brideza.mydagong.mywork.view.CountDownTimerView;

import java.util.ArrayList;

public class SubsidyOrderAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list reference, and getItemCount and getItemViewType
     * read it directly, so changes to the list show up only after a notify call on the adapter.
     */
    private ArrayList<SubsidyList> subsidyList;
    /**
     * Inflates every row layout and is passed to each holder constructor; the colour lookups in
     * the labour branch use the application instance instead.
     */
    Context context;

    public SubsidyOrderAdapter(Context context, ArrayList<SubsidyList> subsidyList){
        this.context = context;
        this.subsidyList = subsidyList;

    }

    @Override
    //绑定布局，定义每个holder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case pairs one layout with one holder class, and bindItem relies on that pairing
        // when it casts, so a new status needs a case here and one there. Any unknown type gets an
        // empty layout with a holder that binds nothing, including the 0 that getItemViewType
        // returns for a null or missing item.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case 1:  //开始倒计时
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_has_countdown, parent, false);
                holder = new HasCountdownHolder(context,itemView);
                break;
            case 2:  //停止倒计时
                View itemView2 = LayoutInflater.from(context).inflate(R.layout.view_stop_countdown, parent, false);
                holder = new StopCountdownHolder(context,itemView2);
                break;
            case 3: //3上传考勤
                View uploadView = LayoutInflater.from(context).inflate(R.layout.view_upload_edv_new, parent, false);
                holder = new UploadHolder(context,uploadView);
                break;
            case 4: //4 汇入银行
                View inAccountView = LayoutInflater.from(context).inflate(R.layout.view_subsidy_in_acc, parent, false);
                holder = new InAccountHolder(context,inAccountView);
                break;
            case 5: //5 补贴作废
                View voidView = LayoutInflater.from(context).inflate(R.layout.view_subsidy_void, parent, false);
                holder = new VoidHolder(context,voidView);
                break;
            case 9999:
                View testView = LayoutInflater.from(context).inflate(R.layout.view_stop_countdown_test, parent, false);
                holder = new TestCountdownHolder(context,testView);
                break;
            default:
                holder = new TestCountdownHolder(context,LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    //绑定数据
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder,position);
    }

    /**
     * 所有item绑定数据
     * @param holder holder
     * @param position 位置
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position){
        // RecyclerView hands over a holder that was created for this same view type, so the casts
        // below match. Types 1 to 5 only come from non-null items, which is why the bindData
        // methods of InAccountHolder and VoidHolder read the item without a null check. Type 9999
        // and any other value match no case and bind no data.
        int viewType = getItemViewType(position);
        SubsidyList subsidyItem = subsidyList.get(position);

        switch (viewType){
            case 1:
                HasCountdownHolder hasCountdownHolder = (HasCountdownHolder)holder;
                hasCountdownHolder.bindData(subsidyItem);
                break;
            case 2:
                StopCountdownHolder stopCountdownHolder = (StopCountdownHolder)holder;
                stopCountdownHolder.bindData(subsidyItem);
                break;
            case 3:
                UploadHolder uploadHolder = (UploadHolder)holder;
                uploadHolder.bindData(subsidyItem);
                break;
            case 4:
                InAccountHolder inAccountHolder = (InAccountHolder)holder;
                inAccountHolder.bindData(subsidyItem);
                break;
            case 5:
                VoidHolder voidHolder = (VoidHolder)holder;
                voidHolder.bindData(subsidyItem);

        }

    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; unlike getItemViewType, this has no null check.
        return subsidyList.size();
    }

    /**
     * The row's countStatus is used directly as the view type: 1 counting down, 2 countdown ended,
     * 3 upload attendance, 4 paid in, 5 voided, 9999 test layout. A null list, an empty list or a
     * null item gives 0, which onCreateViewHolder, like any other value, gives an empty row.
     */
    @Override
    public int getItemViewType(int position) {
        // 注意，viewType 类型最好不要与 layout id 相同
        return subsidyList != null && subsidyList.size() > 0 && subsidyList.get(position)!=null ? subsidyList.get(position).getCountStatus() : 0;
    }


    /**
     * 补贴倒计时显示
     */
    private class HasCountdownHolder extends RecyclerView.ViewHolder{
        /**
         * Created in startCountDown and kept on the holder, so when the holder is recycled for
         * another row the old timer can be reset or cancelled before a new one replaces it.
         */
        private CountDownTimerView countDownTimer;
        private TextView dateText;
        private TextView nameText;
        private TextView countDownText;
        private TextView receivedText;
        private TextView workTypeText;
        private TextView finishText;
        private View workView;
        private TextView phoneText;
        private ImageView bottomBgImage;
        private RelativeLayout startLayout;
        private RelativeLayout stopLayout;
        private TextView stopCountDownText;
        private TextView finishText2;
        private Button receiveButton;
        //劳务
        private LinearLayout lastBgLayout;
        private TextView   remarkText;
        private TextView   workDayMoneyText;
        private TextView   allWorkDayText;
        private TextView   lastWorkDayText;
        private LinearLayout workDayCountLayout;

        HasCountdownHolder(Context context, View itemView) {
            super(itemView);
            finishText = itemView.findViewById(R.id.tv_cd_finish);
            dateText = itemView.findViewById(R.id.tv_subsidy_time_day3);
            nameText = itemView.findViewById(R.id.subsidy_who);
            receivedText = itemView.findViewById(R.id.tv_subsidy_shouqu);
            countDownText = itemView.findViewById(R.id.tv_count_down_subsidy);
            workView = itemView.findViewById(R.id.view_work_view);
            workTypeText = itemView.findViewById(R.id.tv_work_type);
            phoneText = itemView.findViewById(R.id.phone_who);
            phoneText.setVisibility(View.GONE);
            bottomBgImage =  itemView.findViewById(R.id.bottom_bg);
            startLayout = itemView.findViewById(R.id.ll_countdown_start);
            stopLayout =  itemView.findViewById(R.id.ll_countdown_stop);
            stopCountDownText = itemView.findViewById(R.id.tv_count_down_subsidy_stop);
            finishText2= itemView.findViewById(R.id.tv_cd_finish_2);
            receiveButton = itemView.findViewById(R.id.tv_subsidy_receive);
            // Rows start in the countdown layout with the claim layout hidden; bindData and the
            // timer's finish listener switch between these two later.
            startLayout.setVisibility(View.VISIBLE);
            stopLayout.setVisibility(View.GONE);

            lastBgLayout = itemView.findViewById(R.id.l_last_bg);
            workDayCountLayout = itemView.findViewById(R.id.ll_work_count_down);
            allWorkDayText =  itemView.findViewById(R.id.tv_all_work_day);
            lastWorkDayText =  itemView.findViewById(R.id.tv_last_work_day);
            remarkText =  itemView.findViewById(R.id.tv_s_remark);
            workDayMoneyText = itemView.findViewById(R.id.work_day_money);

        }

        void bindData(SubsidyList subsidyItem) {
            if (subsidyItem == null) return;
            String remindDate = subsidyItem.getRemindDate();
            String interviewDate = subsidyItem.getInterviewDate();
            String recruitName = subsidyItem.getRecruitName();
            // The amount is divided by 100 before display. The same string fills the received
            // text, the figure in the claim layout and, for labour rows, the work-day money text.
            String amount = String.valueOf(subsidyItem.getAmount() / 100);

            dateText.setText(String.format("%s)",interviewDate));
            receivedText.setText(String.format("%s元",amount));
            stopCountDownText.setText(amount);
            if (!TextUtils.isEmpty(recruitName)){
                nameText.setText(recruitName);
            }else {
                nameText.setText("示例招聘平台");
            }
            workView.setVisibility(View.GONE);
            workTypeText.setVisibility(View.GONE);
            phoneText.setText(subsidyItem.getPhone());

            /**
             * 劳务
             */
            if (subsidyItem.getSubsidyType() == 2){
                //显示劳务部分
                workDayCountLayout.setVisibility(View.VISIBLE);
                // Subsidy type 2 replaces the countdown with a work-day count. A timer left on a
                // recycled holder is cancelled so it stops running for this row.
                workDayMoneyText.setVisibility(View.VISIBLE);
                startLayout.setVisibility(View.GONE);
                receivedText.setVisibility(View.GONE);
                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                workDayMoneyText.setText(amount);
                bottomBgImage.setBackgroundResource(R.mipmap.qzsxt);

                // The user info in the shared cache picks the colour set. Gender 2 gets the
                // subsidy_woman colour and the woman background; any other gender, or no cached
                // user, gets org_text_color and the men background.
                UserInfoResBean userInfo = RecruitCacheManager.getInstance().getUserInfo();

                if (userInfo != null){
                    if (userInfo.getGender()==2 ){
                        allWorkDayText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.subsidy_woman));
                        lastWorkDayText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.subsidy_woman));
                        workDayMoneyText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.subsidy_woman));
                        lastBgLayout.setBackgroundResource(R.mipmap.qzstu_woman);
                    }else {
                        allWorkDayText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.org_text_color));
                        lastWorkDayText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.org_text_color));
                        workDayMoneyText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.org_text_color));
                        lastBgLayout.setBackgroundResource(R.mipmap.qzsnbtu_men);
                    }
                }else {
                        allWorkDayText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.org_text_color));
                        lastWorkDayText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.org_text_color));
                        workDayMoneyText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.org_text_color));
                        lastBgLayout.setBackgroundResource(R.mipmap.qzsnbtu_men);
                    }

                SubsidyList.SubsidyTypeStruct subsidyTypeStruct = subsidyItem.getStruct();
                if (subsidyTypeStruct!= null){
                    String lastWorkDayStr = subsidyTypeStruct.getLastWorkDay();


                    // An empty lastWorkDay changes nothing more, so the count layout stays visible
                    // as set above and keeps whatever text the holder showed before. "0" or "00"
                    // is treated as finished: the count is hidden and the claim layout shown. Any
                    // other value, such as "3", fills the total, the remaining days and the
                    // remark, and hides the claim layout.
                    if (!TextUtils.isEmpty(lastWorkDayStr)){

                        if ("00".equals(lastWorkDayStr) || "0".equals(lastWorkDayStr)) {
                            workDayCountLayout.setVisibility(View.GONE);
                            stopLayout.setVisibility(View.VISIBLE);
                        }else {
                            allWorkDayText.setText(subsidyTypeStruct.getAllWorkDay());
                            lastWorkDayText.setText(lastWorkDayStr);
                            remarkText.setText(subsidyTypeStruct.getRemark());
                            workDayCountLayout.setVisibility(View.VISIBLE);
                            stopLayout.setVisibility(View.GONE);
                        }
                    }


                }

            }else {
                // Every other subsidy type resets all the visibilities the labour branch may have
                // changed on a recycled holder, then starts a countdown to remindDate.
                workDayCountLayout.setVisibility(View.GONE);
                workDayMoneyText.setVisibility(View.GONE);
                startLayout.setVisibility(View.VISIBLE);
                receivedText.setVisibility(View.VISIBLE);
                stopLayout.setVisibility(View.GONE);
                startCountDown(remindDate);
            }


            // The listener field is read when the button is tapped, not when the row is bound. The
            // anonymous class captures this row's item, so the tap reports this row's countdown id
            // and pay type.
            receiveButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onReceiveClick(subsidyItem.getCountdownID(),subsidyItem.getPayType(),receiveButton);
                    }
                }
            });

        }

        /**
         * Works out the time left until remindDate and replaces the holder's timer with a new one
         * that writes into countDownText.
         */
        private void startCountDown(String remindDate){
            long millisInFuture = 0;
            //将时间转化成毫秒（s） 运行时间计算方式（remindDate减去当前时间）
            long destSecond = TimeUtils.stringToMillis(remindDate);
            long currentSecond = TimeUtils.now();
            // Time left is computed in whole seconds. The target in millis is cut to seconds, the
            // stored TimeStampDelta (default 0) plus TimeUtils.now() is subtracted, and the result
            // is scaled back to millis. For example, a remindDate of 1,000,000 ms gives 1000; with
            // a delta of 5 and now at 990, millis = (1000 - 995) * 1000 = 5000.
            long millis = (destSecond/1000-(SpUtils.getValue("TimeStampDelta",0)+currentSecond))*1000;  //(服务器时间戳+用户手机与服务器的时间坐标差)=用户手机时间戳
            // Zero or less means the date has passed: an existing timer is finished and the claim
            // layout is shown at once. With no earlier timer, the layouts are left for the finish
            // listener of the new zero-length timer to switch.
            if (millis <=0){
                if (countDownTimer !=null){
                    countDownTimer.reset();
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                    startLayout.setVisibility(View.GONE);
                    stopLayout.setVisibility(View.VISIBLE);
                }
            }else {
                if (countDownTimer != null){
                    countDownTimer.reset();
                    countDownTimer.setMillisInFuture(millis);
                }
                millisInFuture = millis;
            }

            // 已过期时以 0 毫秒启动，立即结束
            countDownTimer = new CountDownTimerView(millisInFuture,10,countDownText);
            // Copied into an effectively final local so the finish lambda can read it.
            long finalMillis = millisInFuture;
            // When the timer finishes, the countdown layout is hidden and the claim layout shown;
            // for a row that had already expired, the timer is also cancelled.
            countDownTimer.setOnFinishListener(() ->{
                //显示补贴可领取
                startLayout.setVisibility(View.GONE);
                stopLayout.setVisibility(View.VISIBLE);
                if (finalMillis <= 0){
                    countDownTimer.cancel();
                    startLayout.setVisibility(View.GONE);
                    stopLayout.setVisibility(View.VISIBLE);
                    }

            });
            countDownTimer.start();
        }
    }


    /**
     * 倒计时结束，领取补贴
     */
    private class StopCountdownHolder extends RecyclerView.ViewHolder{

        private TextView dateText;
        private TextView nameText;
        private TextView stopCountdownText;
        private Button receiveButton;
        private TextView workTypeText;
        private TextView phoneText;
        private View workView;
        /**
         * Set on each bind and read at tap time, so a recycled holder reports the id of the row it
         * currently shows.
         */
        int countdownId;

        /**
         * The phone text is hidden once here; bindData still sets its text but never makes it
         * visible.
         */
        StopCountdownHolder(Context context, View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_subsidy_time_day3);
            nameText = itemView.findViewById(R.id.subsidy_who);
            stopCountdownText = itemView.findViewById(R.id.tv_count_down_subsidy_stop);
            receiveButton =  itemView.findViewById(R.id.tv_subsidy_receive);
            workView = itemView.findViewById(R.id.view_work_view);
            workTypeText = itemView.findViewById(R.id.tv_work_type);
            phoneText = itemView.findViewById(R.id.phone_who);
            phoneText.setVisibility(View.GONE);
        }

        void bindData(SubsidyList subsidyItem) {
            if (subsidyItem== null) return;

            String interviewDate = subsidyItem.getInterviewDate();
            String recruitName = subsidyItem.getRecruitName();
            String amount = String.valueOf(subsidyItem.getAmount() / 100);

            stopCountdownText.setText(amount);
            countdownId = subsidyItem.getCountdownID();

            dateText.setText(String.format("%s)",interviewDate));
            if (!TextUtils.isEmpty(recruitName)){
                nameText.setText(recruitName);
            }else {
                nameText.setText("示例招聘平台");
            }
            receiveButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onReceiveClick(countdownId,subsidyItem.getPayType(), receiveButton);
                    }
                }
            });

            workView.setVisibility(View.GONE);
            workTypeText.setVisibility(View.GONE);
            phoneText.setText(subsidyItem.getPhone());
        }
    }

    /**
     * One listener is shared by every row. The holders are inner classes and read this field when
     * tapped, so while it is null, taps do nothing.
     */
    private OnSubsidyActionListener listener;

    public void setListener(OnSubsidyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the row buttons. onReceiveClick comes from type 1 and type 2 rows with the
     * countdown id, the pay type and the tapped button; onUploadClick and onHurryUpClick come from
     * type 3 rows.
     */
    public interface OnSubsidyActionListener{
        void onReceiveClick(int countdownId, int payType, Button button);
        void onUploadClick(int countdownId,TextView button);
        void onHurryUpClick();
    }


    /**
     *   上传考勤
     */
    private class UploadHolder extends RecyclerView.ViewHolder{

        private Context context;
        private TextView dateText;
        private TextView nameText;
        private TextView uploadText;
        private TextView amountText;
        private TextView workTypeText;
        private TextView phoneText;
        private TextView hurryUpText;
        /**
         * Set on each bind and read by the upload tap, so the tap sends the id of the row
         * currently shown.
         */
        private int countdownId;
        private View workView;



        public UploadHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            phoneText = itemView.findViewById(R.id.phone_who);
            dateText = itemView.findViewById(R.id.tv_subsidy_time_day3);
            nameText =  itemView.findViewById(R.id.subsidy_who);
            uploadText =  itemView.findViewById(R.id.tv_subsidy_upload);
            amountText =  itemView.findViewById(R.id.tv_subsidy_amount);
            hurryUpText =  itemView.findViewById(R.id.tv_hurry_up);
            workView =  itemView.findViewById(R.id.view_work_view);
            workTypeText =  itemView.findViewById(R.id.tv_work_type);
            phoneText.setVisibility(View.GONE);
        }

        public void bindData(SubsidyList subsidyItem) {
            if (subsidyItem != null) {


                String interviewDate = subsidyItem.getInterviewDate();
                String recruitName = subsidyItem.getRecruitName();
                String amount = String.valueOf(subsidyItem.getAmount() / 100);

                countdownId = subsidyItem.getCountdownID();
                dateText.setText(String.format("%s)",interviewDate));
                amountText.setText(String.format("%s",amount));


                if (!TextUtils.isEmpty(recruitName)){
                    nameText.setText(recruitName);
                }else {
                    nameText.setText("示例招聘平台");
                }

                workView.setVisibility(View.GONE);
                workTypeText.setVisibility(View.GONE);
                phoneText.setText(subsidyItem.getPhone());

            }


            if (subsidyItem != null) {
               countdownId = subsidyItem.getCountdownID();
               // When isWhether is true, the button is labelled to upload attendance again; when
               // it is false, it is labelled for a first upload.
               if (subsidyItem.isWhether()){
                   uploadText.setText("重新上传考勤");
               }else {
                   uploadText.setText("上传考勤");
               }
            }


            uploadText.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                   if (listener!=null){
                       listener.onUploadClick(countdownId,uploadText);
                   }
                }
            });

            // Hurry-up carries no row data, so every upload row triggers the same callback.
            hurryUpText.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (listener!=null){
                        listener.onHurryUpClick();
                    }
                }
            });


        }
    }

    /**
     * 补贴已到余额
     */
    private class InAccountHolder extends RecyclerView.ViewHolder{

        private TextView dateText;
        private TextView nameText;
        private TextView amountText;
        private TextView noticeText;
        private TextView phoneText;
        private TextView workTypeText;
        private TextView receivedText;
        private View workView;

        public InAccountHolder(Context context, View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_subsidy_time_day3);
            nameText = itemView.findViewById(R.id.subsidy_who);
            amountText =  itemView.findViewById(R.id.tv_subsidy_amount);
            workTypeText = itemView.findViewById(R.id.tv_work_type);
            workView =  itemView.findViewById(R.id.view_work_view);
            noticeText =  itemView.findViewById(R.id.tv_wenan);
            phoneText = itemView.findViewById(R.id.phone_who);
            receivedText = itemView.findViewById(R.id.tv_subsidy_shouqu);
            phoneText.setVisibility(View.GONE);
            // The received label stays hidden for paid-in rows; amountText alone shows the figure.
            receivedText.setVisibility(View.GONE);
        }

        public void bindData(SubsidyList subsidyItem) {
            // Pay type 1 shows the work-type marker and the bank-transfer notice; any other pay
            // type hides the marker and shows the balance notice.
            int payType = subsidyItem.getPayType();
            String interviewDate = subsidyItem.getInterviewDate();
            workView.setVisibility(payType == 1?View.VISIBLE:View.GONE);
            workTypeText.setVisibility(payType == 1?View.VISIBLE:View.GONE);
            String recruitName = subsidyItem.getRecruitName();
            String amount = String.valueOf(subsidyItem.getAmount() / 100);
            amountText.setText(amount);
            String remindDate = subsidyItem.getRemindDate();


            dateText.setText(String.format("%s)",interviewDate));


            if (!TextUtils.isEmpty(recruitName)){
                nameText.setText(recruitName);
            }else {
                nameText.setText("示例招聘平台");
            }

            phoneText.setText(subsidyItem.getPhone());
            if (subsidyItem.getPayType() == 1){
                noticeText.setText("补贴申请已通过，2个工作日内汇入银行卡");
            }else {
                noticeText.setText("补贴已到余额");
            }
        }
    }


    /**
     * 补贴作废
     */
    private class VoidHolder extends RecyclerView.ViewHolder{

        private TextView dateText;
        private TextView nameText;
        private TextView amountText;
        private TextView phoneText;
        private TextView workTypeText;
        private View workView;
        private int countdownId;

        public VoidHolder(Context context, View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_subsidy_time_day3);
            nameText = itemView.findViewById(R.id.subsidy_who);
            workView =  itemView.findViewById(R.id.view_work_view);
            workTypeText = itemView.findViewById(R.id.tv_work_type);
            amountText =  itemView.findViewById(R.id.tv_subsidy_amount);
            phoneText = itemView.findViewById(R.id.phone_who);
            phoneText.setVisibility(View.GONE);
        }

        public void bindData(SubsidyList subsidyItem) {
            int payType = subsidyItem.getPayType();
            String interviewDate = subsidyItem.getInterviewDate();
            // Voided rows always hide the work-type marker, whatever the pay type.
            workView.setVisibility(View.GONE);
            workTypeText.setVisibility(View.GONE);

            String recruitName = subsidyItem.getRecruitName();
            String amount = String.valueOf(subsidyItem.getAmount() / 100);
            amountText.setText(amount);
            countdownId = subsidyItem.getCountdownID();
            String remindDate = subsidyItem.getRemindDate();

            dateText.setText(String.format("%s)",interviewDate));
            if (!TextUtils.isEmpty(recruitName)){
                nameText.setText(recruitName);
            }else {
                nameText.setText("示例招聘平台");
            }
            phoneText.setText(subsidyItem.getPhone());
        }
    }

    /**
     * A holder that binds no views, used for type 9999 and, wrapping an empty layout, for every
     * unknown type.
     */
    private class TestCountdownHolder extends RecyclerView.ViewHolder{


        public TestCountdownHolder(Context context, View itemView) {
            super(itemView);

        }

    }




}
