/*
 * Shows one refund countdown alarm with a live timer, plus a list of older subsidy orders, and
 * routes every user action to a presenter whose callbacks (showFeeAlert, showSubsidyRemind,
 * showBankCards and the other show methods) update the views. loadData starts the presenter work,
 * or shows the empty alarm state when presenter.checkNetwork() is false. bindFeeAlert stores the
 * alarm, and startCountDown builds a CountDownTimer from its return date. When the timer finishes,
 * it can open the receive dialog once per user, tracked by a per-user preference flag. The
 * older-subsidy flow runs from an ID-number dialog through showCheckResult and showSubsidyRemind
 * into list callbacks that lead to a photo upload (openPicker, onActivityResult, compression,
 * upload, verifyCode) or to a bank-card choice (checkAlert, showBankCards, bindBankCard). All
 * custom dialogs share the one dialog field, so only the most recently built one can be reached
 * through it.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.entity.BankCardResBean;
import com.brideza.mydagong.mywork.entity.BankCardResModel;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.SubsidyList;
import com.brideza.mydagong.mywork.entity.SubsidyRemindBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.fee.mod.ModFeeActivity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.picker.PickerActivity;
import com.brideza.mydagong.mywork.oss.OssUploader;
import com.brideza.mydagong.mywork.oss.UploadListener;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;
import com.brideza.mydagong.mywork.utils.DensityUtil;
import com.brideza.mydagong.mywork.utils.ErrorCodeUtil;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;
import com.brideza.mydagong.mywork.view.ListDialogBuilder;
import com.brideza.mydagong.mywork.view.WaitBeeDialog;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import com.brideza.mydagong.mywork.woda.SelectCardAdapter;
import com.brideza.mydagong.mywork.woda.SubsidyOrderAdapter;
import com.brideza.mydagong.mywork.woda.receivedialog.WDReceiveDialogUtil;

import app.util.ToastUtils2;

import com.flyco.dialog.listener.OnBtnClickL;

import com.flyco.dialog.widget.NormalDialog;
import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import rx.functions.Action1;

/**
 * Acts as the FeeAlertView for its presenter; each presenter result arrives through one of the
 * show methods below, and each of those sets the matching views.
 */
public class FeeFragment extends DgzsBaseFragment<FeeAlertPresenter> implements FeeAlertView {

    @BindView(R.id.hold_view)
    View mHoldView;

    @BindView(R.id.fee_alert_setting_des_textview)
    TextView mFeeAlertSettingDesTextView;

    @BindView(R.id.add_fee_alert_textview)
    CardView mAddFeeAlertTextView;

    @BindView(R.id.add_fee_alert_layout)
    CardView mCountDownTimerLayout;
    @BindView(R.id.hold_view2)
    View holdView2;

    //当前中介
    @BindView(R.id.intermediary_title_fee_textview)
    TextView mIntermediaryTitleFeeTextView;


    @BindView(R.id.fee_textview)
    TextView mFeeTextView;

    //返费日期
    @BindView(R.id.fee_return_date_textview)
    TextView mFeeReturnDateTextView;

    @BindView(R.id.timer_textview)
    TextView mTimerTextView;

    @BindView(R.id.receive_or_not)
    TextView mReceiveOrNotTextView;

    @BindView(R.id.fee_history_textview)
    TextView mFeeHistoryTextView;

    @BindView(R.id.progress_state_view)
    ProgressStateLayout mProgressStateView;

    /**
     * At most one timer is live. Every path that replaces or abandons it (startCountDown,
     * onHiddenChanged, onDestroy) cancels it first, so ticks never pile up or touch views after
     * the fragment is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set to true when the countdown reaches its end.
     */
    private boolean timeUp;

    /**
     * Reused by showReceiveDialog, showAmountDialog, showCancelAlertDialog, showLastFourIdDialog
     * and showFullIdDialog; each one overwrites it, so a dismiss through this field acts on
     * whichever dialog was built last.
     */
    private EasyDialog dialog;

    /**
     * The alarm currently shown, or null when the server returned none or loading failed;
     * startCountDown does nothing while it is null.
     */
    private FeeAlertEntity feeAlert;

    private View rootView;

    private ImageView callImageView;
    private TextView enterDateTextView;
    private TextView enterEntNameTextView;
    private RecyclerView subsidyRecyclerView;
    private RelativeLayout timeStayLayout;
    private SubsidyOrderAdapter subsidyAdapter;
    private WDReceiveDialogUtil receiveDialog2;
    private LinearLayout subsidyListLayout;
    private TextView titleTextView;
    private View dividerView;


    /**
     * Bank account picked in the card dialog; 0 means nothing is picked, and the confirm button
     * then refuses to submit.
     */
    private int bankAccountId;
    private String accountNumber;
    private String bankOpenInfo;
    private ListDialogBuilder bankCardDialog;
    /**
     * Keeps the last picked photo path; a picker result with no paths leaves the earlier path in
     * place, and that path is compressed and uploaded again.
     */
    private String picturePath;


    /**
     * Countdown id of the list row whose upload button was tapped, kept across the picker screen
     * so the uploaded image URL can be verified against the right row.
     */
    public int pendingCountDownId;
    /**
     * Labor type of the row last tapped for payment; showBankCardSelect reads it, and a value of 1
     * also requires opening-bank info before a card can be bound.
     */
    private int laborType;
    /**
     * Holds the input of the most recent last-four-digits dialog; null until that dialog has been
     * built once.
     */
    EditText idCardInput;
    /**
     * Id of the alarm bound by bindFeeAlert, or 0 after the server reports no alarm; passed as
     * LAST_CD_ID to the add-alarm screen.
     */
    private long lastCountDownId = 0;
    /**
     * Ids sent to presenter.deleteRecords; cleared on every showFeeAlert so a later delete sends
     * only the alarm shown at that time.
     */
    ArrayList<Long> selectedIds = new ArrayList<>();
    /**
     * The same list object is handed to SubsidyOrderAdapter, so it is always cleared and refilled
     * in place and never reassigned, or the adapter would keep showing a stale list.
     */
    private ArrayList<SubsidyList> subsidyList = new ArrayList<>();
    /**
     * Backs SelectCardAdapter in the bank-card dialog; rebuilt on each showBankCardSelect with the
     * default card first.
     */
    ArrayList<BankCardResModel> bankCardModels = new ArrayList<>();

    public FeeFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static FeeFragment newInstance() {
        FeeFragment fragment = new FeeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so MessageEvent reloads follow the
        // fragment's life rather than its view's life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views that ButterKnife does not bind are looked up by hand here; ButterKnife.bind must
        // run after the inflate so that the bound fields exist before they are used below.
        rootView = inflater.inflate(R.layout.fragment_fee, container, false);
        callImageView = rootView.findViewById(R.id.fee_list_call_imageview);
        subsidyListLayout = rootView.findViewById(R.id.subsidy_list_layout);
        titleTextView = rootView.findViewById(R.id.subsidy_title_textView);
        enterDateTextView = rootView.findViewById(R.id.enter_date_textview);
        enterEntNameTextView = rootView.findViewById(R.id.enter_ent_name_textview);
        subsidyRecyclerView = rootView.findViewById(R.id.subsidy_list_recyclerview);
        timeStayLayout = rootView.findViewById(R.id.upload_layout);
        dividerView  = rootView.findViewById(R.id.sep_info_line1);
        ButterKnife.bind(this, rootView);
        // The alarm card stays hidden until showFeeAlert receives a non-null alarm.
        mCountDownTimerLayout.setVisibility(View.GONE);
        // Posted so that it runs after layout; before layout the title's getWidth() is 0, and the
        // divider would be sized to nothing. The divider becomes 2dp high and as wide as the
        // title, sits 3dp below it and is centered.
        titleTextView.post(new Runnable() {
            @Override
            public void run() {
               RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
               param.height = DensityUtil2.dp2px(WodedagongApp.getInstance(),2);
               param.width = titleTextView.getWidth();
               param.topMargin = DensityUtil2.dp2px(WodedagongApp.getInstance(),3);
               dividerView.setLayoutParams(param);
               ((RelativeLayout.LayoutParams) dividerView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.subsidy_title_textView);
               ((RelativeLayout.LayoutParams) dividerView.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.subsidy_title_textView);
            }
        });
        return rootView;
    }

    @Override
    public void initPresenter() {
        // The field's declared presenter type is the generic parameter; setView wires callbacks
        // back into this fragment before any load runs.
        presenter = new SubsidyFeePresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {
        ((TextView) rootView.findViewById(R.id.fee_alert_title_textview)).setText("返费闹钟");
    }

    @Override
    public void initListener() {
        // Created once and reused for every bank-card prompt, so showBankCardSelect reconfigures
        // the same dialog each time.
        bankCardDialog = new ListDialogBuilder(getActivity());
        subsidyRecyclerView.setVisibility(View.GONE);
        subsidyListLayout.setVisibility(View.GONE);
        subsidyRecyclerView.setNestedScrollingEnabled(false);
        subsidyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subsidyAdapter = new SubsidyOrderAdapter(getActivity(), subsidyList);
        subsidyRecyclerView.setAdapter(subsidyAdapter);
        // Any value posted to RxEventBus under key -9999 empties the subsidy list, hides it and
        // re-evaluates the upload entry; addViewSubscription ties the subscription to the base
        // fragment's view handling.
        addViewSubscription(RxEventBus.getInstance().<Integer>observe(-9999)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        subsidyList.clear();
                        subsidyAdapter.notifyDataSetChanged();
                        subsidyRecyclerView.setVisibility(View.GONE);
                        subsidyListLayout.setVisibility(View.GONE);
                        updateTimeStayLayout();
                    }
                }));
        updateTimeStayLayout();

        // Tapping the return date opens the cancel dialog, whose confirm deletes the alarm record.
        mFeeReturnDateTextView.setOnClickListener(v -> {
            showCancelAlertDialog();
        });

        // Passes the current alarm as "MOD_CD" and starts the edit screen for result with request
        // code 11; onActivityResult below acts only on code 777.
        mCountDownTimerLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MOD_CD", feeAlert);
            openActivityForResultWithBundle(ModFeeActivity.class, 11, bundle);
        });

        // Debounced by 500 ms. A logged-in user gets the last-four-digits dialog; that dialog has
        // just assigned idCardInput, so the keyboard is then raised for it. Otherwise the login
        // flow runs: a one-key result goes to presenter.loginWithOneKey, the SMS choice opens
        // LoginActivity, and an error shows as a toast; each path first hides the loading view it
        // started.
        timeStayLayout.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserSession.isLoggedIn()) {
                    showLastFourIdDialog();
                    AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidy, null);
                    if (idCardInput != null){
                        OtherAPPWODAUtils.showInput(getActivity(), rootView);
                    }
                } else {
                    FeeFragment.this.showLoading();
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {

                        @Override
                        public void localLogin(OneKeyReq one) {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.showToast(msg);
                        }
                    });
                }
            }
        });

        // When presenter.checkNetwork() is false, the same login flow as above runs. Otherwise
        // both branches log the same event and start AddFeeAlertActivity with lastCountDownId,
        // whether or not an alarm is currently bound.
        mAddFeeAlertTextView.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!presenter.checkNetwork()) {
                    FeeFragment.this.showLoading();
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {

                        @Override
                        public void localLogin(OneKeyReq one) {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.showToast(msg);
                        }
                    });
                }else {
                    if (feeAlert != null) {
                        AnalyticsEvents.logEvent(AnalyticsEvents.rfClockAddTime, null);
                        Intent i = new Intent(getActivity(), AddFeeAlertActivity.class);
                        i.putExtra("LAST_CD_ID", lastCountDownId);
                        startActivity(i);
                    } else {
                        AnalyticsEvents.logEvent(AnalyticsEvents.rfClockAddTime, null);
                        Intent i = new Intent(getActivity(), AddFeeAlertActivity.class);
                        i.putExtra("LAST_CD_ID", lastCountDownId);
                        startActivity(i);

                    }
                }
            }
        });

        // Uses the same login gate as the add button before it opens the history screen.
        mFeeHistoryTextView.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!presenter.checkNetwork()) {
                    FeeFragment.this.showLoading();
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {

                        @Override
                        public void localLogin(OneKeyReq one) {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            FeeFragment.this.hideLoading();
                            FeeFragment.this.showToast(msg);
                        }
                    });
                }else {
                    AnalyticsEvents.logEvent(AnalyticsEvents.rfClockHistoryTime, null);
                    openActivity(FeeHistoryActivity.class);
                }
            }
        });

        // Row actions from the subsidy list. An upload tap stores the row id and opens the picker
        // with code 777. A pay tap stores laborType before presenter.checkAlert, because the
        // bank-card dialog reads it when the result comes back.
        subsidyAdapter.setCallBack(new SubsidyOrderAdapter.SubsidyHelpCallBack() {
            @Override
            public void onCountdownClick(int countdownID, TextView tvSubsidyUpload) {
                pendingCountDownId = countdownID;
                openPicker(777);
            }

            @Override
            public void onPayClick(int countdownID, int status, TextView payUser, int laborType) {
                FeeFragment.this.laborType = laborType;
                presenter.checkAlert(countdownID);
            }

            @Override
            public void onExtraClick() {
                // Both buttons of the bee dialog do the same thing: dismiss it and stop its
                // animation.
                WaitBeeDialog waitBeeDialog;
                waitBeeDialog = new WaitBeeDialog(getActivity());
                waitBeeDialog.title(" ");
                waitBeeDialog.cornerRadius(0).btnNum(2)
                        .btnText(new String[]{"加油加油", "佛系随缘"})
                        .cornerRadius(15f)
                        .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.color_5C9CFE), ContextCompat.getColor(getActivity(), R.color.color_5C9CFE)})
                        .setOnBtnClickL(new OnBtnClickL[]{
                                () -> {
                                    waitBeeDialog.dismiss();
                                    waitBeeDialog.getBeeAnimation().stop();
                                },
                                () -> {
                                    waitBeeDialog.dismiss();
                                    waitBeeDialog.getBeeAnimation().stop();
                                }
                        });

                waitBeeDialog.show();
            }

            @Override
            public void onRemarkClick(String remark) {
                // A new receive dialog is built on every tap and shows the row's remark as its
                // error message.
                receiveDialog2 = new WDReceiveDialogUtil(getActivity(), WDReceiveDialogUtil.DialogEnum.SUBSIDY);
                receiveDialog2.setErrorMessage(remark);
                receiveDialog2.applyStyle();
                receiveDialog2.show();
            }
        });
    }

    /**
     * The upload entry is shown only when the stored TIME_STAY value is exactly 1; any other value
     * hides it.
     */
    private void updateTimeStayLayout() {
        int stay = PrefsUtil.getInt("TIME_STAY");
        timeStayLayout.setVisibility(stay == 1 ? View.VISIBLE : View.GONE);
    }

    private void openPicker(int reqForTakePic) {
        // The result comes back through onActivityResult with the same request code.
        PickerActivity.start(this, reqForTakePic);
    }

    @Override
    public void loadData() {
        // Clears any earlier error state first, so a retry from the error view starts from the
        // content layout.
        mProgressStateView.showContent();
        // Loading starts only when both presenter.checkNetwork() and the fragment's own
        // checkNetwork() pass; if only the first passes, nothing else happens. When the first
        // fails, the alarm is cleared and the empty-state views are shown.
        if (presenter.checkNetwork()) {
            if (checkNetwork()) {
                showLoading();
                presenter.loadBankCards();
            }
        } else {
            feeAlert = null;
            mCountDownTimerLayout.setVisibility(View.GONE);
            mFeeAlertSettingDesTextView.setVisibility(View.VISIBLE);
            mHoldView.setVisibility(View.GONE);
            holdView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread because loadData changes views. Only types 2 and 4
     * trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 2) {
            loadData();
        } else if (event.type == 4) {
            loadData();
        }
    }

    @OnClick(R.id.receive_or_not)
    public void onViewClick(View v) {
        // ButterKnife binds this only to receive_or_not, so the id check always passes.
        if (v.getId() == R.id.receive_or_not) {
            showReceiveDialog();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The timer is stopped while the fragment is hidden. Showing it again restarts the timer
        // from the current clock, so the display does not drift, and startCountDown does nothing
        // if no alarm is bound.
        if (hidden) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } else {
            startCountDown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showFeeAlert(boolean b, String netWorkErrorString, int webCodeNetError,FeeAlertEntity feeAlertEntity) {
        // Always hides loading and resets the delete list first. Then there are three cases:
        // success with an alarm shows the card and binds it; success with null resets
        // lastCountDownId to 0 and shows the empty state; failure toasts, drops the alarm and
        // shows an error view whose click calls loadData again.
        hideLoading();
        selectedIds.clear();
        if (b) {
            this.feeAlert = feeAlertEntity;
            if (feeAlert != null) {
                mCountDownTimerLayout.setVisibility(View.VISIBLE);
                mFeeAlertSettingDesTextView.setVisibility(View.INVISIBLE);
                mHoldView.setVisibility(View.VISIBLE);
                holdView2.setVisibility(View.GONE);
                bindFeeAlert(feeAlertEntity);
            } else {
                lastCountDownId = 0L;
                mCountDownTimerLayout.setVisibility(View.GONE);
                mFeeAlertSettingDesTextView.setVisibility(View.VISIBLE);
                mHoldView.setVisibility(View.GONE);
                holdView2.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(netWorkErrorString);
            this.feeAlert = null;
            // The failure branch leaves the card's visibility unchanged; only the progress layout
            // switches to the error state for this code.
            mProgressStateView.showStateByCode(webCodeNetError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void showQueryResult(boolean b, String netWorkErrorString, int webCodeNetError) {
        hideLoading();
        // On success this dismisses whatever the shared dialog field holds and reloads, so the
        // recorded alarm leaves the card.
        if (b) {
            ToastUtils2.showSimpleToast(getActivity(), "宝宝，已帮你放进历史倒计时咯～");
            dialog.dismiss();
            loadData();
        } else {
            showToast(netWorkErrorString);
        }
    }

    @Override
    public void showSubmitResult(boolean b, String netWorkErrorString, int webCodeNetError) {
        // Unlike the other results, this one does not hide the loading view.
        if (b) {
            loadData();
        } else {
            ToastUtils2.showSimpleToast(getActivity(), netWorkErrorString);
        }
    }

    @Override
    public void showSubsidyRemind(boolean netSuccess, SubsidyRemindBean data, String netWorkErrorString, int webCodeNetError) {
        // A failure returns before the list is cleared, so any rows already shown stay on screen.
        if (!netSuccess) {
            RunUIToastUtils.setToast(ErrorCodeUtil.createdErrorMsg(webCodeNetError, netWorkErrorString));
            return;
        }
        subsidyList.clear();
        // No data, no list or an empty list opens a one-button notice that there are no old
        // subsidies; the cleared list is still pushed to the adapter below, while the list layouts
        // keep their current visibility.
        if (data == null || data.getSubsidyList() == null || data.getSubsidyList().size() <= 0) {
            AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyNoResult, null);
            NormalDialog defaulDg;
            defaulDg = new NormalDialog(getActivity());
            defaulDg.content("宝宝，你没有老补贴哦~")
                    .cornerRadius(10f)
                    .titleLineColor(ContextCompat.getColor(WodedagongApp.getInstance(), android.R.color.transparent))
                    .btnNum(1)
                    .btnText(new String[]{"知道了"}).contentGravity(Gravity.CENTER).isTitleShow(false)
                    .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.color_5C9CFE)})
                    .setOnBtnClickL(new OnBtnClickL[]{defaulDg::dismiss});
            defaulDg.show();
        } else {
            // A non-empty result shows the list and hides the upload entry.
            subsidyRecyclerView.setVisibility(View.VISIBLE);
            subsidyListLayout.setVisibility(View.VISIBLE);
            timeStayLayout.setVisibility(View.GONE);
            subsidyList.addAll(data.getSubsidyList());
            AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyResultList, null);
        }
        subsidyAdapter.notifyDataSetChanged();

    }

    @Override
    public void showBankCards(boolean b, BindingBankCardsList data, boolean hasChecking, int countdownID, String netWorkErrorString, int webCodeNetError) {
        // On success the card dialog opens for the row id the presenter echoes back; failures show
        // a message built from the error code and text.
        hideLoading();
        if (b) {
            showBankCardSelect(data,hasChecking,countdownID);
        } else {
            RunUIToastUtils.setToast(ErrorCodeUtil.createdErrorMsg(webCodeNetError, netWorkErrorString));
        }
    }

    @Override
    public void showDeleteResult(boolean b, String netWorkErrorString, int webCodeNetError) {
        hideLoading();
        // On success it toasts that the attendance upload is awaiting review, then refetches the
        // subsidy list so the rows show their new status.
        if (b) {
            ToastUtils2.showSimpleToast(getActivity(),"宝宝~你的考勤已上传成功,请等待审核");
            presenter.fetchSubsidyRemind();
        } else {
            RunUIToastUtils.setToast(ErrorCodeUtil.createdErrorMsg(webCodeNetError, netWorkErrorString));
        }
    }

    @Override
    public void showCheckResult(boolean isSuccess, boolean isCurrent, int code) {
        // A failed check only hides loading. On success, code 0 means the ID was not found.
        // Otherwise, isCurrent true fetches the subsidy list directly, and false asks for the full
        // ID number, which goes back through presenter.loadAlert.
        hideLoading();
        if (isSuccess){
            if (code == 0){
                RunUIToastUtils.setToast("宝宝~查不到你的身份证，请重新输入哦~");
            }else {
                if (isCurrent){
                    presenter.fetchSubsidyRemind();
                }else {
                    showFullIdDialog();
                }
            }
        }
    }

    @Override
    public void showUpdateResult(boolean isSuccess, String netWorkErrorString, int webCodeNetError) {
        hideLoading();
        // A successful update refetches the subsidy list so the rows reflect the change.
        if (isSuccess){
            presenter.fetchSubsidyRemind();
        }else {
            RunUIToastUtils.setToast(ErrorCodeUtil.createdErrorMsg(webCodeNetError, netWorkErrorString));
        }
    }

    private void bindFeeAlert(FeeAlertEntity feeAlertEntity) {
        // Recorded so that the add-alarm screen receives the id of the alarm currently shown.
        lastCountDownId = feeAlertEntity.getAssSubsRemindId();
        mIntermediaryTitleFeeTextView.setText(feeAlertEntity.getIntermediaryName());
        enterEntNameTextView.setText(feeAlertEntity.getEnterEntName());
        // The amount is divided by 100 before the unit is appended.
        mFeeTextView.setText(feeAlertEntity.getAmount() / 100 + "元");
        enterDateTextView.setText(feeAlertEntity.getEnterDate());
        String returnDate = feeAlertEntity.getReturnDate();
        // Only the part before the first space is shown; a return date in "yyyy-MM-dd HH:mm:ss"
        // form displays just its yyyy-MM-dd part, and a value with no space is shown whole.
        int end = returnDate.contains(" ") ? returnDate.indexOf(" ") : returnDate.length();
        String date2 = returnDate.substring(0, end);
        mFeeReturnDateTextView.setText("返费日期：" + date2);

        // While hidden, the timer is not started here; onHiddenChanged starts it when the fragment
        // is shown.
        if (!isHidden()) {
            startCountDown();
        }
        // The call icon appears only for a non-empty number that starts with "1" and is 11
        // characters long once trimmed and stripped of spaces. The click listener is set in every
        // case, but it cannot be reached while the icon is gone.
        boolean cell = !TextUtils.isEmpty(feeAlertEntity.getMobile()) && feeAlertEntity.getMobile().trim().replaceAll(" ", "").length() == 11 && feeAlertEntity.getMobile().startsWith("1");
        callImageView.setVisibility(cell ? View.VISIBLE : View.GONE);
        callImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.dialPhone(getActivity(), feeAlertEntity.getMobile());
            }
        });
    }

    private void startCountDown() {
        if (feeAlert == null) {
            return;
        }
        // The return date must carry a time part. A date-only value throws ParseException and
        // switches the page to the 400 error state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(feeAlert.getReturnDate());
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Remaining time is clamped at 0, so a return date in the past shows all zeros and the
            // receive button at once.
            long millisInFuture = (date.getTime() - System.currentTimeMillis());
            if (millisInFuture < 0) {
                millisInFuture = 0;
            }

            if (millisInFuture == 0) {
                mTimerTextView.setVisibility(View.VISIBLE);
                updateTimerText(0);
                mReceiveOrNotTextView.setVisibility(View.VISIBLE);
            } else {
                mTimerTextView.setVisibility(View.VISIBLE);
                mReceiveOrNotTextView.setVisibility(View.GONE);
                // 记录这个提醒一定显示record dialog
                PrefsUtil.putBoolean(autoShowRecordKey(), true);
            }
            // Ticks every 60 ms so the two-digit sub-second field visibly changes. With 0 ms
            // remaining, CountDownTimer.start calls onFinish immediately.
            countDownTimer = new CountDownTimer(millisInFuture, 60L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateTimerText(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    updateTimerText(0L);
                    timeUp = true;
                    mTimerTextView.setVisibility(View.VISIBLE);
                    mReceiveOrNotTextView.setVisibility(View.VISIBLE);
                    // Defaults to true, so a user who has never stored the flag also gets the
                    // dialog. It is written false right after scheduling, so later finishes do not
                    // reopen the dialog until another future alarm arms the flag again.
                    if (PrefsUtil.getBoolean(autoShowRecordKey(), true)) {
                        // Delayed by 500 ms so the dialog opens after the zeroed timer and the
                        // receive button have been laid out.
                        mReceiveOrNotTextView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showReceiveDialog();
                            }
                        }, 500L);
                        PrefsUtil.putBoolean(autoShowRecordKey(), false); // 已经提醒过了
                    }
                }
            }.start();
        } catch (ParseException e) {
            mProgressStateView.showStateByCode(400, null);
            e.printStackTrace();
        }
    }

    // 每一个用户记录提醒的pref key
    private String autoShowRecordKey() {
        // Keyed by the presenter's user id string; a user id "42" gives "auto_show_record_fee_42",
        // so each account on the device has its own flag.
        return "auto_show_record_fee_" + presenter.getUserIdString();
    }

    /**
     * Offers three choices. "Got it" opens the amount dialog, "used" records the subsidy with
     * amount 0, and "wait" only closes the dialog; each choice is logged with track types 1, 3 and
     * 2. Back cancels the dialog, but a touch outside it does not.
     */
    private void showReceiveDialog() {
        AnalyticsEvents.logEvent(AnalyticsEvents.rfClockSubsidyRecordMoney, null);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_is_receive_subsidy, null);
        TextView tv_got = (TextView) root.findViewById(R.id.tv_got);
        TextView tv_used = (TextView) root.findViewById(R.id.tv_used);
        TextView tV_wait = (TextView) root.findViewById(R.id.tv_wait);
        ImageView iv_close = (ImageView) root.findViewById(R.id.iv_close);
        EasyDialog.Builder builder = new EasyDialog.Builder<>(getContext());
        builder.setCustomView(root, false);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.create();
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_got.setOnClickListener(view -> {
            dialog.dismiss();
            logTrack(1,"Trace.showRecordFeeDialog 317: ");
            showAmountDialog();
        });
        tv_used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkNetwork()) {
                    logTrack(3,"Trace.onClick 333: ");
                    showLoading();
                    // showQueryResult later dismisses the shared dialog and reloads; the dialog is
                    // closed here only when the network check passes.
                    presenter.querySubsidy(0, feeAlert.getAssSubsRemindId());
                    dialog.dismiss();
                }
            }
        });
        tV_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logTrack(2,"Trace.onClick 350: ");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends {"type": n} with the layer-choice analytics event and logs the same JSON under the
     * given tag. A JSON error is caught and printed, so tracking never interrupts the click.
     */
    private void logTrack(int type,String tag) {
        try {
            JSONObject j = new JSONObject();
            j.put("type",type);
            AnalyticsEvents.logEvent(AnalyticsEvents.rfClockMoneyLayerChoice,j);
            Log.i("FeeHistoryActivity", tag + j.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAmountDialog() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_subsidy_input_amount, null);
        ImageView iv_close = (ImageView) root.findViewById(R.id.iv_close);
        TextView tv_save = (TextView) root.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        EditText et_amount = (EditText) root.findViewById(R.id.et_amount);
        EasyDialog.Builder builder = new EasyDialog.Builder<>(getContext());
        builder.setCustomView(root, false);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.create();
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and an amount of 0 are each stopped with a toast. Otherwise the
                // parsed integer goes to presenter.querySubsidy with the bound alarm's id, and
                // showQueryResult follows.
                String s = et_amount.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入金额");
                    return;
                }
                int amount = Integer.parseInt(et_amount.getText().toString());
                if (amount == 0) {
                    showToast("金额需大于0");
                    return;
                }
                if (checkNetwork()) {
                    showLoading();
                    presenter.querySubsidy(amount, feeAlert.getAssSubsRemindId());
                    dialog.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * In this dialog the button bound as tv_title (id tv_save) only closes the dialog; the
     * tv_cancel button performs the delete.
     */
    private void showCancelAlertDialog() {
        AnalyticsEvents.logEvent(AnalyticsEvents.rfClockDeleteSubsidyRecords, null);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_fee_alert, null);
        ImageView iv_close = (ImageView) root.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_save);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        EasyDialog.Builder builder = new EasyDialog.Builder<>(getContext());
        builder.setCustomView(root, false);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.create();
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_title.setOnClickListener(v -> dialog.dismiss());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkNetwork()) {
                    // Adds the bound alarm's id to the shared list before the delete request;
                    // showFeeAlert clears the list on the next load.
                    selectedIds.add(feeAlert.getAssSubsRemindId());
                    presenter.deleteRecords(selectedIds);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void updateTimerText(long millisUntilFinished) {
        Context context = getContext();
        // Timer ticks can arrive after the fragment detaches; without a context the colors cannot
        // be resolved, so the update is skipped.
        if (context == null || mTimerTextView == null) {
            return;
        }
        SpanTextBuilder simplifySpanBuild = new SpanTextBuilder(context, mTimerTextView);
        // Splits whole seconds into days, hours, minutes and seconds; the last large field is the
        // milliseconds modulo 100. For 90061234 ms: 90061 s gives 01 day, 01 hour, 01 minute, 01
        // second, and 90061234 % 100 gives "34".
        long second_long = millisUntilFinished / 1000;
        // 天
        String day = second_long / (24 * 3600) + "";
        // 时
        String hour = (second_long % (24 * 3600)) / 3600 + "";
        // 分
        String minutes = (second_long % 3600) / 60 + "";
        String second = new DecimalFormat("00").format(millisUntilFinished % 100);
        if (second.length() < 2) {
            second = "0" + second;
        }
        // Padding only ensures at least two digits; 100 or more days still shows three.
        if (day.length() < 2) {
            day = "0" + day;
        }
        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }
        // Numbers use the darker color at size 26 and units the lighter color at size 16; the
        // trailing sub-second field is larger, at 35.
        simplifySpanBuild.append(new TextSpecialItem(day, ContextCompat.getColor(context, R.color.color_306EC7), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 天 ", ContextCompat.getColor(context, R.color.color_2E5FCB), 16));
        simplifySpanBuild.append(new TextSpecialItem(hour, ContextCompat.getColor(context, R.color.color_306EC7), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 时 ", ContextCompat.getColor(context, R.color.color_2E5FCB), 16));
        simplifySpanBuild.append(new TextSpecialItem(minutes, ContextCompat.getColor(context, R.color.color_306EC7), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 分 ", ContextCompat.getColor(context, R.color.color_2E5FCB), 16));
        simplifySpanBuild.append(new TextSpecialItem(new DecimalFormat("00").format(second_long%60), ContextCompat.getColor(context, R.color.color_306EC7), 26));
        simplifySpanBuild.append(new TextSpecialItem(" 秒 ", ContextCompat.getColor(context, R.color.color_2E5FCB), 16));
        simplifySpanBuild.append(new TextSpecialItem(second, ContextCompat.getColor(context, R.color.color_306EC7), 35));
        mTimerTextView.setText(simplifySpanBuild.build());
        mTimerTextView.getPaint().setFakeBoldText(true);
        mTimerTextView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void showLastFourIdDialog() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_last_four_number, null);
        ImageView iv_close = (ImageView) root.findViewById(R.id.iv_close);
        TextView tv_save = (TextView) root.findViewById(R.id.tv_save);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        TextView tv_date1 = (TextView) root.findViewById(R.id.tv_date1);
        TextView tv_date2 = (TextView) root.findViewById(R.id.tv_date2);
        TextView tv_month1 = (TextView) root.findViewById(R.id.tv_month1);
        TextView tv_month2 = (TextView) root.findViewById(R.id.tv_month2);
        idCardInput = (EditText) root.findViewById(R.id.input);
        // Focus is requested here and the keyboard is raised by the caller, so typing starts
        // without a tap.
        idCardInput.requestFocus();
        idCardInput.setFocusable(true);
        idCardInput.setFocusableInTouchMode(true);
        idCardInput.requestFocus();

        // The four boxes that mirror the hidden input one character each.
        ArrayList<TextView> editTexts = new ArrayList<>();
        editTexts.add(tv_date1);
        editTexts.add(tv_date2);
        editTexts.add(tv_month1);
        editTexts.add(tv_month2);

        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fills the first length boxes with the typed characters and clears the rest;
                // typing "12" leaves the boxes "1", "2", "", "".
                int length = s.length();
                int size = editTexts.size();
                for (int i = 0; i < length; i++) {
                    editTexts.get(i).setText(String.valueOf(s.charAt(i)));
                }

                for (int i = 0; i < size-length; i++) {
                    editTexts.get(i+length).setText("");
                }

            }
        });
        EasyDialog.Builder builder = new EasyDialog.Builder<>(getContext());
        builder.setCustomView(root, false);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.create();
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_save.setOnClickListener(v -> {
            AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyQuery4, null);
            String idCardTail = idCardInput.getText().toString().trim();
            // Only exactly four characters after trimming are sent. presenter.loadAlert replies
            // through showCheckResult.
            if (idCardTail.length() != 4) {
                RunUIToastUtils.setToast("输入身份证后四位");
            } else {
                dialog.dismiss();
                presenter.loadAlert(idCardTail);
                showLoading();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyCancel4, null);
                // Cancel closes the dialog only when the network check passes.
                if (checkNetwork()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void showFullIdDialog() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_all_view, null);
        ImageView iv_close = (ImageView) root.findViewById(R.id.iv_close);
        TextView tv_save = (TextView) root.findViewById(R.id.tv_save);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        EditText all_input = (EditText) root.findViewById(R.id.et_input);
        EasyDialog.Builder builder = new EasyDialog.Builder<>(getContext());
        builder.setCustomView(root, false);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.create();
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_save.setOnClickListener(v -> {
            AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyOkQuery, null);
            String s = all_input.getText().toString().trim();
            // Accepts only 15- or 18-character ID numbers after trimming, then retries the same
            // loadAlert lookup with the full number.
            if (s.length() != 15 && s.length() != 18) {
                RunUIToastUtils.setToast("请输入完整身份证号");
            } else {
                dialog.dismiss();
                presenter.loadAlert(s);
                showLoading();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyOkCancel, null);
                if (checkNetwork()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void showBankCardSelect(BindingBankCardsList bankCardses, boolean isUsing, int countdownID) {
        // Clears the earlier pick so that a stale account from a previous dialog cannot be
        // submitted. accountNumber and bankOpenInfo are only overwritten further down.
        bankAccountId = 0;
        bankCardModels.clear();
         if (bankCardses != null){
             List<BankCardResBean> bankCards = bankCardses.getBankCards();
             if (bankCards != null && bankCards.size()> 0){
                 int sumDefault = 0;
                 for (BankCardResBean card : bankCards) {
                    if (card.isDefaultCard()){
                        ++sumDefault;
                        break;
                    }
                 }
                 // When no card is marked default, the first card is flagged default on the bean
                 // itself, so the model lists below always have one default entry.
                 if (sumDefault == 0){
                     bankCards.get(0).setDefaultCard(true);
                 }
                 // Lists the first default card, then every non-default card. Extra default cards
                 // beyond the first are left out; cards [A, B default, C default] become [B, A].
                 for (BankCardResBean card : bankCards) {
                     if(card.isDefaultCard()){
                         BankCardResModel bankCardResModel = new BankCardResModel(card, "补贴审核中银行卡不能删除");
                         bankCardResModel.setDefault(true);
                         bankCardResModel.setLabor(laborType);
                         bankCardModels.add(bankCardResModel);
                         break;
                     }

                 }
                 for (BankCardResBean card : bankCards) {
                     if(!card.isDefaultCard()){
                         BankCardResModel bankCardResModel = new BankCardResModel(card, "补贴审核中银行卡不能删除");
                         bankCardResModel.setDefault(false);
                         bankCardResModel.setLabor(laborType);
                         bankCardModels.add(bankCardResModel);
                     }
                 }
                 BankCardResBean bankCardResBean = null;
                 // Preselects the only card, or with several cards the first default one; for
                 // labor type 1 the card's opening-bank info is taken too.
                 if (bankCards.size() == 1){
                     bankAccountId = bankCards.get(0).getBankAccountId();
                     accountNumber = bankCards.get(0).getAccountNum();
                     if (laborType == 1) {
                         bankOpenInfo = bankCards.get(0).getOpeninfo();
                     }
                     bankCardModels.get(0).setDefault(true);
                     bankCardModels.get(0).setLabor(laborType);
                 }else {
                     for (BankCardResBean card : bankCards) {
                         if(card.isDefaultCard()){
                        bankCardResBean = card;
                        break;
                    }
                }
                if (bankCardResBean != null){
                    bankAccountId = bankCardResBean.getBankAccountId();
                    accountNumber = bankCardResBean.getAccountNum();
                    if (laborType == 1) {
                        bankOpenInfo = bankCardResBean.getOpeninfo();
                    }
                }
            }
            // The confirm button needs a picked account, a passing network check and, for labor
            // type 1, non-empty opening-bank info before presenter.bindBankCard runs with the
            // row's countdown id. The change-card button only tells the user to ask an agent.
            bankCardDialog.contentGravity(Gravity.CENTER).btnNum(2)
                .isTitleShow(false)
                .btnText(new String[]{"确定", "更换银行卡"})
                .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.color_5C9CFE), ContextCompat.getColor(getActivity(), R.color.color_5C9CFE)})
                .cornerRadius(10f)
                .setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            if (bankAccountId == 0){
                                RunUIToastUtils.setToast("请选择银行卡");
                            }else if (checkNetwork()){
                                if (laborType == 1 && TextUtils.isEmpty(bankOpenInfo)){
                                    RunUIToastUtils.setToast("请填写开户行信息");
                                } else {
                                    AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyListOkBank, null);
                                    presenter.bindBankCard(countdownID, bankAccountId, accountNumber,bankOpenInfo);
                                    bankCardDialog.dismiss();
                                }
                            }
                        },
                        ()->{
                                AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyListReplaceBank,null);
                                bankCardDialog.dismiss();
                                RunUIToastUtils.setToast("宝宝，联系经纪人上传银行卡哦~");
                        }
                });
       bankCardDialog.show();
            RecyclerView recyclerBankCard = bankCardDialog.getRecyclerView();
            recyclerBankCard.setLayoutManager(new LinearLayoutManager(getActivity()));
            SelectCardAdapter adapter = new SelectCardAdapter(getActivity(), bankCardModels);
                    recyclerBankCard.setAdapter(adapter);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Non-labor dialogs show up to three rows of 70dp each, so five cards give
                    // 210dp. For labor type 1, the height is set after layout: 3×70dp + 100dp for
                    // three or more cards, otherwise the list's measured height.
                    int size = bankCardModels.size();
                    size = (size >=3) ? 3 : size;

                    if (laborType == 1){
                        int finalSize = size;
                        recyclerBankCard.post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalSize >= 3){
                                    params.height = DensityUtil.dip2px(WodedagongApp.getInstance(),70) * 3 + DensityUtil.dip2px(WodedagongApp.getInstance(),100);
                                }else {
                                    params.height = recyclerBankCard.getMeasuredHeight();
                                }
                            }
                        });
                    }else {
                        params.height = DensityUtil.dip2px(WodedagongApp.getInstance(),70) * (size);
                    }
                    recyclerBankCard.setLayoutParams(params);
                    // Picking a row makes it the only default and copies its account id, number
                    // and, for labor type 1, its opening-bank info into the fields the confirm
                    // button submits.
                    adapter.setDefaultCardCallback((pos, id, type, info) -> {
                        for (int i = 0; i < bankCardModels.size(); i++) {
                            bankCardModels.get(i).setDefault(i == pos);
                        }
                        adapter.notifyDataSetChanged();
                        bankAccountId = id;
                        accountNumber = bankCardModels.get(pos).getCard().getAccountNum();
                        if (laborType == 1) {
                            bankOpenInfo = bankCardModels.get(pos).getCard().getOpeninfo();
                        }
                        AnalyticsEvents.logEvent(AnalyticsEvents.rfClockOldSubsidyListReceive, null);
                    });
                    // Info typed into a row replaces the info that will be submitted.
                    adapter.setOpenInfoCallback(openInfo -> {
                        bankOpenInfo = openInfo;
                    });
                }
            } else {
        // Reached only when no card wrapper came back; a wrapper holding an empty list shows
        // nothing at all. isUsing picks between "cards under review" and "ask an agent to add a
        // card".
        if (isUsing){
            RunUIToastUtils.setToast("宝宝, 银行卡审核通过就可以申请补贴了~");
        }else {
            RunUIToastUtils.setToast("宝宝, 联系经纪人添加银行卡~");
            }
         }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the photo picker's code 777 is handled; all other results are ignored here.
        if (requestCode == 777){
            onPictureSelected(requestCode,data);
        }
    }

    public void onPictureSelected(int requestCode, Intent data) {
        if (data == null){
            return;
        }
        // Reads the picker's "pic_paths" list and keeps only the first path.
        List<String> urls = data.getStringArrayListExtra("pic_paths");
        if (urls != null && urls.size() > 0 && requestCode == 777) {
            picturePath = urls.get(0);
        }
        List<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(picturePath)) {
            files.add(new File(picturePath));
        }
        List<String> compressed = new ArrayList<>();
        // Compresses with Luban's THIRD_GEAR before upload; compression errors end in a retry
        // toast.
        Luban.compress(getActivity(), files)
                .putGear(Luban.THIRD_GEAR)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        fileList = fileList == null ? new ArrayList<>() : fileList;
                        for (File f : fileList) {
                            compressed.add(f.getAbsolutePath());
                        }
                        // Uploads the compressed paths to the bucket that
                        // ImageLoader.getBucket(true) returns. Result type 0 carries a list of
                        // URLs, and its first URL is verified for pendingCountDownId. A failed
                        // cast, an empty list or any other result type all show the same retry
                        // toast.
                        String bucket = ImageLoader.getBucket(true);
                        OssUploader.getInstance(getActivity()).upload(bucket, compressed, false, new UploadListener() {
                            @Override
                            public void onResult(int type, String url, Object data) {
                                if (type == 0) {
                                    List<String> OSSFileUrl;
                                    try {
                                        OSSFileUrl = (List<String>) data;
                                        String verifyUrl = OSSFileUrl.get(0);
                                        Log.i("FeeFragment", "Trace.onResponse 1057: " + verifyUrl);
                                        presenter.verifyCode(verifyUrl, pendingCountDownId);
                                        showLoading();
                                    } catch (Exception e1) {
                                        ToastUtils2.showSimpleToast(getActivity(), "图片处理失败，重试一下");
                                    }
                                } else {
                                    ToastUtils2.showSimpleToast(getActivity(), "图片处理失败，重试一下");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e1) {
                        ToastUtils2.showSimpleToast(getActivity(), "图片处理失败，重试一下");
                    }
                });
    }

    @Override
    public void showStatus(boolean isSuccess, String netWorkErrorString, int webCodeNetError, String entry) {
        // Defers status handling to the base fragment, then reads the stored user info without
        // changing any view.
        super.showStatus(isSuccess, netWorkErrorString, webCodeNetError, entry);

        UserInfoEntity user = PersistenceUtil.getUserInfo();
        if (user != null) {
            TextUtils.isEmpty(user.getRealName());
        }
    }
}
