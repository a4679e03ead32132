/*
 * Drives the money helper screen, which shows the user's balance (masked or visible), an
 * enroll-order list and a subsidy-order list, and turns taps on them into presenter calls whose
 * results come back through the MoneyHelpContract.View callbacks below. Login state read from
 * SpUtils decides whether refreshLoginState clears the screen or calls loadData, which sends the
 * balance, enroll-order, subsidy-order, broker-info and user-info requests. Each row action
 * disables the tapped view and records the pending row and upload type in fields, so a later
 * callback or onPhotoPicked knows what to finish and which view to enable again. Pull-to-refresh
 * waits on three loaded flags, and a Handler queues upload results and the empty-banner check.
 */
package com.brideza.mydagong.mywork.moneyhelp;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.EnrollOrderListAdapter;
import com.brideza.mydagong.mywork.adapter.SubsidyOrderAdapter;
import com.brideza.mydagong.mywork.basetool.BaseWithPagerFragment;
import com.brideza.mydagong.mywork.bean.BrokerInfoResBean;
import com.brideza.mydagong.mywork.bean.EnrollListBean;
import com.brideza.mydagong.mywork.bean.MoneyResBean;
import com.brideza.mydagong.mywork.bean.SubsidyList;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.bean.WithdrawStatusDataBean;
import com.brideza.mydagong.mywork.domain.event.LoginEvent;
import com.brideza.mydagong.mywork.domain.event.LogoutEvent;
import com.brideza.mydagong.mywork.domain.event.WithdrawCashBus;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.moneyhelp.broker.BrokerManagerActivity;
import com.brideza.mydagong.mywork.moneyhelp.recommend.RecommendActivity;
import com.brideza.mydagong.mywork.moneyhelp.store.OfflineStoreActivity;
import com.brideza.mydagong.mywork.moneyhelp.withdraw.WithdrawCashActivity;
import com.brideza.mydagong.mywork.parts.qa.KnowAllQaActivity;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.LocationHelper;
import com.brideza.mydagong.mywork.utils.AvatarPicker;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.basetool.BusSubscriber;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.brideza.mydagong.mywork.view.AnimationDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Implementing AvatarPicker.PhotoPickListener lets the album opened in pickUploadImage report the
 * chosen file back to onPhotoPicked.
 */
public class MoneyNewHelperFragment extends BaseWithPagerFragment<MoneyHelpContract.Presenter> implements MoneyHelpContract.View, AvatarPicker.PhotoPickListener {
    /**
     * Set and disabled by the subsidy receive action; onSubsidyReceived and resetButtons enable it
     * again.
     */
    Button receiveButton;
    /**
     * Attendance upload view from the subsidy list, kept disabled while a pick and upload are in
     * flight.
     */
    private TextView receiveTextView;
    /**
     * Work-card upload view of the enroll row that started the upload; it is enabled again on
     * upload success, failure or error.
     */
    private LinearLayout receiveLayout;
    private LinearLayout registerLayout;
    private LinearLayout giveUpLayout;
    private RelativeLayout accountTitle; //滑动后显示的标题
    private RelativeLayout accountTitleTwo;
    private TextView middleMoneyText;
    /**
     * Interview result dialog, rebuilt on each tap; onInterviewConfirmed dismisses the most recent
     * one.
     */
    private NormalDialog actionDialog;
    /**
     * A "longitude,latitude" string built in initView, or empty when no fix was available;
     * queryEnrollList replaces an empty value before sending.
     */
    private String location;
    /**
     * Backing lists handed to the two adapters; they are cleared and refilled in place, followed
     * by notifyDataSetChanged.
     */
    private ArrayList<EnrollListBean> enrollList = new ArrayList<>();
    private ArrayList<SubsidyList> subsidyList = new ArrayList<>();
    private AppBarLayout appBar;
    private RelativeLayout moneyAndWithdrawLayout;
    private RelativeLayout moneyLayout;
    /**
     * One dialog reused for give-up, identity, call, upload-result and withdraw messages; each use
     * overwrites its content, buttons and click handlers.
     */
    private ActionDialog tipDialog;
    /**
     * Holds the row position for work-card uploads and the order id for give-up; submitGiveUp
     * treats 0 as missing.
     */
    private int selectedPosition;
    /**
     * Receives the action code passed to onUploadWorkCard and is sent along with the work-card
     * upload.
     */
    public int uploadPosition;
    private EnrollOrderListAdapter enrollAdapter; //登记表
    private TextView moneyText; //我的钱
    private SubsidyOrderAdapter subsidyAdapter; //领补贴
    private ImageView eyeIcon;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyBanner;
    private AvatarPicker photoPicker;
    private int uploadType; //1.工牌;2.考勤
    /**
     * Because it is static, the masked or visible choice is shared by every instance of this
     * fragment and outlives the view; onResume reapplies it.
     */
    private static boolean moneyVisible = true; //标记是否显示金钱
    /**
     * Formatted balance from onMoneyLoaded; while empty or null the display falls back to the
     * money_zero string, and it is passed as totalAmount to the withdraw screen.
     */
    private String balance; //用户余额
    /**
     * Order type of the last queryEnrollList call; onEnrollApplied shows free_registration for 1
     * and broker_wire_back for anything else.
     */
    private int enrollType;
    private TextView brokerNameText;//经纪人姓名显示
    /**
     * Bus subscriptions created in initView and initListener and released in onDestroyView.
     */
    private Subscription withdrawSubscription;
    private Subscription logoutSubscription;
    private Subscription loginSubscription;
    private Subscription refreshSubscription;
    /**
     * Subsidy row position used for attendance uploads and subsidy receipts.
     */
    private int subsidyPosition;
    /**
     * Pull-to-refresh completion flags: the refresh listener clears them, and the enroll, balance
     * and subsidy callbacks set them before calling finishRefreshIfIdle.
     */
    private boolean enrollLoaded;
    private boolean moneyLoaded;
    private boolean subsidyLoaded;
    /**
     * Created with the fragment; any messages still pending on it are removed in onDestroyView.
     */
    private MessageHandler messageHandler = new MessageHandler(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe(withdrawSubscription);
        unsubscribe(logoutSubscription);
        unsubscribe(loginSubscription);
        unsubscribe(refreshSubscription);
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void initData() {
        // Loads or clears the screen according to the saved login state.
        refreshLoginState();
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Builds the Dagger component from the activity module and a MoneyHelpModule given this
        // fragment twice, then injects the presenter used throughout.
        DaggerMoneyHelpComponent.builder().activityModule(activityModule)
                .moneyHelpModule(new MoneyHelpModule(this, this))
                .build()
                .inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_helper_final;
    }

    @Override
    protected void initView(View view) {
        // Dialogs and the picker are created before any listener can reference them; the picker is
        // bound to this fragment as its PhotoPickListener.
        tipDialog = new ActionDialog(getActivity());
        photoPicker = new AvatarPicker(this, 1);
        middleMoneyText = view.findViewById(R.id.tv_middle_money);
        emptyBanner = view.findViewById(R.id.iv_empty_banner);
        // The empty banner starts visible; message 1998 hides it once either list has rows, and
        // clearData shows it again.
        emptyBanner.setVisibility(View.VISIBLE);
        refreshLayout = view.findViewById(R.id.srl_refresh);
        accountTitle = view.findViewById(R.id.account_title);
        appBar = view.findViewById(R.id.ab_title);
        moneyLayout = view.findViewById(R.id.rl_money_show);
        moneyText = view.findViewById(R.id.tv_money);
        eyeIcon = view.findViewById(R.id.iv_show_or_hide_money);
        brokerNameText = view.findViewById(R.id.tv_show_broker_name);
        accountTitleTwo = view.findViewById(R.id.account_title_two);
        LinearLayout knowAllLayout = view.findViewById(R.id.factory_know_it_all);
        moneyAndWithdrawLayout = view.findViewById(R.id.rl_money_and_withdraw);
        RelativeLayout accountDetailLayout = view.findViewById(R.id.rl_account_detail);
        LinearLayout withdrawLayout = view.findViewById(R.id.ll_money_withdraw_cash);
        AlMostRecyclerView enrollRecycler = view.findViewById(R.id.recycler_enroll);
        AlMostRecyclerView subsidyRecycler = view.findViewById(R.id.recycler_subsidy);
        RelativeLayout recommendLayout = view.findViewById(R.id.rl_recommend_list);
        LinearLayout offlineStoreLayout = view.findViewById(R.id.ll_offline_store);
        LinearLayout brokerManagerLayout = view.findViewById(R.id.ll_broker_manager);
        // Starts with the expanded-header title; the app bar offset listener swaps the two titles
        // while scrolling.
        accountTitle.setVisibility(View.GONE);
        accountTitleTwo.setVisibility(View.VISIBLE);
        //中间登记表
        enrollRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so each list moves with the outer scrolling layout rather than
        // scrolling on its own.
        enrollRecycler.setNestedScrollingEnabled(false);
        enrollAdapter = new EnrollOrderListAdapter(getActivity(), enrollList);
        enrollRecycler.setAdapter(enrollAdapter);

        //领补贴
        subsidyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Same setup as the enroll list, with the subsidy adapter and its backing list.
        subsidyRecycler.setNestedScrollingEnabled(false);
        subsidyAdapter = new SubsidyOrderAdapter(getActivity(), subsidyList);
        subsidyRecycler.setAdapter(subsidyAdapter);
        // Any WithdrawCashBus event reloads the balance through loadSubsidyList(false), which
        // calls presenter.loadBalance.
        withdrawSubscription = RxBus.getInstance().toObservable(WithdrawCashBus.class)
                .subscribe(bus -> loadSubsidyList(false));
        // All six tappable areas share one SafeClickListener that branches on the view id.
        bindItemClick(accountDetailLayout);
        bindItemClick(offlineStoreLayout);
        bindItemClick(brokerManagerLayout);
        bindItemClick(withdrawLayout);
        bindItemClick(recommendLayout);
        bindItemClick(knowAllLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The location is read only here; afterwards it changes only through the fallback in
        // queryEnrollList.
        BDLocation bdLocation = LocationHelper.getInstance().getLocation();
        if (bdLocation != null) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            // Longitude comes first: a fix at latitude 31.3 and longitude 120.9 gives
            // "120.9,31.3".
            location = String.valueOf(longitude) + "," + String.valueOf(latitude);
        } else {
            //可能获取不到,先置空
            location = "";
        }
    }

    @Override
    protected void initListener() {
        // Wires the views first, then subscribes to logout, login and refresh events.
        bindListeners();
        // Logout empties both lists and the session, masks the balance, blanks the stored balance
        // and restores the default broker label.
        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(new BusSubscriber<LogoutEvent>(this) {
            @Override
            protected void onEvent(LogoutEvent o) {
                clearData();
                moneyVisible = false;
                balance = "";
                updateMoneyDisplay();
                BankUtils.showLoggedOutState(moneyLayout);
                brokerNameText.setText("经纪人"); //显示为默认值
            }
        });
        // Login re-runs refreshLoginState, which reloads everything once a token and uid are
        // saved.
        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class).subscribe(new BusSubscriber<LoginEvent>(this) {
            @Override
            protected void onEvent(LoginEvent o) {
                refreshLoginState();
            }
        });
        // Tapping the empty banner switches the host to tab 1; the cast requires this fragment to
        // sit inside a MainActivity.
        emptyBanner.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ((MainActivity) getActivity()).selectTab(1);
            }
        });
        // Event 2002 on RxBus2 reloads only the balance, and only when checkNetwork passes.
        refreshSubscription = RxBus2.getInstance().toObservable(2002).subscribe(new BusSubscriber<Object>(this) {
            @Override
            protected void onEvent(Object o) {
                if (checkNetwork())
                    presenter.loadBalance();
            }
        });
    }

    /**
     * Shows the balance when moneyVisible is set, otherwise the mask. Example: balance "12.50"
     * puts "12.50" in the big text and "账户余额 : 12.50元" in the middle line; an empty balance uses
     * the money_zero string in both places.
     */
    private void updateMoneyDisplay() {
        if (moneyVisible) {
            setMoneyViews(R.mipmap.icon_eye_visible, TextUtils.isEmpty(balance) ? getString(R.string.money_zero) : balance,
                    String.format("账户余额 : %s元", TextUtils.isEmpty(balance) ? getString(R.string.money_zero) : balance));
        } else {
            showHiddenMoney();
        }
    }

    /**
     * The parameter balance shadows the field; callers pass text that is already chosen.
     */
    private void setMoneyViews(int imageRes, String balance, String format) {
        eyeIcon.setBackgroundResource(imageRes);
        moneyText.setText(balance);
        middleMoneyText.setText(format);
    }

    private void showHiddenMoney() {
        // The mask shown while hidden, logged out or not verified.
        setMoneyViews(R.mipmap.icon_eye_invisible, "****", String.format("账户余额 : %s元", "****"));
    }

    private void bindListeners() {
        //标题滑动悬停效果
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset arrives as 0 or a negative number while collapsing; taking the absolute
            // value makes it count up from 0 to the scroll range.
            verticalOffset = Math.abs(verticalOffset);
            // Alpha is (range - offset) * 0.01 - 0.5. With a range of 300 it is 2.5 at rest, 1 at
            // offset 150, 0 at offset 250 and -0.5 when fully collapsed, so the money row fades
            // over the later part of the scroll.
            int range = appBarLayout.getTotalScrollRange();
            float alpha;
            if ((range - verticalOffset) < 0) {
                alpha = (0) * 0.01f - 0.5f;
            } else {
                // Offsets past the range are treated as range - offset = 0, giving alpha -0.5.
                alpha = (range - verticalOffset) * 0.01f - 0.5f;
            }
            moneyAndWithdrawLayout.setAlpha(alpha);
            // The titles swap at half the range: with a range of 300, offsets up to 150 show the
            // second title and larger offsets show the first.
            if (verticalOffset <= range / 2) {
                accountTitle.setVisibility(View.GONE);
                accountTitleTwo.setVisibility(View.VISIBLE);
            } else {
                accountTitle.setVisibility(View.VISIBLE);
                accountTitleTwo.setVisibility(View.GONE);
            }
        });
        enrollAdapter.setListener(new EnrollOrderListAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(int orderType, int workType, int position) {
                // Tabs in the enroll list re-query with the chosen order type and work type.
                queryEnrollList(orderType, workType);
            }

            @Override
            public void onItemAction(int actionCode, int orderId) {
                // handleOrder takes an action code and a call code, with 0 in the unused slot:
                // item actions send (actionCode, 0, orderId).
                presenter.handleOrder(actionCode, 0, orderId);
            }

            @Override
            public void onCallLabor(int callCode, int orderId) {
                // Call actions send (0, callCode, orderId).
                presenter.handleOrder(0, callCode, orderId);
            }

            @Override
            public void onUploadWorkCard(int actionCode, int uploadPosition, LinearLayout layout) {
                //上传工牌
                MoneyNewHelperFragment.this.uploadPosition = actionCode;
                // The action code went into uploadPosition and the adapter position goes into
                // selectedPosition; both are stored before the network check so onPhotoPicked can
                // send them with the upload.
                MoneyNewHelperFragment.this.selectedPosition = uploadPosition;
                receiveLayout = layout;
                // When offline this returns before the picker opens and before the layout is
                // disabled.
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                pickUploadImage(1);
                // Disabled to block a second tap; onWorkCardUploaded, onUploadFailed or
                // resetButtons enable it again.
                receiveLayout.setEnabled(false);
            }

            @Override
            public void onInterviewResult(int orderId, int workType, LinearLayout layout) {
                registerLayout = layout;
                actionDialog = new NormalDialog(getActivity());
                // BankUtils supplies the dialog content for this order and returns the dialog that
                // is then styled and shown.
                actionDialog = BankUtils.setupResultDialog(orderId, actionDialog);
                NormalDialog dialog = actionDialog.btnNum(2)
                        .cornerRadius(10.0F)
                        .isTitleShow(false).contentGravity(17)
                        .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191),
                                ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)});
                // The left button only dismisses; the right one confirms the interview when online
                // and disables the row until onInterviewConfirmed or an error enables it.
                dialog.setOnBtnClickL(actionDialog::dismiss,
                        () -> {
                            if (!NetworkUtils.isConnected()) return;
                            presenter.confirmInterview(orderId, workType);
                            registerLayout.setEnabled(false);
                        });
                actionDialog.show();
            }

            @Override
            public void onGiveUpWork(int orderId, LinearLayout layout) {
                // The order id is kept in selectedPosition, which submitGiveUp reads after the
                // confirm button is pressed.
                selectedPosition = orderId;
                giveUpLayout = layout;
                // When offline no dialog is shown at all.
                if (!NetworkUtils.isConnected()) return;
                ActionDialog dialog = (ActionDialog) tipDialog.content("宝宝,放弃报到\n就开启不了倒计时了哟！").btnNum(2).cornerRadius(10.0F)
                        .btnText(new String[]{"确定放弃", "点错了"}).contentGravity(17).isTitleShow(false)
                        .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191),
                                ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)});
                // The first button ("确定放弃") dismisses and submits the give-up; the second only
                // dismisses.
                dialog.setOnBtnClickL(() -> {
                    tipDialog.dismiss();
                    submitGiveUp();
                }, tipDialog::dismiss);
                tipDialog.show();
            }
        });
        subsidyAdapter.setListener(new SubsidyOrderAdapter.OnSubsidyActionListener() {
            @Override
            public void onUploadClick(int position, TextView textView) {
                //上传考勤
                subsidyPosition = position;
                // The position is saved first so onPhotoPicked can send it after the album
                // returns.
                receiveTextView = textView;
                if (!NetworkUtils.isConnected()) return;
                // Type 2 makes onPhotoPicked upload attendance rather than a work card.
                pickUploadImage(2);
                receiveTextView.setEnabled(false);
            }

            @Override
            public void onReceiveClick(int position, int orderId, Button btnReceive) {
                //领补贴
                subsidyPosition = position;
                if (!NetworkUtils.isConnected()) return;
                // The presenter receives the adapter position; the button is disabled after the
                // call until onSubsidyReceived or resetButtons enables it.
                presenter.receiveSubsidy(position);
                receiveButton = btnReceive;
                receiveButton.setEnabled(false);
            }

            @Override
            public void onHurryUpClick() {
                showHelpDialog();
            }
        });
        // Every pull clears the loaded flags that the load callbacks set, so finishRefreshIfIdle
        // can tell when this round has finished.
        refreshLayout.setOnRefreshListener(refresh -> {
            // Offline or logged out, finishRefresh(0) is called straight away. The flags are still reset, but
            // loadData below runs only for a logged-in user.
            if (!checkNetwork() || !LoginManager.getInstance().isLoggedIn()) {
                refreshLayout.finishRefresh(0);
            }
            enrollLoaded = false;
            moneyLoaded = false;
            // The subsidy flag is cleared only while connected, matching loadData, which requests
            // the balance only then.
            if (NetworkUtils.isConnected()) {
                subsidyLoaded = false;
            }
            // loadData(false) reloads without the loading indicator.
            if (LoginManager.getInstance().isLoggedIn()) {
                loadData(false);
            }
        });
        // Tapping the balance toggles masking for a logged-in user who passes the identity check;
        // a logged-out user is sent to login instead.
        moneyLayout.setOnClickListener((view) -> {
            if (LoginManager.getInstance().isLoggedIn()) {
                if (checkIdentityVerified()) {
                    moneyVisible = !moneyVisible;
                    updateMoneyDisplay();
                }
            } else {
                openActivity(LoginActivity.class);
            }
        });
    }

    /**
     * 验证是否上传身份证
     */
    private boolean checkIdentityVerified() {
        // Returns false and shows an upload-ID prompt when the cached audit status is 0 or 2; any
        // other status, missing user info or missing auth info returns true.
        UserInfoResBean resBean = RecruitCacheManager.getInstance().getUserInfo();
        boolean result = true;
        if (resBean != null && null != resBean.getAuthenInfo()) {
            int auditState = resBean.getAuthenInfo().getAuditStatus();
            switch (auditState) {
                case 0:
                case 2:
                    tipDialog.content("宝宝, 提现请先上传身份证哦~")
                            .cornerRadius(10.0F)
                            .btnNum(2)
                            .btnText(new String[]{"取消", "立即上传"})
                            .contentGravity(17)
                            .isTitleShow(false)
                            .btnTextColor(new int[]{
                                    ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                                    ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)
                            })
                            .setOnBtnClickL(tipDialog::dismiss, () -> {
                                // The second button closes the prompt and routes to the ID card
                                // screen.
                                tipDialog.dismiss();
                                openFragment(RouteTargets.AppRouteTarget.ID_CARD_AUTH);
                            });
                    tipDialog.show();
                    result = false;
                    break;
            }
        }
        return result;
    }

    private void showHelpDialog() {
        // Both buttons close the dialog and stop its animation drawable.
        AnimationDialog dlg = new AnimationDialog(getActivity());
        dlg.title(" ")
                .a(0)
                .btnNum(2)
                .btnText(new String[]{"加油加油", "佛系随缘"})
                .cornerRadius(15.0F)
                .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                        ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)})
                .setOnBtnClickL(() -> {
                    dlg.dismiss();
                    dlg.getAnimationDrawable().stop();
                }, () -> {
                    dlg.dismiss();
                    dlg.getAnimationDrawable().stop();
                });
        dlg.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause for page analytics.
        MobclickAgent.onPageStart("钱助手");
        // Reapplies the static visibility flag, which may have changed while this fragment was not
        // shown.
        updateMoneyDisplay();
    }

    private void refreshLoginState() {
        // Logged in means a non-empty saved Token and a non-zero saved Uid; both are read fresh on
        // each call.
        String token = SpUtils.getString("Token", "");
        long uid = SpUtils.getLong("Uid", 0L);
        // When checkNetwork fails nothing changes, and the screen keeps what it last showed.
        if (checkNetwork()) {
            if (TextUtils.isEmpty(token) || uid == 0) {
                clearData();
                // Masked on logout so the next login starts with the balance hidden until the user
                // toggles it.
                if (moneyVisible) {
                    moneyVisible = false; //重置金钱显示
                }
                showHiddenMoney(); //显示被隐藏的金钱
                BankUtils.showLoggedOutState(moneyLayout);
                brokerNameText.setText("经纪人");
                //清空用户信息
                UserSession.getInstance().clear();
            } else {
                updateMoneyDisplay();
                // true shows the loading indicator before the first requests go out.
                loadData(true);
                BankUtils.showLoggedInState(moneyLayout);
            }
        }
    }

    /**
     * Empties both lists in place and notifies their adapters, shows the empty banner and clears
     * the user session.
     */
    private void clearData() {
        emptyBanner.setVisibility(View.VISIBLE);
        enrollList.clear();
        enrollAdapter.notifyDataSetChanged();
        subsidyList.clear();
        subsidyAdapter.notifyDataSetChanged();
        UserSession.getInstance().clear();
    }

    /**
     * 加载数据的发起调用
     *
     * @param showLoading true 表示加载之前显示loading
     */
    private void loadData(boolean showLoading) {
        // When offline only the enroll orders are requested and the user info refreshed; the
        // subsidy-order and balance requests are skipped.
        if (NetworkUtils.isConnected()) {
            // loadBrokerInfo sends presenter.loadSubsidyOrders and loadSubsidyList sends
            // presenter.loadBalance.
            loadBrokerInfo(showLoading);
            loadSubsidyList(false);
        }
        // loadWithdrawStatus sends presenter.loadEnrollOrders, with the loading indicator when
        // asked.
        loadWithdrawStatus(showLoading);
        refreshUserInfo();
    }

    /**
     * Uses cached broker and user info when present and asks the presenter only for what is
     * missing; a cached broker with an empty nickname counts as missing.
     */
    private void refreshUserInfo() {
        //刷新UserInfo
        if (UserSession.getInstance().getBrokerInfo() == null || TextUtils.isEmpty(UserSession.getInstance().getBrokerInfo().getNickName())) {
            presenter.loadBrokerInfo();
        } else {
            showBrokerName(UserSession.getInstance().getBrokerInfo());
        }
        BankUtils.showLoggedInState(moneyLayout);
        // Cached user info decides balance masking through showAuthStatus; without it the
        // presenter loads it and onUserInfoLoaded applies it.
        if (RecruitCacheManager.getInstance().getUserInfo() == null) {
            presenter.loadUserInfo();
        } else {
            showAuthStatus(RecruitCacheManager.getInstance().getUserInfo());
        }
    }

    /**
     * A null bean leaves the current name text unchanged.
     */
    private void showBrokerName(BrokerInfoResBean brokerInfoBean) {
        if (null != brokerInfoBean) {
            String nickName = brokerInfoBean.getNickName();
            brokerNameText.setText(nickName);
        }
    }

    /**
     * Shows loading only when online; the request is for the subsidy order list, answered by
     * onSubsidyListLoaded or onSubsidyListEmpty.
     */
    private void loadBrokerInfo(boolean showLoading) {
        if (!NetworkUtils.isConnected()) return;
        if (showLoading) showLoading();
        presenter.loadSubsidyOrders();
    }

    /**
     * Sends the balance request, answered by onMoneyLoaded.
     */
    private void loadSubsidyList(boolean showLoading) {
        if (showLoading) showLoading();
        presenter.loadBalance();
    }

    /**
     * Sends the enroll order request, answered by onEnrollListLoaded or onEnrollListEmpty.
     */
    private void loadWithdrawStatus(boolean showLoading) {
        if (showLoading) showLoading();
        presenter.loadEnrollOrders();
    }

    private void bindItemClick(View view) {
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Read on each tap so a login or logout since setup is seen. Broker management,
                // withdraw and account detail send the user to login when it is empty; know-all,
                // offline store and recommend open without it.
                String token = SpUtils.getString("Token", "");
                switch (view.getId()) {
                    case R.id.factory_know_it_all:
                        KnowAllQaActivity.start(getContext());
                        break;
                    case R.id.ll_broker_manager: //经纪人管理
                        if (!TextUtils.isEmpty(token)) {
                            openActivity(BrokerManagerActivity.class);
                        } else {
                            openActivity(LoginActivity.class);
                        }
                        break;
                    case R.id.ll_money_withdraw_cash: //提现
                        if (TextUtils.isEmpty(token)) { //空,则提示未登录
                            openActivity(LoginActivity.class);
                        } else {
                            // Withdraw passes three gates in order: the identity upload check, a
                            // toast and stop for audit status 3, then the network check; only then
                            // is the withdraw status requested, answered by
                            // onWithdrawStatusLoaded.
                            if (!checkIdentityVerified()) {
                                return;
                            }
                            if (isAuthFailed()) {
                                ToastUtils.show("身份认证还未通过");
                                return;
                            }
                            if (checkNetwork()) {
                                showLoading();
                                presenter.checkWithdrawStatus();
                            }
                        }
                        break;
                    case R.id.ll_offline_store: //线下门店
                        openActivity(OfflineStoreActivity.class);
                        break;
                    case R.id.rl_account_detail: //账户明细
                        if (TextUtils.isEmpty(token)) {
                            openActivity(LoginActivity.class);
                        } else {
                            // Account detail needs the identity check but not the audit-failed
                            // check.
                            if (!checkIdentityVerified()) {
                                return;
                            }
                            openFragment(RouteTargets.AppRouteTarget.ACCOUNT_DETAIL);
                        }
                        break;
                    case R.id.rl_recommend_list: //推荐
                        openActivity(RecommendActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * True only for a cached audit status of 3; missing user or auth info returns false.
     */
    private boolean isAuthFailed() {
        UserInfoResBean infoResBean = RecruitCacheManager.getInstance().getUserInfo();
        return infoResBean != null && null != infoResBean.getAuthenInfo() && infoResBean.getAuthenInfo().getAuditStatus() == 3;
    }

    private void showCallDialog(String phone) {
        // An empty number falls back to the default_phone string.
        if (TextUtils.isEmpty(phone)) {
            phone = getString(R.string.default_phone);
        }
        // The lambda below needs an effectively final variable, and phone may have been reassigned
        // above, hence the copy.
        String callPhone = phone;
        tipDialog.content(phone)
                .contentGravity(17).cornerRadius(10.0F).btnNum(2).btnText(new String[]{"取消", "立即拨打"})
                .isTitleShow(false)
                .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                        ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)})
                .setOnBtnClickL(tipDialog::dismiss, () -> PhoneUtils.callPhone(getActivity(), callPhone));
        tipDialog.show();
    }

    /**
     * With a connection, finishRefresh(0) waits until the enroll, money and subsidy callbacks have all set
     * their flags. Without one, it is called at once so the header is not left waiting.
     */
    private void finishRefreshIfIdle() {
        if (checkNetwork() && NetworkUtils.isConnected()) {
            // Example: after a pull, if enroll orders and the balance have arrived but subsidies
            // have not, the header keeps spinning until onSubsidyListLoaded sets the last flag.
            if (enrollLoaded && moneyLoaded && subsidyLoaded) {
                refreshLayout.finishRefresh(0);
            }
        } else {
            refreshLayout.finishRefresh(0);
        }
    }

    private void submitGiveUp() {
        // 0 in selectedPosition is read as no order; otherwise the give-up is sent and the row
        // disabled until onGiveUpSuccess or an error.
        if (selectedPosition == 0) {
            ToastUtils.show("报名信息有误,请重试");
        } else {
            showLoading();
            presenter.giveUpEnroll(selectedPosition);
            giveUpLayout.setEnabled(false);
        }
    }

    /**
     * 查询报名信息
     */
    private void queryEnrollList(int orderType, int workType) {
        if (checkNetwork()) {
            // An empty location is replaced by a fixed coordinate pair in the same
            // longitude,latitude order and kept for later queries.
            if (TextUtils.isEmpty(location)) {
                location = "120.978448,31.353981";
            }
            // Saved for onEnrollApplied, which picks its message by this type.
            enrollType = orderType;
            presenter.queryEnrollList(orderType, workType, location);
        }

    }

    private void pickUploadImage(int uploadType) {
        String[] items = new String[]{"图片上传"};
        // Single-item sheet: choosing the item records the upload type and opens the album, whose
        // result arrives in onPhotoPicked. The type is set only when the item is chosen, so
        // dismissing the sheet leaves the previous value.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), items, null);
        dialog.title("上传图片").a(DensityUtils.dp2px(getActivity(), 15.0F))
                .b(10.0F).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            this.uploadType = uploadType;
            photoPicker.openAlbum();
        });
        dialog.show();
    }

    /**
     * Submits the given order code with loading shown when online; offline shows the network error
     * toast.
     */
    public void showMessage(String message) {
        if (checkNetwork()) {
            showLoading();
            presenter.submitOrder(message);
        } else {
            ToastUtils.showNetworkError();
        }
    }


    /**
     * Static with a weak reference, so pending messages do not hold the fragment in memory.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<MoneyNewHelperFragment> fragmentRef;

        MessageHandler(MoneyNewHelperFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final MoneyNewHelperFragment fragment = this.fragmentRef.get();
            fragment.hideLoading();
            // what 1 carries an upload result code in obj, what 2 is a plain upload failure, and
            // what 1998 re-evaluates the empty banner from both lists.
            switch (msg.what) {
                case 1:
                    int resultCode = (int) msg.obj;
                    // Result 0 shows a success dialog worded by uploadType (1 for the work card,
                    // otherwise attendance); other codes toast the text BankUtils.getUploadMessage
                    // gives for that code.
                    if (resultCode == 0) { //提交成功
                        if (fragment.uploadType == 1) {
                            fragment.tipDialog.content("宝宝~你的工牌已上传成功,请等待审核");
                        } else {
                            fragment.tipDialog.content("宝宝~你的考勤已上传成功,请等待审核");
                        }
                        fragment.tipDialog.btnNum(1).cornerRadius(10.0F)
                                .btnText(new String[]{fragment.getString(R.string.i_know)}).btnTextColor(new int[]{ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue)})
                                .isTitleShow(false).setOnBtnClickL(fragment.tipDialog::dismiss);
                        fragment.tipDialog.show();
                    } else { //提交失败
                        ToastUtils.show(BankUtils.getUploadMessage(resultCode));
                    }
                    // After any upload result the enroll orders, and when connected the subsidy
                    // orders, reload with loading shown, so the rows reflect the upload.
                    if (fragment.checkNetwork()) {
                        fragment.loadWithdrawStatus(true);
                        if (NetworkUtils.isConnected()) {
                            fragment.loadBrokerInfo(true);
                        }
                    }
                    // Reset so a later error is not routed as an upload result in showError.
                    fragment.uploadType = 0;
                    break;
                case 2:
                    fragment.hideLoading();
                    ToastUtils.show("上传失败,请重新尝试");
                    break;
                case 1998: //加载完成弹出banner
                    fragment.hideLoading();
                    // The banner hides when either list has rows: 2 enroll rows and 0 subsidy rows
                    // hides it, while 0 and 0 shows it.
                    boolean enrollExists = (null != fragment.enrollList && fragment.enrollList.size() > 0);
                    boolean subsidyExists = (null != fragment.subsidyList && fragment.subsidyList.size() > 0);
                    fragment.emptyBanner.setVisibility((enrollExists || subsidyExists) ? View.GONE : View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 提交消息
     */
    private void sendDelayedMessage(int resultCode, int msgCode) {
        // Sends at once with no delay; the result code travels in obj as a boxed Integer, which
        // case 1 unboxes.
        Message msg = Message.obtain();
        msg.what = msgCode;
        msg.obj = resultCode;
        messageHandler.sendMessage(msg);
    }


    @Override
    public void onOrderCodeReceived(String orderId) {
        showMessage(orderId);
    }

    @Override
    public void onContactPhoneLoaded(String phone) {
        showCallDialog(phone);
    }

    @Override
    public void onInterviewConfirmed() {
        // Closes the dialog opened in onInterviewResult, enables its row again and reloads the
        // enroll orders.
        actionDialog.dismiss();
        enableView(registerLayout);
        ToastUtils.showSuccess();
        if (checkNetwork()) {
            loadWithdrawStatus(true);
        }
    }

    /**
     * 根据服务器的返回更新UI
     * @param brokerInfoResBean
     */
    @Override
    public void onBrokerInfoLoaded(BrokerInfoResBean brokerInfoResBean) {
        // Stores the bean in the session so refreshUserInfo can reuse it, then shows its nickname.
        hideLoading();
        //更新userInfo
        UserSession.getInstance().setBrokerInfo(brokerInfoResBean);
        showBrokerName(brokerInfoResBean);
    }

    @Override
    public void onUserInfoLoaded(UserInfoResBean userInfoResBean) {
        hideLoading();
        if (null != userInfoResBean) {
            showAuthStatus(userInfoResBean);
        }
        // The bean is cached even when null, and a null cache makes the next refreshUserInfo
        // request it again.
        RecruitCacheManager.getInstance().setUserInfo(userInfoResBean);
        RecruitCacheManager.getInstance().setUserInfo(userInfoResBean);
    }

    /**
     * Audit status 1 shows the balance according to moneyVisible, any other status masks it, and
     * missing auth info changes nothing.
     */
    private void showAuthStatus(UserInfoResBean userInfoResBean) {
        UserInfoResBean.AuthenInfoBean authenInfoBean = userInfoResBean.getAuthenInfo();
        if (null != authenInfoBean) {
            int status = authenInfoBean.getAuditStatus();
            if (status == 1) {
                updateMoneyDisplay();
            } else {
                showHiddenMoney();
            }
        }
    }

    @Override
    public void onSubsidyListLoaded(List<SubsidyList> subsidyLists) {
        // The flag is set and the refresh checked before the list is swapped; the 1998 message is
        // queued, so when the handler shares this thread's looper the banner check runs after this
        // method returns.
        subsidyLoaded = true;
        finishRefreshIfIdle();
        sendDelayedMessage(1998, 1998);
        subsidyList.clear();
        // A null or empty result leaves the list cleared.
        if (null != subsidyLists && subsidyLists.size() > 0) {
            subsidyList.addAll(subsidyLists);
            subsidyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoneyLoaded(MoneyResBean moneyResBean) {
        moneyLoaded = true;
        finishRefreshIfIdle();
        hideLoading();
        if (null != moneyResBean) {
            // BankUtils.formatMoney turns the raw balance into the display string stored in
            // balance.
            balance = BankUtils.formatMoney(moneyResBean.getBalance());
            // Guards against the callback arriving before the money views are bound.
            if (null != moneyText && null != middleMoneyText) {
                updateMoneyDisplay();
            }
        }
    }

    @Override
    public void onEnrollListLoaded(List<EnrollListBean> enrollListBeen) {
        hideLoading();
        // Sets its flag first so a pending pull-to-refresh can end once the other two flags are
        // set.
        enrollLoaded = true;
        finishRefreshIfIdle();
        enrollList.clear();
        if (null != enrollListBeen && enrollListBeen.size() > 0) { //存在数据
            enrollList.addAll(enrollListBeen);
            enrollAdapter.notifyDataSetChanged();
        }
        // Queued after the list is refilled, so the banner sees the new rows.
        sendDelayedMessage(1998, 1998);
    }

    @Override
    public void onWithdrawStatusLoaded(WithdrawStatusDataBean statusDataBean) {
        hideLoading();
        if (statusDataBean != null) {
            // canWithDraw 0 opens the withdraw screen with the current balance as totalAmount; any
            // other value goes to showBindCardDialog.
            int status = statusDataBean.getCanWithDraw();
            if (status == 0) { //能提现
                Intent intent = new Intent();
                intent.putExtra("totalAmount", balance);
                openActivity(WithdrawCashActivity.class, intent);
            } else {
                showBindCardDialog(status);
            }
        }
    }

    @Override
    public void onGiveUpSuccess() {
        hideLoading();
        // Enables the give-up row again and reloads the enroll orders with loading shown.
        enableView(giveUpLayout);
        loadWithdrawStatus(true);
    }

    @Override
    public void onEnrollApplied() {
        hideLoading();
        if (enrollType == 1) {
            tipDialog.content(getString(R.string.free_registration));
        } else {
            tipDialog.content(getString(R.string.broker_wire_back));
        }
        tipDialog.btnNum(1).contentTextSize(16.0F)
                .cornerRadius(10.0F).btnText(new String[]{getString(R.string.i_know)}).contentGravity(1)
                .isTitleShow(false)
                .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)})
                .setOnBtnClickL(tipDialog::dismiss);
        tipDialog.show();
    }

    @Override
    public void onWorkCardUploaded() {
        // Success goes through message 1 with code 0, so the handler shows the work-card dialog
        // and reloads the lists.
        enableView(receiveLayout);
        hideLoading();
        sendDelayedMessage(0, 1);
    }

    @Override
    public void onAttendanceUploaded() {
        //考勤上传成功
        enableView(receiveTextView);
        // Same path as the work-card upload; uploadType 2 makes the dialog mention attendance.
        hideLoading();
        sendDelayedMessage(0, 1);
    }

    @Override
    public void onSubsidyReceived() {
        // receiveButton was set by the receive action that led to this callback.
        receiveButton.setEnabled(true);
        hideLoading();
        tipDialog.content(getString(R.string.receive_subsidy_success))
                .btnNum(1).cornerRadius(10.0F).btnText(new String[]{getString(R.string.i_know)})
                .contentGravity(17).isTitleShow(false)
                .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)})
                .setOnBtnClickL(tipDialog::dismiss);
        tipDialog.show();
        // After the dialog, the subsidy orders reload when connected and the balance reloads, both
        // with loading shown.
        if (NetworkUtils.isConnected()) {
            loadBrokerInfo(true);
        }
        loadSubsidyList(true);
    }

    @Override
    public void onUploadFailed() {
        hideLoading();
        // Both upload views are enabled because either one may have started the upload; message 2
        // toasts the failure and uploadType is reset.
        enableView(receiveLayout);
        enableView(receiveTextView);
        sendDelayedMessage(2, 2);
        uploadType = 0;
    }

    @Override
    public void onPhotoPicked(String filename) { //这里filename指的是图片名称
        // Type 1 sends the work card with uploadPosition and selectedPosition from
        // onUploadWorkCard; any other value, 0 included, sends attendance with subsidyPosition.
        if (uploadType == 1) {//上传无纸化审核的工牌图片
            presenter.uploadWorkCard(filename, uploadPosition, selectedPosition);
        } else { //上传工作考勤图片
            presenter.uploadAttendance(filename, subsidyPosition);
        }
    }

    @Override
    public void onSubsidyListEmpty() {
        // Empty results end the refresh at once instead of going through the loaded flags.
        refreshLayout.finishRefresh(0);
        subsidyList.clear();
        subsidyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEnrollListEmpty() {
        refreshLayout.finishRefresh(0);
        enrollList.clear();
        enrollAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int resultCode, String error) {
        // Every error also ends a refresh when finishRefreshIfIdle allows it and enables all
        // action views again.
        super.showError(resultCode, error);
        finishRefreshIfIdle();
        resetButtons();
        // While an upload is pending the code goes to message 1, which reports it through
        // getUploadMessage and reloads the lists; other errors are toasted here.
        if (uploadType == 1 || uploadType == 2) { //图片上传失败
            sendDelayedMessage(resultCode, 1);
        } else {
            // Code 15108 shows the server's own error text; other codes are mapped by
            // BankUtils.getErrorMessage.
            if (resultCode == 15108) {
                ToastUtils.show(error);
            } else {
                ToastUtils.show(BankUtils.getErrorMessage(resultCode));
            }
        }
    }

    /**
     * Enables every view an action may have disabled; enableView skips those still null because
     * their action was never used.
     */
    private void resetButtons() {
        enableView(receiveButton);
        enableView(giveUpLayout);
        enableView(registerLayout);
        enableView(receiveLayout);
        enableView(receiveTextView);
    }

    private void enableView(View view) {
        if (null != view) {
            view.setEnabled(true);
        }
    }

    @Override
    public void onFailure(String error) {
        // Same cleanup as showError for failures that carry only a message.
        super.onFailure(error);
        finishRefreshIfIdle();
        resetButtons();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("钱助手");
    }


    private void showBindCardDialog(int statusCode) {
        // Status 1 offers the bank card binding screen; other statuses take their text from
        // BankUtils.
        if (statusCode == 1) {
            tipDialog.content("宝宝, 你还没绑定银行卡哦~")
                    .btnNum(2).btnText(new String[]{"取消", "立即绑定"})
                    .cornerRadius(10.0F).contentGravity(17)
                    .isTitleShow(false).btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                    ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)})
                    .setOnBtnClickL(tipDialog::dismiss, () -> {
                        tipDialog.dismiss();
                        //去绑定
                        openFragment(RouteTargets.AppRouteTarget.BANK_CARD_UNBOUND);
                    });
            tipDialog.show();
        } else {
            //其他情况拿出字符串
            tipDialog = BankUtils.setupWithdrawDialog(statusCode, tipDialog);
            tipDialog.btnNum(1)
                    .cornerRadius(10.0F)
                    .btnText(new String[]{getString(R.string.i_know)})
                    .contentGravity(17)
                    .isTitleShow(false)
                    .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)})
                    .setOnBtnClickL(tipDialog::dismiss);
            tipDialog.show();
        }
    }

    @Override
    public void onNetworkError() {
        super.onNetworkError();
        // A network error ends any refresh right away.
        refreshLayout.finishRefresh(0);

    }
}
