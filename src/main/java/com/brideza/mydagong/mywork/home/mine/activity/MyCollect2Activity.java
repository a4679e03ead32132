/*
 * Shows a paged, pull-to-refresh list of CollectWorkRes records, requesting ten at a time by
 * offset. A pull-down refresh resets the offset and replaces the shown records when its answer
 * arrives, and load-more advances the offset and appends. Both send the same kind of request,
 * built from the stored location. The view callbacks getCollectWorkListSuccess and showFaild then
 * update the list, the empty view and the paging state. The listener and those callbacks share
 * isRefresh, recordIndex and tempData, so each answer is treated as belonging to the kind of
 * request made last.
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
import com.brideza.mydagong.mywork.home.mine.adapter.MyCollectZW2Adapter;
import com.brideza.mydagong.mywork.home.mine.presenter.MyCollectPresenter;
import com.brideza.mydagong.mywork.home.mine.view.MyCollectView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.pojo.zxzp.req.ApplyJobReq;
import com.brideza.networklib.pojo.zxzp.res.CollectWorkRes;

import java.util.ArrayList;
import java.util.List;

public class MyCollect2Activity extends BaseMvpActivity<MyCollectView, MyCollectPresenter> implements MyCollectView {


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
     * Created on the first answer and reused after that; it holds the same list object as
     * tempData.
     */
    MyCollectZW2Adapter adapter;

    LinearLayoutManager layoutManager;
    CollectWorkRes.RecordListDTO recordListDTO;

    /**
     * Offset of the first record to fetch, not a page number: 0, then 10, 20 and so on.
     */
    int recordIndex = 0;
    int recordSize = 10;
    boolean isRefresh = false;//区分下拉刷新与加载更多
    /**
     * The same list object goes to the adapter, so it is only ever cleared and appended to, never
     * replaced.
     */
    List<CollectWorkRes.RecordListDTO> tempData = new ArrayList<>();//保存页面中的内容

    @Override
    public MyCollectPresenter createPresenter() {
        return new MyCollectPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_my_apply_job;
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initView();
        // autoRefresh runs onRefresh, which loads the first page. Load-more is enabled once it answers.
        mNamelistRefreshLayout.autoRefresh();
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("我的收藏");
    }

    private void initView() {
        // The null check stops a repeat call from replacing the manager already attached.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mContentRecycleView.setLayoutManager(layoutManager);
        }
        mNamelistRefreshLayout.setEnableRefresh(true);
        // Load-more starts off so it cannot fire before a first page exists; the success callback
        // turns it on.
        mNamelistRefreshLayout.setEnableLoadMore(false);
        mNamelistRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // The offset moves before the request is sent, so from 0 the first load-more asks
                // for records 10 to 19; showFaild moves it back if the request fails.
                recordIndex += recordSize;
                getPresenter().getApplyJobList(getRequest(recordIndex));
                // Closes the load-more indicator after 3500 ms, whatever the answer.
                mNamelistRefreshLayout.finishLoadMore(3500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Turned off while the offset is reset to 0; the success or failure callback turns
                // it back on.
                mNamelistRefreshLayout.setEnableLoadMore(false);
                recordIndex = 0;
                getPresenter().getApplyJobList(getRequest(recordIndex));
                // Closes the refresh indicator at once, without waiting for the answer.
                mNamelistRefreshLayout.finishRefresh();

            }
        });
    }

    private ApplyJobReq getRequest(int recordIndex) {
        ApplyJobReq request = new ApplyJobReq();
       // The real coordinates come from the stored location, and the virtual pair is always 0.0.
       request.setLng(CommonSpUtils.getBaiduLocalBean(this).getBaiduLocalEntity().getLongitude());
        request.setLat(CommonSpUtils.getBaiduLocalBean(this).getBaiduLocalEntity().getLatitude());
        request.setVirtualLng(0.0);
        request.setVirtualLat(0.0);
        request.setRecordIndex(recordIndex);
        request.setRecordSize(recordSize);
        return request;
    }

    /**
     * Merges one page into tempData: after a refresh it replaces the contents, after a load-more
     * it appends. A null record list leaves tempData as it was but still re-renders it. No more
     * data is flagged for a null list or a short page, such as 7 records when the size is 10; a
     * full page of 10 keeps load-more open.
     */
    @Override
    public void getCollectWorkListSuccess(CollectWorkRes applyJobResRes) {
        List<CollectWorkRes.RecordListDTO> data = applyJobResRes.getRecordList();
        if (data != null) {
            if (isRefresh) {
                tempData.clear();
            }
            tempData.addAll(data);
        }
        initData(tempData);

        mNamelistRefreshLayout.setEnableLoadMore(true);
        mNamelistRefreshLayout.setNoMoreData(data == null || data.size() < recordSize);
    }

    /**
     * Shows the empty view for a null or empty list and the list otherwise, then hands the records
     * to the adapter. The adapter and its click listeners are created only on the first call.
     */
    private void initData(List<CollectWorkRes.RecordListDTO> tempData) {


        if (tempData == null || tempData.size() == 0) {
            mLlNodata.setVisibility(View.VISIBLE);
            mContentRecycleView.setVisibility(View.GONE);
        } else {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new MyCollectZW2Adapter(tempData);
            mContentRecycleView.setAdapter(adapter);
            // A row tap opens the detail page through the router, with params built as "?" +
            // record id + "&" + longitude + "&" + latitude.
            adapter.setOnItemClickListener(((adapter, view, position) -> ARouter.getInstance().build("/BASE/WEBVIEW")
                    .withString("title", "岗位详情")
                    .withString("path", "https://zp.example/detailForApp")
                    .withString("params", "?" + tempData.get(position).getRecordId() + "&" +CommonSpUtils.getBaiduLongi(this)+ "&" + CommonSpUtils.getBaiduLati(this))
                    .navigation()));
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The record is looked up for any child tap, but only the call button acts on
                    // it.
                    recordListDTO = tempData.get(position);
                    if (view.getId() == R.id.ll_callphone) {
                        if (recordListDTO != null &&
                                !TextUtils.isEmpty(recordListDTO.getContactsPhone())) {
                            // Dials only when there is a non-empty contact phone; otherwise a
                            // failure message is shown.
                            AppUtils.copyPhoneToDial(MyCollect2Activity.this, recordListDTO.getContactsPhone());
                        } else {
                            showFailedHUD("未获取到联系方式");
                        }
                    }
                }
            });
        } else {
            // Passes the same list again so the adapter picks up the merged records.
            adapter.setNewData(tempData);
        }
    }

    /**
     * After a failed refresh, the shown records stay and load-more is turned back on. After a
     * failed load-more, the offset steps back by recordSize, for example from 20 to 10, so the
     * next load-more asks for that page again.
     */
    @Override
    public void showFaild(String message) {
        if (isRefresh) {
            mNamelistRefreshLayout.setEnableLoadMore(true);
        } else {
            recordIndex -= recordSize;
        }
        showFailedHUD(message);
    }

    @Override
    protected void dealClickAction(View view) {

    }
}
