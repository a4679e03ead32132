/*
 * Lists enterprises of one type page by page. load records the page asked for, marks loading and
 * calls WorkPresenterImpl, which answers through setEnterpriseList and hideProgress. Page 1
 * replaces the list and later pages append; scrolling to the last row asks for the next page until
 * the server's page count is reached. The broker is fetched only when isLogin has already set
 * loggedIn, and it is kept in a static field.
 */
package com.brideza.mydagong.mywork.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.entity.result.VersionResult;
import com.brideza.mydagong.mywork.presenter.WorkPresenter;
import com.brideza.mydagong.mywork.presenter.impl.WorkPresenterImpl;
import com.brideza.mydagong.mywork.view.WorkView;

import java.util.ArrayList;
import java.util.List;

import frame.havery.com.ui.fragment.BaseLazyFragment;

/**
 * Version D's work tab: the enterprises of one kind (argument enterprise_type) page by page, pulled
 * down to reload and scrolled to the end for the next page. For a signed-in user it also fetches
 * the user's broker, which the broker screen and the assistant read from {@link #servicePeople}.
 */
public class WorkFragment extends BaseLazyFragment<WorkPresenter> implements WorkView,
        SwipeRefreshLayout.OnRefreshListener {
    /** The signed-in user's broker, once fetched. */
    public static ServicePeopleEntity servicePeople;

    private SwipeRefreshLayout refreshLayout;
    private final List<Enterprise> enterprises = new ArrayList<>();
    private final EnterpriseListAdapter adapter = new EnterpriseListAdapter();
    private int enterpriseType;
    /**
     * This is the page last requested, counted from 1. It is set before the answer arrives so
     * setEnterpriseList knows whether to replace or append.
     */
    private int page = 1;
    /**
     * Total pages from the last answer; it starts at 1, so no next page is asked for before the
     * first answer.
     */
    private int pageCount = 1;
    /**
     * True from a request until hideProgress, so scrolling does not ask for the same page twice.
     */
    private boolean loading;
    private boolean loggedIn;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            enterpriseType = getArguments().getInt("enterprise_type", 0);
        }
        refreshLayout = getView().findViewById(R.id.fragment_work_refresh);
        refreshLayout.setOnRefreshListener(this);
        final RecyclerView list = getView().findViewById(R.id.fragment_work_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 rows loaded, page 1 of 3 and row 19 visible, page 2 is
                // requested; on the last page or while loading, nothing happens.
                if (!loading && page < pageCount
                        && layoutManager.findLastVisibleItemPosition() >= enterprises.size() - 1) {
                    load(page + 1);
                }
            }
        });
        // The presenter is made here, after the views, because onFirstUserVisible and the scroll
        // listener call it.
        mPresenter = new WorkPresenterImpl(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        load(1);
        if (loggedIn) {
            mPresenter.getServicePeopleInfo();
        }
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    private void load(int page) {
        // page is set before the call, so an answer for page 2 is appended; a pull-down resets it
        // to 1 and the next answer replaces the list.
        this.page = page;
        loading = true;
        refreshLayout.setRefreshing(true);
        mPresenter.getEnterpriseList(enterpriseType, page);
    }

    @Override
    public void hideProgress() {
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setEnterpriseList(List<Enterprise> enterpriseList, int pageCount) {
        this.pageCount = pageCount;
        // A null list on page 1 still empties the rows and updates pageCount.
        if (page == 1) {
            enterprises.clear();
        }
        if (enterpriseList != null) {
            enterprises.addAll(enterpriseList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setServicePeopleInfo(ServicePeopleEntity servicePeopleEntity) {
        servicePeople = servicePeopleEntity;
    }

    @Override
    public void isLogin(boolean isLogin) {
        loggedIn = isLogin;
    }

    @Override
    public void setVersionDetail(VersionResult versionResult) {
    }

    /** One row an enterprise: its name, and its wage range. */
    private class EnterpriseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // This is 16 dp in pixels; at density 3 it gives 48 pixels of padding on each side.
            int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row shows the name above a line such as 3000-5000元/月, built from the minimum
            // and maximum wage.
            Enterprise e = enterprises.get(position);
            ((TextView) holder.itemView).setText(e.getEnterpriseName() + "\n" + e.getMinWage() + "-" + e.getMaxWage() + "元/月");
        }

        @Override
        public int getItemCount() {
            return enterprises.size();
        }
    }
}
