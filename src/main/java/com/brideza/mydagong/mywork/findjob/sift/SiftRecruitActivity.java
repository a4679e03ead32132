/*
 * Shows the recruitment list for one filter type, taken from the "SIFT" intent extra, and lets the
 * user page through it and search it. The presenter loads the list for the current location and
 * type and answers through onJobsLoaded, onFailure or onNetworkError. Each answer replaces
 * allJobs, and appendJobs copies it into loadedJobs 20 items at a time. The adapter shows
 * loadedJobs. Search filters the last server response on the device, without a new request. The
 * coordinates come from AppSettings or from a location fix, and setListVisible switches between
 * the list and the empty view.
 */
package com.brideza.mydagong.mywork.findjob.sift;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.FindJobListReAdapter;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.bean.JobPack;
import com.brideza.mydagong.mywork.bean.NormalJobPack;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.findjob.FindJobContract;
import com.brideza.mydagong.mywork.findjob.di.DaggerFindJobComponent;
import com.brideza.mydagong.mywork.findjob.di.FindJobModule;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.LocationHelper;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选更多招聘页面
 */

public class SiftRecruitActivity extends BaseMvpActivity<FindJobContract.Presenter> implements FindJobContract.FindJobView {

    private WdToolBar toolbar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Type 1, 2 or 3 picks the toolbar title and the analytics page name; any other value,
     * including the default 0, leaves both unset.
     */
    private int siftType;
    private FindJobListReAdapter adapter;
    /**
     * Held as "longitude,latitude"; stays null until startLocation or the location callback sets
     * it.
     */
    private String location;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place, then
     * announced with notifyDataSetChanged.
     */
    private ArrayList<JobPack> loadedJobs = new ArrayList<>();
    /**
     * Full result set for the current load or search; loadedJobs is always a prefix of it.
     */
    private ArrayList<JobPack> allJobs = new ArrayList<>();
    private LinearLayout emptyLayout;
    private Button refreshButton;
    private EditText searchEdit;
    /**
     * Last list from the server, kept so searchJobs can filter without a request; null until the
     * first onJobsLoaded.
     */
    private List<RecruitListNewResBean.RecruitInfosBean> recruitInfos;

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        DaggerFindJobComponent.builder()
                .activityModule(activityModule)
                .findJobModule(new FindJobModule(this, this))
                .build()
                .inject(this);
        return true;
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                if (!checkNetwork()) return;
                // Once every item is shown, the footer is closed at once and a toast is shown
                // instead of loading.
                if (loadedJobs.size() >= allJobs.size()) {
                    ToastUtils.show("没有更多数据了");
                    SiftRecruitActivity.this.refreshLayout.finishLoadMore(0);
                } else {
                    SiftRecruitActivity.this.refreshLayout.finishLoadMore();
                    // The footer is closed first, then the next page is appended after 500 ms,
                    // starting at the current count; e.g. 40 of 45 shown adds the last 5.
                    SiftRecruitActivity.this.refreshLayout.postDelayed(() -> appendJobs(loadedJobs.size()), 500);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                if (!checkNetwork()) return;
                // Passes false so no loading dialog is shown on top of the pull-to-refresh header.
                requestJobs(false);
            }
        });
        toolbar.getmLeftButton().setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                onBackPressed();
            }
        });

        // Only the keyboard's search action is handled and consumed; other actions fall through to
        // the default.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchJobs();
                return true;
            }
            return false;
        });

        refreshButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (!checkNetwork()) {
                    return;
                }
                // The empty view's button reloads with the loading dialog, as the first load does.
                requestJobs(true);
            }
        });
    }

    /**
     * An empty keyword reloads from the server; otherwise it keeps only jobs whose name contains
     * the keyword (case-sensitive substring) and shows the first page of them.
     */
    private void searchJobs() {
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            initData();
        } else {
            allJobs.clear();
            loadedJobs.clear();
            if (recruitInfos != null) {
                for (RecruitListNewResBean.RecruitInfosBean info : recruitInfos) {
                    if (info.getRecruitName() != null && info.getRecruitName().contains(keyword)) {
                        allJobs.add(new NormalJobPack(info));
                    }
                }
            }
            appendJobs(loadedJobs.size());
        }
    }

    /**
     * Copies at most 20 items from allJobs, starting at currentSize; e.g. 45 jobs with currentSize
     * 40 gives endIndex 60, clamped to 45. The list becomes visible only if something is loaded.
     */
    private void appendJobs(int currentSize) {
        int endIndex = currentSize + 20;
        if (endIndex > allJobs.size()) {
            endIndex = allJobs.size();
        }
        for (int i = currentSize; i < endIndex; i++) {
            loadedJobs.add(allJobs.get(i));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            setListVisible(!loadedJobs.isEmpty());
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        emptyLayout = (LinearLayout) findViewById(R.id.ll_no_job_data_sift);
        refreshButton = (Button) findViewById(R.id.btn_refresh_sift);
        searchEdit = (EditText) findViewById(R.id.sift_search_edit);
        siftType = getIntent().getIntExtra("SIFT", 0);

        toolbar = (WdToolBar) findViewById(R.id.tb_sift);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_sift);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hands loadedJobs itself to the adapter, which is why that list is never reassigned.
        adapter = new FindJobListReAdapter(this, loadedJobs);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        switch (siftType) {
            case 1:
                toolbar.setMyTitleContent("名企大厂");
                break;
            case 2:
                toolbar.setMyTitleContent("周薪薪");
                break;
            case 3:
                toolbar.setMyTitleContent("小时工");
                break;
        }
        startLocation();
        // Keeps the empty view showing until the first result arrives.
        setListVisible(false);
    }

    @Override
    protected void initData() {
        if (!checkNetwork()) {
            return;
        }
        requestJobs(true);

    }

    /**
     * Only the dialog depends on the flag; either way the result comes back through the
     * FindJobView callbacks.
     */
    private void requestJobs(boolean shouldShowDialog) {
        if (shouldShowDialog) {
            showLoading();
        }
        presenter.loadSiftRecruits(location, siftType);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page names must match the ones passed to onPageEnd in onPause, so each start has a
        // matching end.
        switch (siftType) {
            case 1:
                MobclickAgent.onPageStart("名企大厂");
                break;
            case 2:
                MobclickAgent.onPageStart("zxx_event");
                break;
            case 3:
                MobclickAgent.onPageStart("小时工");
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        switch (siftType) {
            case 1:
                MobclickAgent.onPageEnd("名企大厂");
                break;
            case 2:
                MobclickAgent.onPageEnd("zxx_event");
                break;
            case 3:
                MobclickAgent.onPageEnd("小时工");
                break;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sift_recruit;
    }

    @Override
    public void onJobsLoaded(RecruitListNewResBean recruitListBean) {
        hideLoading();
        // Ends any pull-to-refresh with no delay before the list is rebuilt.
        refreshLayout.finishRefresh(0);
        allJobs.clear();
        loadedJobs.clear();
        // Kept for later local searches; the list is rebuilt from scratch, so a refresh drops any
        // search filter.
        recruitInfos = recruitListBean.getRecruitInfos();
        for (RecruitListNewResBean.RecruitInfosBean recruitItem : recruitInfos) {
            allJobs.add(new NormalJobPack(recruitItem));
        }
        appendJobs(loadedJobs.size());
    }

    @Override
    public void onNetworkError() {
        super.onNetworkError();
        // Failure paths end the refresh and show the empty view with its refresh button.
        refreshLayout.finishRefresh(0);//关闭刷新
        setListVisible(false);
    }

    @Override
    public void onFailure(String errorMsg) {
        super.onFailure(errorMsg);
        refreshLayout.finishRefresh(0);//关闭刷新
        setListVisible(false);
    }

    @Override
    public void onBackPressed() {
        // Closes through closeActivity instead of the default back handling.
        closeActivity(SiftRecruitActivity.this);
    }

    /**
     * 开始定位,先尝试从本地读取定位信息，如果有则直接使用，否则重新获取一次
     */
    private void startLocation() {
        // Stored coordinates are used only when both are above 0. For example, latitude 31.2 and
        // longitude 121.5 give "121.5,31.2". Double.MIN_VALUE is the smallest positive double, so
        // it passes that check and also asks for a fresh fix.
        Double latitude = AppSettings.getLatitude();
        Double longitude = AppSettings.getLongitude();
        if (latitude != null && latitude > 0 && longitude != null && longitude > 0) {//成功获取
            location = longitude + "," + latitude;
            if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
                requestLocationUpdate();
            }
        } else {//失败或者没有定位
            requestLocationUpdate();
        }

    }

    private void requestLocationUpdate() {
        // A fix is saved to AppSettings and ends further updates. A null fix falls back to the
        // stored values. Either way only the field is updated, and no reload is triggered.
        LocationHelper.getInstance().startLocation(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    double latitudeValue = bdLocation.getLatitude();
                    double longitudeValue = bdLocation.getLongitude();
                    AppSettings.setLatitude(latitudeValue);
                    AppSettings.setLongitude(longitudeValue);
                    location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                    LocationHelper.getInstance().stopLocation();
                } else {
                    location = AppSettings.getLongitude() + "," + AppSettings.getLatitude();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the listener does not keep running after the screen is gone.
        LocationHelper.getInstance().stopLocation();
        refreshLayout.finishRefresh(0);
    }

    /**
     * Exactly one of the list and the empty view is visible at a time.
     */
    public void setListVisible(boolean visible) {
        refreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
