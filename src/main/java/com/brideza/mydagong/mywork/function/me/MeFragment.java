/*
 * Drives the "me" screen: a header with the user's name, gender and avatar, a barcode built from
 * the selected enrollment record or the last mobile number, and settings items that open other
 * screens. Login state comes from the presenter. Header clicks open either the personal-info
 * screen or the one-key/SMS login flow, and onResume and setUserVisibleHint re-query the presenter
 * whenever the page comes back. Enrollment records are cached in PrefsUtil under ENROLL_DATA,
 * ENROLL_SIZE, ENROLL_INDEX and BARCODE. showEnrollResult writes them, refreshEnrollBarcode and
 * showEnrollChooser read them, and RxEventBus keys and EventBus MessageEvents carry the changes
 * between screens. Most views are looked up by hand in onCreateView and the rest are bound by
 * ButterKnife there; the EventBus registration made there is undone in onDestroyView.
 */
package com.brideza.mydagong.mywork.function.me;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.common.app.base.commonutils.ContextHolder;
import com.common.app.base.commonutils.DeviceUtils;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.common.app.base.easydialog.EasyDialog;
import com.common.app.base.photopicker.EasyImage;
import com.common.app.base.picturepicker.activity.PictureCropActivity;
import com.common.app.base.picturepicker.helper.crop.CropOptions;
import com.common.app.base.picturepicker.view.CropImageView;
import com.google.gson.Gson;
import com.maiml.library.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.entity.EnrollData;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.attention.code.ChosePhoneAdapter;
import com.brideza.mydagong.mywork.function.factoryDetail.MyAgentActivity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.me.about.AboutAndUpdateActivity;
import com.brideza.mydagong.mywork.function.me.detail.InfoDetailActivity;
import com.brideza.mydagong.mywork.function.ugc.MyUgcHistoryActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.BarcodeUtil;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.utils.UUIDCheck;
import com.brideza.mydagong.mywork.widget.SettingItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 描述: 我的模块
 */
public class MeFragment extends DgzsBaseFragment<MePresenter> implements MeView {

    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.headImageView)
    ImageView mHeadImageView;
    @BindView(R.id.mNameTextView)
    TextView mNameTextView;
    @BindView(R.id.mobile_tittle)
    TextView mobileTittle;

    @BindView(R.id.scan_code_registration)
    TextView scanCodeRegistration;

    @BindView(R.id.myUploadView)
    SettingItem mMyUploadView;
    @BindView(R.id.mPersonnelSettingView)
    SettingItem mPersonnelSettingView;
    @BindView(R.id.mZhouxinxinView)
    SettingItem mZhouxinxinView;

    /**
     * Found by id in onCreateView rather than bound by ButterKnife, like the other unannotated
     * view fields below.
     */
    ImageView levelImageView;

    /**
     * Shows lastMobile masked, e.g. an 11-character value "abcdefghijk" becomes "abc****hijk"; the
     * text is set in refreshEnrollBarcode.
     */
    TextView maskedMobileTextView;
    private Unbinder unbinder;
    @BindView(R.id.first_line)
    ImageView first_line;

    @BindView(R.id.aboutUsView)
    SettingItem mAboutUsView;
    /**
     * Guard read by the code button; the countdown is subscribed only while this is false.
     */
    boolean isCountingDown = false;
    /**
     * Mobile number saved under the "last_mobile" preference by updateUserInfo and reread in
     * refreshEnrollBarcode, where it becomes the barcode content when no BARCODE is stored.
     */
    String lastMobile;

    TextView statusTextView;
    /**
     * Records listed in the enrollment chooser; replaced from the stored JSON on each
     * showEnrollChooser call, and item clicks change their selection flags in place.
     */
    private List<EnrollData> enrollList = new ArrayList<>();
    private RelativeLayout headerLayout, enrollLayout, switchEnrollLayout;
    private ImageView genderImageView;
    private LinearLayout loggedInLayout, loggedOutLayout, barcodeDigitsLayout;
    private ImageView barcodeImageView;
    private LinearLayout codeButtonLayout;
    private View userInfoLayout;
    private TextView companyTextView, storeTextView;
    private View enrollDivider;
    /**
     * Dialog built anew by each showEnrollChooser call; an item click dismisses it.
     */
    private EasyDialog chooseDialog;
    /**
     * Result parsed from ENROLL_DATA in showEnrollChooser; refreshEnrollBarcode and
     * showEnrollResult use locals of the same name instead of this field.
     */
    private EnrollResEntity enrollResult;
    /**
     * Pull-to-refresh container; updateUserInfo, showEnrollResult and the logged-out branch of the
     * refresh listener call finishRefresh on it.
     */
    private SmartRefreshLayout refreshLayout;

    public MeFragment() {
    }

    /**
     * Factory that attaches an empty argument Bundle, so getArguments() returns a non-null Bundle
     * for this fragment.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_me, container, false);
        headerLayout = layout.findViewById(R.id.rl_header);
        userInfoLayout = layout.findViewById(R.id.ll_user_info);
        refreshLayout = layout.findViewById(R.id.refreshLayout);
        genderImageView = layout.findViewById(R.id.gender_iv);
        loggedInLayout = layout.findViewById(R.id.ll_logged_in);
        loggedOutLayout = layout.findViewById(R.id.ll_logged_out);
        barcodeImageView = layout.findViewById(R.id.iv_barcode);
        barcodeDigitsLayout = layout.findViewById(R.id.ll_digits);
        codeButtonLayout = layout.findViewById(R.id.ll_code_button);
        TextView tipTextView = layout.findViewById(R.id.tv_tip);
        levelImageView = layout.findViewById(R.id.levelImageView);
        statusTextView = layout.findViewById(R.id.tv_status);
        maskedMobileTextView = layout.findViewById(R.id.tv_masked_mobile);
        enrollLayout = layout.findViewById(R.id.rl_enroll);
        companyTextView = layout.findViewById(R.id.tv_company);
        storeTextView = layout.findViewById(R.id.tv_store);
        enrollDivider = layout.findViewById(R.id.view_divider);
        switchEnrollLayout = layout.findViewById(R.id.rl_switch_enroll);
        loggedInLayout.setVisibility(View.VISIBLE);
        loggedOutLayout.setVisibility(View.GONE);
        unbinder = ButterKnife.bind(this, layout);
        // Registration here is paired with the unregister in onDestroyView, so events reach this
        // fragment only while it has its views.
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(WodedagongApp.getInstance()));
        //厂商判断，华为、荣耀不展示
        try {
            // Upper-casing with Locale.ROOT keeps the prefix match independent of the device
            // language; an empty manufacturer string shows the item, and any exception while
            // reading it hides the item.
            String manufacturer = DeviceUtils.getManufacturer().toUpperCase(Locale.ROOT);
            if (!TextUtils.isEmpty(manufacturer)) {
                if (manufacturer.startsWith("HUAWEI") || manufacturer.startsWith("HONOR")) {
                    mZhouxinxinView.setVisibility(View.GONE);
                } else {
                    mZhouxinxinView.setVisibility(View.VISIBLE);
                }
            } else {
                mZhouxinxinView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            mZhouxinxinView.setVisibility(View.GONE);
        }
        return layout;
    }


    /**
     * Creates the presenter and hands it this view; the presenter answers through the MeView
     * callbacks further down.
     */
    @Override
    public void initPresenter() {
        this.presenter = new MePresenterImpl();
        presenter.setView(this);
    }

    /**
     * Fills the header once from the presenter's current state, then attaches the click handlers
     * for the user block, name, header and uploads.
     */
    @Override
    public void initData() {
        updateUserInfo(presenter.isLoggedIn(), presenter.getUserInfo());

        // 500 ms debounce. Logged in: opens InfoDetailActivity with request code 8011, whose OK
        // result resets the enrollment views in onActivityResult. Logged out: shows a loading
        // indicator and calls OneUtil.goLogin. Each of the three callbacks hides the indicator
        // first, then passes the one-key request to the presenter, opens the SMS LoginActivity, or
        // toasts the error.
        userInfoLayout.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转用户信息中心
                //统计登录入口
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("EntranceType", 1);
                    AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (presenter.isLoggedIn()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.myPersonalInformation, null);
                    openActivityForResult(InfoDetailActivity.class, 8011);
                } else {
                    showLoading();
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            hideLoading();
                            presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            hideLoading();
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            hideLoading();
                            Log.i("MeFragment", "Login.errMsg 229: ");
                            showToast(msg);
                        }
                    });
                }
            }
        });
        // Same branching as the user-info block, with the listener's default debounce interval.
        // updateUserInfo disables this view once a fetched profile is shown, so these clicks stop
        // while a profile is displayed.
        mNameTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转用户信息中心
                if (presenter.isLoggedIn()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.myPersonalInformation, null);
                    openActivityForResult(InfoDetailActivity.class, 8011);
                } else {
                    showLoading();
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            hideLoading();
                            presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            hideLoading();
                            openActivity(LoginActivity.class);

                        }

                        @Override
                        public void errMsg(String msg) {
                            hideLoading();
                            Log.i("MeFragment", "Login.errMsg 229: ");
                            showToast(msg);
                        }
                    });
                }
            }
        });
        ContextHolder.init(getContext());
        // Header taps repeat the user-info branching without the entrance analytics event.
        headerLayout.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            public void onNoDoubleClick(View v) {
                //跳转用户信息中心
                if (presenter.isLoggedIn()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.myPersonalInformation, null);
                    openActivityForResult(InfoDetailActivity.class, 8011);
                } else {
                    showLoading();
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            hideLoading();
                            presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            hideLoading();
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            hideLoading();
                            Log.i("MeFragment", "Login.errMsg 229: ");
                            showToast(msg);
                        }
                    });
                }


            }
        });
        // Uploads need a session. Logged-in users go straight to MyUgcHistoryActivity; others get
        // an entrance event tagged EntranceType 9 and then the login flow.
        mMyUploadView.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            protected void onNoDoubleClick(View v) {
                if (presenter.isLoggedIn()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.myUpload, null);
                    startActivity(new Intent(getContext(), MyUgcHistoryActivity.class));
                } else {
                    showLoading();
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("EntranceType", 9);
                        AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            hideLoading();
                            presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            hideLoading();
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            hideLoading();
                            Log.i("MeFragment", "Login.errMsg 263: ");
                            showToast(msg);
                        }
                    });
                }


            }
        });
    }


    /**
     * Registers the RxEventBus subscriptions through addViewSubscription and attaches the refresh,
     * chooser, logged-out and code-button listeners.
     */
    @Override
    public void initListener() {
        addViewSubscription(RxEventBus.getInstance().<Integer>observe(-9999).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {

            }
        }));
        // Logged in and online: asks the presenter to restart and reload user info. Logged out:
        // ends the refresh at once, switches to the logged-out block and clears the gender icon.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (presenter.isLoggedIn()) {
                    if (checkNetwork()) {
                        presenter.start();
                        presenter.loadUserInfo();
                    }
                } else {
                    refreshLayout.finishRefresh();
                    loggedInLayout.setVisibility(View.GONE);
                    loggedOutLayout.setVisibility(View.VISIBLE);
                    genderImageView.setImageResource(0);

                }

            }
        });

        // For key 90011, a value of 1 only redraws the barcode from preferences. Any other value
        // first empties the digit row, hides the enrollment rows and shows the scan-code prompt,
        // then redraws. Errors are only printed.
        addViewSubscription(RxEventBus.getInstance().<Integer>observe(90011).subscribe(rule -> {
            if (rule == 1) {
                refreshEnrollBarcode();
            } else {
                barcodeDigitsLayout.removeAllViews();
                enrollLayout.setVisibility(View.GONE);
                switchEnrollLayout.setVisibility(View.GONE);
                scanCodeRegistration.setVisibility(View.VISIBLE);
                refreshEnrollBarcode();
            }
        }, e -> e.printStackTrace()));


        // The switch row opens the chooser dialog, which rereads the cached records on each tap.
        switchEnrollLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showEnrollChooser();
            }
        });
        // Tapping the logged-out block starts the same login flow, tagged with EntranceType 10.
        loggedOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("EntranceType", 10);
                    AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                    @Override
                    public void localLogin(OneKeyReq one) {
                        hideLoading();
                        presenter.loginWithOneKey(one);
                    }

                    @Override
                    public void smsLogin() {
                        hideLoading();
                        openActivity(LoginActivity.class);
                    }

                    @Override
                    public void errMsg(String msg) {
                        hideLoading();
                        Log.i("MeFragment", "Login.errMsg 229: ");
                        showToast(msg);
                    }
                });
            }
        });
        // countdown(3) emits 3, 2, 1, 0 one second apart, the first at once; takeUntil completes
        // the stream after delivering 0, and LoginStateSubscriber receives each value.
        codeButtonLayout.setOnClickListener(view -> {
            //倒计时触发接口
            if (!isCountingDown) {
                countdown(3).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(integer -> integer == 0)
                        .subscribe(new LoginStateSubscriber(this));
            }
        });
    }

    /**
     * Redraws the enrollment row and barcode purely from preferences, so it can follow any change
     * to ENROLL_DATA or BARCODE. ENROLL_SIZE picks the layout: 0 hides the enrollment row, 1 shows
     * it without the switch control, and 2 or more add the divider and switch and hide the
     * scan-code prompt.
     */
    private void refreshEnrollBarcode() {
        int size = PrefsUtil.getInt("ENROLL_SIZE");
        if (size == 0) {
            enrollLayout.setVisibility(View.GONE);
        } else {
            enrollLayout.setVisibility(View.VISIBLE);
        }
        if (size > 1) {
            enrollDivider.setVisibility(View.VISIBLE);
            switchEnrollLayout.setVisibility(View.VISIBLE);
            scanCodeRegistration.setVisibility(View.GONE);
        } else {
            enrollDivider.setVisibility(View.GONE);
            switchEnrollLayout.setVisibility(View.GONE);
            scanCodeRegistration.setVisibility(View.VISIBLE);
        }
        final int index = PrefsUtil.getInt("ENROLL_INDEX");
        String json = PrefsUtil.getString("ENROLL_DATA");
        String barcode = PrefsUtil.getString("BARCODE");
        EnrollResEntity enrollResult = new Gson().fromJson(json, EnrollResEntity.class);
        // An empty stored string goes to the else branch, which hides the enrollment rows. With a
        // stored BARCODE, the record whose enroll code matches it (ignoring case) is shown; if
        // none matches, the company and store texts keep their previous values. Without a stored
        // BARCODE, the first record is shown.
        if (enrollResult != null && !TextUtils.isEmpty(json)) {
            List<EnrollData> dataList = enrollResult.getRecordList();
            if (dataList != null && !dataList.isEmpty()) {
                if (!TextUtils.isEmpty(barcode)) {
                    for (EnrollData data : enrollResult.getRecordList()) {
                        if (data.getEnrollCode().equalsIgnoreCase(barcode)) {
                            showEnrollInfo(data);
                            break;
                        }
                    }
                } else {
                    showEnrollInfo(dataList.get(0));
                }
            }

        } else {
            enrollLayout.setVisibility(View.GONE);
            switchEnrollLayout.setVisibility(View.GONE);
            scanCodeRegistration.setVisibility(View.VISIBLE);
        }

        // The barcode bitmap is fixed at 316 × 100 dp, converted to pixels for the current
        // density.
        int width = DensityUtil.dip2px(WodedagongApp.getInstance(), 316);
        int height = DensityUtil.dip2px(WodedagongApp.getInstance(), 100);
        //如果展示手机号，需要保存上次登录的手机号
        lastMobile = PrefsUtil.getString("last_mobile");
        // Masking needs at least 11 characters: the first three and characters 7 to 10 are kept
        // around "****". Shorter values leave the text view unchanged.
        if (!TextUtils.isEmpty(lastMobile) && lastMobile.length() > 10)
            maskedMobileTextView.setText(MessageFormat.format("{0}****{1}", lastMobile.substring(0, 3), lastMobile.substring(7, 11)));
        // Without a stored barcode, the last mobile number becomes the barcode content and the
        // digit row is not rebuilt. With one, the row is emptied and rebuilt.
        if (TextUtils.isEmpty(barcode)) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
            barcode = lastMobile;
        } else {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
            barcodeDigitsLayout.removeAllViews();
            // Each element of the split gets an equal-weight, bold, 13sp TextView. The weight sum
            // is set to the element count so the characters spread evenly across the row.
            String[] digits = barcode.split("");
            if (digits.length > 0) {
                barcodeDigitsLayout.setVisibility(View.VISIBLE);
                barcodeDigitsLayout.setWeightSum(digits.length);
                for (int i = 0; i < digits.length; i++) {
                    TextView digitTextView = new TextView(getActivity());
                    digitTextView.setTextSize(13);
                    digitTextView.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.gray_40));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.weight = 1;
                    digitTextView.setText(digits[i]);
                    digitTextView.setLayoutParams(layoutParams);
                    digitTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    barcodeDigitsLayout.addView(digitTextView, i);
                }
            } else {
                barcodeDigitsLayout.setVisibility(View.GONE);
            }
        }
        // BarcodeUtil encodes either the stored barcode or the last mobile number on a white
        // background, at the size computed above.
        Bitmap bitmap = BarcodeUtil.createBarcode(barcode, width, height, Color.WHITE);
        barcodeImageView.setImageBitmap(bitmap);
    }

    /**
     * The company name goes in its own view. Store, broker name and broker mobile are joined into
     * one size-12 span line as "store-broker(mobile)", with the broker name in blue and the rest
     * in orange.
     */
    private void showEnrollInfo(EnrollData enrollData) {
        companyTextView.setText(enrollData.getSPEntName());
        SpanTextBuilder builder = new SpanTextBuilder(WodedagongApp.getInstance(), storeTextView);
        builder.append(new TextSpecialItem(enrollData.getStoreName() + "-", ContextCompat.getColor(WodedagongApp.getInstance(), R.color.orange_ff9300), 12));
        builder.append(new TextSpecialItem(enrollData.getBrokerName(), ContextCompat.getColor(WodedagongApp.getInstance(), R.color.blue_3E7DFF), 12));
        builder.append(new TextSpecialItem("(" + enrollData.getBrokerMobile() + ")", ContextCompat.getColor(WodedagongApp.getInstance(), R.color.orange_ff9300), 12));
        storeTextView.setText(builder.build());
    }

    @Override
    public void loadData() {
    }


    @Override
    public void onResume() {
        //每次重新进入如果登录就刷新接口数据
        super.onResume();
        refreshLoginState();

    }

    /**
     * Logged in and online: restarts the presenter, reloads user info and, when
     * UUIDCheck.checkUID() passes, loads the recommendation list. Logged out: shows the logged-out
     * block and clears the gender icon. Logged in but offline leaves the screen unchanged.
     */
    private void refreshLoginState() {
        //检查登录状态
        if (presenter.isLoggedIn()) {
            if (checkNetwork()) {
                presenter.start();
                presenter.loadUserInfo();
                if (UUIDCheck.checkUID()) {
                    presenter.loadRecommends();
                }
            }
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            genderImageView.setImageResource(0);
        }
    }

    /**
     * Only the change to visible triggers a refresh; becoming hidden does nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean inVisible) {
        super.setUserVisibleHint(inVisible);
        if (inVisible) {
            refreshLoginState();
        }
    }

    /**
     * Counts down from time to 0, one value per second starting at once. interval emits 0, 1, 2,
     * …, map turns index n into time − n, and take(time + 1) stops after the 0. For time 3 that is
     * 3, 2, 1, 0; a negative time is clamped to 0 and yields a single 0.
     */
    public static Observable<Integer> countdown(int time) {
        if (time < 0) {
            time = 0;
        }

        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> countTime - aLong.intValue())
                .take(countTime + 1);
    }


    /**
     * EventBus delivers this on the main thread, so views can be touched directly; only type 2
     * redraws the header from the presenter's user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 2) {
            updateUserInfo(presenter.isLoggedIn(), presenter.getUserInfo());

        }
    }

    /**
     * ButterKnife click handler for the listed ids. The download item opens an external page with
     * ACTION_VIEW and swallows any exception from starting it. The agent item needs a session and
     * otherwise opens the login screen. The name view starts LoginActivity with request code 11,
     * and headImageView has no case of its own.
     */
    @OnClick({R.id.mPersonnelSettingView, R.id.mZhouxinxinView, R.id.aboutUsView, R.id.headImageView, R.id.mNameTextView})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mZhouxinxinView:
                AnalyticsEvents.logEvent(AnalyticsEvents.myZhouXinDownload, null);
                try {
                    Uri uri = Uri.parse("http://download.example/web/h5/app_download.html");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.aboutUsView:
                AnalyticsEvents.logEvent(AnalyticsEvents.myAbout, null);
                openActivity(AboutAndUpdateActivity.class);
                break;
            case R.id.mNameTextView:
                openActivityForResult(LoginActivity.class, 11);
                break;
            case R.id.mPersonnelSettingView:
                if (presenter.isLoggedIn()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.myAgent, null);
                    Intent intent = new Intent(getActivity(), MyAgentActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Undoes the EventBus registration and ButterKnife binding made in onCreateView. Keeping the
     * pair matched lets a recreated view register again, since EventBus rejects registering the
     * same subscriber twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Dispatches on request code. 10 takes the first path from the photo picker and 7459 lets
     * EasyImage deliver picked files; both load the first image as the avatar. 1 runs whenever
     * data is present, whatever the result code, and sends the first path to the cropper. 12
     * restarts the presenter. 8011 clears the barcode digits and hides the enrollment rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedImages(data);//获取选中图片的路径的集合，可能是多选的
            String filePath = photos.get(0);
            loadHeadImage(filePath);
        } else if (resultCode == RESULT_OK && requestCode == 7459) {
            EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new EasyImage.Callbacks() {
                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource imageSource, int type) {
                    Log.d("onImagePickerError", String.valueOf(e.getMessage()));
                }

                /**
                 * displays chosen image
                 */
                @Override
                public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource imageSource, int type) {
                    if (imageFiles != null && imageFiles.size() > 0) {
                        String filePath = imageFiles.get(0).getAbsolutePath();
                        loadHeadImage(filePath);
                    }
                }

                @Override
                public void onCanceled(EasyImage.ImageSource imageSource, int type) {
                    Log.d("onCanceled", "onCanceled");
                }
            });
        } else if (data != null && requestCode == 1) {

            List<String> imgs = data.getStringArrayListExtra("pic_paths");

            String IMG = imgs.get(0);

            Log.e("hello", "path: " + IMG);

            // The crop asks for an 800 × 800 output from a rectangular 200 × 200 focus box, saves
            // the rectangle, and returns with request code 3.
            CropOptions cropOptions = new CropOptions.Builder()
                    .setOutPutX(800)
                    .setOutPutY(800)
                    .setStyle(CropImageView.Style.RECTANGLE)
                    .setFocusWidth(200)
                    .setFocusHeight(200)
                    .setSaveRectangle(true)
                    .build();

            PictureCropActivity.startForResult(this, IMG, cropOptions, 3);
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            presenter.start();
        } else if (requestCode == 8011 && resultCode == RESULT_OK) {
            barcodeDigitsLayout.removeAllViews();
            barcodeDigitsLayout.setVisibility(View.GONE);
            switchEnrollLayout.setVisibility(View.GONE);
            enrollLayout.setVisibility(View.GONE);
            scanCodeRegistration.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Loads a local file path into the avatar view through loadTransformedImage with the
     * application context.
     */
    private void loadHeadImage(String filePath) {
        app.util.image.ImageLoader.loadTransformedImage(getActivity().getApplication(), 0, filePath, mHeadImageView);
    }

    @Override
    public void showLogoutResult(boolean success, int code, String msg) {

    }

    /**
     * Whatever the verification outcome, the presenter is restarted.
     */
    @Override
    public void showVerifyResult(boolean success, String netWorkErrorString, int webCodeNetError) {
        presenter.start();
    }

    /**
     * Caches a successful, non-empty result: the record count, the full JSON, and BARCODE set to
     * the first record's code only when none is stored, so a record picked earlier in the chooser
     * survives refreshes. It then posts key 90019 and redraws. An empty or failed result clears
     * the stored JSON and barcode and posts key 90012 instead.
     */
    @Override
    public void showEnrollResult(boolean success, String message, int code, EnrollResEntity enrollResult) {
        refreshLayout.finishRefresh();
        if (success) {
            if (enrollResult != null && enrollResult.getRecordList() != null && !enrollResult.getRecordList().isEmpty()) {
                PrefsUtil.putInt("ENROLL_SIZE", enrollResult.getRecordList().size());
                PrefsUtil.putString("ENROLL_DATA", new Gson().toJson(enrollResult));
                String barcode = PrefsUtil.getString("BARCODE");
                if (TextUtils.isEmpty(barcode)) {
                    PrefsUtil.putString("BARCODE", enrollResult.getRecordList().get(0).getEnrollCode());
                }
                RxEventBus.getInstance().post(90019, 1);
                refreshEnrollBarcode();
            } else {
                clearEnrollData();
                RxEventBus.getInstance().post(90012, 1);
            }

        } else {
            clearEnrollData();
            RxEventBus.getInstance().post(90012, 1);
        }
    }

    /**
     * The agent item is shown only for a non-empty recommendation list when the TIME_STAY
     * preference is 1. A failure or empty list hides it, while a non-empty list with any other
     * TIME_STAY value leaves its visibility unchanged.
     */
    @Override
    public void showRecommendList(boolean success, RecommendListBean data, String netWorkErrorString, int webCodeNetError) {
        if (success && data != null && data.getMyRecommList() != null && !data.getMyRecommList().isEmpty()) {
            if (PrefsUtil.getInt("TIME_STAY") == 1) {
                mPersonnelSettingView.setVisibility(View.VISIBLE);
            }
        } else {
            mPersonnelSettingView.setVisibility(View.GONE);
        }
    }

    /**
     * After the base class shows the dialog, a success restarts the presenter.
     */
    @Override
    public void showDialog(boolean success, String msg, int code, String key) {
        super.showDialog(success, msg, code, key);

        if (success) {
            presenter.start();
        }

    }

    /**
     * Ignores the passed userInfo string and redraws from the entity persisted by PersistenceUtil,
     * treating the user as logged in; if none is stored, nothing is redrawn.
     */
    @Override
    public void showStatus(boolean success, String userInfo, int pos, String type) {
        super.showStatus(success, userInfo, pos, type);
        UserInfoEntity userInfoEntity = PersistenceUtil.getUserInfo();
        if (userInfoEntity != null) {
            updateUserInfo(true, userInfoEntity);
        }
    }

    /**
     * A true flag signs the analytics profile off through MobclickAgent; false does nothing.
     */
    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            MobclickAgent.onProfileSignOff();
        }
    }

    /**
     * Blanks the stored enrollment JSON and selected barcode and empties the digit row; row
     * visibility is not changed here.
     */
    private void clearEnrollData() {
        PrefsUtil.putString("ENROLL_DATA", "");
        PrefsUtil.putString("BARCODE", "");
        barcodeDigitsLayout.removeAllViews();
    }

    /**
     * Ends any running pull-to-refresh first, then fills the header. When logged in with an
     * unfetched profile, it only restarts the presenter. The logged-out branch restores the login
     * prompt and avatar and re-enables the name view. userInfo is dereferenced only in the
     * logged-in branch.
     */
    private void updateUserInfo(boolean isLoggedIn, UserInfoEntity userInfo) {
        refreshLayout.finishRefresh();
        if (isLoggedIn) {
            if (userInfo.isPersonInfoFetched()) {
                // The mobile must be saved before refreshEnrollBarcode, which reads "last_mobile"
                // from preferences for the masked text and the fallback barcode.
                lastMobile = userInfo.getUserMobile();
                PrefsUtil.putString("last_mobile", lastMobile);
                refreshEnrollBarcode();
                String name = userInfo.getRealName();
                // With a real name, the mobile is shown beneath it; without one, the mobile
                // becomes the title and the subtitle is hidden.
                if (!TextUtils.isEmpty(name)) {
                    mobileTittle.setVisibility(View.VISIBLE);
                    mobileTittle.setText(userInfo.getUserMobile());
                } else {
                    mobileTittle.setVisibility(View.GONE);
                    name = userInfo.getUserMobile();
                }
                mNameTextView.setText(name);
                mNameTextView.setEnabled(false);
                // Sex 1 and 2 pick the male and female icons; any other value clears the icon.
                switch (userInfo.getSex()) {
                    case 1:
                        genderImageView.setImageResource(R.mipmap.male_icon_2x);
                        break;
                    case 2:
                        genderImageView.setImageResource(R.mipmap.female_icon_2x);
                        break;
                    default:
                        genderImageView.setImageResource(0);
                        break;
                }
                // A non-empty head path is expanded to a full URL by ImageLoader.getFullUrl before
                // loading; an empty one shows the default avatar.
                if (!TextUtils.isEmpty(userInfo.getHead())) {
                    String userHead = ImageLoader.getFullUrl(userInfo.getHead());
                    app.util.image.ImageLoader.loadTransformedImage(WodedagongApp.getInstance(), 0, userHead, mHeadImageView);
                } else {
                    mHeadImageView.setImageResource(R.drawable.icon_head);
                }

            } else {
                presenter.start();
            }
        } else {
            mNameTextView.setText("登录/注册");
            mNameTextView.setEnabled(true);
            mobileTittle.setVisibility(View.VISIBLE);
            mobileTittle.setText("登录查看更多的招聘");
            mHeadImageView.setImageResource(R.drawable.icon_head);
            genderImageView.setImageResource(0);
        }
    }

    /**
     * Builds a dialog listing the cached enrollment records. The record matching BARCODE (ignoring
     * case) is marked selected, or the first record when no barcode is stored. The dialog is shown
     * only when ENROLL_DATA parses to a non-null result; with an empty record list, it opens
     * without an adapter.
     */
    private void showEnrollChooser() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_enroll_chooser, null);
        RecyclerView recyclerDia = contentView.findViewById(R.id.recycler_view);
        LinearLayout subRoot = contentView.findViewById(R.id.sub_root);
        recyclerDia.setLayoutManager(new LinearLayoutManager(getActivity()));
        EasyDialog.Builder builder = new EasyDialog.Builder(getActivity());
        builder.setCustomView(contentView, false);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        chooseDialog = builder.create();
        String json = PrefsUtil.getString("ENROLL_DATA");
        enrollResult = new Gson().fromJson(json, EnrollResEntity.class);
        boolean hasData = false;
        if (enrollResult != null) {
            enrollList = enrollResult.getRecordList();
            hasData = enrollList != null && !enrollList.isEmpty();
            if (hasData) {
                String barcode = PrefsUtil.getString("BARCODE");
                if (!TextUtils.isEmpty(barcode)) {
                    for (EnrollData data : enrollList) {
                        if (barcode.equalsIgnoreCase(data.getEnrollCode())) {
                            data.setSe(1);
                        } else {
                            data.setSe(0);
                        }
                    }

                } else {
                    enrollList.get(0).setSe(1);
                }
                ChosePhoneAdapter adapter = new ChosePhoneAdapter(getActivity(), enrollList);
                recyclerDia.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Selecting row i marks it, saves i and its enroll code as ENROLL_INDEX
                        // and BARCODE, posts the record sticky under key 90016 and redraws the
                        // barcode. Every other row is unmarked, then the adapter refreshes and the
                        // dialog closes.
                        for (int i = 0; i < enrollList.size(); i++) {
                            if (position == i) {
                                enrollList.get(i).setSe(1);
                                PrefsUtil.putInt("ENROLL_INDEX", i);
                                PrefsUtil.putString("BARCODE", enrollList.get(i).getEnrollCode());
                                RxEventBus.getInstance().postSticky(90016, enrollList.get(i));
                                refreshEnrollBarcode();
                            } else {
                                enrollList.get(i).setSe(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        chooseDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {


                        // Returning false leaves long presses unconsumed, so they change nothing.
                        return false;
                    }
                });
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerDia.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(WodedagongApp.getInstance(), 300);
            // Height is 70 dp per record, capped at 210 dp: 2 records give 140 dp and 4 give 210
            // dp, while no records give 70 dp. The params are read from the RecyclerView but
            // applied to subRoot.
            layoutParams.height = DensityUtil.dip2px(WodedagongApp.getInstance(), hasData ? (enrollList.size() * 70 > 210 ? 210 : enrollList.size() * 70) : 70);
            subRoot.setLayoutParams(layoutParams);
            chooseDialog.show();
        }

    }
}
