/*
 * Paged list screen for UgcHistoryItemEntity records. UgcHistoryPresenterImpl is asked for ten
 * items per page and calls showHistory back with the items and the page count. loadType records
 * which kind of request is pending, so showHistory can choose between a full-screen retry state,
 * rolling the page counter back, or the empty state. historyList is the list given to
 * ErrorCorrAdapter, so it is changed in place and each change is followed by notifyDataSetChanged.
 * Tapping a row opens FactoryDetailActivity for that row's company.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.app.base.commonwidget.SpringView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.UgcHistoryItemEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import e.d.a.a.footer.LoadMoreFooter;
import common.widget.refresh.spring.footer.RefreshHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyUgcHistoryActivity extends DgzsBaseActivity<UgcHistoryPresenter> implements UgcHistoryView, SpringView.OnRefreshListener {

    @BindView(R.id.tv_md_title)
    TextView mTitleView;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.error_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sp_view)
    SpringView mSpView;
    @BindView(R.id.error_view)
    ProgressStateLayout mProgressView;

    /**
     * One-based page last requested. Load more raises it before the request, and a failed load
     * more lowers it again.
     */
    private int currentPage = 1;
    private int loadType;//加载类型 0:首次下载 1:下拉刷新 2:上拉加载更多
    /**
     * Zero until the first success, so a load more before then shows the end-of-list toast,
     * because 1 < 0 is false.
     */
    private int totalPage = 0;//总页数
    private ErrorCorrAdapter adapter;
    /**
     * The list handed to the adapter; every change to it here is followed by notifyDataSetChanged.
     */
    List<UgcHistoryItemEntity> historyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_error_corr);
        // Must follow setContentView so the @BindView ids exist in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public void initPresenter() {
        presenter = new UgcHistoryPresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        // This is the same view as mTitleView, looked up again by id.
        TextView errorTextView = findViewById(R.id.tv_md_title);
        errorTextView.setText("上传记录");
        findViewById(R.id.iv_md_right_icon).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setGive(SpringView.Give.BOTH);
        mSpView.setHeader(new RefreshHeader(this));
        mSpView.setFooter(new LoadMoreFooter(this));
        adapter = new ErrorCorrAdapter(this, historyList);
        DividerItemDecoration decor = new DividerItemDecoration(WodedagongApp.getInstance(), LinearLayoutManager.VERTICAL);
        try {
            // requireNonNull throws when the divider drawable cannot be resolved. The catch then
            // leaves the list without a divider, but the layout manager and adapter below are
            // still set.
            decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.ugc_list_white_bg_line)));
            mRecyclerView.addItemDecoration(decor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mSpView.setListener(this);
        adapter.setGoDetailCallBack(new ErrorCorrAdapter.GoDetailCallBack() {
            @Override
            public void onGoDetail(long tmpID, String companyName) {
                FactoryDetailActivity.start(MyUgcHistoryActivity.this, companyName,
                        tmpID, false, 0, 0);
            }
        });
    }

    @Override
    public void initData() {
        // Without a network nothing is requested and no loading indicator is shown.
        if (checkNetwork()) {
            mProgressView.showContent();
            loadType = 0;
            currentPage = 1;
            showLoading();
            presenter.loadHistory(currentPage, 10);
        }

    }

    @Override
    public void onRefresh() {
        if (checkNetwork()) {
            currentPage = 1;
            loadType = 1;
            // The list is emptied and redrawn before the request is sent, so a failed refresh
            // leaves it empty.
            historyList.clear();
            adapter.notifyDataSetChanged();
            presenter.loadHistory(currentPage, 10);
        }

    }

    @Override
    public void onLoadMore() {
        if (checkNetwork()) {
            // For example, with currentPage 2 and totalPage 3, page 3 is requested. At currentPage
            // 3 the end-page toast shows and the footer is closed instead.
            if (currentPage < totalPage) {
                loadType = 2;
                presenter.loadHistory(++currentPage, 10);
            } else {
                showToast(getString(R.string.end_page));
                mSpView.finishRefreshAndLoadMore();
            }
        }
    }

    @Override
    public void showHistory(boolean isSuccess, int code, String msg, List<UgcHistoryItemEntity> list, int pageCnt) {
        hideLoading();
        // Both the refresh header and the load-more footer are closed on every reply, whether it
        // succeeded or failed.
        mSpView.finishRefreshAndLoadMore();
        if (!isSuccess) {
            showToast(msg);
            // Only a failed first load replaces the screen with a retry state; a failed refresh
            // shows just the toast.
            if (loadType == 0) {
                mProgressView.showStateByCode(code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reuses currentPage, which is 1 after initData.
                        presenter.loadHistory(currentPage, 10);
                    }
                });
            } else if (loadType == 2) {
                // Undoes the increment made in onLoadMore, so the next load more asks for the same
                // page again.
                --currentPage;
            }
            return;
        }
        // Each successful reply replaces the stored page count.
        totalPage = pageCnt;
        mProgressView.showContent();
        // Both branches append. For a refresh the list was cleared beforehand, so an empty reply
        // to a first load or refresh shows the default empty state.
        if (loadType == 2) {
            historyList.addAll(list);
        } else {
            historyList.addAll(list);
            if (historyList == null || historyList.size() == 0) {
                mProgressView.showDefaultEmpty();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
