/*
 * Runs the job-list screen: it looks up the device position, asks the presenter for recruit
 * listings near that position under a category filter, and shows the result as a paged list. Each
 * response replaces recruitInfos and is saved to RecruitCache. Its entries are then copied into
 * jobPacks in pages of up to 20, and each page is led by a BlueJobPack marker, with pageCount
 * tying list positions to recruitInfos indexes. Pull-to-refresh, filter taps, the retry button and
 * onResume all go through requestJobs. Empty or failed responses fall back to the cached list or
 * the empty layout. Scroll distance drives the host MainActivity's back-to-top button, and two
 * event-bus subscriptions scroll the list back to the top.
 */
package com.brideza.mydagong.mywork.findjob;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.adapter.FindJobListReAdapter;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseWithPagerFragment;
import com.brideza.mydagong.mywork.basetool.RecruitCache;
import com.brideza.mydagong.mywork.bean.BlueJobPack;
import com.brideza.mydagong.mywork.bean.JobPack;
import com.brideza.mydagong.mywork.bean.NormalJobPack;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.bean.UpListBus;
import com.brideza.mydagong.mywork.domain.event.ScrollToTopEvent;
import com.brideza.mydagong.mywork.findjob.di.DaggerFindJobComponent;
import com.brideza.mydagong.mywork.findjob.di.FindJobModule;
import com.brideza.mydagong.mywork.findjob.search.SearchActivity;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.moneyhelp.recommend.RecommendActivity;
import com.brideza.mydagong.mywork.personal.about.webfragment.WebFragment;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.LocationHelper;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.TimeUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class FindJobNewFragment extends BaseWithPagerFragment<FindJobContract.Presenter> implements FindJobContract.FindJobView {

    /**
     * Every listing from the last shown response; jobPacks holds only the pages already copied out
     * of it.
     */
    private List<RecruitListNewResBean.RecruitInfosBean> recruitInfos = new ArrayList<>();
    private RecruitListNewResBean recruitBean;
    /**
     * Number of BlueJobPack markers in jobPacks; subtracting it from a jobPacks position gives the
     * matching recruitInfos index.
     */
    private int pageCount = 0;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LinearLayout noMessageLayout;
    private TextView messageValue;
    private EditText searchEdit;
    private Subscription scrollSubscription;
    private TextView recommendFriendView;
    private Subscription viewSubscription;

    private LinearLayout consultLayout;
    private Button refreshButton;
    /**
     * Coordinates sent with each list request, always written as longitude then latitude, joined
     * by a comma.
     */
    private String locationParam;

    //筛选联动
    private int jobTypeFilter = 1;
    ImageView bigFactoryIcon;
    ImageView zxxFactoryIcon;
    ImageView hoursFactoryIcon;
    ImageView serverFactoryIcon;
    ImageView jinjinAppIcon;
    private LinearLayout messageLayout;
    private LinearLayout noJobLayout;
    private FindJobListReAdapter adapter;
    /**
     * Rows given to the adapter at construction; the list is changed in place and refreshAdapter
     * is called to redraw.
     */
    ArrayList<JobPack> jobPacks = new ArrayList<>();

    /**
     * Captured as strings from AppSettings in initView and then checked by restoreLocation.
     */
    private String savedLatitude;
    private String savedLongitude;

    /**
     * Wires the click, scroll, refresh and event-bus handlers; it reads views bound in initView,
     * so it must run after initView.
     */
    private void bindEvents() {
        //滑动监听
        subscribeScrollEvent();

        consultLayout.setOnClickListener((View view) -> {
            openActivity(RecommendActivity.class);
        });

        searchEdit.setOnClickListener((View view) -> {
            openActivity(SearchActivity.class);
        });

        // Logged-in users are handed to the presenter; everyone else dials the consultation
        // number. updateContactButton sets the label that matches this choice.
        recommendFriendView.setOnClickListener((View view) -> {
            if (LoginManager.getInstance().isLoggedIn()) {
                this.presenter.contactBusiness();
            } else {
                callConsultation(getActivity());
            }
        });

        updateContactButton();

        // Tracks the total vertical scroll since the listener was added, to switch between the
        // back-to-top and find-job buttons on the host activity, which must be a MainActivity or
        // the cast fails.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int mTotal = 0;
            private int mTotalPx = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MainActivity activity = (MainActivity) getActivity();
                // Scrolling toward the end gives positive dy, so mTotal goes negative. Example:
                // three scrolls of 300 px make mTotal -900 and mTotalPx 900, which passes 800 and
                // shows the back-to-top button once, guarded by isShowRocket.
                mTotal -= dy;
                mTotalPx = Math.abs(mTotal);
                if (mTotalPx >= 800) {
                    if (!activity.isShowRocket) {
                        activity.showBackToTopButton();
                        activity.isShowRocket = true;
                    }
                } else {
                    if (activity.isShowRocket
                            && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        activity.showFindJobButton();
                        activity.isShowRocket = false;
                    }
                }
                // Whenever the first item is fully visible, the find-job button is shown again,
                // whatever the accumulated distance.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    activity.showFindJobButton();
                    activity.isShowRocket = false;
                }
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.b(-1);
        refreshLayout.setRefreshFooter(classicsFooter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Rebuilds locationParam from the stored coordinates, updates the offline banner and
            // city label, reloads without the loading dialog, and frees Glide's memory cache.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                updateNetworkState();
                Double latitude = AppSettings.getLatitude();
                Double longitude = AppSettings.getLongitude();
                locationParam = longitude + "," + latitude;

                messageValue.setText(AppSettings.getCityName());
                requestJobs(false);
                clearGlideMemory();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed at once, and the next page is appended 700 ms later,
                // starting at the current jobPacks size so the new rows follow the last one.
                refreshLayout.finishLoadMore();
                FindJobNewFragment.this.refreshLayout.postDelayed(() -> loadMoreJobs(jobPacks.size()), 700);
            }
        });

        // Any event on key 11111 is cast to UpListBus and scrolls the list to the top; the payload
        // itself is not read. The subscription is released in onDestroyView.
        viewSubscription = RxBus2.getInstance().toObservable(11111).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleUpListBus((UpListBus) o);
            }

            public void handleUpListBus(UpListBus bus) {
                scrollToTop();
            }
        });
    }

    /**
     * The label matches the click behaviour of recommendFriendView: the contact_bussiness text
     * when logged in, the my_QA text otherwise.
     */
    private void updateContactButton() {
        if (LoginManager.getInstance().isLoggedIn()) {
            recommendFriendView.setText(R.string.contact_bussiness);
        } else {
            recommendFriendView.setText(R.string.my_QA);
        }
    }

    /**
     * Glide only allows clearing its memory cache on the main thread, so calls from any other
     * thread are skipped; any exception is printed and swallowed.
     */
    public void clearGlideMemory() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(getActivity()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 订阅滚动事件
     */
    void subscribeScrollEvent() {
        // Every ScrollToTopEvent posted on RxBus scrolls the list up, and this subscription lasts
        // until onDestroy.
        scrollSubscription = RxBus.getInstance().toObservable(ScrollToTopEvent.class)
                .subscribe(event -> scrollToTop());
    }

    @Override
    protected void initData() {
        // Errors while loading are printed and not rethrown, leaving the screen as it is.
        try {
            loadInitialData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean initInjector(ActivityModule module) {
        // Builds the Dagger component from the activity module and a FindJobModule made from this
        // fragment, then injects this fragment.
        DaggerFindJobComponent.builder().activityModule(module).findJobModule(new FindJobModule(this, this)).build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_find_job;
    }

    @Override
    protected void initView(View view) {

        // The location request starts before the views are looked up; its callback later writes
        // messageValue and locationParam.
        requestLocation();

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        messageLayout = (LinearLayout) view.findViewById(R.id.lin_message);
        messageValue = (TextView) view.findViewById(R.id.iv_message_value);
        searchEdit = (EditText) view.findViewById(R.id.search_edit);
        consultLayout = (LinearLayout) view.findViewById(R.id.linear_consult);
        recommendFriendView = (TextView) view.findViewById(R.id.tv_recommend_friend);
        noMessageLayout = (LinearLayout) view.findViewById(R.id.lin_nomsg);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FindJobListReAdapter(getActivity(), jobPacks);
        recyclerView.setAdapter(adapter);

        //初始化顶部开关
        refreshLayout.c(true);
        refreshLayout.b(true);

        bigFactoryIcon = (ImageView) view.findViewById(R.id.big_factory);
        zxxFactoryIcon = (ImageView) view.findViewById(R.id.zxx_factory);
        hoursFactoryIcon = (ImageView) view.findViewById(R.id.hours_factory);
        serverFactoryIcon = (ImageView) view.findViewById(R.id.server_fac);
        jinjinAppIcon = (ImageView) view.findViewById(R.id.jinjin_app);

        noJobLayout = (LinearLayout) view.findViewById(R.id.ll_no_job_data);
        refreshButton = (Button) view.findViewById(R.id.btn_refresh);
        // locationParam starts from the stored coordinates, so a request made before a fresh fix
        // still carries a position.
        savedLatitude = String.valueOf(AppSettings.getLatitude());
        savedLongitude = String.valueOf(AppSettings.getLongitude());
        locationParam = savedLongitude + "," + savedLatitude;
        Log.i("FindJobNewFragment", "Quill.saveLocation: savelo--" + locationParam);
    }

    @Override
    protected void initListener() {
        // restoreLocation needs messageValue and the saved strings from initView, and it runs
        // before the handlers are bound.
        restoreLocation();
        bindEvents();
        // The three filter icons pass codes 1, 2 and 3 to selectFilterTab.
        bigFactoryIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                selectFilterTab(1);
            }

        });
        zxxFactoryIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                selectFilterTab(2);
            }
        });
        hoursFactoryIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                selectFilterTab(3);
            }
        });

        serverFactoryIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The static url and title on WebFragment are overwritten before the route opens,
                // replacing any earlier values.
                WebFragment.url = "http://203.0.113.10/web/recruitlist";
                WebFragment.title = "服务业";
                openFragment(RouteTargets.AppRouteTarget.WEB_PAGE);
            }
        });

        jinjinAppIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Opens the link with an implicit view intent, so whichever installed app handles
                // it takes over.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://partner-app.example");
                intent.setData(content_url);
                startActivity(intent);
            }
        });


        refreshButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Retry fires only when checkNetwork passes, and it then shows the loading dialog.
                if (checkNetwork()) {
                    requestJobs(true);
                }
            }
        });
    }

    /**
     * Codes 1 to 3 each log their own analytics event; any other value logs nothing but still
     * becomes the filter. The request is sent before the icons change, and each icon shows its
     * selected image only when its code matches, so tab 2 lights only the second icon.
     */
    public void selectFilterTab(int tab) {
        switch (tab) {
            case 1:
                MobclickAgent.onEvent(this.context, "名企大厂");
                break;
            case 2:
                MobclickAgent.onEvent(this.context, "zxx_event");
                break;
            case 3:
                MobclickAgent.onEvent(this.context, "小时工");
                break;
        }
        jobTypeFilter = tab;
        if (checkNetwork()) {
            requestJobs(true);
        }
        bigFactoryIcon.setImageResource(tab == 1 ? R.mipmap.icon_mqdc_s : R.mipmap.icon_mqdc);
        zxxFactoryIcon.setImageResource(tab == 2 ? R.mipmap.icon_zxx_s : R.mipmap.icon_zxx);
        hoursFactoryIcon.setImageResource(tab == 3 ? R.mipmap.icon_xsg_s : R.mipmap.icon_xsg);
    }

    /**
     * Appends the next page from recruitInfos, with pos as the jobPacks position where the page
     * starts. Traced with 50 listings: pos 0 and pageCount 0 give end 20, so a marker plus rows 0
     * to 19 make size 21. Next, pos 21 and pageCount 1 give end 40 and rows 20 to 39, size 42.
     * Then pos 42 and pageCount 2 give end 60, which is clamped to 50, adding rows 40 to 49.
     */
    private void loadMoreJobs(int pos) {
        if (pos == 1) {
            refreshAdapter();
        }
        // Pages are added only while the adapter shows fewer rows, markers aside, than
        // recruitInfos holds. Past that point, the end-of-data toast appears once at least one
        // page exists.
        if (adapter.getItemCount() - pageCount < recruitInfos.size()) {
            int start = pos;
            // end is a recruitInfos index: start minus pageCount maps the position back to the
            // next listing, and 20 is added for one page.
            int end = start + 20 - pageCount;
            if (end > recruitInfos.size()) {
                end = recruitInfos.size();
            }
            appendJobPacks(start, start - pageCount, end);
            refreshAdapter();
        } else {
            if (recruitInfos.size() > 0 && adapter.getItemCount() >= recruitInfos.size() && pageCount > 0) {
                ToastUtils.show("没有更多数据了");
            }
        }
    }

    /**
     * Writes the marker that will sit at jobPacks position start, then copies recruitInfos from
     * pos up to end, exclusive. pageCount rises before the copy, so callers pass pos already
     * computed with the old count.
     */
    private void appendJobPacks(int start, int pos, int end) {
        jobPacks.add(new BlueJobPack(start));
        pageCount++;
        for (; pos < end; pos++) {
            jobPacks.add(new NormalJobPack(recruitInfos.get(pos)));
        }
    }

    /**
     * Fallback when a response is null or empty: shows the last saved response from RecruitCache,
     * or the empty layout when nothing was saved.
     */
    private void showCachedRecruits() {
        RecruitListNewResBean freshDataList = RecruitCache.getInstance().get();
        if (freshDataList != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            noJobLayout.setVisibility(View.GONE);
            showRecruitList(freshDataList);
        } else {
            showEmptyState();
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void updateNetworkState() {
        if (!NetworkUtils.isConnected(getContext())) {
            noMessageLayout.setVisibility(View.VISIBLE);
        } else {
            noMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * If either saved string is empty, the AppSettings coordinates are used only when both are
     * present and above zero. A fresh fix is requested when they are missing or not positive, or
     * when either equals Double.MIN_VALUE. Otherwise only the stored city name is shown.
     */
    private void restoreLocation() {
        Log.i("FindJobNewFragment", "Quill.saveLocation: savelo1");
        if (TextUtils.isEmpty(savedLatitude) || TextUtils.isEmpty(savedLongitude)) {
            Double latitude = AppSettings.getLatitude();
            Double longitude = AppSettings.getLongitude();
            if (latitude != null && latitude > 0 && longitude != null && longitude > 0) {
                locationParam = longitude + "," + latitude;
                Log.i("FindJobNewFragment", "Quill.saveLocation: savelo3");
                messageValue.setText(AppSettings.getCityName());
                if (latitude == Double.MIN_VALUE||longitude == Double.MIN_VALUE) {
                    Log.i("FindJobNewFragment", "Quill.saveLocation: savelo4");
                    requestLocation();
                }
            } else {
                Log.i("FindJobNewFragment", "Quill.saveLocation: savelo5");
                requestLocation();
            }
        } else {
            Log.i("FindJobNewFragment", "Quill.saveLocation: savelo2");
            messageValue.setText(AppSettings.getCityName());
        }

    }

    /**
     * Starts LocationHelper with a listener that saves each fix to AppSettings and locationParam
     * and picks the city label.
     */
    private void requestLocation() {
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    Log.i("FindJobNewFragment", "Quill.saveLocation: savelo7");
                    Double latitude = location.getLatitude();
                    Double longitude = location.getLongitude();
                    AppSettings.setLatitude(latitude);
                    AppSettings.setLongitude(longitude);

                    locationParam = location.getLongitude() + "," + location.getLatitude();
                    String city = location.getCity();
                    String district = location.getDistrict();
                    // A district ending in 市 is shown with every 市 removed; failing that, the city
                    // is shown, stripped the same way; with neither, a fixed default name is
                    // shown.
                    if (!TextUtils.isEmpty(district) && district.endsWith("市")) {
                        Log.i("FindJobNewFragment", "Quill.onReceiveLocation: h");
                        messageValue.setText(district.replace("市", ""));
                    } else {
                        if (!TextUtils.isEmpty(city)) {
                            Log.i("FindJobNewFragment", "Quill.onReceiveLocation: h2");
                            messageValue.setText(city.replace("市", ""));
                        } else {
                            Log.i("FindJobNewFragment", "Quill.onReceiveLocation: h3");
                            messageValue.setText("昆山");
                        }
                    }
                    // Within this listener, location updates are stopped only after a non-null
                    // fix. A null fix does not stop them and falls back to the stored coordinates.
                    LocationHelper.getInstance().stopLocation();
                } else {
                    Log.i("FindJobNewFragment", "Quill.saveLocation: savelo8");
                    locationParam = AppSettings.getLongitude() + "," + AppSettings.getLatitude();
                }
            }
        };
        LocationHelper.getInstance().startLocation(listener);
    }

    /**
     * Online with nothing cached: request with the loading dialog. Online with a cached response:
     * only close the dialog and redraw. Offline: show the banner and request nothing.
     */
    private void loadInitialData() {
        if (checkNetwork()) {
            if (RecruitCache.getInstance().get() == null) {
                requestJobs(true);
            } else {
                hideLoading();
                refreshAdapter();
            }
        } else {
            noMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestJobs(boolean withLoading) {
        // The time used is the current time plus the stored TimeStampDelta offset, or 0 if none is
        // stored. A positive result loads directly; zero or below goes through the time-sync
        // variant.
        long recruitTime=TimeUtils.now()+SpUtils.getValue("TimeStampDelta",0);
        if (recruitTime>0){
            Log.i("FindJobNewFragment", "Quill.saveLocation  getData  :  " + locationParam);
            presenter.loadRecruitList(locationParam, jobTypeFilter);
        }else{
            presenter.loadRecruitListAfterTimeSync(locationParam, jobTypeFilter);
        }

        // The dialog is shown after the request is issued, and only when it was asked for and the
        // dialog exists.
        if (withLoading && loadingDialog != null) {
            showLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("找工作");
        // An adapter with at most one row counts as having no listings, so returning to the screen
        // reloads without the dialog.
        if (adapter.getItemCount() <= 1) {
            requestJobs(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("找工作");
    }

    /**
     * Dials the number held in the consultation_number string resource.
     */
    private void callConsultation(Context context) {
        PhoneUtils.callPhone(context, context.getString(R.string.consultation_number));
    }

    @Override
    public void onDataReset() {
        super.onDataReset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scrollSubscription lives until the fragment itself is destroyed, longer than the
        // view-bound viewSubscription.
        unsubscribe(scrollSubscription);//取消订阅
    }

    @Override
    public void showMessage(String message) {
        // The message string is passed straight to callPhone as the number to dial.
        PhoneUtils.callPhone(getContext(), message);
    }

    @Override
    public void onRecruitListLoaded(RecruitListNewResBean resBean) {
        // Ends the refresh animation with no delay before deciding what to show.
        refreshLayout.finishRefresh(0);
        hideLoading();
        if (resBean != null) {
            // Null or empty listings fall back to the cached response instead of clearing the
            // list.
            if (resBean.getRecruitInfos() == null || resBean.getRecruitInfos().size() <= 0) {
                showCachedRecruits();
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                noJobLayout.setVisibility(View.GONE);
                showRecruitList(resBean);
            }
        } else {
            showCachedRecruits();
        }
    }

    /**
     * Replaces all paging state with this response: resets pageCount, saves the response to
     * RecruitCache so later empty answers can fall back to it, clears both lists, re-enables
     * load-more, and builds the first page from position 0.
     */
    private void showRecruitList(RecruitListNewResBean resBean) {
        hideLoading();
        if (resBean != null) {
            pageCount = 0;
            recruitBean = resBean;
            RecruitCache.getInstance().save(resBean);
            jobPacks.clear();
            recruitInfos.clear();
            refreshLayout.setEnableLoadMore(true);
            noMessageLayout.setVisibility(View.GONE);
            recruitInfos.addAll(resBean.getRecruitInfos());
            if (recruitInfos != null && recruitInfos.size() > 0) {
                try {
                    loadMoreJobs(jobPacks.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jobPacks.size() == 1) {
                refreshAdapter();
            }
            recyclerView.scheduleLayoutAnimation();
            try {
                // Also hands the listings to RecruitCacheManager; failures there are printed and
                // do not change what is shown.
                RecruitCacheManager.getInstance().cacheRecruits(resBean.getRecruitInfos());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        refreshLayout.setVisibility(View.GONE);
        noJobLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int code, String message) {
        // Errors hide the list behind the empty layout and show the message as a toast.
        super.showError(code, message);
        showEmptyState();
        ToastUtils.show(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bus-key subscription and stops location updates together with the view,
        // since their callbacks touch recyclerView and messageValue.
        unsubscribe(viewSubscription);
        LocationHelper.getInstance().stopLocation();
    }


    @Override
    public void onFailure(String message) {
        // After the base handling, any failure shows the empty layout.
        super.onFailure(message);
        showEmptyState();
    }
}
