/*
 * Shows a vertical list of entries from the presenter, with an empty-state panel when there are
 * none. fetchData calls autoRefresh, which fires the onRefresh callback set up in initRefreshView.
 * That callback turns on load-more and asks the presenter for the list. The presenter calls
 * getListDataSuccess before returning, which copies the entries into tempData, switches between
 * list and empty panel, and creates or refreshes the adapter. Tapping an item opens the
 * "/BASE/WEBVIEW" route through ARouter with that item's title and web URL.
 */
package com.brideza.mydagong.mywork.home.upgrade.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.upgrade.adapter.UpgradeAdapter;
import com.brideza.mydagong.mywork.home.upgrade.entity.UpgradeEntity;
import com.brideza.mydagong.mywork.home.upgrade.presenter.UpgradeFragmentPresenter;
import com.brideza.mydagong.mywork.home.upgrade.view.UpgradeFragmentView;

import java.util.ArrayList;
import java.util.List;

public class UpgradeFragment extends BaseMvpFragment<UpgradeFragmentView, UpgradeFragmentPresenter> implements UpgradeFragmentView {
    /**
     * Each view field below is assigned by UpgradeFragment_ViewBinding and reset to null on
     * unbind, so it can only be used between those two points.
     */
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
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
    @BindView(R.id.rl_main)
    public LinearLayout mRlMain;
    /**
     * Created on the first result and reused after that; it shares tempData as its backing list.
     */
    UpgradeAdapter adapter;

    /**
     * Kept non-null and only refilled in place, so the adapter built from it keeps seeing the same
     * list object.
     */
    List<UpgradeEntity>  tempData = new ArrayList<>();

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_zx_upgrade;
    }

    @Override
    protected void fetchData() {
        mNamelistRefreshLayout.autoRefresh();
    }

    @Override
    protected void initialize() {
        initRefreshView();
    }

    @Override
    protected void dealClickAction(View view) {

    }

    private void initRefreshView() {
        // On first setup tempData is still empty, so the empty-state panel shows until a result
        // arrives.
        if (tempData == null || tempData.size() == 0) {
            mLlNodata.setVisibility(View.VISIBLE);
            mContentRecycleView.setVisibility(View.GONE);
        }else {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }
        // The guard keeps a second setup from replacing a layout manager that is already attached.
        if (mContentRecycleView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mContentRecycleView.setLayoutManager(layoutManager);
        }
        mNamelistRefreshLayout.setEnableRefresh(true);//启用刷新
        mNamelistRefreshLayout.setEnableLoadMore(false);//不启用加载更多
        mNamelistRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more runs the same full fetch, so the list is replaced rather than
                // extended.
                getPresenter().getListData();
                mNamelistRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more stays off until the first refresh has run.
                mNamelistRefreshLayout.setEnableLoadMore(true);
                getPresenter().getListData();
                // Stopping the refresh indicator right away works because the presenter shown
                // delivers its data synchronously inside getListData.
                mNamelistRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public UpgradeFragmentPresenter createPresenter() {
        return new UpgradeFragmentPresenter();
    }

    @Override
    public void getListDataSuccess(ArrayList<UpgradeEntity> entity) {
        // A null or empty result keeps the previous items: three shown entries followed by an
        // empty list still leaves three.
        if (entity != null && entity.size()>0){
            tempData.clear();
            tempData.addAll(entity);
        }
        if (tempData == null || tempData.size() == 0) {
            mLlNodata.setVisibility(View.VISIBLE);
            mContentRecycleView.setVisibility(View.GONE);
        }else {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new UpgradeAdapter(tempData);
            mContentRecycleView.setAdapter(adapter);
            // The lambda's adapter parameter shadows the field, and the item is read by position
            // from that adapter's data.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", ((UpgradeEntity) adapter.getData().get(position)).getTitle())
                        .withString("path", ((UpgradeEntity) adapter.getData().get(position)).getWebUrl())
                        .navigation();
            });

        } else {
            // This puts the adapter back if the RecyclerView holds a different one or none.
            if (mContentRecycleView.getAdapter() != adapter) {
                mContentRecycleView.setAdapter(adapter);
            }
            adapter.setNewData(tempData);
        }
        // The whole list arrives in one call, so the footer is marked as having nothing more to
        // load.
        mNamelistRefreshLayout.setNoMoreData(true);
    }
}
