/*
 * Drives a search screen that switches among three layers: hot tags with history, a suggestion
 * list filtered as the user types, and a paged result list. Presenter callbacks (the show*
 * methods) fill the adapters. Typing, the IME search key, the search button, history and city-tag
 * taps and EventBus events all lead into searchKeyword, which asks the presenter for one page at a
 * time. The paging state (pageIndex, totalPages, loadMode) and the last searched keyword are
 * shared by searchKeyword, onLoadMore and showSearchResult, so a load-more request goes ahead only
 * while the field still holds that keyword. searchType, read from the launching intent, decides
 * which suggestions and results are kept.
 */
package com.brideza.mydagong.mywork.function.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.common.app.base.commonwidget.RecycleViewDivider;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.widget.tag.TagCloudAdapter;
import com.common.app.base.widget.tag.TagCloudLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.HotSearchCityEntity;
import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.HotSearchFactoryEntity;
import com.brideza.mydagong.mywork.entity.HotSearchIntermediaryEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.SearchResultEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.widget.EditTextClearView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import e.d.a.a.footer.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SearchView so the presenter can deliver responses, and SpringView.OnRefreshListener
 * so pull gestures on the result list reach onRefresh and onLoadMore.
 */
public class SearchActivityForDetail extends DgzsBaseActivity<SearchPresenter> implements SearchView, SpringView.OnRefreshListener {


    /**
     * The fields marked BindView are set by ButterKnife.bind in onCreate and set back to null by
     * the binding's unbind.
     */
    @BindView(R.id.et_search)
    EditTextClearView mSearchEditView;
    @BindView(R.id.toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.const_tags)
    TagCloudLayout mHotFactoryTagView;
    @BindView(R.id.const_hot_tag2)
    TagCloudLayout mHotLocTagView;
    @BindView(R.id.const_tags3)
    TagCloudLayout mNearIntermediaryTagView;
    @BindView(R.id.imv_delete_all)
    ImageView mDeleteAllImageView;
    @BindView(R.id.rv_search_history)
    RecyclerView mSearchHistoryRecyclerView;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.sp_view)
    SpringView mSpView;
    /**
     * Feeds mListView. Page-1 and refresh responses replace its rows, and load-more responses
     * append to them.
     */
    private SearchResultAdapter resultAdapter;

    @BindView(R.id.progress_view)
    ProgressStateLayout mProgressView;
    @BindView(R.id.const_layout)
    LinearLayout mNoSearchLayout;
    /**
     * This is the suggestion layer (page 1 in switchPage). It is looked up by id in initView
     * rather than bound.
     */
    private NestedScrollView resultPage;
    private RecyclerView autoRecyclerView;
    private AllSearchAdapter autoAdapter;

    private TagCloudAdapter factoryTagAdapter;
    private TagCloudAdapter locTagAdapter;
    private TagCloudAdapter intermediaryTagAdapter;
    private BGARecyclerViewAdapter<String> historyAdapter;
    /**
     * 当前显示的页面引索
     */
    private int currentPage = 0;
    /**
     * 文本改变时是否需要处理，为false时跳过一次（由搜索时回填输入框设置）
     */
    private boolean skipTextWatch = true;

    /* 当前分页下标 */
    private int pageIndex = 1;
    /* 当前总页数 */
    private int totalPages = 0;
    /* 加载模式:0:初始加载、 1：刷新、 2：加载更多 */
    private int loadMode = 0;

    /**
     * Index of the last tapped result row, recorded in the list click handler.
     */
    private int resultPosition;
    /**
     * Queue of history texts whose delete request has been sent but not yet answered.
     * showDeleteResult takes entries from the front.
     */
    private final ArrayList<String> pendingDeletes = new ArrayList<>();
    /**
     * When true, onBackPressed reports RESULT_OK to the caller.
     */
    private boolean resultChanged = false;

    /* 当前搜索内容，用于区分是否需重新请求网络数据 */
    private String keyword;
    /**
     * 热门搜索响应实体
     */
    private HotSearchEntity hotSearchEntity;
    /**
     * Values other than 1 or 2 leave the hint unset. They also make showSearchResult keep only
     * result type 0 and make searchKeyword send request type 0.
     */
    private int searchType;//当前搜索类型:1-企业，2-门店
    /**
     * Holds the suggestions whose getType equals searchType. It is appended to on each successful
     * showAutoSearch.
     */
    ArrayList<SearchAutoEntity> autoList = new ArrayList<>();//补充列表数据
    /**
     * Passed to autoAdapter.filterAll as its second argument on each text change.
     */
    ArrayList<SearchAutoEntity> filteredAutoList = new ArrayList<>();//补充过滤后的列表数据
    /**
     * Cleared at each successful search response, so it only ever holds the filtered rows of the
     * latest page.
     */
    ArrayList<SearchResultEntity> resultList = new ArrayList<>();//过滤后的搜索结果

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_for_result);
        // Binding must come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive events. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity once it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter2();
        // Giving the presenter this activity as its view is how the show* callbacks arrive here.
        presenter.setView(this);
    }

    @Override
    public void initView() {
        // The extra defaults to 1, so a launch without it searches enterprises.
        searchType = getIntent().getIntExtra("SEARCHTYPE", 1);
        if (searchType == 1) {
            mSearchEditView.getEditText().setHint("请输入企业");
        } else if (searchType == 2) {
            mSearchEditView.getEditText().setHint("请输入门店");
        }
        // With the IME search action set, the keyboard's action key reports IME_ACTION_SEARCH to
        // onEditorAction.
        mSearchEditView.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setGive(SpringView.Give.BOTTOM);
        // Bottom pulls with this footer are what invoke onLoadMore.
        mSpView.setFooter(new LoadMoreFooter(this));
        resultPage = findViewById(R.id.nsv_result_page);
        autoRecyclerView = findViewById(R.id.autoRecyclerView);
        autoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        autoRecyclerView.setNestedScrollingEnabled(false);
        autoAdapter = new AllSearchAdapter(this, autoList);
        autoRecyclerView.setAdapter(autoAdapter);

        // The tag adapters start with no data. showHotSearch fills them through setTags.
        factoryTagAdapter = new TagCloudAdapter(this, null, R.layout.simple_tag_item2);
        locTagAdapter = new TagCloudAdapter(this, null, R.layout.simple_tag_item2);
        intermediaryTagAdapter = new TagCloudAdapter(this, null, R.layout.simple_tag_item2);
        mHotFactoryTagView.setAdapter(factoryTagAdapter);
        mHotLocTagView.setAdapter(locTagAdapter);
        mNearIntermediaryTagView.setAdapter(intermediaryTagAdapter);
        /* 历史记录数据装载适配器 */
        historyAdapter = new BGARecyclerViewAdapter<String>(mSearchHistoryRecyclerView, R.layout.simple_search_history_item) {

            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Registering imv_clear makes taps on a row's clear icon reach onItemChildClick.
                helper.setItemChildClickListener(R.id.imv_clear);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, String model) {
                helper.setText(R.id.tv_history, model);
            }
        };
        // Vertical scrolling is disabled so the history rows do not scroll inside their own list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSearchHistoryRecyclerView.setLayoutManager(linearLayoutManager);
        mSearchHistoryRecyclerView.setHasFixedSize(true);
        mSearchHistoryRecyclerView.setNestedScrollingEnabled(false);

        mSearchHistoryRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.grey_400)));
        mSearchHistoryRecyclerView.setAdapter(historyAdapter);

        /* 搜索结果列表适配器 */
        resultAdapter = new SearchResultAdapter(this);
        mListView.setDivider(ContextCompat.getDrawable(this, R.drawable.list_divider_red));
        mListView.setAdapter(resultAdapter);

    }

    @Override
    public void initListener() {
        mSpView.setListener(this);
        // spType 1 opens an enterprise detail and any other value opens a labor detail. An ID that
        // fails to parse, for example "abc", leaves the id at 0 and the detail screen still opens
        // with 0.
        autoAdapter.setAllDetailListener(new AllSearchAdapter.AllItemClickListener() {
            @Override
            public void onItemSelected(String ID, String name, int spType, long jffSPID) {
                if (spType == 1) {
                    String enterPriseName = name;
                    long enterPriseId = 0;
                    try {
                        enterPriseId = Long.parseLong(ID);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    FactoryDetailActivity.start(SearchActivityForDetail.this, enterPriseName, enterPriseId, true, 0, 2);
                    // recordVisit gets category 2 for enterprises here and 1 for labor below,
                    // which is the reverse of the spType codes.
                    presenter.recordVisit(mSearchEditView.getEditText().getText().toString(), enterPriseName, enterPriseId + "", 2);
                } else {
                    String laborName = name;
                    long laborId = 0;
                    try {
                        laborId = Long.parseLong(ID);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    InterWebDetailActivity.start(SearchActivityForDetail.this, laborName,
                            laborId, jffSPID, null, true, 0L, 0, 2);
                    presenter.recordVisit(mSearchEditView.getEditText().getText().toString(), laborName, laborId + "", 1);
                }

                // Runs after either branch, with the tapped name.
                presenter.removeHistory(name);
            }
        });

        mSearchEditView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A false flag means this change came from searchKeyword's setText. The skip is
                // used once and reset, so a search started from a history tap does not reopen the
                // suggestion layer.
                if (!skipTextWatch) {
                    skipTextWatch = true;
                    return;
                }
                else
                {
                    if (s.length() > 0) {
                        // Switches only when not already on the suggestion layer, so repeated
                        // keystrokes do not hide and re-show it.
                        if (currentPage != 1)
                        {
                            switchPage(1);
                        }
                        autoAdapter.filterAll(s.toString(), filteredAutoList);
                    } else if (s.length() == 0) {
                        // Clearing the field returns to the hot-tag and history layer.
                        switchPage(0);
                    }
                }

            }
        });
        mSearchEditView.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCurrent();
                }

                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
        historyAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {

            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.imv_clear) {
                    // Queued by its text so showDeleteResult can remove this row once the server
                    // confirms the delete.
                    pendingDeletes.add(historyAdapter.getItem(position));
                    presenter.clearHistory(historyAdapter.getItem(position));
                }
            }
        });

        historyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // This local keyword shadows the field. A history tap always starts a page-1
                // search.
                String keyword = historyAdapter.getItem(position);
                searchKeyword(keyword, 1);
            }
        });

        mHotFactoryTagView.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // 通过位置索引获得id和名称，因为标签云显示的是名称
                List<HotSearchFactoryEntity> factoryEntityList = hotSearchEntity.getEntList();
                long id = factoryEntityList.get(position).getEntId();
                String name = factoryEntityList.get(position).getEntName();
                FactoryDetailActivity.start(SearchActivityForDetail.this, name, id, true, 0, 2);
            }
        });

        mHotLocTagView.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // City tags run a text search instead of opening a detail.
                String keyword = locTagAdapter.getItem(position);
                searchKeyword(keyword, 1);
            }
        });
        mNearIntermediaryTagView.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // 通过位置索引获得id和名称，因为标签云显示的是名称
                List<HotSearchIntermediaryEntity> intermediaryEntityList = hotSearchEntity.getSpList();
                long id = intermediaryEntityList.get(position).getSpId();
                String name = intermediaryEntityList.get(position).getSpShortName();
                InterWebDetailActivity.start(SearchActivityForDetail.this, name,
                        id, 0, null, true, 0L, 0, 2);

            }
        });
        resultAdapter.setOnItemChildClickListener(new SearchResultAdapter.OnItemChildClickListener() {
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 0 rows open an enterprise detail and all other types open a labor detail.
                // The same field text is recorded as the visit's query.
                SearchResultEntity resultEntity = (SearchResultEntity) resultAdapter.getItem(position);
                resultPosition = position;

                if (resultEntity.getType() == 0) {
                    //传递进入企业详情
                    FactoryDetailActivity.start(SearchActivityForDetail.this, resultEntity.getEnterpriseName(), resultEntity.getENID(), true, 0, 2);
                    presenter.recordVisit(mSearchEditView.getEditText().getText().toString(), resultEntity.getEnterpriseName(), resultEntity.getENID() + "", 2);
                } else {
                    //传递进入劳务公司详情
                    InterWebDetailActivity.start(SearchActivityForDetail.this, resultEntity.getLaborName(),
                            resultEntity.getLCID(), 0, null, true, 0L, 0, 2);

                    presenter.recordVisit(mSearchEditView.getEditText().getText().toString(), resultEntity.getLaborName(), resultEntity.getLCID() + "", 1);

                }
            }
        });


    }

    @Override
    public void initData() {
        // The first load uses mode 0 with page 1. showSearchHistory and showHotSearch each switch
        // mProgressView back to its content.
        loadMode = 0;
        pageIndex = 1;

        mProgressView.showLoading();

        presenter.loadSearchHistory();
        presenter.loadAutoSearch();
        presenter.loadHotTags();
    }


    @OnClick({R.id.imv_delete_all, R.id.tv_search, R.id.imv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.imv_delete_all:
                // The delete-all icon sends loadHotSearch. The history list is emptied only in
                // showClearResult, on success.
                presenter.loadHotSearch();
                break;
            case R.id.tv_search:
                searchCurrent();
                break;
            case R.id.imv_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Shared by the IME search key and the search button. It always starts at page 1 with the
     * field's current text.
     */
    private void searchCurrent() {
        searchKeyword(mSearchEditView.getEditText().getText().toString(), 1);
    }


    @Override
    public void showAutoSearch(boolean success, String message, int netCode, List<SearchAutoEntity> newList) {
        // A failed response changes nothing. On success, only suggestions whose type equals
        // searchType are added, to both the full and the filtered list.
        if (success) {
            for (SearchAutoEntity searchAutoEntity : newList) {
                if (searchAutoEntity.getType() == searchType) {
                    autoList.add(searchAutoEntity);
                    filteredAutoList.add(searchAutoEntity);
                }
            }
            autoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSearchResult(boolean success, String message, int netCode, List<SearchResultEntity> newList, int totals, String entry) {
        // History is reloaded after every search response, whether it succeeded or failed. The
        // pull indicators and loading dialog are finished before the result is examined.
        presenter.loadSearchHistory();
        mProgressView.showContent();
        mSpView.finishRefreshAndLoadMore();
        hideLoading();
        // On failure in mode 0, an error state is shown whose retry reruns page 1. In mode 2,
        // pageIndex is rolled back, for example from 3 to 2, so the next pull asks for the same
        // page again. Mode 1 only shows the toast.
        if (!success) {
            /* 加载模式：0：初始加载请求， 2：加载更多 */
            if (loadMode == 0)
                mProgressView.showStateByCode(netCode, v -> searchKeyword(mSearchEditView.getEditText().getText().toString(), 1));
            else if (loadMode == 2)
                pageIndex--;
            showToast(message);
            return;
        }

        // totals is stored as the page count that onLoadMore checks against.
        totalPages = totals;
        resultList.clear();
        // A null or empty page shows the empty state and leaves the adapter as it was.
        if (newList == null || newList.size() == 0) {
            mProgressView.showDefaultEmpty();
            return;
        }
        mProgressView.showContent();
        // 按当前搜索类型过滤搜索结果
        {
            // Result type codes differ from searchType: searchType 1 keeps type 0 (enterprise
            // rows, as the list click handler treats them), 2 keeps type 1, and any other value
            // keeps type 0.
            int type = 0;
            switch (searchType) {
                case 1:
                    type = 0;
                    break;
                case 2:
                    type = 1;
                    break;
            }
            for (SearchResultEntity searchResultEntity : newList) {
                if (searchResultEntity.getType() == type) {
                    resultList.add(searchResultEntity);
                }
            }
            // Distances are filled only for the rows that were kept, before they reach the
            // adapter.
            DistanceUtils.fillSearchResultDistances(resultList, searchType);
        }
        // Modes 0 and 1 replace the rows with a new list, separate from resultList, which the next
        // response clears. Mode 2 appends this page.
        if (loadMode != 2)
            resultAdapter.setResults(new ArrayList<>(resultList));
        else
            resultAdapter.appendResults(resultList);
    }

    @Override
    public void showSearchHistory(boolean success, String message, int netCode, List<String> topList, List<String> yourList) {
        // Only yourList is shown. topList and the success flag are not read, and the adapter data
        // is replaced either way.
        mProgressView.showContent();
        List<String> historyList = yourList;
        historyAdapter.setData(historyList);
    }

    @Override
    public void showHotSearch(boolean success, String message, int netCode, HotSearchEntity entity) {
        mProgressView.showContent();
        // A null entity keeps the previous tags and the previous hotSearchEntity.
        if (entity == null) return;
        // Kept so the tag click handlers can map a position back to an id.
        this.hotSearchEntity = entity;

        List<HotSearchFactoryEntity> factoryEntityList = entity.getEntList();
        List<HotSearchCityEntity> locEntityList = entity.getCityList();
        List<HotSearchIntermediaryEntity> intermediaryEntityList = entity.getSpList();
        List<String> factoryList = new ArrayList<>();
        List<String> intermediaryList = new ArrayList<>();
        List<String> locList = new ArrayList<>();


        // A null sublist gives an empty tag list, which still replaces any older tags.
        if (factoryEntityList != null) {
            for (HotSearchFactoryEntity factoryEntity : factoryEntityList
                 ) {
                factoryList.add(factoryEntity.getEntName());
            }
        }

        if (intermediaryEntityList != null) {
            for (HotSearchIntermediaryEntity intermediaryEntity : intermediaryEntityList

                 ) {
                intermediaryList.add(intermediaryEntity.getSpShortName());
            }
        }
        if (locEntityList != null) {
            for (HotSearchCityEntity locEntity : locEntityList) {
                locList.add(locEntity.getCityName());
            }
        }
        factoryTagAdapter.setTags(factoryList);
        intermediaryTagAdapter.setTags(intermediaryList);
        locTagAdapter.setTags(locList);

    }

    @Override
    public void showDeleteResult(boolean success, String message, int netCode) {
        // Confirmations come in the order of the requests, so the oldest queued row is removed.
        String item = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        if (success && item != null) {
            // indexOf finds the first equal text, so with two "abc" rows the upper one is removed.
            int index = historyAdapter.getData().indexOf(item);
            if (index >= 0) historyAdapter.removeItem(index);
        }
    }

    @Override
    public void showClearResult(boolean success, String message, int netCode) {
        showToast(message);
        hideLoading();
        // Only a successful clear empties the list. The message is shown either way.
        if (success) historyAdapter.clear();
    }


    /**
     * 根据索引切换主界面页面显示
     * index:0-热门模块页面、1-预览搜索结果、2-正式搜索结果
     */
    private void switchPage(int index) {
        // The old layer is hidden before the new one is shown. currentPage starts at 0, so the
        // first switch hides mNoSearchLayout. Switching to the current index hides the layer and
        // shows it again.
        isLightColor(currentPage).setVisibility(View.GONE);
        currentPage = index;
        isLightColor(index).setVisibility(View.VISIBLE);
    }

    /**
     * Maps 0, 1 and 2 to the hot layer, the suggestion layer and the result layer. Any other index
     * throws IllegalArgumentException.
     */
    private View isLightColor(int index) {
        View layer;
        switch (index) {
            case 0:
                layer = mNoSearchLayout;
                break;
            case 1:
                layer = resultPage;
                break;
            case 2:
                layer = mProgressView;
                break;
            default:
                throw new IllegalArgumentException("no page found!");
        }

        return layer;
    }

    /**
     * 搜索 关键字内容（及分类）
     *
     * @param keyword 关键字
     */
    private void searchKeyword(String keyword, int pageIndex) {
        // With no network the search stops here, the footer is finished and the page is restored.
        if (!checkNetwork()) {
            mSpView.finishRefreshAndLoadMore();
            // During load-more, onLoadMore has already raised the page, so it is stepped back, for
            // example from 3 to 2.
            if (pageIndex > 1) this.pageIndex = pageIndex - 1;
            return;
        }

        // An empty keyword only finishes the pull indicators. No request is sent and the layer
        // stays as it is.
        if (TextUtils.isEmpty(keyword)) {
            mSpView.finishRefreshAndLoadMore();
            return;
        }

        this.pageIndex = pageIndex;
        // A new keyword on page 1 is written into the field. The flag is cleared first so the
        // resulting text change is skipped by the watcher.
        if (!TextUtils.equals(this.keyword, keyword) && this.pageIndex == 1) {
            skipTextWatch = false;
            mSearchEditView.getEditText().setText(keyword);
        } else if (!TextUtils.equals(this.keyword, keyword) && this.pageIndex > 1) {
            showToast("搜索词发生了变化，请重搜索");
            mSpView.finishRefreshAndLoadMore();
            return;
        }

        // Only a page-1 search resets loadMode and moves to the result layer with a loading
        // indicator. Load-more keeps mode 2 as set by onLoadMore.
        if (pageIndex == 1) {
            loadMode = 0;
            switchPage(2);
            mProgressView.showContent();
            showLoading();
        }


        // Saved only after every check passes, and compared on the next call.
        this.keyword = keyword;
        // The request codes are not the result filter codes: searchType 1 sends 2, 2 sends 1, and
        // any other value sends 0.
        int type = 0;
        switch (searchType) {
            case 1:
                type = 2;
                break;
            case 2:
                type = 1;
                break;
        }

        presenter.searchResults(keyword, pageIndex, type);
    }

    @Override
    public void onRefresh() {
        // Only the paging state is reset here. No search request is made in this method.
        pageIndex = 1;
        loadMode = 1;
    }


    @Override
    public void onLoadMore() {
        // For example, pageIndex 2 with totalPages 3 requests page 3. At page 3, the last-page
        // toast is shown instead.
        if (pageIndex < totalPages) {
            pageIndex++;
            loadMode = 2;
            searchKeyword(mSearchEditView.getEditText().getText().toString(), pageIndex);
        } else {
            showToast(getString(R.string.tip_last_page));
            mSpView.finishRefreshAndLoadMore();
        }

    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed, which may finish the activity.
        if (resultChanged)
            setResult(RESULT_OK);
        super.onBackPressed();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            // Event type 2 reruns the field's current text from page 1. Other types are ignored.
            case 2:
                searchKeyword(mSearchEditView.getEditText().getText().toString(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 clears the result rows. The result code and data are not checked.
        if (requestCode == 2)
            resultAdapter.clearResults();

    }

    @Override
    public void showStatus(boolean userVisible, String entry, int requestCode, String token) {
        super.showStatus(userVisible, entry, requestCode, token);
        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        if (userInfo != null) {
            TextUtils.isEmpty(userInfo.getRealName());
        }
    }
}
