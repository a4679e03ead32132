/*
 * Shows the user's followed intermediaries in a pull-to-refresh, load-more list, opens a detail
 * screen on tap and asks for confirmation before unfollowing. Loads reach
 * presenter.refreshIntermediaries from loadData, the refresh callbacks or bus events. The answer
 * comes back in showIntermediaryList, which appends to the entities list the adapter reads and
 * moves pageIndex to the new list size. An unfollow keeps the tapped row in selectedEntity, sends
 * cancelAttention on confirm and removes that row in onCancelAttentionResult. Both results post
 * the row count on event 90029. initListener uses the adapter and refresh layout built in
 * onCreateView, so it must run after it.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.content.Intent;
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
import com.common.app.base.easydialog.EasyButton;
import com.common.app.base.easydialog.EasyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class SubServiceFragment extends DgzsBaseFragment<SubServicePresenter>
        implements SubServiceView {
    private ProgressStateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Built in onCreateView over the same entities list, so changing entities and then calling
     * notifyDataSetChanged is how rows are redrawn.
     */
    private SubAttAdapter adapter;
    /**
     * The list the adapter is built over. It is cleared, appended to and removed from, but never
     * reassigned after the adapter is created.
     */
    private ArrayList<IntermediaryEntity> entities = new ArrayList<>();

    /**
     * Sent to refreshIntermediaries as a row offset rather than a page number. After a successful
     * load it becomes entities.size(), e.g. with 20 rows shown the next load-more asks from 20.
     * Refresh and the 90025 and 90022 events reset it to 0.
     */
    private int pageIndex = 0;
    /**
     * Row chosen by the latest unfollow tap, removed later by onCancelAttentionResult. A second
     * tap before the first reply arrives changes which row gets removed.
     */
    private IntermediaryEntity selectedEntity;

    /**
     * Package-level and may be null. Each pull callback checks it and also requires
     * getUserVisibleHint(), so only a visible page reports pull start and end.
     */
    VisibilityListener listener;

    /**
     * Binds an AttentionForNearPresenter to this view; the presenter's replies arrive in the
     * SubServiceView methods below.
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
     * Wires the adapter's row callbacks, three bus events and the refresh layout's callbacks. It
     * dereferences adapter and refreshLayout, which stay null until onCreateView has run.
     */
    @Override
    public void initListener() {
        adapter.setActionListener(new SubAttAdapter.ActionListener() {
            @Override
            public void onUnfollowClick(long ID, final String laborShorName, int distance, final int position) {
                // Saved now because the dialog answers later and onCancelAttentionResult reads it
                // then. position must be a valid index into entities.
                selectedEntity = entities.get(position);
                EasyDialog.Builder builder = new EasyDialog.Builder<>(getActivity());
                builder.setTitle("提示");
                builder.setContent("确认不再关注" + laborShorName);
                builder.setContentColor(ContextCompat.getColor(getActivity(), R.color.dialog_content));
                builder.setMessage("确定");
                builder.setSubMessage("取消");
                // Only the confirm button gets a callback here; confirming logs the event and then
                // requests the cancel.
                builder.setPositiveCallback(new EasyDialog.ButtonClickListener() {
                            @Override
                            public void onButtonClick(@NonNull EasyDialog dialog,
                                                      @NonNull EasyButton.EasyButtonType which) {
                                // Logging sits in its own try, so a JSON error or a position no
                                // longer in the list is only printed, and the cancel request below
                                // still goes out.
                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put("hubName", laborShorName)
                                            .put("distance", entities.get(position).getDistance())
                                            .put("position", position);
                                    AnalyticsEvents.logEvent(AnalyticsEvents.attentionStoreListCancelFollow, properties);
                                    Log.i("SubServiceFragment", "Falcon.payAttentionToIntermediary 376: " + properties.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // isLoop is false. The outcome comes back in
                                // onCancelAttentionResult, which is where the row leaves the list.
                                presenter.cancelAttention(ID, false);
                            }
                        })
                        .create().show();
            }

            @Override
            public void onItemClick(long ID, String laborShorName, long appliedCnt, long jffSpID, int position) {
                // Same pattern as the unfollow log: a logging failure is printed and never stops
                // the detail screen from opening.
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("hubName", laborShorName)
                            .put("distance", entities.get(position).getDistance())
                            .put("position", position);
                    AnalyticsEvents.logEvent(AnalyticsEvents.attentionStoreListClick, properties);
                    Log.i("AttFragment", "Falcon.onClick 217: " + properties.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The name, lcid, jff_spid, is_from_search and enrollCnt extras carry the tapped
                // row's values to the detail screen.
                Intent intent = new Intent(WodedagongApp.getInstance(), InterWebDetailActivity.class);
                intent.putExtra("intermediary_name", laborShorName);
                intent.putExtra("intermediary_lcid", ID);
                intent.putExtra("jff_spid", jffSpID);
                intent.putExtra("is_from_search", false);
                intent.putExtra("enrollCnt", appliedCnt);
                startActivity(intent);
            }

            @Override
            public void onUpdateClick(long lcid, boolean update) {
                // Only a true update persists the click for this lcid; false does nothing.
                if (update) {
                    PersistenceUtil.saveStoreClick(lcid);
                }
            }
        });

        // Sticky event 90025 resets to offset 0 and calls the presenter directly, skipping
        // loadData's network checks. Errors go to an empty handler and are dropped.
        addViewSubscription(RxEventBus.getInstance().observeSticky(90025)
                .subscribe(event -> {
                    Log.i("SubServiceFragment", "Falcon.initListener 135: here");
                            pageIndex = 0;
                            presenter.refreshIntermediaries(pageIndex);
                },
                        error -> {
                        }));
        // Event 90026 empties the list locally without sending a request or changing the state
        // layout, so whichever state view was last shown stays.
        addViewSubscription(RxEventBus.getInstance().observe(90026)
                .subscribe(event -> {
                            pageIndex = 0;
                            entities.clear();
                            adapter.notifyDataSetChanged();
                        },
                        error -> {
                        }));
        // Event 90022 also restarts from offset 0, but it goes through loadData, so the network
        // checks apply.
        addViewSubscription(RxEventBus.getInstance().observe(90022)
                .subscribe(event -> {
                            pageIndex = 0;
                            loadData();
                        },
                        error -> {
                        }));

        // Load-more reuses the current offset through loadData. Refresh resets the offset to 0 and
        // calls the presenter with no network check.
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 0;
                presenter.refreshIntermediaries(pageIndex);
            }
        });
        refreshLayout.f(false);
        // Turns pull gestures into listener calls. Header or footer pulling reports a start;
        // releasing, header finish and the None state report an end, so one gesture can report its
        // end more than once.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout,
                          RefreshState oldState,
                          RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                if (newState == RefreshState.None && listener != null && getUserVisibleHint()) {
                    listener.onPullEnd();
                }
            }

            @Override
            public void onHeaderPulling(RefreshHeader header,
                          float percent,
                          int offset,
                          int headerHeight,
                          int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                if (listener != null && getUserVisibleHint()) {
                    listener.onPullStart();
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header,
                          float percent,
                          int offset,
                          int footerHeight,
                          int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, footerHeight, extendHeight);
                if (listener != null && getUserVisibleHint()) {
                    listener.onPullEnd();
                }
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
                if (listener != null && getUserVisibleHint()) {
                    listener.onPullEnd();
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter footer,
                          float percent,
                          int offset,
                          int footerHeight,
                          int extendHeight) {
                super.onFooterPulling(footer, percent, offset, footerHeight, extendHeight);
                if (listener != null && getUserVisibleHint()) {
                    listener.onPullStart();
                }
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer,
                          float percent,
                          int offset,
                          int footerHeight,
                          int extendHeight) {
                super.onFooterReleasing(footer, percent, offset, footerHeight, extendHeight);
                if (listener != null && getUserVisibleHint()) {
                    listener.onPullEnd();
                }
            }
        });
    }

    /**
     * Two checks. If the fragment's own check fails, the network error view is shown with a retry
     * that calls loadData again. If only the presenter's check fails, nothing is requested and no
     * view changes here.
     */
    @Override
    public void loadData() {
        if (checkNetwork()) {
            if (presenter.checkNetwork()) {
                presenter.refreshIntermediaries(pageIndex);
            }
        } else {
            stateLayout.showNetworkError(v -> loadData());
        }
    }

    /**
     * Builds the views, the adapter over entities, the refresh header and footer, the divider and
     * the initial empty state. It must run before initListener.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sub_attention,
                container,
                false);
        stateLayout = (ProgressStateLayout) root.findViewById(R.id.progress_view);
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.srl_refresh);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_att);
        root.findViewById(R.id.ll_recy);
        // Disables nested scrolling on the list, so its scrolls are not dispatched to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(WodedagongApp
                .getInstance()));
        adapter = new SubAttAdapter(getActivity(), entities);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // Logs the more-store event, then posts sticky event 90023 with the value 2, the same
        // action as the empty-state button.
        View moreButton = root.findViewById(R.id.go_find_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreStore, null);
                RxEventBus.getInstance().postSticky(90023, Integer.valueOf(2));
            }
        });

        final DividerItemDecoration itemDecoration =
                new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the drawable can't be found. The catch then only prints the
        // error, and the list is shown without a divider.
        try {
            itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat
                    .getDrawable(WodedagongApp.getInstance(), R.drawable.divider_list)));
            recyclerView.addItemDecoration(itemDecoration);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page starts in the empty state. showContent runs only after a successful load that
        // returns rows, so the empty view stays up until then.
        stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                "宝宝，你还没有关注过哦",
                "快去关注吧",
                new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreStore, null);
                        RxEventBus.getInstance().postSticky(90023, Integer.valueOf(2));
                    }
                });
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void showIntermediaryList(boolean isSuccess,
                                     String message,
                                     int code,
                                     List<IntermediaryEntity> intermediaryList,
                                     int type,
                                     int totalPageCount) {
        // Both spinners are stopped on every reply, whether the reply came from a refresh or a
        // load-more.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);

        // A totalPageCount of 0 clears the list before anything is added, so a reply with that
        // count replaces the rows instead of appending to them.
        if (totalPageCount == 0) {
            entities.clear();
        }
        if (isSuccess) {
            // Trace: a success with 20 rows and a count of 3 shows the content and appends the
            // rows. A later success with no rows and a count of 3 keeps those 20 rows and shows no
            // empty view.
            if (intermediaryList != null && !intermediaryList.isEmpty()) {
                stateLayout.showContent();
                entities.addAll(intermediaryList);
            } else {
                if (totalPageCount == 0) {
                    stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                            "宝宝，你还没有关注过哦",
                            "快去关注吧",
                            new DebouncedClickListener(100) {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreStore, null);
                                    RxEventBus.getInstance().postSticky(90023, Integer.valueOf(2));
                                }
                            });
                }
            }
            // Offset for the next load. With 20 rows held, pageIndex becomes 20; it is set on
            // every success, including one that returned no rows.
            this.pageIndex = entities.size();
            adapter.notifyDataSetChanged();
        } else {
            // On failure, the list is cleared and the empty view shown only when the count is 0.
            // Otherwise the rows stay and only the toast appears. This empty-state button posts
            // 90023 without logging.
            if (totalPageCount == 0) {
                adapter.notifyDataSetChanged();
                stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                        "宝宝，你还没有关注过哦",
                        "快去关注吧",
                        new DebouncedClickListener(100) {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                RxEventBus.getInstance().postSticky(90023, Integer.valueOf(2));
                            }
                        });
            }
            showToast(message);
        }
        // Posts the row count on event 90029 after every reply, success or failure.
        RxEventBus.getInstance().post(90029, Integer.valueOf(entities.size()));
    }

    @Override
    public void showFactoryList(boolean isSuccess,
                                String message,
                                int code,
                                List<FactoryEntity> factories,
                                int totalPageCount) {

    }

    @Override
    public void onCancelAttentionResult(boolean isSuccess,
                                        boolean isAttention,
                                        String message,
                                        int code) {
        // On failure, only the message is toasted and the list stays as it was.
        if (!isSuccess) {
            showToast(message);
            return;
        }
        // ArrayList.remove(Object) drops the first equal row. If selectedEntity is null or no
        // longer in the list, nothing is removed, but the success toast still shows.
        entities.remove(selectedEntity);
        adapter.notifyDataSetChanged();
        showToast("取消关注成功");
        // Removing the last row brings back the same empty state and button as onCreateView.
        if (entities.size() == 0) {
            stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                    "宝宝，你还没有关注过哦",
                    "快去关注吧",
                    new DebouncedClickListener(100) {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            AnalyticsEvents.logEvent(AnalyticsEvents.attentionMoreStore, null);
                            RxEventBus.getInstance().postSticky(90023, Integer.valueOf(2));
                        }
                    });
        }
        // Keeps the count on event 90029 in step after a removal.
        RxEventBus.getInstance().post(90029, Integer.valueOf(entities.size()));
    }

    /**
     * Receives pull start and end from the refresh layout, only while this fragment's user-visible
     * hint is true.
     */
    public interface VisibilityListener {
        void onPullStart();

        void onPullEnd();
    }
}
