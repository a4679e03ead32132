/*
 * Shows the user's assigned broker (profile, contact details, praise state and change history) and
 * runs the broker-change flow through a Dagger-injected presenter. initViews binds the widgets and
 * initListeners sets their default state and click handlers, so initViews must run first. When a
 * stored token and a network connection exist, initData calls refreshData, which asks the
 * presenter for the broker info and the change list. The presenter replies through the view
 * callbacks: onBrokerInfo stores the bean, caches it in UserSession and fills the widgets;
 * onChangeList rebuilds the timeline; onChangeStatus opens the confirmation dialogs;
 * onPraiseSuccess and changeBroker reload both data sets. nickName, workStatus, mobile and praised
 * are copied from the last bound info and are read later by the click handlers and dialogs.
 */
package com.brideza.mydagong.mywork.moneyhelp.broker;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.ChangeTimeLineAdapter;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.BrokerChangeList;
import com.brideza.mydagong.mywork.bean.BrokerChangeStatusInfo;
import com.brideza.mydagong.mywork.bean.BrokerInfoResBean;
import com.brideza.mydagong.mywork.bean.TimeLineModel;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;
import com.brideza.mydagong.mywork.utils.ClipboardUtils;
import com.brideza.mydagong.mywork.utils.PhoneClickSpan;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.view.CircleCropTransform;
import com.brideza.mydagong.mywork.view.InputDialog;
import com.brideza.mydagong.mywork.view.LikeAnimator;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人管理，显示经纪人信息，可以更换经纪人
 */
public class BrokerManagerActivity extends BaseMvpActivity<MoneyHelpContract.BrokerPresenter> implements
        MoneyHelpContract.BrokerView {

    private WdToolBar toolBar;

    private LinearLayout rootLayout;

    private View centerLine;

    private ImageView brokerIcon;

    private RelativeLayout notWorkLayout;

    private TextView brokerNameText;

    private TextView findJobText;

    private LinearLayout labelsLayout;

    private LinearLayout label1Layout;

    private TextView label1Text;

    private LinearLayout label2Layout;

    private TextView label2Text;

    private LinearLayout label3Layout;

    private TextView label3Text;

    private ImageView addPraiseImage;

    private RelativeLayout copyWechatLayout;

    private TextView wechatText;

    private RelativeLayout qqLayout;

    private TextView qqText;

    private RelativeLayout freePhoneLayout;

    private TextView phoneText;

    private AlMostRecyclerView changeRecyclerView;

    private TextView changeStatusText;

    private Button manageBrokerButton;

    private TextView complaintPhoneText;

    /**
     * 经纪人赞点击动画
     */
    private LikeAnimator likeAnimator;

    private ChangeTimeLineAdapter changeTimeLineAdapter;

    //经纪人信息，包含是否赞、服务人数和工作状态等信息
    private BrokerInfoResBean brokerInfo;

    //经纪人更换记录信息
    private List<BrokerChangeList.BrokerChangeListBean> changeList;

    /**
     * Backing list owned by changeTimeLineAdapter. onChangeList clears and refills this same
     * instance and then notifies the adapter, so the field must not be reassigned to a new list.
     */
    private ArrayList<TimeLineModel> timeLineModels = new ArrayList<>();

    /**
     * Set in bindBrokerInfo and used in the text of the change-warning and reason dialogs.
     */
    private String nickName;

    /**
     * Last non-empty work status from the server. bindBrokerInfo leaves the old value in place
     * when a response has an empty status.
     */
    private String workStatus;

    /**
     * Number that the phone row dials. Set from the bound info, and the same value is shown in
     * phoneText.
     */
    private String mobile;

    /**
     * Server-side praise flag from the last bound info. It decides whether a tap on the praise
     * icon only replays the animation or sends a praise request.
     */
    private boolean praised;

    /**
     * Builds the broker component with the activity module and a BrokerModule that receives this
     * activity in both arguments, then injects this activity's fields before they are used.
     */
    @Override
    protected boolean initInjector(ActivityModule mActivityModule) {
        DaggerBrokerComponent.builder()
                .activityModule(mActivityModule)
                .brokerModule(new BrokerModule(this, this))
                .build()
                .inject(this);
        return true;
    }

    @Override
    protected void initListeners() {
        // The three label rows start hidden. bindBrokerInfo also hides their container, so no
        // labels are shown.
        label1Layout.setVisibility(View.GONE);
        label2Layout.setVisibility(View.GONE);
        label3Layout.setVisibility(View.GONE);
        // The praise icon stays disabled until bindBrokerInfo enables it, so a tap cannot act on
        // the default praised=false before any info arrives.
        addPraiseImage.setEnabled(false);

        // All spans start at the prefix length, so only the number after the prefix is clickable
        // and styled. The prefix is 7 characters (six Chinese characters plus a full-width colon),
        // so the spans cover index 7 to the end.
        PhoneClickSpan span = new PhoneClickSpan();
        SpannableString spannableString = new SpannableString("公司客服电话：" + "400-000-0000");
        spannableString.setSpan(span, "公司客服电话：".length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), "公司客服电话：".length(),
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), "公司客服电话：".length(),
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.recommend_blue_118)), "公司客服电话：".length(),
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight color stops a tap on the link from painting a colored
        // background.
        complaintPhoneText.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        // LinkMovementMethod sends touch events in the TextView to its clickable spans. Without
        // it, taps on the number would not reach the span.
        complaintPhoneText.setMovementMethod(LinkMovementMethod.getInstance());
        complaintPhoneText.setText(spannableString);

        loadingDialog = new LoadingDialog(this);
        likeAnimator = new LikeAnimator(this);
        addPraiseImage.setEnabled(false);
        // Shows the circle-cropped default avatar until bindBrokerInfo loads the real one.
        Glide.with(this)
                .load(R.mipmap.img_default_broker)
                .transform(new CircleCropTransform(this))
                .into(brokerIcon);

        // A vertical list of change records. Nested scrolling is turned off, so the list does not
        // handle nested scrolling itself inside a scrolling parent.
        changeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        changeTimeLineAdapter = new ChangeTimeLineAdapter(timeLineModels);
        changeRecyclerView.setAdapter(changeTimeLineAdapter);
        changeRecyclerView.setNestedScrollingEnabled(false);
        /**
         * 返回
         */
        toolBar.getmLeftButton().setOnClickListener(view -> closeActivity(BrokerManagerActivity.this));

        /**
         * 管理经济人
         */
        manageBrokerButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Only asks the presenter whether a change is allowed. The dialogs that follow are
                // built in onChangeStatus.
                presenter.checkChangeStatus();
            }
        });

        /**
         * 打电话
         */
        freePhoneLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The phone text is empty until info is bound or when the server sent no number,
                // and a tap then does nothing.
                if(TextUtils.isEmpty(phoneText.getText().toString().trim())){
                    return;
                }

                if (UserSession.getInstance()
                        .getBrokerInfo() != null && "1".equals(workStatus)) {
                    PhoneUtils.callPhone(BrokerManagerActivity.this, mobile);
                } else {
                    PhoneUtils.callPhone(BrokerManagerActivity.this, mobile);
                }
            }
        });

        /**
         * 加赞
         */
        addPraiseImage.setOnClickListener(view -> {
            // Already praised: the animation is replayed locally and no request is sent.
            if (praised) {
                likeAnimator.setImage(R.mipmap.iocn_like_click);
                likeAnimator.setAlpha(1.0f, 0.0f);
                likeAnimator.setDuration(1500);
                likeAnimator.show(addPraiseImage);
            } else {
                // Not yet praised: a praise request is sent through the presenter.
                ArrayList<Integer> ids = new ArrayList<>();
                presenter.addPraise(ids);
            }
        });

        /**
         * 复制微信
         */
        copyWechatLayout.setOnClickListener(view -> {
            // Shows an error toast when no WeChat id has been bound.
            if(TextUtils.isEmpty(wechatText.getText().toString().trim())){
                ToastUtils.show(R.string.broker_error);
                return;
            }
            // The id is copied to the clipboard only when the dialog's single button is pressed,
            // and the dialog is then dismissed.
            ActionDialog dialog = new ActionDialog(this);
            dialog.content(getString(R.string.broker_add_wechat))
                    .btnNum(1)
                    .cornerRadius(10.0f)
                    .btnText(getString(R.string.i_know))
                    .contentGravity(Gravity.CENTER_HORIZONTAL)
                    .isTitleShow(false)
                    .btnTextColor(ContextCompat.getColor(this, R.color.money_assistant_blue))
                    .setOnBtnClickL(new OnBtnClickL[]{() -> {
                        ClipboardUtils.copyText(wechatText, this);
                        dialog.dismiss();
                    }});
            dialog.show();
        });

        /**
         * 跳转到QQ聊天
         */
        qqLayout.setOnClickListener(view -> {
            // Same empty check as the WeChat row, applied to the QQ id.
            if(TextUtils.isEmpty(qqText.getText().toString().trim())){
                ToastUtils.show(R.string.broker_error);
                return;
            }
            // Only when QQ is reported as installed is an ACTION_VIEW intent opened with the
            // mqqwpa chat scheme, carrying the trimmed QQ id as uin. Otherwise a one-button notice
            // asks the user to install QQ.
            if (PhoneUtils.isQQInstalled(BrokerManagerActivity.this)) {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqText.getText().toString().trim();
                startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(url)
                ));
            } else {
                ActionDialog dialog = new ActionDialog(this);
                dialog.content("请先安装手机QQ")
                        .btnNum(1)
                        .cornerRadius(10.0f)
                        .btnText(getString(R.string.i_know))
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(this, R.color.money_assistant_blue))
                        .setOnBtnClickL(new OnBtnClickL[]{dialog::dismiss});
                dialog.show();
            }
        });

        //最后一个更换时间
        changeStatusText.setText(getString(R.string.broker_change_last_warn_final));
        changeStatusText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
            }
        });
    }

    /**
     * Binds every widget field by id. Each cast must match the view type in
     * activity_broker_manager, or a ClassCastException is thrown here.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolBar = (WdToolBar) findViewById(R.id.tb_feedback);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        centerLine = findViewById(R.id.center_line);
        brokerIcon = (ImageView) findViewById(R.id.iv_broker_icon);
        notWorkLayout = (RelativeLayout) findViewById(R.id.iv_broker_not_work);
        brokerNameText = (TextView) findViewById(R.id.tv_broker_info_name);
        findJobText = (TextView) findViewById(R.id.tv_find_job);
        labelsLayout = (LinearLayout) findViewById(R.id.ll_broker_labels);
        label1Layout = (LinearLayout) findViewById(R.id.ll_l1);
        label1Text = (TextView) findViewById(R.id.label1);
        label2Layout = (LinearLayout) findViewById(R.id.ll_l2);
        label2Text = (TextView) findViewById(R.id.label2);
        label3Layout = (LinearLayout) findViewById(R.id.ll_l3);
        label3Text = (TextView) findViewById(R.id.label3);
        addPraiseImage = (ImageView) findViewById(R.id.iv_add_praise);
        copyWechatLayout = (RelativeLayout) findViewById(R.id.rl_copy_wechat);
        wechatText = (TextView) findViewById(R.id.tv_broker_wechat);
        qqLayout = (RelativeLayout) findViewById(R.id.rl_qq);
        qqText = (TextView) findViewById(R.id.tv_broker_qq);
        freePhoneLayout = (RelativeLayout) findViewById(R.id.rl_free_phone);
        phoneText = (TextView) findViewById(R.id.tv_broker_phone);
        changeRecyclerView = (AlMostRecyclerView) findViewById(R.id.recycler_change_list);
        changeStatusText = (TextView) findViewById(R.id.tv_change_status);
        manageBrokerButton = (Button) findViewById(R.id.btn_manage_broker);
        complaintPhoneText = (TextView) findViewById(R.id.complaint_phone);
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty treats a missing token the same as an empty one. Without a token or a
        // network connection, nothing is loaded and the widgets keep the defaults set in
        // initListeners.
        if (!TextUtils.isEmpty(SpUtils.getString("Token", "")) && checkNetwork()) {
            refreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broker_manager;
    }

    /**
     * Response to checkChangeStatus. A null info only shows a server-error toast. A result of 0
     * starts the change confirmation, and any other result shows the "not yet 30 days" notice.
     */
    @Override
    public void onChangeStatus(BrokerChangeStatusInfo info) {
        // Closes the loading indicator first, whatever the response is.
        hideLoading();
        ActionDialog dialog = new ActionDialog(this);
        if (info != null) {
            int result = info.getResult();
            int blue = ContextCompat.getColor(BrokerManagerActivity.this, R.color.money_assistant_blue);
            //可以更换经纪人
            if (result == 0) {
                int gray = ContextCompat.getColor(BrokerManagerActivity.this, R.color.light_gray_text_color_191);
                // First confirmation. Button texts and colors go left to right: the gray "确定更换"
                // uses the first listener and the blue "我再想想" uses the second, which only
                // dismisses.
                dialog.content(getString(R.string.broker_change_warn))
                        .btnNum(2)
                        .cornerRadius(10.0f)
                        .btnText("确定更换", "我再想想")
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .isTitleShow(false)
                        .btnTextColor(gray, blue)
                        .setOnBtnClickL(() -> {

                            // Second confirmation, which addresses the broker by nickName. "坚持更换"
                            // closes it and opens the reason input, and "我再想想" only closes it.
                            ActionDialog WarnDialog = new ActionDialog(this);
                            WarnDialog.content("宝宝," + nickName + getString(R.string.give_chance))
                                    .btnNum(2)
                                    .cornerRadius(10.0f)
                                    .btnText("坚持更换", "我再想想")
                                    .contentGravity(Gravity.CENTER)
                                    .isTitleShow(false)
                                    .btnTextColor(gray, blue)
                                    .setOnBtnClickL(() -> {
                                        WarnDialog.dismiss();
                                        showChangeReasonDialog();
                                    }, WarnDialog::dismiss);
                            WarnDialog.show();

                            // The first dialog is dismissed after the second is shown, so one of
                            // the two is always on screen during the switch.
                            dialog.dismiss();
                        }, dialog::dismiss);
                dialog.show();
            } else {
                dialog.content("宝宝，还没满30天哦～")
                        .btnNum(1)
                        .cornerRadius(10.0f)
                        .btnText(getString(R.string.i_know))
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .isTitleShow(false)
                        .btnTextColor(blue)
                        .setOnBtnClickL(new OnBtnClickL[]{dialog::dismiss});
                dialog.show();
            }
        } else {
            //提示用户返回信息为空
            ToastUtils.show(R.string.server_error);
        }
    }

    @Override
    public void onPraiseSuccess() {
        // Switches the icon to the liked image right away and plays the fade animation.
        // refreshData then reloads the info, so praised is updated from the server.
        addPraiseImage.setImageResource(R.mipmap.iocn_like_click);
        likeAnimator.setImage(R.mipmap.iocn_like_click);
        likeAnimator.setAlpha(1.0f, 0.0f);
        likeAnimator.setDuration(1500);
        likeAnimator.show(addPraiseImage);
        refreshData();
    }


    @Override
    public void onBrokerInfo(BrokerInfoResBean mBrokerInfo) {
        // A null response is ignored, and the last bound info stays on screen.
        hideLoading();
        if (mBrokerInfo != null) {
            // The stored bean is bound to the widgets and cached in UserSession, where the phone
            // click handler reads it.
            brokerInfo = mBrokerInfo;
            bindBrokerInfo();
            //存入userSession
            UserSession.getInstance()
                    .setBrokerInfo(mBrokerInfo);
        }
    }

    @Override
    public void onChangeList(BrokerChangeList brokerChangeList) {
        // Rebuilds the timeline only when the list is non-null and non-empty. An empty or missing
        // list leaves the previous entries on screen.
        hideLoading();
        if (brokerChangeList != null) {
            changeList = brokerChangeList.getBrokerChangeList();

            if (changeList != null && changeList.size() > 0) {
                // Clears before adding so a reload does not duplicate entries. Each record is
                // wrapped in a TimeLineModel in server order.
                timeLineModels.clear();
                for (BrokerChangeList.BrokerChangeListBean bean : changeList) {
                    timeLineModels.add(new TimeLineModel(bean));
                }
                changeTimeLineAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Reloads the broker info and the change list so the new broker and the new record appear,
     * then shows the success dialog.
     */
    @Override
    public void changeBroker() {
        //初始化信息
        refreshData();
        //成功更换经纪人，弹窗提示
        showChangeSuccessDialog();

    }

    /**
     * Back uses the same closeActivity path as the toolbar back button, and super.onBackPressed is
     * not called.
     */
    @Override
    public void onBackPressed() {
        closeActivity(BrokerManagerActivity.this);
    }

    /**
     * 成功更换经纪人
     */
    private void showChangeSuccessDialog() {
        //提示信息
        ActionDialog dialog = new ActionDialog(this);
        // One-button dialog with centered content that only dismisses when pressed.
        dialog.isTitleShow(false)
                .a(18.0f)
                .a(0xff1a1a1a)
                .d(Gravity.CENTER)
                .d()
                .content(getString(R.string.broker_change_success))
                .btnNum(1)
                .cornerRadius(10.0f)
                .btnText(getString(R.string.i_know))
                .contentGravity(Gravity.CENTER)
                .btnTextColor(ContextCompat.getColor(this, R.color.money_assistant_blue))
                .setOnBtnClickL(new OnBtnClickL[]{dialog::dismiss});
        dialog.show();
    }

    /**
     * 确定更换经纪人输入理由dialog
     */
    private void showChangeReasonDialog() {
        // Asks for the change reason. The input text is sent only through the first button, and
        // the second only dismisses.
        InputDialog dialog = new InputDialog(this);
        dialog.content(nickName + "哪里不够好了?")
                .btnNum(2)
                .cornerRadius(10.0f)
                .e()
                .btnText(new String[]{"确定更换", "我再想想"})
                .contentGravity(Gravity.CENTER_HORIZONTAL)
                .isTitleShow(false)
                .btnTextColor(new int[]{
                        ContextCompat.getColor(this, R.color.light_gray_text_color_191),
                        ContextCompat.getColor(this, R.color.money_assistant_blue)})
                .setOnBtnClickL(new OnBtnClickL[]{() -> {
                    // Reads the input after dismissing and shows the loading indicator before the
                    // change request. The text is sent as typed, which can be empty.
                    dialog.dismiss();
                    String content = dialog.getInputText();
                    //更换经纪人接口
                    showLoading();
                    presenter.changeBroker(content);
                }, dialog::dismiss});
        dialog.show();
    }

    /**
     * Starts two separate presenter requests. Their callbacks can arrive in either order, and each
     * one hides the loading indicator and updates only its own part of the screen.
     */
    private void refreshData() {
        //个人信息
        loadBrokerInfo();
        //更换记录
        presenter.loadChangeList();
    }

    @Override
    public void onResume() {
        // Umeng page tracking. onPageStart and onPageEnd use the same page name, so each visible
        // period is recorded as one page visit.
        super.onResume();
        MobclickAgent.onPageStart("我的经纪人");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的经纪人");
    }

    /**
     * 获取经纪人个人信息，是否已经经纪人，直接当做个人信息，是否赞等，
     */
    private void loadBrokerInfo() {
        // Thin wrapper. The result comes back through onBrokerInfo.
        presenter.loadBrokerInfo();
    }

    /**
     * 给控件赋值
     */
    private void bindBrokerInfo() {
        // Enables the praise icon now that real info exists. The labels container is always
        // hidden.
        if (brokerInfo != null) {
            addPraiseImage.setEnabled(true);
            //无标签
            labelsLayout.setVisibility(View.GONE);
            nickName = brokerInfo.getNickName();
            //工作状态
            String status = brokerInfo.getWorkStatus();
            // "1" hides the not-working marker, and any other non-empty status shows it. An empty
            // status keeps both workStatus and the marker as they were.
            if(!TextUtils.isEmpty(status)) {
                workStatus = status;
                notWorkLayout.setVisibility("1".equals(status) ? View.GONE : View.VISIBLE);
            }
            String name = brokerInfo.getAvatarPath();
            // The avatar URL is the image base URL followed by the server path. Glide shows the
            // default avatar as a placeholder while loading and circle-crops the result.
            String avatarUrl = PhoneUtils.getImageBaseUrl() + name;
            Glide.with(this)
                    .load(avatarUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.mipmap.img_default_broker)
                            .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .into(brokerIcon);
            brokerNameText.setText(nickName);
            mobile = brokerInfo.getMobile();
            phoneText.setText(mobile);
            praised = brokerInfo.isPraise();
            // The icon follows the server flag, so a reload after praising keeps the liked image.
            addPraiseImage.setImageResource(praised ? R.mipmap.iocn_like_click : R.mipmap.icon_like);
            String qq = brokerInfo.getQq();
            qqText.setText(qq);
            int servCount = brokerInfo.getServCount();
            // Builds the served-count line from three colored pieces, with the count highlighted.
            // For example, servCount 12 gives "成功为12会员找工作". The third piece is appended to the
            // second, and that result is appended to the first, so the text order is unchanged.
            findJobText.setText(
                    com.brideza.mydagong.mywork.utils.InputUtils.getColoredText("成功为", "#4D4D4D")
                    .append(com.brideza.mydagong.mywork.utils.InputUtils.getColoredText(String.valueOf(servCount), "#FF5910")
                    .append(com.brideza.mydagong.mywork.utils.InputUtils.getColoredText("会员找工作", "#4D4D4D")))
            );
            String weChat = brokerInfo.getWeChat();
            wechatText.setText(weChat);
        }
    }
}
