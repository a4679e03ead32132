/*
 * Drives the job-search home screen: a header with a city label, search box, scan button and
 * enrolment barcode, a ViewPager of four child pages kept in step with a custom tab strip, and a
 * floating broker icon that opens a contact panel or dials a number. City selection arrives as
 * greenrobot MessageEvents (location results and dialog triggers) and as the city-picker activity
 * result, and flows through locateCity, applyCity and saveCityToView into PersistenceUtil and the
 * label. RxEventBus subscriptions open detail screens and refresh data, and activity request codes
 * route results back into onActivityResult. Shared state is locationState, locationDialogShown,
 * panelOpen, enrollData and the last district and city. initData and initListener read view fields
 * assigned in onCreateView, so they must run after it.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.maiml.library.utils.DensityUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.skateboard.zxinglib.CaptureActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.callback.ConfirmCallback;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.EnrollData;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.request.DetailBus;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.function.attention.SubFmPagerAdapter;
import com.brideza.mydagong.mywork.function.attention.code.BarCodeActivity;
import com.brideza.mydagong.mywork.function.citychoose.CityChooseActivity;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.search.SearchActivity;
import com.brideza.mydagong.mywork.function.web.WebMainFragment;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.ui.CityConfirmDialog;
import com.brideza.mydagong.mywork.ui.EnhanceTabLayout;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.BarcodeUtil;
import com.brideza.mydagong.mywork.util.CityLookupUtils;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PhoneUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.HiddenAnimUtils;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.woda.receivedialog.WDPrivacyDialog;
import com.brideza.mydagong.mywork.woda.receivedialog.WDReceiveDialogUtil;

import crash.report.core.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fragment whose presenter field is typed by FindJobBasePresenter but filled with a
 * FindJobPresenter in initPresenter; it also serves as that presenter's FindJobView.
 */
public class MainListFragment extends DgzsBaseFragment<FindJobBasePresenter> implements FindJobView {




    private RelativeLayout headerLayout, searchLayout;
    private TextView cityText, scanButton;
    private ImageView barcodeImage;

    private ViewPager viewPager;
    /**
     * Last district and city names taken from a type-3 location event; the city label's click
     * handlers send the district when it is non-empty and fall back to the city.
     */
    private String district, city;

    /**
     * Enrolment data shown as the header barcode; it is set by the sticky event 90016 or the
     * result for request 9, and is passed to BarCodeActivity under "USER_ENROLL".
     */
    private EnrollData enrollData;


    /**
     * True from the moment the posted open animation starts until hidePanel's close animation
     * ends; the broker icon and the overlay read it to decide between opening and closing.
     */
    private boolean panelOpen;
    private RelativeLayout overlayLayout;
    private LinearLayout panelLayout;
    private RelativeLayout callBrokerLayout;
    private RelativeLayout notifyBrokerLayout;
    private ImageView brokerIcon;
    private RelativeLayout dismissBanner;

    private EnhanceTabLayout tabLayout;
    private RelativeLayout enterpriseTab, factoryTab,serviceTab, feedbackTab;
    /**
     * Created in initData; hasUnsavedFeedBack dereferences it directly, so that method must only
     * be called after initData.
     */
    private FeedBackFragment feedBackFragment;

    /**
     * Titles are added to the tab strip in this order and must match the order of fragmentList in
     * initData, where index 3 is the feedback page.
     */
    private String[] tabTitles = {"名企大厂", "全国门店", "服务业", "意见反馈"};
    /**
     * Maps 1 to the first page and any other value to the second, for example 2 selects page 1; it
     * calls the pager directly, so unlike switchTab it never asks about unsaved feedback.
     */
    public void switchPage(Integer integer) {
        if (integer==1){
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }
    }


    /**
     * Does nothing before initData has created the feedback page.
     */
    public void clearFeedBack() {
        if (feedBackFragment!=null){
            feedBackFragment.resetForm();

        }

    }

    /**
     * applyCity stores BY_USER or BY_LOCATION; locateCity returns early on BY_USER, and
     * isLocationSet counts every value except NOT_SET as set.
     */
    private enum LocationState{
        NOT_SET,
        BY_LOCATION,
        BY_USER,
        BY_TIME_OVER,
        BY_LOCATION_NO_SUPPORT,
        BY_CITY_LIST_NOT_GET
    }

    /**
     * Starts as NOT_SET, so the first location result is applied; after any user choice it stays
     * BY_USER and later location results are ignored.
     */
    private LocationState locationState = LocationState.NOT_SET;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back.
     */
    public static MainListFragment newInstance() {
        MainListFragment fragment = new MainListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean cityRefreshPending = false;
    /**
     * Set by showDefaultCityDialog and checked before each of its callers, so the default-city
     * dialog is shown at most once per fragment instance.
     */
    private boolean locationDialogShown = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and caches every view this class touches; the click wiring is done
        // later in initData.
        View view = inflater.inflate(R.layout.dgzs_fragment_list, container, false);
        ButterKnife.bind(this, view);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        AppBarLayout appbarLayout = view.findViewById(R.id.appbar_layout);
        headerLayout = view.findViewById(R.id.rl_header);
        searchLayout = view.findViewById(R.id.lpi_my_search);
        // On API 21 and up the search box gets a rectangular outline covering its full bounds, so
        // elevation shadows follow the whole rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            searchLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }
        cityText = view.findViewById(R.id.tv_city);
        scanButton = view.findViewById(R.id.tv_scan);
        LinearLayout scanBar = view.findViewById(R.id.ll_scan_bar);
        barcodeImage = view.findViewById(R.id.scan_bar_array);
        FrameLayout contentLayout = view.findViewById(R.id.content_layout);
        viewPager = view.findViewById(R.id.viewpager);
        overlayLayout=view.findViewById(R.id.overlay_layout);
        panelLayout=view.findViewById(R.id.panel_layout);
        callBrokerLayout=view.findViewById(R.id.call_broker_layout);
        notifyBrokerLayout=view.findViewById(R.id.notify_broker_layout);
        brokerIcon=view.findViewById(R.id.broker_icon);
        dismissBanner=view.findViewById(R.id.dismiss);

        tabLayout = view.findViewById(R.id.tabLayout);
        enterpriseTab = view.findViewById(R.id.enterpriseTab);
        factoryTab = view.findViewById(R.id.factoryTab);
        serviceTab = view.findViewById(R.id.serviceTab);
        feedbackTab = view.findViewById(R.id.feedbackTab);
        // Makes the header visible; only the second argument of setHeaderVisibility reaches the
        // layout.
        setHeaderVisibility(View.GONE, View.VISIBLE);
        scanButton.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initPresenter() {
        // Creates the concrete presenter and attaches this view to it; presenter calls such as
        // checkNetwork in initData depend on this having run.
        presenter = new FindJobPresenter();
        presenter.setView(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initData() {

        // Tab buttons debounce taps to 100 ms, log an analytics event (the feedback tab logs none)
        // and go through switchTab, so leaving a filled-in feedback form asks first.
        enterpriseTab.setOnClickListener(new DebouncedClickListener(100) {
            @Override
            protected void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.homeFactoryIcon,null);

                switchTab(0);
            }
        });

        factoryTab.setOnClickListener(new DebouncedClickListener(100) {
            @Override
            protected void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.homeStoreIcon,null);

                switchTab(1);
            }
        });
        serviceTab.setOnClickListener(new DebouncedClickListener(100) {
            @Override
            protected void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.homeServiceIcon,null);

                switchTab(2);
            }
        });

        feedbackTab.setOnClickListener(new DebouncedClickListener(100) {
            @Override
            protected void onNoDoubleClick(View v) {
                switchTab(3);
            }
        });

        // Search results come back with request code 5, which onActivityResult sends to
        // refreshCartIfChanged.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivityForResult(SearchActivity.class, 5);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        brokerIcon.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        brokerIcon.setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        brokerIcon.setVisibility(View.GONE);
                        break;
                    case 3:
                        brokerIcon.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });




        // Links the custom tab strip and the pager in both directions, then attaches the pager and
        // adds one tab per title.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));

        tabLayout.setupWithViewPager(viewPager);
        for (String title : tabTitles) {
            tabLayout.addTab(title);
        }

        // The order of additions fixes the page indices used by switchTab, switchPage and
        // onPageSelected.
        List<Fragment> fragmentList = new ArrayList<>();

        FactListNewFragment factListFm = new FactListNewFragment();
        ServiceListFragment serviceFm = new ServiceListFragment();
        WebMainFragment webFm = new WebMainFragment();
        feedBackFragment = new FeedBackFragment();
        fragmentList.add(factListFm);
        fragmentList.add(serviceFm);
        fragmentList.add(webFm);
        fragmentList.add(feedBackFragment);


        SubFmPagerAdapter fmPagerAdapter = new SubFmPagerAdapter(tabTitles, fragmentList, getChildFragmentManager());
        viewPager.setAdapter(fmPagerAdapter);
        // The offscreen limit equals the page count, so all four pages stay alive and the feedback
        // form keeps its content while another tab is shown, which hasUnsavedFeedBack relies on.
        viewPager.setOffscreenPageLimit(fragmentList.size());




        // When presenter.checkNetwork() is true and a stored broker has a mobile number, the icon
        // toggles the contact panel; in every other case it logs an event and dials the default
        // number from R.string.broker_phone.
        brokerIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (presenter.checkNetwork()){
                    BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
                    if (null!=brokerInfo&&!TextUtils.isEmpty(brokerInfo.getMobile())){
                        if (panelOpen){
                            hidePanel();
                        }else{

                            // The open is posted to the panel's queue, so it runs after the
                            // current layout pass; panelOpen is set only when that runnable runs.
                            panelLayout.post(() -> {
                                overlayLayout.setVisibility(View.VISIBLE);
                                HiddenAnimUtils.animateOpen(getActivity(),panelLayout,150,200);
                                panelOpen=true;
                            });
                        }
                    }else{
                        AnalyticsEvents.logEvent(AnalyticsEvents.homeFreePhone, null);
                        CommonUtils.dialPhone(getActivity(), getString(R.string.broker_phone));
                    }

                }else{
                    AnalyticsEvents.logEvent(AnalyticsEvents.homeFreePhone, null);
                    CommonUtils.dialPhone(getActivity(), getString(R.string.broker_phone));
                }

            }
        });

        // Dials the stored broker's mobile when present, otherwise the default number, and closes
        // the panel either way.
        callBrokerLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.homeFreePhoneAgent, null);
                BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
                if (null!=brokerInfo&&!TextUtils.isEmpty(brokerInfo.getMobile())){
                    CommonUtils.dialPhone(getActivity(), brokerInfo.getMobile());
                }else{
                    CommonUtils.dialPhone(getActivity(), getString(R.string.broker_phone));
                }

                hidePanel();

            }
        });

        // Always dials the default number and closes the panel.
        notifyBrokerLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.homeFreePhone, null);
                CommonUtils.dialPhone(getActivity(), getString(R.string.broker_phone));
                hidePanel();

            }
        });

        // Tapping the overlay only ever closes the panel, through togglePanel.
        overlayLayout.setOnClickListener( v-> togglePanel());//遮罩
        updateLoginIcon();
        // With a 500 ms debounce, a true checkNetwork() opens BarCodeActivity directly; otherwise
        // it starts the one-key login flow. Each callback hides the loading indicator first, and a
        // local login passes its request to the presenter, whose success leads to showDialog.
        scanButton.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            protected void onNoDoubleClick(View view) {
                if (presenter.checkNetwork()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.homeSignCode, null);
                    startActivity(new Intent(WodedagongApp.getInstance(), BarCodeActivity.class));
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
                            showToast(msg);
                        }
                    });
                }
            }
        });

        // Sends the district if non-empty, else the city, else null under "loc_city", for example
        // an empty district and city "X" send "X"; the picked city returns with request code 2.
        cityText.setOnClickListener(new DebouncedClickListener(200) {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                String cityStr=null;
                if (!TextUtils.isEmpty(district)){
                    cityStr=district;
                }else if (!TextUtils.isEmpty(city)){
                    cityStr=city;
                }
                bundle.putString("loc_city", cityStr);
                openActivityForResultWithBundle(CityChooseActivity.class, 2, bundle);
            }
        });


    }

    /**
     * When the feedback form has content, a confirm dialog appears; confirming clears the form
     * before switching and logs the leave event, while cancelling stays on the current page.
     */
    private void switchTab(int tabIndex) {
        if (hasUnsavedFeedBack()){
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("离开当前所填信息会被清空，确认离开？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            feedBackFragment.resetForm();
                            viewPager.setCurrentItem(tabIndex);
                            AnalyticsEvents.logEvent(AnalyticsEvents.feedbackLeave, null);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

            AlertDialog dialog1 = dialog.create();
            dialog1.show();
            // Button colours are set after show() because AlertDialog creates its buttons only
            // when shown; before that getButton returns null.
            dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), R.color.color_4A90E2));

            dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(),R.color.color_4A90E2));

        }else{
            viewPager.setCurrentItem(tabIndex);
        }


    }

    public boolean hasUnsavedFeedBack() {
     return    feedBackFragment.hasContent();
    }

    /**
     * Picks the icon from presenter.checkNetwork(); onResume calls it again so changes made on
     * other screens show on return.
     */
    private void updateLoginIcon() {
        if (presenter.checkNetwork()){
            brokerIcon.setBackgroundResource(R.drawable.icon_service);
        }else{
            brokerIcon.setBackgroundResource(R.drawable.icon_broker_phone);
        }
    }

    @Override
    public void showDialog(boolean success, String statusText,int webCodeNetError,String entry) {
        Log.i("MainListFragment", "Quill.onLogin 364: "+"here");

        if (success)
            presenter.start();

        super.showDialog(success,statusText, webCodeNetError,entry);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginIcon();
    }

    /**
     * Only closes; an already closed panel is opened through the broker icon.
     */
    private void togglePanel() {
        if(panelOpen){
           hidePanel();
        }
    }

    private void hidePanel() {
        // Hides the overlay and clears panelOpen only at the end of the 300 ms close animation, so
        // panelOpen stays true while the panel is closing.
        HiddenAnimUtils.animateClose(panelLayout, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlayLayout.setVisibility(View.GONE);
                panelOpen=false;
            }
        });
    }


    @Override
    public void initListener() {
        // A null enrolment payload is ignored; a non-null one replaces enrollData and redraws the
        // barcode.
        addViewSubscription(RxEventBus.getInstance().<EnrollData>observeSticky(90016).subscribe(enroll -> {
            if (enroll != null) {
                enrollData = enroll;
                showEnrollBarcode(enrollData);
            }
        }, this::handleError));
        // Events 90004 and 4 both call loadData, and 90012 shows the header again.
        addViewSubscription(RxEventBus.getInstance().observe(90004).subscribe(integer -> loadData(), this::handleError));
        addViewSubscription(RxEventBus.getInstance().observe(90012).subscribe(o -> setHeaderVisibility(View.GONE, View.VISIBLE), this::handleError));
        // Event 90008 opens a store detail page: it logs name, distance and position, catching any
        // JSON error so the navigation still happens, then starts InterWebDetailActivity with
        // request code 6.
        addViewSubscription(RxEventBus.getInstance().<DetailBus>observe(90008).filter(detailBus -> detailBus!=null).subscribe(new Action1<DetailBus>() {
            @Override
            public void call(DetailBus detailBus) {
                try {
                    JSONObject arg = new JSONObject();
                    arg.put("hubName",detailBus.getName());
                    arg.put("distance",detailBus.getDis());
                    arg.put("position",detailBus.getPos());
                    AnalyticsEvents.logEvent(AnalyticsEvents.storeListClick,arg);
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent intent = new Intent(WodedagongApp.getInstance(), InterWebDetailActivity.class);
                intent.putExtra("intermediary_name", detailBus.getName());
                intent.putExtra("intermediary_lcid", detailBus.getId());
                intent.putExtra("is_from_search", false);  //是否是从搜索页面进入的
                intent.putExtra("enrollCnt", detailBus.getAppliedCnt());  //该门店报名人数
                startActivityForResult(intent, 6);
            }
        }, this::handleError));
        // Event 90007 opens a factory detail page with request code 6; null payloads are filtered
        // out before the cast fields are read.
        addViewSubscription(RxEventBus.getInstance().<DetailBus>observe(90007).filter(detailBus -> detailBus!=null).subscribe(new Action1<DetailBus>() {
            @Override
            public void call(DetailBus detailBus) {
                Intent i = new Intent(WodedagongApp.getInstance(), FactoryDetailActivity.class);
                i.putExtra("factory_name", detailBus.getName());
                i.putExtra("factory_enid", detailBus.getId());
                i.putExtra("is_from_search", false);  //是否是从搜索页面进入的
                startActivityForResult(i, 6);
            }
        }, this::handleError));
        addViewSubscription(RxEventBus.getInstance().observe(4).subscribe(integer -> loadData()));
        this.dismissBanner.setOnClickListener(v-> dismissBanner.setVisibility(View.GONE));
    }
    /**
     * Shared error handler for the subscriptions: prints the stack trace and hands the throwable
     * to the crash reporter.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        ErrorReporter.Reporter.report(throwable);
    }


    @Override
    public void loadData() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in onCreate and unregisters in onDestroy, so MessageEvents can arrive while no
        // view exists; saveCityToView guards its label access for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops any pending handler message so it cannot run against a destroyed fragment.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * initData later calls setOnClickListener on the city label, scan button and search box, which
     * replaces the listeners ButterKnife attached, so once it has run, only the barcode image
     * reaches this method; it opens BarCodeActivity with enrollData and request code 9.
     */
    @OnClick({R.id.tv_city, R.id.tv_scan, R.id.lpi_my_search, R.id.scan_bar_array})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                Bundle bundle = new Bundle();
                String cityStr=null;
                if (!TextUtils.isEmpty(district)){
                    cityStr=district;
                }else if (!TextUtils.isEmpty(city)){
                    cityStr=city;
                }
                bundle.putString("loc_city", cityStr);
                openActivityForResultWithBundle(CityChooseActivity.class, 2, bundle);
                break;
            case R.id.lpi_my_search:
                openActivityForResult(SearchActivity.class, 5);
                break;
            case R.id.scan_bar_array:
                Bundle bu = new Bundle();
                bu.putSerializable("USER_ENROLL", enrollData);
                AnalyticsEvents.logEvent(AnalyticsEvents.homeSignCode, null);
                openActivityForResultWithBundle(BarCodeActivity.class, 9, bu);
                break;
            default:
                break;
        }
    }

    private void drawBarcode(String content) {
        // Renders the code as a 150 by 35 dp barcode, converted to pixels, in the opaque ARGB
        // colour 0xFF1371FD.
        int widthPix = DensityUtil.dip2px(WodedagongApp.getInstance(), 150f);
        int heightPix = DensityUtil.dip2px(WodedagongApp.getInstance(), 35f);
        Bitmap bitmap = BarcodeUtil.createBarcode(content, widthPix, heightPix, 0xFF1371FD);
        barcodeImage.setImageBitmap(bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int switchTabTag = event.type;
        if (switchTabTag == 2) {
            loadData();
        } else if (switchTabTag == 3) {
            Log.i("fxq", "onMessageEvent");
            Bundle bundle = event.bundle;
            district = bundle.getString("district");
            city = bundle.getString("city");
            double noListLat =bundle.getDouble("latitude");
            double noListLng = bundle.getDouble("longitude");
            // With any name present, the location is applied; with none, the privacy or
            // default-city dialog decides the city. If location permission is held,
            // showPrivacyDialog does nothing once the policy has been agreed.
            if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(district)) {
                locateCity(district, city,noListLat,noListLng);
            } else {
                if (!hasLocationPermission(WodedagongApp.getInstance())) {
                    //如果已经同意了隐私政策，那么展示城市选择框
                    if (PersistenceUtil.isPrivacyAgreed()){
                        if (!locationDialogShown){
                            showDefaultCityDialog();
                        }
                    }else{//如果没有同意隐私政策，展示隐私框，然后再检测是否展示城市选择框
                        showPrivacyDialog();
                    }
                }else{//如果有定位权限，那么展示隐私
                    showPrivacyDialog();
                }
            }
        } else if (switchTabTag==11) {
            if (!locationDialogShown){
                showDefaultCityDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // -1 is Activity.RESULT_OK. The scan text must parse as a long, for example
                // "12345" opens store 12345; a non-numeric or missing value throws and shows the
                // invalid-store toast.
                if (resultCode == -1) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String qrResult = bundle.getString("qr_scan_result");
                        try {
                            long enid = Long.parseLong(qrResult);
                            openFactoryById(enid);
                        } catch (Exception e) {
                            showToast("不是有效门店");
                        }

                    }
                }
                break;
            case 9:
                // The result code is not checked here, and a missing extra sets enrollData to null
                // without redrawing.
                if (data != null) {
                    EnrollData data1 = (EnrollData) data.getSerializableExtra("USER_ENROLL");
                    this.enrollData =data1;

                    if(enrollData !=null){
                        showEnrollBarcode(enrollData);
                    }
                }
                break;
            case 2:
                // Applies the picked city as a user choice, which stops later location results
                // from replacing it, then posts the sticky event 90015; data must be non-null on
                // RESULT_OK.
                if (resultCode == -1) {
                    CityEntity cityEntity = (CityEntity) data.getSerializableExtra("city_chosen");
                    refreshCityIfPending();
                    applyCity(cityEntity, true);
                    RxEventBus.getInstance().postSticky(90015, 1);
                }
                break;
            case 3:
            case 6:
            case 5:

                // Detail and search screens may have changed shared state, so returning from them
                // checks whether a reload is needed.
                refreshCartIfChanged();
                break;
            default:
        }
    }



    private void showEnrollBarcode(EnrollData enrollData) {
        String code = enrollData.getEnrollCode();
        // Stores the code under "BARCODE" before drawing it.
        PrefsUtil.putString("BARCODE",code);
        drawBarcode(code);
    }

    private void refreshCartIfChanged() {
        // Reloads when either flag collection is non-empty or the loaded flag is set, then resets
        // the holder so the next return does not reload without new changes.
        if (AppStateHolder.getInstance().getPrimaryFlags().size()!=0||AppStateHolder.getInstance().getSecondaryFlags().size()!=0||AppStateHolder.getInstance().isLoaded()){
            loadData();
            AppStateHolder.getInstance().reset();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mainHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            if (msg.what==2){
                locateCity(null,null,0.0,0.0);
            }
        }
    };

    private void openFactoryById(long enid) {
        MainApi mainFactoryModel = new FactoryRepository();
        showLoading();
        // Runs the lookup on the io scheduler and delivers on the main thread. Code 0 opens the
        // store page with an empty name and request code 6; any other code shows the server
        // message. Loading is hidden in both onNext and onError.
        mainFactoryModel.getIntermediaryDetail(enid, 0.0, 0.0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<IntermediaryDetailEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast("网络错误，请重试");
                    }

                    @Override
                    public void onNext(ResultDataEntity<IntermediaryDetailEntity> intermediaryDetailEntityResultDataEntity) {
                        if (intermediaryDetailEntityResultDataEntity.getCode() == 0) {
                            Intent intent = new Intent(WodedagongApp.getInstance(), InterWebDetailActivity.class);
                            intent.putExtra("intermediary_name", "");
                            intent.putExtra("intermediary_lcid", enid);
                            intent.putExtra("is_from_search", false);  //是否是从搜索页面进入的
                            intent.putExtra("enrollCnt", intermediaryDetailEntityResultDataEntity.getData().getAppliedCnt());  //该门店报名人数
                            startActivityForResult(intent, 6);
                        } else {
                            showToast(intermediaryDetailEntityResultDataEntity.getMessage());
                        }
                        hideLoading();
                    }
                });
    }


    private void requestCameraAndScan() {
        // Both camera and storage read permission must be granted; if either is missing, both are
        // requested with code 124.
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(WodedagongApp.getInstance(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean hasReadPermission = ContextCompat.checkSelfPermission(WodedagongApp.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!hasCameraPermission || !hasReadPermission) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 124);
        } else {
            // With both permissions and a usable camera, CaptureActivity starts with request code
            // 1, whose result onActivityResult parses as a store id.
            if (PhoneUtil.isCameraAvailable()) {
                AnalyticsEvents.logEvent(AnalyticsEvents.bottomTabHome, null);
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 1);
            } else {
                showToast("请打开此应用的摄像头权限!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 124: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    requestCameraAndScan();

                }
            }
        }
    }

    /**
     * Records whether the city came from the user or from location. For location results it reads
     * the saved city first, so PersistenceUtil must already hold one, and toasts only when the
     * city ids differ, for example saved "A" and located "B".
     */
    private void applyCity(CityEntity entity, boolean fromUser) {
        CityEntity currentCity = PersistenceUtil.getCurrentCity();
        if (fromUser) {
            locationState = LocationState.BY_USER;
        } else {
            locationState = LocationState.BY_LOCATION;
        }


        //如果不是用户手动切换的，检测当前位置是否和上次位置相同
        if (!fromUser) {
            if (!TextUtils.equals(currentCity.getCityId(), entity.getCityId())) {
                showToast("城市已切换到" + entity.getName());
            }
        }

        saveCityToView(entity);
    }

    private void saveCityToView(CityEntity cityEntity) {

        // The city is always persisted; the label, analytics event and saved coordinates are
        // updated only when the name is non-empty and the view exists.
        PersistenceUtil.saveCurrentCity(cityEntity);
        if (!TextUtils.isEmpty(cityEntity.getName())&&null!=cityText){
            String oldCity=cityText.getText().toString().trim();
            cityText.setText(cityEntity.getName());
            try {
                JSONObject arg = new JSONObject();
                arg.put("oldCity",oldCity);
                arg.put("newCity",cityEntity.getName());
                AnalyticsEvents.logEvent(AnalyticsEvents.homeCity,arg);
            }catch (JSONException e){
                e.printStackTrace();
            }

            {
                // Saves the entity's coordinates as the current location; for fallback entities
                // built in locateCity these are the coordinates from the location event.
                LocationInfoEntity loc = new LocationInfoEntity();
                loc.setLatitude(cityEntity.getLa());
                loc.setLongitude(cityEntity.getLo());
                PersistenceUtil.saveLocationInfo(loc);

            }
        }

    }

    public void locateCity(String district, String city,double noListLat,double noListLng) {

        // Cancels any pending handler message so a queued what==2 cannot override this newer
        // location.
        mainHandler.removeCallbacksAndMessages(null);

        //用户手动选择的城市不被定位覆盖
        if (locationState==LocationState.BY_USER){
            return;
        }
        // A known city is applied directly. Otherwise the district, or the city when the district
        // is empty, has every "市" removed, for example "X市" becomes "X", and is applied with a
        // null id and the event's coordinates. Callers must pass at least one non-empty name.
        CityEntity cityEntity = CityLookupUtils.findCity(district,city);
        if (null!=cityEntity) {
            applyCity(cityEntity, false);
        }else{
            String cityStr;
            if (!TextUtils.isEmpty(district)){
                cityStr=district;
            }else{
                cityStr=city;
            }
            String s = cityStr.replaceAll("市", "");
            String city1 = null;
            CityEntity entity2 = new CityEntity(city1,s);
            entity2.setLa(noListLat);
            entity2.setLo(noListLng);
            applyCity(entity2,false);
        }

    }


    private void showDefaultCityDialog() {
        // Both answers post MessageEvent(12) and apply one of two fixed cities as a user choice,
        // so later location results leave it unchanged. A city that the lookup cannot find is
        // skipped.
        CityConfirmDialog.show(getActivity(), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new MessageEvent(12));
                CityEntity cityEntity = CityLookupUtils.findCity("深圳", "深圳");
                if (cityEntity != null) {
                    applyCity(cityEntity, true);
                }
            }

            @Override
            public void onReject() {
                EventBus.getDefault().post(new MessageEvent(12));
                CityEntity cityEntity = CityLookupUtils.findCity("昆山","昆山");
                if (cityEntity != null) {
                    applyCity(cityEntity, true);
                }
            }
        });
        // Set as soon as the dialog is shown, not when it is answered.
        locationDialogShown = true;
    }

    @Override
    public void showLoading() {
        if (getActivity()!=null){
            // Shows loading through runOnUiThread, which runs at once on the UI thread and posts
            // otherwise; it does nothing while the fragment is detached.
            getActivity().runOnUiThread(() -> {
                super.showLoading();
            });
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    private void setHeaderVisibility(int gone, int visible) {
        headerLayout.setVisibility(visible);
    }


    private void refreshCityIfPending() {

        // Hides loading only when a refresh is pending and locationState has left NOT_SET.
        if (cityRefreshPending && isLocationSet()) {
           hideLoading();

        }
    }

    private boolean isLocationSet() {
        return locationState!=LocationState.NOT_SET;

    }


    @Override
    public void showStatus(boolean b, String message, int webCodeNetError, String entry) {
        super.showStatus(b, message, webCodeNetError, entry);
    }

    /**
     * Returns false below API 23 or when package info cannot be read. Apps targeting 23 or higher
     * use Context.checkSelfPermission; older targets use PermissionChecker, which also consults
     * app-op state for coarse location.
     */
    private static boolean hasLocationPermission(Context context) {
        boolean isOJbK = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) return false;

            if (packageInfo.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                isOJbK = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED;
            } else {
                isOJbK = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        return isOJbK;
    }



    private void showPrivacyDialog() {

        // Does nothing once privacy has been agreed. Agreeing persists that choice and then shows
        // the default-city dialog if location permission is still missing and it has not been
        // shown yet.
        if (!PersistenceUtil.isPrivacyAgreed()){
            WDReceiveDialogUtil util = new WDReceiveDialogUtil(getActivity(), WDReceiveDialogUtil.DialogEnum.PRIVACY);
            util.setPrivacyCallback(new WDPrivacyDialog.PrivacyCallback() {
                @Override
                public void onAgree() {
                    AnalyticsEvents.logEvent(AnalyticsEvents.privacyOk,null);
                    util.dismiss();
                    PersistenceUtil.agreePrivacy();
                    if(!hasLocationPermission(WodedagongApp.getInstance())){
                        if (!locationDialogShown){
                             showDefaultCityDialog();
                        }

                    }
                }

                @Override
                public void onCancel() {
                    // Declining leaves privacy unagreed and shows an explanatory alert, so the
                    // next type-3 event without a city name shows the privacy dialog again.
                    AnalyticsEvents.logEvent(AnalyticsEvents.privacyNo,null);
                    AlertDialog.Builder dialog= new AlertDialog.Builder(getActivity());
                    dialog.setMessage("你需要同意《我打隐私政策》方可使用本软件")
                            .setPositiveButton("我知道了", (dialog1, which) -> dialog1.dismiss());
                    dialog.show();
                }
            });
            util.show();
        }



    }




}
