/*
 * Shows a paged, pull-to-refresh list of factories inside a nested scroll view, with a radio group
 * choosing the sort order. onCreateView wires the list, its adapter and the row actions.
 * initListener hooks up the sort buttons, refresh and load-more, a bus event and the back-to-top
 * button; the sort buttons, refresh, load-more and bus event all call loadData. loadData asks the
 * presenter for results at pageNo with listType, and the presenter answers through showFactories,
 * which replaces or appends to the shared factories list and moves pageNo forward. Following a
 * factory from a row calls a repository directly and updates only that row.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.function.attention.FactoryListAdapter2;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.factorylist.FactoryListActivity;
import com.brideza.mydagong.mywork.function.factorylist.FactoryListPresenter;
import com.brideza.mydagong.mywork.function.factorylist.FactoryListView;
import com.brideza.mydagong.mywork.function.factorylist.FactoryListPresenter2;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.model.IntermediaryRepository;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.DensityUtil;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FactListNewFragment extends DgzsBaseFragment<FactoryListPresenter> implements FactoryListView {

    private NestedScrollView scrollView;
    private ImageView backToTopView;
    private ProgressStateLayout stateLayout;

    private SmartRefreshLayout refreshLayout;
    private RadioGroup radioGroup;

    /**
     * Copied from listType whenever the sort choice changes; requests themselves pass listType.
     */
    private int sortType; //0-默认 1-距离优先 2-价格优先

    /**
     * Offset handed to the presenter: 0 asks for the first page and makes the response replace the
     * list, and each successful response sets it to the number of factories now held. Example: a
     * first response of 10 rows sets it to 10, so load-more asks from 10.
     */
    private int pageNo;

    /**
     * Shared by reference with the adapter, so it is changed in place and followed by a notify
     * call rather than replaced.
     */
    private ArrayList<FactoryEntity> factories = new ArrayList<>();
    private FactoryListAdapter2 adapter;
    private LinearLayoutManager layoutManager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fact_list, container, false);

        radioGroup = view.findViewById(R.id.radiogroup);
        RadioButton orderByDistance = view.findViewById(R.id.orderByDistance);
        RadioButton orderByPrice = view.findViewById(R.id.orderByPrice);
        RadioButton byScore = view.findViewById(R.id.orderByScore);

        stateLayout = view.findViewById(R.id.stateLayout_fl);
        refreshLayout = view.findViewById(R.id.refreshLayout_fl);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_factlist);
        scrollView = view.findViewById(R.id.scrollView);
        // Kept in a field so the scroll listener can read the first visible position.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and the
        // back-to-top logic watches that outer view.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FactoryListAdapter2(getActivity(), factories);
        recyclerView.setAdapter(adapter);
        adapter.setOnFactoryClickListener(new FactoryListAdapter2.OnFactoryClickListener() {
            @Override
            public void onItemClick(long eid, String name, int distance, int position) {
                // Opens the detail page with the row's name and id; the distance and position
                // arguments are not passed on.
                FactoryDetailActivity.start(getActivity(), name, eid, false, 0, 2);
            }

            @Override
            public void onAddClick(int position) {
                // 添加 follows the factory (SetEntMbrNew) and the row then shows it as followed.
                FactoryEntity factory = factories.get(position);
                // A new repository per tap; the lambdas below capture it to interpret the result.
                IntermediaryRepository repository = new IntermediaryRepository();
                // Runs on the io scheduler and delivers on the main thread, so the toast and the
                // adapter update below run on the UI thread.
                repository.queryIntermediaryWithSource(factory.geteId(), true, factory.getName(), 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            boolean followed = repository.checkResult(result);
                            showToast(followed ? repository.getFollowMessage(true) : ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()));
                            if (followed) {
                                // On success the entity, the shared flag map keyed by factory id
                                // and just this row are updated, so the list shows the new state
                                // without a reload.
                                factory.setHasPayedAttention(1);
                                AppStateHolder.getInstance().getPrimaryFlags().put(factory.geteId(), true);
                                adapter.notifyItemChanged(position);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            showToast("关注失败，请检查网络后重试");
                        });
            }

            @Override
            public void onShowAllClick() {
                openActivity(FactoryListActivity.class);
            }
        });

        backToTopView = view.findViewById(R.id.iv_backtotop);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Logs the first visible row position each time the list's scroll state changes.
                int itemPosition = layoutManager.findFirstVisibleItemPosition();
                Log.e("rowan", "onScrollStateChanged: " + itemPosition);
            }
        });
        // Hidden at start; the scroll listener in initListener shows it once the outer view is
        // scrolled past a screen height.
        backToTopView.setVisibility(View.GONE);
        // Score is the default sort and maps to listType 0; this method sets no change listener on
        // the group, so this check alone starts no load.
        byScore.setChecked(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(WodedagongApp.getInstance()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(WodedagongApp.getInstance()));

        DividerItemDecoration dividerItem = new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
        // requireNonNull turns a missing drawable into an exception, and the catch then leaves the
        // list without a divider instead of failing view creation.
        try {
            dividerItem.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.split_ver8)));
            recyclerView.addItemDecoration(dividerItem);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return view;
    }

    /**
     * Sort key sent with every request: 0 for the score button, 1 for distance, 2 for price, set
     * by the radio group listener.
     */
    private int listType = 0;  //price or distance


    @Override
    public void initPresenter() {
        // Binds a FactoryListPresenter2 and registers this fragment as its view, so responses come
        // back through showFactories.
        presenter = new FactoryListPresenter2();
        presenter.setView(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (getActivity() != null) {
                    // The button shows only after scrolling more pixels than the screen height.
                    int dp2px = DensityUtil.getScreenHeight(getActivity());
                    // Example: on a 1920-pixel-high screen, scrollY 1920 hides the button and 1921
                    // shows it.
                    if (scrollY <= dp2px) {
                        backToTopView.setVisibility(View.GONE);
                    } else {
                        backToTopView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        backToTopView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        });

        // Any emission of bus event 90015 resets to the first page and reloads.
        addViewSubscription(RxEventBus.getInstance().observe(90015).subscribe(o -> {
            pageNo = 0;
            loadData();
        }, Throwable::printStackTrace));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Each choice sets listType and logs its own analytics event; an id outside these
                // three leaves listType unchanged but still reloads from the first page.
                switch (checkId) {
                    case R.id.orderByDistance:
                        listType = 1;
                        AnalyticsEvents.logEvent(AnalyticsEvents.homeFactoryListDistanceSort, null);
                        break;
                    case R.id.orderByPrice:
                        listType = 2;
                        AnalyticsEvents.logEvent(AnalyticsEvents.homeFactoryListPriceSort, null);
                        break;
                    case R.id.orderByScore:
                        listType = 0;
                        AnalyticsEvents.logEvent(AnalyticsEvents.homeFactoryListDefaultSort, null);
                        break;
                }
                sortType = listType;
                pageNo = 0;
                loadData();
            }
        });
        // Load-more keeps pageNo, so the presenter fetches after the rows already held; refresh
        // resets it to 0 so the response replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                loadData();
            }
        });

    }


    @Override
    public void loadData() {
        // Without a network the state layout shows the state for code 500, with a retry that calls
        // loadData again using the same pageNo and listType.
        if (checkNetwork()) {
            // Clears any earlier empty or error state before the loading indicator appears.
            stateLayout.showContent();
            showLoading();
            presenter.requestFactories(pageNo, listType);
        } else {
            stateLayout.showStateByCode(500, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
    }


    @Override
    public void showFactories(boolean isSucced, String errMsg, int errCode, List<FactoryEntity> factoryEntities, int totalPageCnt) {
        // Both the refresh and the load-more animations are ended, whichever gesture started the
        // request.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        hideLoading();
        try {

            JSONObject propertyJSON = new JSONObject();
            // totalPageCnt is logged as RecordCount for every response, failures included.
            propertyJSON.put("RecordCount", totalPageCnt);
            AnalyticsEvents.logEvent(AnalyticsEvents.homeFactoryListLoad, propertyJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSucced) {
            // pageNo still holds the offset used for this request, so 0 means this response is a
            // first page that replaces the old rows.
            if (pageNo == 0) {
                factories.clear();
            }
            if (factoryEntities != null && !factoryEntities.isEmpty()) {
                factories.addAll(factoryEntities);
            }
            adapter.notifyDataSetChanged();
            // Moves the offset to the number of rows now held. Example: 10 rows plus a load-more
            // of 10 gives 20, while an empty load-more leaves it unchanged.
            pageNo = factories.size();
            // Zero here means even the first page came back empty.
            if (pageNo == 0) {
                stateLayout.showDefaultEmpty();
            }

        } else {
            // A failed first-page load shows the empty state; a failed load-more keeps the rows
            // already shown and only shows the message.
            if (pageNo == 0) {
                stateLayout.showDefaultEmpty();
            }
            showToast(errMsg);
        }
    }


}
