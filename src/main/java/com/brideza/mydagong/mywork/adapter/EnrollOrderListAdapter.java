/*
 * Shows a list of enrollment orders as cards in a RecyclerView. Each bean's order step picks one
 * of eight card layouts, and any other step gets an empty layout. onCreateViewHolder inflates the
 * layout for the view type. onBindViewHolder hands the bean to the matching holder's bind, which
 * fills text, toggles visibility and attaches click handlers. Taps leave the adapter through the
 * OrderActionListener given to setListener, either straight from a click or after a broker-contact
 * dialog built by handleOrderClick. Several click paths call the listener without a null check, so
 * setListener must run before any card can be tapped.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.bean.BrokerInfoResBean;
import com.brideza.mydagong.mywork.bean.EnrollListBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

import com.flyco.dialog.widget.NormalDialog;
import java.util.ArrayList;
import java.util.Random;

/**
 * One adapter serves every order step. The view type is the step number, so each step has its own
 * holder class, and holders are recycled only among items of the same step.
 */
public class EnrollOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: count, view type and binding all read this list directly. Changes the
     * owner makes to it show up once the owner notifies the adapter.
     */
    private ArrayList<EnrollListBean> beans;

    private Context context;
    /**
     * Receives every user action from the cards and stays null until setListener is called. Only
     * the dialog's first button and the driver call button check it for null before use.
     */
    private OrderActionListener listener;


    public EnrollOrderListAdapter(Context context, ArrayList<EnrollListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Called once per new holder. Because the view type is the order step, a holder built here
     * only ever binds beans with that same step.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // Each case here must match the same case in bindItem. A step outside 1 to 8, such as 0 or
        // 9, gets the empty layout, and bindItem then binds nothing.
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView attaches the view itself. The parent
                // is still passed so the layout params from the XML are applied.
                view = LayoutInflater.from(context).inflate(R.layout.view_sign_tomorrow, parent, false);
                holder = new SignTomorrowHolder(context, view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.view_apply_send, parent, false);
                holder = new ApplySendHolder(context, view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.view_decide_driver, parent, false);
                holder = new DecideDriverHolder(context, view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.view_sign_up_success, parent, false);
                holder = new SignUpSuccessHolder(context, view);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.view_distribute, parent, false);
                holder = new DistributeHolder(context, view);
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.view_wait_interview, parent, false);
                holder = new WaitInterviewHolder(context, view);
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.view_work_checking, parent, false);
                holder = new WorkCheckingHolder(context, view);
                break;
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.view_work_check_fail, parent, false);
                holder = new WorkCardFailHolder(context, view);
                break;
            default:
                // Fallback for unknown steps: the view stays exactly as inflated.
                view = LayoutInflater.from(context).inflate(R.layout.empty_holder, parent, false);
                holder = new EmptyHolder(context, view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Casts the holder using the same view type that onCreateViewHolder used to build it. If the
     * two switches ever disagree for a step, this cast throws ClassCastException.
     */
    private void bindItem(RecyclerView.ViewHolder holder, final int position) {

        // Resolves through this adapter's own override, so viewType is simply the bean's order
        // step.
        int viewType = getItemViewType(position);
        final EnrollListBean bean = beans.get(position);

        switch (viewType) {
            case 1:
                ((SignTomorrowHolder) holder).bind(bean);
                break;
            case 2:
                ((ApplySendHolder) holder).bind(bean);
                break;
            case 3:
                ((DecideDriverHolder) holder).bind(bean);
                break;
            case 4:
                ((SignUpSuccessHolder) holder).bind(bean);
                break;
            case 5:
                ((DistributeHolder) holder).bind(bean);
                break;
            case 6:
                ((WaitInterviewHolder) holder).bind(bean);
                break;
            case 7:
                ((WorkCheckingHolder) holder).bind(bean);
                break;
            case 8:
                ((WorkCardFailHolder) holder).bind(bean);
                break;
            // Unknown steps were given an EmptyHolder, which has nothing to bind.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The raw order step is used as the view type. For example, a bean with step 5 gets a
        // DistributeHolder, and a bean with step 9 gets the empty layout.
        return beans.get(position).getOrderStep();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Replaces any previous listener. The click handlers read this field when the tap happens, not
     * when the card is bound, so a listener set after binding still receives clicks.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for steps without a card layout; it is never bound.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(Context context, View view) {
            super(view);
        }
    }

    // 面试结果
    private class WorkCheckingHolder extends RecyclerView.ViewHolder {

        private TextView wageView;
        private TextView statusView;
        private TextView categoryView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;

        // 面试情况
        private TextView infoDescView;

        private RelativeLayout statusBgLayout;

        // 面试失败时, 用于申诉
        private LinearLayout wantAppealLayout;

        // 面试成功时, 用于点击上传
        private LinearLayout workOperateLayout;

        // 上传工牌
        private LinearLayout uploadWorkCardLayout;

        // 放弃工作
        private LinearLayout giveUpWorkLayout;

        private LinearLayout helpBrokerLayout;

        private LinearLayout recuMoneyDetailLayout;

        private TextView phoneView;
        private TextView assignTimeView;

        /**
         * Holder state read when a button is tapped, which matters because RecyclerView reuses
         * holders across items. userOrderId is rewritten on every bind; interviewId is rewritten
         * only when the bean carries interview data.
         */
        private int userOrderId;
        private int interviewId;

        WorkCheckingHolder(Context context, View view) {
            super(view);
            wageView = (TextView) view.findViewById(R.id.wage);

            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            infoDescView = (TextView) view.findViewById(R.id.tv_information_desc);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);
            wantAppealLayout = (LinearLayout) view.findViewById(R.id.ll_want_appeal);
            workOperateLayout = (LinearLayout) view.findViewById(R.id.ll_work_operate);
            uploadWorkCardLayout = (LinearLayout) view.findViewById(R.id.tv_up_load_work_card);
            giveUpWorkLayout = (LinearLayout) view.findViewById(R.id.tv_give_up_work);

            helpBrokerLayout = (LinearLayout) view.findViewById(R.id.tv_work_help_broker);

            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);
            phoneView = (TextView) view.findViewById(R.id.phone_who);
            assignTimeView = (TextView) view.findViewById(R.id.tv_assign_time);

            // The phone view stays hidden for the holder's lifetime, but bind still writes its
            // text.
            phoneView.setVisibility(View.GONE);
        }

        /**
         * Every shown holder follows the same shape: reset sections to hidden, fill texts, then
         * attach handlers. Here the interview status picks what is shown. Status 1 shows the
         * operate row, and statuses 2 and 3 show the appeal row. This numbering matches the
         * results WaitInterviewHolder sends through onInterviewResult: 1 passed, 2 failed, 3 did
         * not attend.
         */
        void bind(final EnrollListBean bean) {
            recuMoneyDetailLayout.setVisibility(View.GONE);
            // The status badge is hidden for this step, whereas the dispatch and sign-up cards
            // show an orange or gray one.
            statusBgLayout.setVisibility(View.GONE);

            statusView.setText("面试结果");

            userOrderId = bean.getUserOrderID();

            workOperateLayout.setVisibility(View.GONE);
            wantAppealLayout.setVisibility(View.GONE);

            // shortPhone throws on a null phone, so every bean that reaches this card must carry a
            // phone value.
            phoneView.setText(shortPhone(bean.getPhone()));

            final EnrollListBean.InterviewBean interview = bean.getInterview();

            // The departure time is written only when distribution data exists. Otherwise the
            // field keeps whatever text a previous bind left in it.
            if (bean.getDistributeLabor() != null) {
                assignTimeView.setText(bean.getDistributeLabor().getDepartTime());
            }

            if (interview != null) {
                interviewId = interview.getInterviewID();
                int status = interview.getUserInterviewStatus();
                // For any status other than 1, 2 or 3, both rows stay hidden from the reset above
                // and the description text is not rewritten.
                if (status == 2) {
                    // 面试失败
                    workOperateLayout.setVisibility(View.GONE);
                    wantAppealLayout.setVisibility(View.VISIBLE);

                    // 随机显示两种提示语之一
                    if (new Random().nextInt(31) % 2 == 0) {
                        infoDescView.setText("宝宝，那个面试官没有眼光～");
                    } else {
                        infoDescView.setText("宝宝，那个面试官跟你不来电～");
                    }
                } else if (status == 3) {
                    // 爽约
                    workOperateLayout.setVisibility(View.GONE);
                    wantAppealLayout.setVisibility(View.VISIBLE);
                    infoDescView.setText("宝宝，他们说你没有去面试～");
                } else if (status == 1) {
                    // 面试成功的提示, 进行下一步操作
                    workOperateLayout.setVisibility(View.VISIBLE);
                    wantAppealLayout.setVisibility(View.GONE);
                    infoDescView.setText("宝宝, 你的面试已成功, 请上传工牌开启倒计时～");
                }
            }

            // Of the recruit data, only the category text is written through this call.
            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);

            userOrderId = bean.getUserOrderID();
            // The appeal and broker-help taps both call handleOrderClick with step 7 and action 7.
            // Because the action is not 1, the broker dialog always opens first.
            wantAppealLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    handleOrderClick(7, 7, bean);
                }
            });

            uploadWorkCardLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // The ids are taken from the holder fields at tap time, and the listener is
                    // used without a null check on this path.
                    listener.onUploadWorkCard(interviewId, userOrderId, uploadWorkCardLayout);
                }
            });

            giveUpWorkLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Reports the give-up for the order bound last, passing the tapped row as the
                    // view.
                    listener.onGiveUpWork(userOrderId, giveUpWorkLayout);
                }
            });

            helpBrokerLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    handleOrderClick(7, 7, bean);
                }
            });
        }
    }

    // 等待面试结果
    private class WaitInterviewHolder extends RecyclerView.ViewHolder {

        private TextView wageView;
        private TextView statusView;
        private TextView categoryView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;

        private TextView infoDescView;

        private RelativeLayout statusBgLayout;

        // 面试成功
        private LinearLayout interviewPassLayout;

        // 面试失败
        private LinearLayout interviewNoPassLayout;

        // 未去面试
        private LinearLayout noInterviewLayout;

        /**
         * Hidden on every bind of this card.
         */
        private LinearLayout recuMoneyDetailLayout;

        private TextView phoneView;
        private TextView assignTimeView;

        private int userOrderId;

        WaitInterviewHolder(Context context, View view) {
            super(view);
            wageView = (TextView) view.findViewById(R.id.wage);

            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            infoDescView = (TextView) view.findViewById(R.id.tv_information_desc);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);
            interviewPassLayout = (LinearLayout) view.findViewById(R.id.tv_interview_pass);
            interviewNoPassLayout = (LinearLayout) view.findViewById(R.id.tv_interview_no_pass);
            noInterviewLayout = (LinearLayout) view.findViewById(R.id.tv_no_interview);
            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);
            assignTimeView = (TextView) view.findViewById(R.id.tv_assign_time);

            phoneView = (TextView) view.findViewById(R.id.phone_who);
            phoneView.setVisibility(View.GONE);
        }

        /**
         * Sets a fixed prompt and title, then wires three answer buttons. The buttons report 1 for
         * passed, 2 for not passed and 3 for did not attend, each with the order id stored in this
         * holder.
         */
        void bind(final EnrollListBean bean) {
            recuMoneyDetailLayout.setVisibility(View.GONE);
            statusBgLayout.setVisibility(View.GONE);
            infoDescView.setText("宝宝, 你的面试通过了吗?");
            statusView.setText("面试结果");

            userOrderId = bean.getUserOrderID();

            String phone = bean.getPhone();
            // Unlike most other cards, the phone is not passed through shortPhone here, so a null
            // phone does not throw on this path.
            phoneView.setText(phone);

            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);

            EnrollListBean.InterviewBean interviewBean = bean.getInterview();

            // Departure time is written only when distribution data is present.
            if (bean.getDistributeLabor() != null) {
                assignTimeView.setText(bean.getDistributeLabor().getDepartTime());
            }

            // Each answer button passes itself as the view argument together with its result code.
            // None of the three checks the listener for null.
            interviewPassLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onInterviewResult(1, userOrderId, interviewPassLayout);
                }
            });

            interviewNoPassLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onInterviewResult(2, userOrderId, interviewNoPassLayout);
                }
            });

            noInterviewLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onInterviewResult(3, userOrderId, noInterviewLayout);
                }
            });
        }
    }

    // 分配环节
    private class DistributeHolder extends RecyclerView.ViewHolder {

        private TextView wageView;
        private TextView laborNameView;
        private TextView statusView;
        private TextView categoryView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;
        private TextView goFacView;
        private TextView lwNameView;
        private LinearLayout callForLaborLayout;

        private RelativeLayout statusBgLayout;
        private TextView statusDescView;
        private LinearLayout recuMoneyDetailLayout;
        private TextView rootView;
        private TextView phoneView;

        /**
         * Kept for loading the badge drawable during bind.
         */
        Context context;

        DistributeHolder(Context context, View view) {
            super(view);
            this.context = context;
            wageView = (TextView) view.findViewById(R.id.wage);
            laborNameView = (TextView) view.findViewById(R.id.labor_name);

            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            goFacView = (TextView) view.findViewById(R.id.tv_go_fac);
            lwNameView = (TextView) view.findViewById(R.id.tv_lw_name);
            callForLaborLayout = (LinearLayout) view.findViewById(R.id.ll_call_for_labor);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);
            statusDescView = (TextView) view.findViewById(R.id.status_desc);
            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);
            rootView = (TextView) view.findViewById(R.id.tv_root);

            phoneView = (TextView) view.findViewById(R.id.phone_who);
            phoneView.setVisibility(View.GONE);
        }

        /**
         * Sets the orange badge and the set-out-today texts on every bind. It then fills the
         * departure time, the cooperating labor contact and a call button when distribution data
         * is present.
         */
        void bind(final EnrollListBean bean) {
            recuMoneyDetailLayout.setVisibility(View.GONE);
            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);

            EnrollListBean.DistributeLaborBean distributeLabor = bean.getDistributeLabor();

            statusBgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange));
            statusDescView.setText(R.string.set_out_today);
            statusView.setText("出发面试");
            // The assignment time is written only when assignment info exists; otherwise the field
            // keeps its prior text.
            if (bean.getAssignInfoBean() != null) {
                rootView.setText(bean.getAssignInfoBean().getAssignTime());
            }

            if (distributeLabor != null) {
                final String goFac = distributeLabor.getDepartTime();
                // The contact name gets a fixed suffix, so a contact named A is shown as A(合作企业).
                final String lwName = distributeLabor.getLaborMan() + "(合作企业)";

                goFacView.setText(goFac);
                lwNameView.setText(lwName);

                // Captured by the click handler at bind time. Rebinding installs a new handler
                // that holds the new labor id.
                final int laborId = distributeLabor.getLaborID();
                laborNameView.setText(String.format("给%s打电话", distributeLabor.getLaborMan()));
                callForLaborLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The cached user info is only checked for presence; none of its fields
                        // are passed on. Without it the user sees a toast and no call is reported.
                        UserInfoResBean userBean = RecruitCacheManager.getInstance().getUserInfo();

                        if (userBean != null) {
                            listener.onCallLabor(laborId, bean.getUserOrderID());
                        } else {
                            ToastUtils.show("用户信息有误,请重新尝试");
                        }
                    }
                });
            } else {
                // Clearing the texts and removing the handler keeps a recycled card from showing
                // or calling the previous item's labor contact.
                goFacView.setText("");
                lwNameView.setText("");
                laborNameView.setText("");
                callForLaborLayout.setOnClickListener(null);
            }

            // Throws if the phone is null, through shortPhone.
            phoneView.setText(shortPhone(bean.getPhone()));
        }
    }

    // 签到成功
    private class SignUpSuccessHolder extends RecyclerView.ViewHolder {

        private TextView wageView;
        private LinearLayout recuMoneyDetailLayout;
        private TextView statusView;
        private TextView categoryView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;
        private LinearLayout helpToBrokerLayout;

        private RelativeLayout statusBgLayout;
        private TextView statusDescView;
        private TextView assignTimeView;
        private TextView phoneView;

        Context context;

        SignUpSuccessHolder(Context context, View view) {
            super(view);
            this.context = context;
            wageView = (TextView) view.findViewById(R.id.wage);
            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);
            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            helpToBrokerLayout = (LinearLayout) view.findViewById(R.id.help_to_broker);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);
            statusDescView = (TextView) view.findViewById(R.id.status_desc);
            assignTimeView = (TextView) view.findViewById(R.id.tv_assign_time);

            phoneView = (TextView) view.findViewById(R.id.phone_who);
            phoneView.setVisibility(View.GONE);
        }

        /**
         * Shows the sign-up-success state with the orange badge. The assignment time is blanked
         * when absent, so a recycled card never keeps an old time.
         */
        void bind(final EnrollListBean bean) {
            recuMoneyDetailLayout.setVisibility(View.GONE);
            statusBgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange));
            statusDescView.setText(R.string.sign_up_today);
            statusView.setText("签到成功");
            if (bean.getAssignInfoBean() != null) {
                assignTimeView.setText(bean.getAssignInfoBean().getAssignTime());
            } else {
                assignTimeView.setText("");
            }
            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);
            helpToBrokerLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Action 4 identifies this card to the listener. Since the action is not 1,
                    // the broker dialog always opens.
                    handleOrderClick(7, 4, bean);
                }
            });

            phoneView.setText(shortPhone(bean.getPhone()));
        }
    }

    // 分配司机
    private class DecideDriverHolder extends RecyclerView.ViewHolder {

        private TextView wageView;
        private LinearLayout carTypeLayout;
        private TextView statusView;
        private TextView categoryView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;
        private TextView advanceTimeView;
        private TextView advanceAddressView;
        private TextView shuttlePerNumView;
        private LinearLayout waitDriverLayout;
        private TextView carDriverView;
        private TextView carCardView;
        private TextView carColorView;
        private TextView carTypeView;
        private RelativeLayout sendDriverDidiLayout;
        private LinearLayout carHelpLayout;
        private LinearLayout callForDriverLayout;
        private LinearLayout helpToBrokerLayout;

        private RelativeLayout statusBgLayout;
        private TextView statusDescView;
        private RelativeLayout helpBrokerLayout;

        private LinearLayout wdDriverLayout;
        private LinearLayout recuMoneyDetailLayout;

        private TextView phoneView;

        /**
         * Made visible only when both a vehicle color and a vehicle type are non-empty, or when
         * both are empty; in that second case carTypeLayout itself is hidden.
         */
        private View viewC;

        Context context;

        DecideDriverHolder(Context context, View view) {
            super(view);
            this.context = context;
            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);
            wageView = (TextView) view.findViewById(R.id.wage);
            carTypeLayout = (LinearLayout) view.findViewById(R.id.ll_car_type);

            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            advanceTimeView = (TextView) view.findViewById(R.id.tv_advance_time);
            advanceAddressView = (TextView) view.findViewById(R.id.tv_advance_address);
            shuttlePerNumView = (TextView) view.findViewById(R.id.shuttle_per_num);
            waitDriverLayout = (LinearLayout) view.findViewById(R.id.ll_wait_driver);
            carDriverView = (TextView) view.findViewById(R.id.tv_car_driver);
            carCardView = (TextView) view.findViewById(R.id.tv_car_card);
            carColorView = (TextView) view.findViewById(R.id.tv_car_car_color);
            carTypeView = (TextView) view.findViewById(R.id.tv_car_type);
            sendDriverDidiLayout = (RelativeLayout) view.findViewById(R.id.send_driver_didi);
            carHelpLayout = (LinearLayout) view.findViewById(R.id.ll_car_help);
            callForDriverLayout = (LinearLayout) view.findViewById(R.id.ll_call_for_driver);
            helpToBrokerLayout = (LinearLayout) view.findViewById(R.id.help_to_broker);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);
            statusDescView = (TextView) view.findViewById(R.id.status_desc);
            helpBrokerLayout = (RelativeLayout) view.findViewById(R.id.rl_help_broker);
            wdDriverLayout = (LinearLayout) view.findViewById(R.id.ll_wd_driver);

            phoneView = (TextView) view.findViewById(R.id.phone_who);
            phoneView.setVisibility(View.GONE);

            viewC = view.findViewById(R.id.view_c);
        }

        /**
         * First hides the three driver sections, then fills the shuttle time, address and
         * headcount from the dispatch order. It then reveals sections by pickup mode. Mode 1 shows
         * the assigned driver with vehicle details and a call button. Mode 2 shows
         * sendDriverDidiLayout and the broker help row. Any other mode leaves the three sections
         * hidden.
         */
        void bind(final EnrollListBean bean) {
            statusBgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange));
            statusDescView.setText(R.string.station_set_out);
            statusView.setText("分配司机");
            waitDriverLayout.setVisibility(View.GONE);
            wdDriverLayout.setVisibility(View.GONE);
            sendDriverDidiLayout.setVisibility(View.GONE);

            EnrollListBean.DispatchOrderFlowBean dispatchOrderFlow = bean.getDispatchOrderFlow();
            EnrollListBean.DispatchOrderBean dispatchOrder = bean
                    .getDispatchOrder();

            // Without a dispatch order, the time, address and count keep whatever a previous bind
            // wrote.
            if (dispatchOrder != null) {

                String aAddr = dispatchOrder.getAAddr();
                String carryTime = dispatchOrder.getCarryTime();
                int togetherCount = dispatchOrder.getTogetherCount();

                advanceTimeView.setText(carryTime);
                advanceAddressView.setText(aAddr);
                // The count is formatted with a person suffix; for example, 3 becomes 3人.
                shuttlePerNumView.setText(String.format("%s人", String.valueOf(togetherCount)));
            }

            if (dispatchOrderFlow != null) {

                EnrollListBean.DispatchOrderFlowBean.DriverBean driverBean = dispatchOrderFlow
                        .getDriver();

                int pickupMode = dispatchOrderFlow.getPickupMode();

                if (pickupMode == 1) {

                    wdDriverLayout.setVisibility(View.VISIBLE);
                    carHelpLayout.setVisibility(View.VISIBLE);
                    helpBrokerLayout.setVisibility(View.GONE);

                    // Without driver data, the name and vehicle fields are cleared and the call
                    // handler is removed.
                    if (driverBean != null) {
                        final int driverId = driverBean.getDriverID();
                        String name = driverBean.getName();
                        carDriverView.setText(name);
                        String color = driverBean.getVehicleColor();
                        String card = driverBean.getVehiclePlate();
                        String type = driverBean.getVehicleType();

                        carCardView.setText(card);
                        // The plate view is hidden when the plate is null or empty.
                        carCardView.setVisibility(TextUtils.isEmpty(card) ? View.GONE : View.VISIBLE);

                        carColorView.setText(color);
                        carTypeView.setText(type);

                        // When both color and type are empty, the whole vehicle-type row is
                        // hidden. Otherwise each value shows only if present.
                        if (TextUtils.isEmpty(color) && TextUtils.isEmpty(type)) {
                            carTypeLayout.setVisibility(View.GONE);
                            viewC.setVisibility(View.VISIBLE);
                            carColorView.setVisibility(View.VISIBLE);
                            carTypeView.setVisibility(View.VISIBLE);
                        } else {
                            carTypeLayout.setVisibility(View.VISIBLE);
                            carColorView.setVisibility(TextUtils.isEmpty(color) ? View.GONE : View.VISIBLE);
                            carTypeView.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
                            // Example: a color with an empty type gives color VISIBLE, type GONE
                            // and viewC GONE. With both present, all three are visible.
                            viewC.setVisibility(TextUtils.isEmpty(color) || TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
                        }

                        callForDriverLayout.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                if (listener != null) {
                                    UserInfoResBean userBean = RecruitCacheManager.getInstance().getUserInfo();
                                    if (userBean != null) {
                                        // Reports the driver id and the current user's id taken
                                        // from the cache. If either the listener or the cached
                                        // user is missing, the tap does nothing.
                                        listener.onItemAction(driverId, userBean.getUserId());
                                    }
                                }
                            }
                        });
                    } else {
                        // Only the texts are cleared; the visibility of the plate, color and type
                        // views stays as the last bind set it.
                        carDriverView.setText("");
                        carCardView.setText("");
                        carColorView.setText("");
                        carTypeView.setText("");
                        callForDriverLayout.setOnClickListener(null);
                    }

                } else if (pickupMode == 2) {
                    sendDriverDidiLayout.setVisibility(View.VISIBLE);
                    helpBrokerLayout.setVisibility(View.VISIBLE);
                    carHelpLayout.setVisibility(View.GONE);
                }
            }

            phoneView.setText(shortPhone(bean.getPhone()));
            // The category text is filled after the dispatch sections, whatever the pickup mode.
            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);
            helpToBrokerLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Action 3 identifies the driver-assignment card, and the broker dialog opens
                    // before anything is reported.
                    handleOrderClick(7, 3, bean);
                }
            });
        }
    }

    // 申请派送
    private class ApplySendHolder extends RecyclerView.ViewHolder {

        private TextView wageView;
        private TextView statusView;
        private TextView categoryView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;
        private TextView advanceTimeView;
        private TextView advanceAddressView;
        private TextView shuttlePerNumView;
        private LinearLayout waitDriverLayout;
        private LinearLayout helpToBrokerLayout;

        private RelativeLayout statusBgLayout;
        private TextView statusDescView;
        private LinearLayout recuMoneyDetailLayout;

        private TextView phoneView;

        Context context;

        ApplySendHolder(Context context, View view) {
            super(view);
            this.context = context;
            wageView = (TextView) view.findViewById(R.id.wage);
            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            advanceTimeView = (TextView) view.findViewById(R.id.tv_advance_time);
            advanceAddressView = (TextView) view.findViewById(R.id.tv_advance_address);
            shuttlePerNumView = (TextView) view.findViewById(R.id.shuttle_per_num);
            waitDriverLayout = (LinearLayout) view.findViewById(R.id.ll_wait_driver);
            helpToBrokerLayout = (LinearLayout) view.findViewById(R.id.help_to_broker);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);
            statusDescView = (TextView) view.findViewById(R.id.status_desc);
            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);

            phoneView = (TextView) view.findViewById(R.id.phone_who);

            phoneView.setVisibility(View.GONE);
        }

        /**
         * Shows the waiting-for-driver row and the shuttle details under the same 分配司机 title that
         * DecideDriverHolder uses. The waiting row is made visible on every bind and never hidden
         * by this card.
         */
        void bind(final EnrollListBean bean) {

            statusBgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange));
            statusDescView.setText(R.string.station_set_out);
            statusView.setText("分配司机");
            waitDriverLayout.setVisibility(View.VISIBLE);

            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);

            EnrollListBean.DispatchOrderBean dispatchOrder = bean.getDispatchOrder();

            // Without a dispatch order, the time, address and count keep their previous text.
            if (dispatchOrder != null) {

                String aAddr = dispatchOrder.getAAddr();
                String carryTime = dispatchOrder.getCarryTime();
                int togetherCount = dispatchOrder.getTogetherCount();

                advanceTimeView.setText(carryTime);
                advanceAddressView.setText(aAddr);
                shuttlePerNumView.setText(String.format("%s人", String.valueOf(togetherCount)));
            }

            phoneView.setText(shortPhone(bean.getPhone()));

            helpToBrokerLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Action 2 identifies this card; the broker dialog opens first.
                    handleOrderClick(7, 2, bean);
                }
            });
        }
    }

    // 预约签到
    private class SignTomorrowHolder extends RecyclerView.ViewHolder {

        private TextView statusView;
        private TextView categoryView;
        private TextView wageView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;

        private LinearLayout recuMoneyDetailLayout;
        private LinearLayout helpToBrokerLayout;

        private RelativeLayout statusBgLayout;
        private TextView statusDescView;
        private TextView signUpTimeView;
        private TextView signUpAddressView;

        private LinearLayout oneCarComingLayout;

        private RelativeLayout rlHelpBrokerLayout;

        private TextView phoneView;

        Context context;

        SignTomorrowHolder(Context context, View view) {
            super(view);
            this.context = context;
            phoneView = (TextView) view.findViewById(R.id.phone_who);
            phoneView.setVisibility(View.GONE);

            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);

            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageView = (TextView) view.findViewById(R.id.wage);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            helpToBrokerLayout = (LinearLayout) view.findViewById(R.id.help_to_broker);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);
            statusDescView = (TextView) view.findViewById(R.id.status_desc);
            signUpTimeView = (TextView) view.findViewById(R.id.tv_sign_up_time);
            signUpAddressView = (TextView) view.findViewById(R.id.tv_sign_up_address);
            oneCarComingLayout = (LinearLayout) view.findViewById(R.id.ll_one_car_coming);
            rlHelpBrokerLayout = (RelativeLayout) view.findViewById(R.id.rl_help_broker);
        }

        /**
         * 根据预签到的标题类型切换状态显示
         */
        void bind(final EnrollListBean bean) {

            // The badge, texts, time, address and phone are written only when pre-checkin data
            // exists. Without it, those views keep their previous contents.
            EnrollListBean.PreCheckinBean preCheckin = bean.getPreCheckin();

            if (preCheckin != null) {

                int titleType = preCheckin.getTitleType();

                // Title type 1 gives the gray badge, the tomorrow texts and the rl_help_broker
                // row. Type 2 gives the orange badge, the today texts and the one-car-coming row.
                // Any other type blanks both texts and hides both rows.
                if (titleType == 1 || titleType == 2) {
                    rlHelpBrokerLayout.setVisibility(titleType == 1 ? View.VISIBLE : View.GONE);
                    oneCarComingLayout.setVisibility(titleType == 2 ? View.VISIBLE : View.GONE);

                    // Both drawables are loaded, and the title type picks which one is applied.
                    Drawable drawableBg1 = ContextCompat.getDrawable(context, R.mipmap.icon_corner_gray);
                    Drawable drawableBg2 = ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange);
                    statusBgLayout.setBackground(titleType == 1 ? drawableBg1 : drawableBg2);
                    statusDescView.setText(titleType == 1 ? R.string.sign_up_tomorrow : R.string.sign_up_today);
                    statusView.setText(titleType == 1 ? R.string.sign_up_tomorrow_2 : R.string.sign_up_today_2);
                } else {
                    statusBgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_corner_gray));
                    statusDescView.setText("");
                    statusView.setText("");
                    rlHelpBrokerLayout.setVisibility(View.GONE);
                    oneCarComingLayout.setVisibility(View.GONE);
                }

                String preCheckinAddress = preCheckin.getPreCheckinAddress();
                String preCheckinTime = preCheckin.getPreCheckinTime();
                // Keeps at most the first 10 characters. A 19-character timestamp shows only its
                // first 10, while a string of 10 or fewer characters is shown whole.
                if (!TextUtils.isEmpty(preCheckinTime) && preCheckinTime.length() > 10) {
                    preCheckinTime = preCheckinTime.substring(0, 10);
                }
                signUpTimeView.setText(preCheckinTime);
                signUpAddressView.setText(preCheckinAddress);

                String phone = bean.getPhone();
                // Null or empty phones skip shortPhone, which would throw on null.
                if (!TextUtils.isEmpty(phone)) {
                    phone = shortPhone(phone);
                }
                phoneView.setText(phone);
            }

            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);

            helpToBrokerLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // When the pre-checkin title type is 2, handleOrderClick skips the dialog and
                    // reports step 7 with action 1 at once. Otherwise the broker dialog opens.
                    handleOrderClick(7, 1, bean);
                }
            });

            oneCarComingLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Reports step 1 with action 1. The row is made visible only for title type 2,
                    // which is also the case in which handleOrderClick skips the dialog.
                    handleOrderClick(1, 1, bean);
                }
            });
        }
    }

    /**
     * Either reports the action at once or asks first through a broker-contact dialog. The
     * shortcut applies only to action 1 when the pre-checkin title type is 2, and it calls the
     * listener without a null check. Every other case opens a three-button dialog. Only the first
     * button reports orderStep and action; cancelling or calling the broker reports nothing.
     */
    private void handleOrderClick(int orderStep, int action, EnrollListBean bean) {
        if (action == 1 && bean.getPreCheckin() != null &&
                bean.getPreCheckin().getTitleType() == 2) {
            listener.onOrderAction(orderStep, bean.getUserOrderID(), action);
            return;
        }

        // Broker info is read from the session at tap time, so it reflects the current session
        // rather than the state at bind.
        BrokerInfoResBean brokerBean = UserSession.getInstance().getBrokerInfo();
        NormalDialog dialog = new NormalDialog(context);

        // Broker details are shown only when the work status string is exactly "1". The constant
        // is the receiver of equals, so a null status falls through to the resting-broker text
        // instead of throwing.
        if (brokerBean != null && "1".equals(brokerBean.getWorkStatus())) {
            // The text joins the nickname, a resource label and the mobile number, in that order.
            dialog.content(String.format("联系经纪人%s%s%s", brokerBean.getNickName(), context.getString(R.string.manger_mobile), brokerBean.getMobile()));
        } else {
            dialog.content(context.getString(R.string.broker_rest_two));
        }

        // Builds three centered buttons with no title, all in the same blue. The three callbacks
        // below follow the button order given here: wait for contact, cancel, call now.
        dialog.contentGravity(Gravity.CENTER).cornerRadius(10.0F).btnNum(3)
                .btnText(new String[]{"等姐联系", "取消", "主动拨打"}).isTitleShow(false)
                .btnTextColor(
                        new int[]{ContextCompat.getColor(context, R.color.money_assistant_blue),
                                ContextCompat.getColor(context, R.color.money_assistant_blue),
                                ContextCompat.getColor(context, R.color.money_assistant_blue)})
                .setOnBtnClickL(() -> {
            // First button: closes the dialog and reports the action, but skips the report when no
            // listener is set.
            dialog.dismiss();
            if (listener != null) {
                listener.onOrderAction(orderStep, bean.getUserOrderID(), action);
            }
        }, dialog::dismiss, () -> {
            // Third button: closes the dialog and passes the broker's mobile to
            // PhoneUtils.callPhone. With no broker info it passes an empty string. No order action
            // is reported.
            dialog.dismiss();
            if (brokerBean != null) {
                PhoneUtils.callPhone(context, brokerBean.getMobile());
            } else {
                PhoneUtils.callPhone(context, "");
            }
        });
        dialog.show();
    }

    /**
     * Writes the recruit name into the category view when both the bean and its recruit exist. If
     * either is null, the view keeps its previous text.
     */
    private void bindRecruitName(
            EnrollListBean bean,
            TextView categoryView,
            TextView wageValueView,
            TextView subsidyView,
            TextView subDescView,
            TextView wageView,
            LinearLayout recuMoneyDetailLayout
    ) {

        if (bean != null) {
            EnrollListBean.RecruitBean recruitBean = bean.getRecruit();
            if (recruitBean != null) {
                categoryView.setText(recruitBean.getRecruitName());
            }
        }
    }

    /**
     * If the stored number contains a hyphen, only its first 11 characters are kept. For example,
     * a 15-character value with a hyphen shows characters 0 to 10. A null phone throws.
     */
    private static String shortPhone(String phone) {
        // A value without a hyphen is returned unchanged, whatever its length.
        if (phone.contains("-")) {
            // Math.min guards short values: a 5-character value with a hyphen is returned whole
            // instead of throwing.
            phone = phone.substring(0, Math.min(11, phone.length()));
        }
        return phone;
    }

    // 工牌审核
    private class WorkCardFailHolder extends RecyclerView.ViewHolder {

        private TextView wageView;
        private TextView statusView;
        private TextView categoryView;
        private TextView wageValueView;
        private TextView subDescView;
        private TextView subsidyView;
        private TextView assignTimeView;

        private RelativeLayout statusBgLayout;

        // 上传工牌
        private LinearLayout uploadWorkCardLayout;

        // 放弃工作
        private LinearLayout giveUpWorkLayout;

        private LinearLayout helpBrokerLayout;

        private CardView cardStatus;

        private LinearLayout recuMoneyDetailLayout;

        private TextView phoneView;

        private TextView failedInfoView;

        private LinearLayout workOperateLayout;

        private LinearLayout checkingLayout;

        private LinearLayout checkingBrokerHelpLayout;

        /**
         * Read when the upload and give-up buttons are tapped; rewritten on every bind.
         */
        private int userOrderId;


        WorkCardFailHolder(Context context, View view) {
            super(view);
            wageView = (TextView) view.findViewById(R.id.wage);

            statusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            categoryView = (TextView) view.findViewById(R.id.tv_sign_up_work_category);
            wageValueView = (TextView) view.findViewById(R.id.tv_wage);
            subDescView = (TextView) view.findViewById(R.id.tv_sub_dec);
            subsidyView = (TextView) view.findViewById(R.id.tv_subsidy);
            statusBgLayout = (RelativeLayout) view.findViewById(R.id.rl_status_bg);

            uploadWorkCardLayout = (LinearLayout) view.findViewById(R.id.tv_up_load_work_card);
            giveUpWorkLayout = (LinearLayout) view.findViewById(R.id.tv_give_up_work);

            helpBrokerLayout = (LinearLayout) view.findViewById(R.id.tv_work_help_broker);

            cardStatus = (CardView) view.findViewById(R.id.card_status);

            recuMoneyDetailLayout = (LinearLayout) view.findViewById(R.id.recu_money_detail);

            failedInfoView = (TextView) view.findViewById(R.id.tv_failed_info);

            workOperateLayout = (LinearLayout) view.findViewById(R.id.ll_work_operate);

            checkingLayout = (LinearLayout) view.findViewById(R.id.ll_work_card_checking);

            checkingBrokerHelpLayout = (LinearLayout) view.findViewById(R.id.ll_checking_broker_help);

            assignTimeView = (TextView) view.findViewById(R.id.tv_assign_time);

            phoneView = (TextView) view.findViewById(R.id.phone_who);

            phoneView.setVisibility(View.GONE);
        }

        /**
         * Shows the work card audit section by audit status. Statuses 1 and 2 show the checking
         * row, 4 shows the operate row with a reason-specific message, and any other status hides
         * the card. The upload, give-up and both broker-help buttons are wired only when the bean
         * has interview data.
         */
        void bind(final EnrollListBean bean) {
            recuMoneyDetailLayout.setVisibility(View.GONE);

            // Throws if the phone is null, through shortPhone.
            phoneView.setText(shortPhone(bean.getPhone()));

            EnrollListBean.WorkCardBean workCardBean = bean.getWorkCard();

            if (bean.getDistributeLabor() != null) {
                assignTimeView.setText(bean.getDistributeLabor().getDepartTime());
            }

            // Without work card data, the card's visibility and texts stay as a previous bind left
            // them.
            if (workCardBean != null) {
                int workCardStatus = workCardBean.getAuditStatus();
                cardStatus.setVisibility(View.VISIBLE);
                // 1、2: 审核中, 4: 审核失败
                if (workCardStatus == 1 || workCardStatus == 2) {
                    failedInfoView.setText(R.string.work_card_checking);
                    workOperateLayout.setVisibility(View.GONE);
                    checkingLayout.setVisibility(View.VISIBLE);
                } else if (workCardStatus == 4) {
                    workOperateLayout.setVisibility(View.VISIBLE);
                    checkingLayout.setVisibility(View.GONE);
                    // This text is replaced by failInfo a few lines below, so the visible message
                    // always comes from the reason switch.
                    failedInfoView.setText(R.string.work_card_check_failed);
                    String failInfo = "工牌审核失败, 请上传清晰工牌照片";
                    // Reasons 1 to 4 pick a specific message. Any other reason, such as 0, keeps
                    // the generic default set above.
                    switch (workCardBean.getWCAuditFailReason()) {
                        case 1:
                            failInfo = "宝宝，工牌审核不清晰，请重新上传";
                            break;
                        case 2:
                            failInfo = "宝宝，工牌审核不是工牌照片，请重新上传";
                            break;
                        case 3:
                            failInfo = "宝宝，工牌审核不是本人工牌，请重新上传";
                            break;
                        case 4:
                            failInfo = "宝宝，工牌审核不是该企业工牌，请重新上传";
                            break;
                    }
                    failedInfoView.setText(failInfo);
                } else {
                    cardStatus.setVisibility(View.GONE);
                }
            }

            userOrderId = bean.getUserOrderID();

            statusView.setText("工牌审核");

            bindRecruitName(bean, categoryView, wageValueView,
                    subsidyView, subDescView, wageView, recuMoneyDetailLayout);

            statusBgLayout.setVisibility(View.GONE);
            EnrollListBean.InterviewBean interview = bean.getInterview();

            // The interview is captured by the handlers at bind time, while userOrderId is read
            // from the holder when the tap happens.
            if (interview != null) {
                statusView.setText("工牌审核");
                uploadWorkCardLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The listener is used without a null check on this path.
                        listener.onUploadWorkCard(interview.getInterviewID(), userOrderId, uploadWorkCardLayout);
                    }
                });

                giveUpWorkLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        listener.onGiveUpWork(userOrderId, giveUpWorkLayout);
                    }
                });

                helpBrokerLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        // Both help buttons send the same step 7 and action 8, so the checking row
                        // and the operate row lead to the same broker dialog.
                        handleOrderClick(7, 8, bean);
                    }
                });

                checkingBrokerHelpLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        handleOrderClick(7, 8, bean);
                    }
                });

            } else {
                // Without interview data all four handlers are removed, so a recycled card cannot
                // report for the previous item.
                uploadWorkCardLayout.setOnClickListener(null);
                giveUpWorkLayout.setOnClickListener(null);
                helpBrokerLayout.setOnClickListener(null);
                checkingBrokerHelpLayout.setOnClickListener(null);
            }
        }
    }

    /**
     * Callbacks the host implements; the adapter only gathers ids and hands them over.
     */
    public interface OrderActionListener {
        /**
         * Sent from the driver call button in pickup mode 1. userId comes from the cached user
         * info, not from the order.
         */
        void onItemAction(int driverId, int userId);

        /**
         * Sent from the broker dialog's first button, or directly for a title-type-2 pre-checkin.
         * action is the card's step code (1, 2, 3, 4, 7 or 8). orderStep is 7, except from the
         * one-car-coming row, which sends 1.
         */
        void onOrderAction(int orderStep, int userOrderId, int action);

        /**
         * Sent by the work-checking and work-card-failed cards; view is the tapped upload row.
         */
        void onUploadWorkCard(int interviewId, int userOrderId, LinearLayout view);

        /**
         * Sent by the same two cards as the upload callback; view is the tapped give-up row.
         */
        void onGiveUpWork(int userOrderId, LinearLayout view);

        /**
         * Sent only when cached user info exists; otherwise a toast is shown and this is not
         * called.
         */
        void onCallLabor(int laborId, int userOrderId);

        /**
         * result is 1 for passed, 2 for not passed and 3 for did not attend; view is the tapped
         * button.
         */
        void onInterviewResult(int result, int userOrderId, LinearLayout view);
    }
}
