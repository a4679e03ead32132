/*
 * Shows a paged list of the user's job applications, with pull-to-refresh and load-more. A refresh
 * resets the offset to 0 and marks the request as a refresh. Load-more advances the offset by one
 * page size. Both build a request from the stored location and hand it to the presenter, which
 * answers through getApplyListSuccess or showFaild. Answers accumulate in tempData, which only a
 * refresh answer clears. One adapter is created on the first answer and gets the same list on
 * later ones. Tapping a row opens a web page route with the record id and coordinates, and tapping
 * its phone button dials the contact.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.utils.AppUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.adapter.MyApplyJobAdapter;
import com.brideza.mydagong.mywork.home.mine.presenter.MyApplyJobPresenter;
import com.brideza.mydagong.mywork.home.mine.view.MyApplyJobView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.pojo.zxzp.req.ApplyJobReq;
import com.brideza.networklib.pojo.zxzp.res.ApplyJobRes;

import java.util.ArrayList;
import java.util.List;

public class MyApplyJobActivity extends BaseMvpActivity<MyApplyJobView, MyApplyJobPresenter> implements MyApplyJobView {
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

    /**
     * Created once; the null check keeps a repeated initView from replacing the layout manager.
     */
    LinearLayoutManager layoutManager;

    @Override
    public MyApplyJobPresenter createPresenter() {
        return new MyApplyJobPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_my_apply_job;
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("我申请的职位");
        // Loading text shown until the first answer replaces it.
        mTvNodata.setText("数据加载中……");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        // initView must come first: autoRefresh triggers onRefresh, which loads the first page, so
        // that listener has to be installed already.
        initView();
        // autoRefresh fires onRefresh, which loads the first page. initView must run first so that
        // listener is installed. Load-more is enabled once it answers.
        mNamelistRefreshLayout.autoRefresh();
    }

    private void initView() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mContentRecycleView.setLayoutManager(layoutManager);
        }
        mNamelistRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first refresh answers.
        mNamelistRefreshLayout.setEnableLoadMore(false);
        mNamelistRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset moves by one page each time, so with recordSize 10 successive
                // requests start at 0, 10, 20.
                isRefresh = false;
                recordIndex += recordSize;
                getPresenter().getApplyJobList(getRequest(recordIndex));
                // Called as soon as the request is issued, not from the answer callbacks; the list
                // updates whenever the answer arrives.
                mNamelistRefreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mTvNodata.setText("数据加载中……");
                isRefresh = true;
                // Load-more is turned off while a refresh is pending, so it cannot advance
                // recordIndex mid-refresh; both answer paths turn it back on.
                mNamelistRefreshLayout.setEnableLoadMore(false);
                recordIndex = 0;
                getPresenter().getApplyJobList(getRequest(recordIndex));
                mNamelistRefreshLayout.finishRefresh();
            }

        });
    }

    /**
     * recordIndex is the offset of the last requested page, recordSize is the page size, and
     * isRefresh records which kind of request was sent last.
     */
    int recordIndex = 0;
    int recordSize = 10;
    boolean isRefresh = false;

    /**
     * Coordinates come from the stored location bean; the virtual coordinates are always sent as
     * 0.0.
     */
    private ApplyJobReq getRequest(int recordIndex) {
        ApplyJobReq req = new ApplyJobReq();
        req.setLng(CommonSpUtils.getBaiduLocalBean(this).getBaiduLocalEntity().getLongitude());
        req.setLat(CommonSpUtils.getBaiduLocalBean(this).getBaiduLocalEntity().getLatitude());
        req.setVirtualLng(0.0);
        req.setVirtualLat(0.0);
        req.setRecordIndex(recordIndex);
        req.setRecordSize(recordSize);
        return req;
    }

    MyApplyJobAdapter adapter;
    ApplyJobRes.RecordListDTO recordListDTO;

    @Override
    public void getApplyListSuccess(ApplyJobRes res) {
        // A null record list leaves tempData untouched; an empty list on a refresh clears it.
        List<ApplyJobRes.RecordListDTO> data = res.getRecordList();
        if (data != null) {
            if (isRefresh) {
                // Only refresh answers clear the list, so load-more pages are appended after the
                // earlier rows.
                tempData.clear();
            }
            tempData.addAll(data);
        }
        initData(tempData);
        mNamelistRefreshLayout.setEnableLoadMore(true);
        // Fewer rows than a full page means the end has been reached; e.g. 7 rows with recordSize
        // 10 sets no-more-data, while exactly 10 leaves load-more open.
        mNamelistRefreshLayout.setNoMoreData(data == null || data.size() < recordSize);

    }

    /**
     * The same list object is handed to the adapter on every call, so the positions used by the
     * click listeners stay in step with the rows shown.
     */
    List<ApplyJobRes.RecordListDTO> tempData = new ArrayList<>();

    private void initData(List<ApplyJobRes.RecordListDTO> data) {
        // An empty accumulated list swaps the recycler view for the empty-state view.
        if (data == null || data.size() == 0) {
            mLlNodata.setVisibility(View.VISIBLE);
            mTvNodata.setText("空空如也");
            mContentRecycleView.setVisibility(View.GONE);
        } else {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new MyApplyJobAdapter(data);
            mContentRecycleView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // params is "?" + recordId + "&" + longitude + "&" + latitude, with the
                // coordinates read from stored values.
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", "岗位详情")
                        .withString("path", "https://zp.app.example/detailForApp")
                        .withString("params", "?" + data.get(position).getRecordId() + "&" + CommonSpUtils.getBaiduLongi(this) + "&" + CommonSpUtils.getBaiduLati(this))
                        .navigation();
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // data is the list captured when the adapter was created, which is tempData,
                    // so position indexes the current rows.
                    recordListDTO = data.get(position);
                    switch (view.getId()) {
                        case R.id.ll_callphone:
                            // A missing record or blank contact phone shows a failure message
                            // instead of dialing.
                            if (recordListDTO == null || TextUtils.isEmpty(recordListDTO.getContactsPhone())) {
                                showFailedHUD("未获取到联系方式");
                            } else {
                                AppUtils.copyPhoneToDial(MyApplyJobActivity.this, recordListDTO.getContactsPhone());
                            }
                            break;
                    }
                }
            });
        } else {
            adapter.setNewData(data);
        }
    }

    @Override
    public void showFaild(String error) {
        showFailedHUD(error);
        // A failed refresh re-enables load-more. A failed load-more rolls the offset back one
        // page, e.g. 20 to 10, so the next load-more requests the same page again; the guard keeps
        // the offset from going below 0.
        if (isRefresh) {
            mNamelistRefreshLayout.setEnableLoadMore(true);
        } else if (recordIndex >= recordSize) {
            recordIndex -= recordSize;
        }
        // tempData is initialised at its declaration, so in practice only the size check decides
        // between the empty state and the list.
        if (tempData == null || tempData.size() == 0) {
            mLlNodata.setVisibility(View.VISIBLE);
            mTvNodata.setText("空空如也");
            mContentRecycleView.setVisibility(View.GONE);
        } else {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void dealClickAction(View v) {

    }
}
