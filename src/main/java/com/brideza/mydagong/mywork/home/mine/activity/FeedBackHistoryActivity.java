/*
 * Shows a paged list of past feedback entries inside a pull-to-refresh layout, fetching pages
 * through FeedBackPresenter and receiving results through the FeedBackView callbacks.
 * Pull-to-refresh resets the offset to zero and replaces the list, while load-more advances the
 * offset by one page and appends. The isRefresh flag is set when a request starts and read when
 * its callback arrives, and it decides between replace and append and how a failure is undone.
 * Each callback is therefore assumed to answer the most recent request. Load-more is switched off
 * while a refresh is pending and switched back on by either callback.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.adapter.FeedbackHisAdapter;
import com.brideza.mydagong.mywork.home.mine.presenter.FeedBackPresenter;
import com.brideza.mydagong.mywork.home.mine.view.FeedBackView;
import com.brideza.networklib.pojo.zxzp.req.GetEntListReq;
import com.brideza.networklib.pojo.zxzp.res.FeedBackRes;
import com.brideza.networklib.pojo.zxzp.res.FeedbackHisRes;

import java.util.ArrayList;
import java.util.List;

public class FeedBackHistoryActivity extends BaseMvpActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {


    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;
    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.contentRecycleView)
    public RecyclerView mContentRecycleView;
    @BindView(R.id.tv_nodata)
    public TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    public LinearLayout mLlNodata;
    @BindView(R.id.nscrollview)
    public NestedScrollView mNscrollview;
    @BindView(R.id.namelistRefreshLayout)
    public SmartRefreshLayout mNamelistRefreshLayout;
    LinearLayoutManager layoutManager;
    /**
     * Offset of the first record of the latest requested page; it moves in steps of recordSize, so
     * it is 0, 10 and 20 for pages one to three.
     */
    int recordIndex = 0;
    int recordSize = 10;
    /**
     * True while the latest request came from pull-to-refresh, false for load-more.
     */
    boolean isRefresh = false;
    List<FeedbackHisRes.RecordListDTO> tempData = new ArrayList<>();
    FeedbackHisAdapter adapter;

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void dealClickAction(View v) {

    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("历史反馈");
        // Runs before the first request, since initializeViewsAndData calls initToolBar ahead of
        // autoRefresh.
        getPresenter().initAliyunOss();
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initContentRecycleView();
        // Starts a refresh from code, which calls onRefresh below and loads the first page.
        mNamelistRefreshLayout.autoRefresh();
    }

    private void initContentRecycleView() {
        // The null check keeps the same layout manager if this method runs again.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mContentRecycleView.setLayoutManager(layoutManager);
        }

        mNamelistRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first refresh answers, so no load-more can run before
        // offset 0 has been answered.
        mNamelistRefreshLayout.setEnableLoadMore(false);
        mNamelistRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mTvNodata.setText("获取数据中……");
                isRefresh = false;
                // With recordIndex at 10, this asks for offset 20; getFeedbackHistoryDataFaild
                // moves it back if the request fails.
                recordIndex = recordIndex + recordSize;
                getPresenter().getFeedbackHistoryData(getRequest(recordIndex));
                // The footer animation is closed after a 1000 ms delay rather than when the data
                // arrives.
                mNamelistRefreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mTvNodata.setText("获取数据中……");
                isRefresh = true;
                // Turned off so no load-more can start from a stale offset while the reset to the
                // first page is pending.
                mNamelistRefreshLayout.setEnableLoadMore(false);
                recordIndex = 0;
                getPresenter().getFeedbackHistoryData(getRequest(recordIndex));
                mNamelistRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void feedBackSuccess(FeedBackRes res) {
        showSuccessHUD("反馈成功");
        finishDelayed(1500);
    }

    @Override
    public void showFaild(String message) {
        showFailedHUD(message);
    }

    @Override
    public void getFeedbackHistoryDataFaild(String message) {
        // A failed refresh re-enables load-more. A failed load-more undoes its offset step, for
        // example from 20 back to 10, so the next load-more asks for the same page again.
        if (isRefresh) {
            mNamelistRefreshLayout.setEnableLoadMore(true);
        } else {
            recordIndex = recordIndex - recordSize;
        }
        mTvNodata.setText(message);
        showFailedHUD(message);
    }

    private GetEntListReq getRequest(int index) {
        return null;
    }

    @Override
    public void getFeedbackHistoryDataSuccess(FeedbackHisRes res) {
        // Placeholder entries; the response itself is not used yet
        List<FeedbackHisRes.RecordListDTO> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            FeedbackHisRes.RecordListDTO dto = new FeedbackHisRes.RecordListDTO();
            List<String> list2 = new ArrayList<>();
            for (int k = 0; k < i; k++) {
                list2.add("jsdfsdf");
            }
            dto.setRecordList2(list2);
            list.add(dto);
        }
        initData(list);
        // Re-enables the load-more that onRefresh turned off.
        mNamelistRefreshLayout.setEnableLoadMore(true);
        // A page shorter than recordSize marks the end: the five entries built above are fewer
        // than 10, so no more data is reported.
        mNamelistRefreshLayout.setNoMoreData(list.size() < recordSize ? true : false);

    }

    /**
     * On refresh, a null or empty list shows the empty state with its text and hides the list;
     * otherwise the list is shown. The adapter is created on the first call, and later calls
     * replace its data on refresh and append to it on load-more.
     */
    private void initData(List<FeedbackHisRes.RecordListDTO> list) {
        if (isRefresh && (list == null || list.size() == 0)) {
            mLlNodata.setVisibility(View.VISIBLE);
            mTvNodata.setText("空空如也");
            mContentRecycleView.setVisibility(View.GONE);
        } else {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter with this list whether it came from refresh or
        // load-more; only later calls choose between setNewData and addData.
        if (adapter == null) {
            adapter = new FeedbackHisAdapter(list);
            mContentRecycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        } else if (isRefresh) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_feed_back_history;
    }
}
