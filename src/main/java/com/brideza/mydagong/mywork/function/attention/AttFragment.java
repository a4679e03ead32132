/*
 * Shows a paged, pull-to-refresh list of followed factory entries, which the user can unfollow one
 * at a time. loadData asks the presenter for items from the offset in pageIndex, and the presenter
 * answers through showFactoryList, which merges the page into entities, moves the offset and
 * switches the state layout between content and an empty view. Unfollowing runs through
 * UnfollowListener and UnfollowConfirmListener: they set selectedEntity and call the presenter,
 * and onCancelAttentionResult then removes that entity. Event-bus events can reset, reload or
 * empty the list, and scroll activity from the scroll view and the refresh layout is reported to
 * an optional ScrollListener.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.widget.NearScrollView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.functions.Action1;

/**
 * UnfollowListener and UnfollowConfirmListener read and write entities, selectedEntity and
 * presenter directly through their attFragment reference, so changes to those fields affect them
 * too.
 */
public class AttFragment extends DgzsBaseFragment<SubServicePresenter> implements SubServiceView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProgressStateLayout stateLayout;
    /**
     * Backing list handed to the adapter in onCreateView; each change to it here is followed by
     * notifyDataSetChanged, which is how the adapter learns of it.
     */
    ArrayList<FactoryEntity> entities = new ArrayList<>();
    private AttentionFactoryAdapter adapter;
    /**
     * 列表滑动监听
     */

    ScrollListener scrollListener;
    /**
     * Entry whose unfollow is in progress; UnfollowConfirmListener sets it just before the
     * presenter call, and onCancelAttentionResult removes it from entities on success.
     */
    FactoryEntity selectedEntity;

    /**
     * Receives scroll start and settle notifications; each forwarding site in initListener checks
     * for null and for getUserVisibleHint(), so only the visible page reports.
     */
    public interface ScrollListener {
        void onScrolling();

        void onScrollSettled();
    }

    /**
     * Offset passed to loadIntermediaries; reset to 0 for a fresh load, and after each successful
     * response set to the number of items held, e.g. 20 items then 15 more gives 35.
     */
    private int pageIndex;
    private NearScrollView nearScrollView;

    /**
     * AttentionForNearPresenter serves as the SubServicePresenter, and this fragment is registered
     * as the view receiving its callbacks.
     */
    @Override
    public void initPresenter() {
        presenter = new AttentionForNearPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Uses adapter, refreshLayout, nearScrollView and stateLayout created in onCreateView, so it
     * must run after that method.
     */
    @Override
    public void initListener() {
        // Scroll notifications from the outer NearScrollView go on to scrollListener only while
        // this page is visible.
        nearScrollView.setNearScrollListener(new NearScrollView.ScrollListener() {
            @Override
            public void onScrolling() {
                if (scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrolling();
                }
            }

            @Override
            public void onScrollSettled() {
                if (scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrollSettled();
                }
            }
        });
        // Sticky event 90003 replaces the content with a network error whose retry action posts
        // event 90004 with value 1; stream errors are ignored.
        addViewSubscription(RxEventBus.getInstance().observeSticky(90003)
                .subscribe(integer -> stateLayout.showErrorWithMessage(getString(R.string.net_work_error), v ->
                        RxEventBus.getInstance().post(90004, 1)), throwable -> {
                }));
        // Both item clicks and unfollow clicks from the adapter go to UnfollowListener, which
        // keeps this fragment to reach entities and the presenter.
        adapter.setClickListener(new UnfollowListener(this));
        // Load-more keeps the current offset, while pull-to-refresh resets it to 0 to request from
        // the start.
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadData();
            }


        });
        // Event 90026 empties the list and resets the offset without requesting new data.
        addViewSubscription(RxEventBus.getInstance().observe(90026).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                pageIndex = 0;
                entities.clear();
                adapter.notifyDataSetChanged();
            }
        }, (Action1<Throwable>) throwable -> {

        }));
        // Event 90022 and sticky event 90024 both reload from offset 0.
        addViewSubscription(RxEventBus.getInstance().observe(90022).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                pageIndex = 0;
                loadData();
            }
        }, (Action1<Throwable>) throwable -> {

        }));
        addViewSubscription(RxEventBus.getInstance().observeSticky(90024).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                pageIndex = 0;
                loadData();
            }
        }, (Action1<Throwable>) throwable -> {

        }));
        // Refresh header and footer gestures map onto the same two callbacks: pulling counts as
        // scrolling, while releasing, finishing and returning to RefreshState.None count as
        // settled.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                if (newState == RefreshState.None && scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrollSettled();
                }
            }

            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                if (scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrolling();
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int footerHeight, int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, footerHeight, extendHeight);
                if (scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrollSettled();
                }
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
                if (scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrollSettled();
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterPulling(footer, percent, offset, footerHeight, extendHeight);
                if (scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrolling();
                }
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterReleasing(footer, percent, offset, footerHeight, extendHeight);
                if (scrollListener != null && getUserVisibleHint()) {
                    scrollListener.onScrollSettled();
                }
            }
        });
    }

    /**
     * Requests data only when both the fragment's and the presenter's network checks pass; if the
     * fragment's check fails, the error view's retry calls loadData again with the unchanged
     * pageIndex.
     */
    @Override
    public void loadData() {
        Log.i("AttFragment", "Sparrow.initLoad 241: here");
        if (checkNetwork()) {
            if (presenter.checkNetwork()) {
                presenter.loadIntermediaries(pageIndex);
            }
        } else {
            stateLayout.showNetworkError(v -> loadData());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sub_attention_2, container, false);
        stateLayout = view.findViewById(R.id.state_layout);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.rv_list);
        // The list itself takes no nested scrolling; scroll activity is taken from nearScrollView
        // in initListener instead.
        recyclerView.setNestedScrollingEnabled(false);
        nearScrollView = view.findViewById(R.id.nsv_dynamic);
        adapter = new AttentionFactoryAdapter(getActivity(), entities);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final DividerItemDecoration divider = new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable can't be loaded; the catch keeps the list
        // working without a divider.
        try {
            divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.divider_list)));
            recyclerView.addItemDecoration(divider);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The submit button and the empty-state button both post sticky event 90023 with value 1.
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxEventBus.getInstance().postSticky(90023, 1);

            }
        });

        // The empty state is shown from creation and stays until a response with items calls
        // showContent.
        stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                "宝宝，你还没有关注过哦"
                , "快去关注吧",
                new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreFactory, null);
                        RxEventBus.getInstance().postSticky(90023, 1);
                    }
                });

        return view;
    }

    @Override
    public void showIntermediaryList(boolean isSuccess, String msg, int code, List<IntermediaryEntity> list, int type, int totalPageCnt) {

    }

    /**
     * Handles one page response: both refresh indicators are closed first, and indexx 0 marks a
     * first-page response that replaces the whole list.
     */
    @Override
    public void showFactoryList(boolean isSuccess, String msg, int code, List<FactoryEntity> list, int indexx) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        if (indexx == 0) {
            entities.clear();
        }

        if (isSuccess) {
            // An empty later page leaves the list as it is; only an empty first page switches to
            // the empty state.
            if (list == null || list.isEmpty()) {
                // 没有获取到数据
                if (indexx == 0) {
                    // 第一页返回空数据
                    stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                            "宝宝，你还没有关注过哦"
                            , "快去关注吧",
                            new DebouncedClickListener(100) {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreFactory, null);
                                    RxEventBus.getInstance().postSticky(90023, 1);
                                }
                            });
                }

            } else {
                stateLayout.showContent();
                entities.addAll(list);
            }
            // Since the offset becomes the count held, an empty later page leaves it unchanged and
            // the next load asks again from the same place.
            this.pageIndex = entities.size();
            adapter.notifyDataSetChanged();

        } else {
            // A failed first page has already cleared the list, so the adapter is refreshed and
            // the empty state shown; a failed later page keeps the loaded items and only shows the
            // message.
            if (indexx == 0) {
                adapter.notifyDataSetChanged();
                stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                        "宝宝，你还没有关注过哦"
                        , "快去关注吧",
                        new DebouncedClickListener(100) {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreFactory, null);
                                RxEventBus.getInstance().postSticky(90023, 1);
                            }
                        });
            }
            showToast(msg);
        }
        // Event 90028 carries the item count after every response, success or failure.
        RxEventBus.getInstance().post(90028, entities.size());
    }

    /**
     * On failure only the message is shown and the list stays untouched.
     */
    @Override
    public void onCancelAttentionResult(boolean isSuccess, boolean isPay, String payUnpayAttentionSuccessStr, int code) {
        if (!isSuccess) {
            showToast(payUnpayAttentionSuccessStr);
            return;
        }
        // Removes the entry stored by UnfollowConfirmListener by equality, not by position.
        entities.remove(selectedEntity);
        adapter.notifyDataSetChanged();
        showToast("取消关注成功");
        // Removing the last entry brings back the same empty state used for an empty first page.
        if (entities.size() == 0){
            stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                    "宝宝，你还没有关注过哦"
                    , "快去关注吧",
                    new DebouncedClickListener(100) {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreFactory, null);
                            RxEventBus.getInstance().postSticky(90023, 1);
                        }
                    });
        }
        // The new count goes out on 90028 just as after a load.
        RxEventBus.getInstance().post(90028, entities.size());
    }
}
