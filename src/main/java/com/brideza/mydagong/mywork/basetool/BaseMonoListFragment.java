/*
 * Base for list screens without a pager. It binds a refresh layout, a RecyclerView, a no-network
 * view and an empty view from one shared layout, and routes pull-to-refresh and load-more gestures
 * to subclass hooks. BaseNoPagerFragment calls initView and then initListener while the view is
 * created, so the two flags captured in initView are set before initListener picks which listener
 * to install. Both gestures check the connection first and reach refreshData or loadMoreData only
 * when online; offline they end the gesture at once.
 */
package com.brideza.mydagong.mywork.basetool;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.NetworkUtils;

public abstract class BaseMonoListFragment<P extends BasePresenter> extends BaseNoPagerFragment<P> {

    private RelativeLayout errorLayout;

    protected SmartRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;

    private LinearLayout container;

    private Button primaryButton;

    private Button secondaryButton;

    private RelativeLayout emptyLayout;

    /**
     * Copied once from isRefreshEnabled in initView; a later change in the hook's answer does not
     * rewire the listeners.
     */
    private boolean refreshEnabled;

    private boolean loadMoreEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_expert_list;
    }

    @Override
    protected void initView(View rootView) {
        container = rootView.findViewById(R.id.layout_container);
        refreshLayout = rootView.findViewById(R.id.tab_refreshlayout);
        recyclerView = rootView.findViewById(R.id.tab_recyclerview);
        errorLayout = rootView.findViewById(R.id.no_net);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        primaryButton = rootView.findViewById(R.id.btn_refresh_net);
        secondaryButton = rootView.findViewById(R.id.btn_refresh);
        recyclerView.setLayoutManager(createLayoutManager());
        if (isNestedScrollDisabled()) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        refreshEnabled = isRefreshEnabled();
        loadMoreEnabled = isLoadMoreEnabled();
        View headerView = createHeaderView();
        // A null header means none; otherwise it is appended after any views already in the
        // container.
        if (headerView != null) {
            container.addView(headerView);
        }
    }

    @Override
    protected void initListener() {
        // At most one of the three branches below matches; with both flags false no gesture
        // listener is installed, and the layout never calls back.
        if (refreshEnabled && !loadMoreEnabled) {//仅下拉
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                onRefresh();
            });
        }
        if (loadMoreEnabled && !refreshEnabled) {//仅上拉
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                onLoadMore();
            });
        }
        if (refreshEnabled && loadMoreEnabled) {//二者都有
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    BaseMonoListFragment.this.onLoadMore();
                }
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    BaseMonoListFragment.this.onRefresh();
                }
            });
        }
        primaryButton.setOnClickListener((view) -> {
            onPrimaryClick();
        });
        secondaryButton.setOnClickListener((view) -> {
            onSecondaryClick();
        });
    }

    private void onLoadMore() {
        if (NetworkUtils.isConnected(getActivity())) {
            loadMoreData();
        } else {
            // Offline load-more keeps the list visible and leaves the message to the subclass,
            // then ends the footer animation with no delay so it does not keep spinning.
            showNoNetwork();
            refreshLayout.finishLoadMore(0);
        }
    }

    private void onRefresh() {
        if (NetworkUtils.isConnected(getActivity())) {
            refreshData();
        } else {
            // Offline refresh ends the header animation at once and swaps the list for the
            // no-network view.
            refreshLayout.finishRefresh(0);
            showStatus(234);
        }
    }

    // 232 shows the list, 233 the empty view, 234 the no-network view
    protected void showStatus(int state) {
        // Any code other than the three listed hides all three views, e.g. showStatus(0) leaves
        // nothing shown.
        errorLayout.setVisibility(state == 234 ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(state == 233 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(state == 232 ? View.VISIBLE : View.GONE);
    }

    protected abstract void onSecondaryClick();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * May return null to show no header.
     */
    protected abstract View createHeaderView();

    protected abstract boolean isLoadMoreEnabled();

    protected abstract boolean isRefreshEnabled();

    protected abstract boolean isNestedScrollDisabled();

    protected abstract void onPrimaryClick();

    /**
     * Called only after a connection check passes; the same holds for refreshData.
     */
    protected abstract void loadMoreData();

    protected abstract void refreshData();

    protected abstract void showNoNetwork();
}
