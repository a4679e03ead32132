/*
 * Screen listing the user's earlier feedback, paged through pull-to-refresh and load-more. Refresh
 * resets recordIndex to 0 and load-more keeps it; both call initData, which asks the presenter for
 * the page at recordIndex or shows a network error with a retry button. The presenter answers
 * through showFeedList. It appends into records, the list the adapter was built over, and sets
 * recordIndex to the number of rows held, so the next load-more continues from there.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.result.FeedBackListRsp;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.Objects;

public class FeedHisActivity extends DgzsBaseActivity<FeedPresenter> implements FeedView {


    private RelativeLayout backLayout;
    private RecyclerView recyclerView;
    private FeedHistoryAdapter adapter;
    private ProgressStateLayout progressLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Offset sent with the next list request: 0 for the first page, otherwise the count of records
     * already shown.
     */
    private int recordIndex;

    private ArrayList<FeedBackListRsp.RecordListBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_his);

        backLayout = findViewById(R.id.layout_back);
        progressLayout = findViewById(R.id.progress_layout);
        refreshLayout = findViewById(R.id.id_mycollectshop_refresh);
        recyclerView = findViewById(R.id.id_mycollectshop_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FeedHistoryAdapter(this, records);
        recyclerView.setAdapter(adapter);

        final DividerItemDecoration decor = new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
        try {
            // If the divider drawable is missing, requireNonNull throws, the catch logs it and the
            // list simply has no divider.
            decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.divider_feed)));
            recyclerView.addItemDecoration(decor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

    }

    @Override
    public void initPresenter() {
        // The presenter keeps this activity as its view, so its results come back to showFeedList
        // and the other FeedView methods.
        presenter = new FeedPresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from 0 makes showFeedList clear the old rows before adding the
                // new page.
                recordIndex = 0;
                initData();
            }
        });

        backLayout.setOnClickListener(new DebouncedClickListener(100) {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void showSubmitResult(boolean success, String message, int code) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // With no network, no request is sent. The retry button calls initData again with the same
        // offset.
        if (checkNetwork()) {
            presenter.loadFeedList(recordIndex);
        } else {
            progressLayout.showErrorWithButton(ContextCompat.getDrawable(this, R.mipmap.img_network_error),
                    "", "宝宝，网络不好使了", "刷新一下下",
                    new DebouncedClickListener(100) {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            initData();
                        }
                    }
            );
        }
    }

    @Override
    public void showFeedList(boolean status, ArrayList<FeedBackListRsp.RecordListBean> recordListBeans) {
        // Both the refresh and load-more indicators are closed at once with no delay, since this
        // handler does not know which one started the request.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        hideLoading();
        // On the first page the old rows are dropped even when the request failed, so a failed
        // refresh leaves an empty list showing the empty state.
        if (recordIndex == 0) {
            records.clear();
            adapter.notifyDataSetChanged();
        }
        if (status) {
            // Example: a first page of 10 rows makes records.size() 10, so the next load-more
            // requests offset 10; an empty later page adds nothing and leaves the offset
            // unchanged.
            if (!recordListBeans.isEmpty()) {
                records.addAll(recordListBeans);
                adapter.notifyDataSetChanged();
            } else {
                if (recordIndex == 0) {
                    progressLayout.showDefaultEmpty();
                }
            }
        } else {
            // A failed load-more keeps the rows shown, and because the size is unchanged, the next
            // load-more asks for the same offset again.
            if (recordIndex == 0) {
                progressLayout.showDefaultEmpty();
            }
        }
        // the next page request starts after the records already loaded
        recordIndex = records.size();
    }

    @Override
    public void showPicUploadResult(boolean status, int code, String message, ArrayList<String> ossFileUrl) {

    }
}
