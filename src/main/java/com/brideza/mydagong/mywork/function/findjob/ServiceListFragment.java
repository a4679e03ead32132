/*
 * Shows a pull-to-refresh, load-more list of intermediaries inside a NestedScrollView, with a
 * back-to-top button. Loads are offset-based: loadData sends pageIndex to the presenter, and the
 * presenter's showList callback merges the result into entities, which the adapter also reads,
 * then sets pageIndex to the item count. Refresh, event bus code 90015 and every error retry reset
 * pageIndex to 0 first, so the next result replaces the list instead of extending it. The
 * presenter is created in initPresenter and is needed by loadData.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.function.intermediarylist.IntermediaryListPresenter;
import com.brideza.mydagong.mywork.function.intermediarylist.IntermediaryListPresenterImpl;
import com.brideza.mydagong.mywork.function.intermediarylist.IntermediaryListView;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.DensityUtil;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.functions.Action1;

public class ServiceListFragment extends DgzsBaseFragment<IntermediaryListPresenter> implements IntermediaryListView {

    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    ArrayList<IntermediaryEntity> entities = new ArrayList<>();

    private NestedScrollView scrollView;

    private LinearLayoutManager layoutManager;
    private ImageView backToTopView;

    // Offset of the next request: the number of items loaded so far
    private int pageIndex;


    /**
     * 控件
     */
    private ProgressStateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * 适配器
     */
    private IntermediaryListAdapter2 adapter;

    @Nullable
    @Override
    public View onCreateView
            (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.framlayout_findjob_officical, container, false);
        stateLayout = view.findViewById(R.id.progressStateLayout);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recyclerview);
        scrollView = view.findViewById(R.id.intermediary_sc);
        backToTopView = view.findViewById(R.id.backToTopView);
        // Scrolling is left to the enclosing NestedScrollView, whose scroll position drives the
        // back-to-top button.
        recyclerView.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IntermediaryListAdapter2(getActivity(), entities);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(WodedagongApp.getInstance()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(WodedagongApp.getInstance()));
        DividerItemDecoration decor = new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable is missing; the exception is printed and
        // the list simply has no divider.
        try {
            decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.line_divider)));
            recyclerView.addItemDecoration(decor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts hidden; the scroll listener shows it only after the user scrolls past one screen
        // height.
        backToTopView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new IntermediaryListPresenterImpl();
        // Registers this fragment as the view so the presenter's showList callbacks arrive here.
        presenter.setView(this);

    }

    @Override
    public void initListener() {

        // 刷新加载
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more keeps pageIndex, which already equals the number of loaded items.
                ServiceListFragment.this.loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新
                pageIndex = 0;
                ServiceListFragment.this.loadData();
            }
        });

        // Any event on channel 90015 reloads from the start; errors on the stream are only
        // printed.
        addViewSubscription(RxEventBus.getInstance().observe(90015)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        pageIndex = 0;
                        ServiceListFragment.this.loadData();
                    }
                }, Throwable::printStackTrace));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {


            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll events can still arrive after the fragment is detached, and the screen
                // height needs an activity.
                if (getActivity() == null) {
                    return;
                }
                int number = DensityUtil.getScreenHeight(getActivity());


                // The button shows only beyond the screen height. For example, with 1920,
                // scrollY 1920 hides it and 1921 shows it.
                if (scrollY <= number) {
                    backToTopView.setVisibility(View.GONE);
                } else {
                    backToTopView.setVisibility(View.VISIBLE);
                }
            }
        });

        backToTopView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // A zero-velocity fling replaces any fling in progress before the smooth scroll to
                // the top.
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        });

    }

    @Override
    public void loadData() {
        // Without network, the state layout shows code 500, and its retry calls loadData again
        // with the same pageIndex.
        if (checkNetwork()) {
            stateLayout.showContent();
            presenter.loadPage(pageIndex, 0);
        } else {
            // 无网络错误提示
            stateLayout.showStateByCode(500, v -> loadData());
        }
    }

    @Override
    public void showDetail(boolean b, String message, int code, IntermediaryDetailEntity entity) {

    }

    @Override
    public void showList(boolean isSuccess, String message, int code, List<IntermediaryEntity> entities, int pageIndex, int totalPageCnt) {

        // Both spinners stop on every result, whichever gesture started the load.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);

        hideLoading();
        if (isSuccess) {
            // A pageIndex of 0 marks a fresh load, so old rows are dropped before the result is
            // added.
            if (this.pageIndex == 0)
                this.entities.clear();

            if (entities != null && !entities.isEmpty()) {
                this.entities.addAll(entities);
            }
            adapter.notifyDataSetChanged();

            // pageIndex becomes the next offset: with 20 rows loaded and 20 more returned, it
            // becomes 40, and load more then requests from 40.
            this.pageIndex = this.entities.size();

            // Zero after a successful load means nothing came back, so an error state with a retry
            // is shown.
            if (this.pageIndex == 0) {
                // 列表为空时显示 错误提示
                stateLayout.showErrorWithMessage("刷新一下", new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // The retry resets the offset so the reload replaces the list.
                        ServiceListFragment.this.pageIndex = 0;
                        ServiceListFragment.this.loadData();
                    }
                });
            }
        } else {
            //列表第一页出现错误
            if (this.pageIndex == 0) {
                stateLayout.showErrorWithMessage("刷新一下", new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        ServiceListFragment.this.pageIndex = 0;
                        ServiceListFragment.this.loadData();
                    }
                });
            }

            showToast(message);
        }
    }


}
