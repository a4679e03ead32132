/*
 * Shows a paged list of enterprises near the user's stored location, filtered by a range type,
 * inside a pull-to-refresh layout. A refresh or load-more gesture builds a GetEntListReq from the
 * saved location, the range type and the current offset, and hands it to the presenter. The
 * presenter answers through getEntListSuccess or showFaild. Results build up in tempData, which is
 * also the list the adapter shows, and isRefresh decides whether a response replaces or extends
 * it. The host activity can switch the range type and restart from the first page through
 * refreshFromAct.
 */
package com.brideza.mydagong.mywork.home.work.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.activity.ManufacturingZoneActivity;
import com.brideza.mydagong.mywork.home.work.adapter.ManufacturingZoneAdapter;
import com.brideza.mydagong.mywork.home.work.presenter.ManufacturingZonePresenter;
import com.brideza.mydagong.mywork.home.work.view.ManufacturingZoneView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.pojo.zxzp.req.GetEntListReq;
import com.brideza.networklib.pojo.zxzp.res.GetEntListRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalConnecBrokerRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.ArrayList;
import java.util.List;

public class ManufacturingZoneFragment extends BaseMvpFragment<ManufacturingZoneView, ManufacturingZonePresenter> implements ManufacturingZoneView {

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
     * Range type sent with every request; it is read from the arguments in initialize and replaced
     * by refreshFromAct.
     */
    private int type = 0;

    public ManufacturingZoneFragment(){
    }

    /**
     * Stores the range type in the arguments Bundle so initialize can read it back once the
     * fragment is created.
     */
    public ManufacturingZoneFragment(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        setArguments(bundle);
    }

    @Override
    protected void initialize() {
        mTvNodata.setText("获取数据中……");
        // Reads the value put into the arguments by the one-argument constructor.
        type = getArguments().getInt("type");
        initContentRecycleView();
        // autoRefresh fires the onRefresh callback registered in initContentRecycleView, so the
        // first page loads without a user gesture; that listener has to be set before this call.
        mNamelistRefreshLayout.autoRefresh();
    }

    /**
     * Resets paging and the type before triggering the refresh, so the request built in onRefresh
     * uses the new range type from offset 0.
     */
    public void refreshFromAct(int rangeType){
        isRefresh = true;
        recordIndex = 0;
        type = rangeType;
        mNamelistRefreshLayout.autoRefresh();
    }

    /**
     * Each call reads the stored location bean again; recordIndex is the offset of the first
     * record wanted and recordSize the page length.
     */
    private GetEntListReq getRequest(int recordIndex){
        GetEntListReq getEntListReq = new GetEntListReq();
        getEntListReq.setProvince(CommonSpUtils.getBaiduLocalBean(getActivity()).getBaiduLocalEntity().getProvince());
        getEntListReq.setCounty(CommonSpUtils.getBaiduLocalBean(getActivity()).getBaiduLocalEntity().getDistrict());
        getEntListReq.setLongX(CommonSpUtils.getBaiduLocalBean(getActivity()).getBaiduLocalEntity().getLongitude());
        getEntListReq.setLat(CommonSpUtils.getBaiduLocalBean(getActivity()).getBaiduLocalEntity().getLatitude());
        getEntListReq.setRangeType(type);
        getEntListReq.setRecordIndex(recordIndex);
        getEntListReq.setRecordSize(recordSize);
        return getEntListReq;
    }

    LinearLayoutManager layoutManager;
    private void initContentRecycleView() {
        // The manager is created once, so a repeated call keeps the existing one.
        if (layoutManager == null){
            layoutManager = new LinearLayoutManager(getActivity());
            //设置为垂直布局，这也是默认的
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            mContentRecycleView.setLayoutManager(layoutManager);
        }
        mNamelistRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first refresh turns it on, so no later page is requested
        // before the first one.
        mNamelistRefreshLayout.setEnableLoadMore(false);
        mNamelistRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                mTvNodata.setText("获取数据中……");
                isRefresh = false;
                // Advances the offset by one page: 0, then 10, then 20 with recordSize 10.
                recordIndex = recordIndex + recordSize;
                getPresenter().getEntList(getRequest(recordIndex));

                // Closes the load-more indicator after a one-second delay rather than when the
                // response arrives.
                mNamelistRefreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                mTvNodata.setText("获取数据中……");
                isRefresh = true;
                mNamelistRefreshLayout.setEnableLoadMore(true);
                recordIndex = 0;
                getPresenter().getEntList(getRequest(recordIndex));

                // The indicator is closed right away, while the request is still pending.
                mNamelistRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Created by initData on the first response and reused afterwards.
     */
    ManufacturingZoneAdapter adapter;
    @Override
    public ManufacturingZonePresenter createPresenter() {
        return new ManufacturingZonePresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected boolean forceFetchData() {
        return true;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_manufacturing_zone;
    }

    @Override
    protected void dealClickAction(View v) {

    }

    /**
     * Offset of the last page requested; showFaild steps it back when a load-more fails.
     */
    int recordIndex = 0;
    int recordSize = 10;
    /**
     * True while the pending response should replace tempData, false when it should be appended.
     */
    boolean isRefresh = false;
    /**
     * Accumulated records; initData passes this same list to the adapter.
     */
    List<GetEntListRes.RecordListDTO> tempData = new ArrayList<>();

    @Override
    public void getEntListSuccess(GetEntListRes getEntListRes) {
        List<GetEntListRes.RecordListDTO> list = getEntListRes.getRecordList();
        if (list != null) {
            // A null list leaves tempData unchanged, so the screen keeps what it already shows.
            if (isRefresh) tempData.clear();
            tempData.addAll(list);
        }
        initData(tempData);
        // A reply shorter than a full page marks the end: with recordSize 10, a reply of 7 records
        // stops further load-more.
        mNamelistRefreshLayout.setNoMoreData(list == null || list.size() < recordSize);
    }

    private void initData(List<GetEntListRes.RecordListDTO> list) {
        // Switches between the list and the empty message, based on the accumulated records.
        if (list != null && list.size() != 0) {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        } else {
            mLlNodata.setVisibility(View.VISIBLE);
            mTvNodata.setText("空空如也");
            mContentRecycleView.setVisibility(View.GONE);
        }
        if (adapter == null){
            adapter = new ManufacturingZoneAdapter(list);
            mContentRecycleView.setAdapter(adapter);
            // The listener reads from the list given at creation; since tempData is always passed,
            // positions match later updates too. Each click opens the web view route with the
            // enterprise id and name, plus the stored user id and token in the query string.
            adapter.setOnItemClickListener(((baseQuickAdapter, view, position) ->
                    ARouter.getInstance().build("/BASE/WEBVIEW").withInt("type", 1)
                            .withString("title", list.get(position).getEntShortName())
                            .withString("path", "https://jobs.example/newManufactureDetailsForApp")
                            .withString("params", "?id=" + list.get(position).getEntId() + "&Uid=" + UserSpUtils.getUserId(getActivity()) + "&Token=" + UserSpUtils.getUserToken(getActivity()))
                            .withInt("entId", list.get(position).getEntId())
                            .withString("entShortName", list.get(position).getEntShortName())
                            .navigation()
            ));
        }
        else
            adapter.setNewData(list);
    }

    @Override
    public void personalConnecBrokerSuccess(PersonalConnecBrokerRes personalConnecBrokerRes) {

    }

    /**
     * The host must be a ManufacturingZoneActivity, or the cast fails.
     */
    @Override
    public void showFaild(int code, String msg) {
        ((ManufacturingZoneActivity)getActivity()).showFailedHUD(msg);
        // Undoes the offset step from onLoadMore so the next attempt asks for the same page: a
        // failed request at 20 returns the offset to 10. The check keeps the offset from going
        // below zero.
        if (!isRefresh && recordIndex >= recordSize) recordIndex = recordIndex - recordSize;
        // Only code 1 re-checks the empty state; other codes leave the views as they were.
        if (code == 1){
            if (tempData != null && tempData.size() != 0) {
                mLlNodata.setVisibility(View.GONE);
                mContentRecycleView.setVisibility(View.VISIBLE);
            } else {
                mTvNodata.setText("空空如也");
                mLlNodata.setVisibility(View.VISIBLE);
                mContentRecycleView.setVisibility(View.GONE);
            }
        }
        // Both indicators are closed, since the failure may follow either gesture.
        mNamelistRefreshLayout.finishRefresh();
        mNamelistRefreshLayout.finishLoadMore();
    }
}
