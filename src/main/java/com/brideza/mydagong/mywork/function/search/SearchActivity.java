/*
 * Runs a search screen that shows one of three layers at a time: the hot-search and history panel,
 * the suggestion and result panel, or a loading panel. pageState records which layer is showing,
 * and switchPage changes it. Text typed in the search box goes to the enterprise and labor
 * suggestion adapters for filtering. A submitted keyword goes through search to the presenter, and
 * the presenter's show* callbacks fill the shared lists and adapters. Results are split into
 * enterprise and labor lists, and the checked radio button chooses which list the result adapter
 * shows.
 */
package com.brideza.mydagong.mywork.function.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.widget.EditTextClearView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the presenter's view. The presenter answers each request through the show*
 * callbacks below, which change the lists and adapters owned here.
 */
public class SearchActivity extends DgzsBaseActivity<SearchPresenter> implements SearchView, SpringView.OnRefreshListener {
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.search_edit_view)
    EditTextClearView mSearchEditView;
    @BindView(R.id.search_listview)
    ListView mListView;
    @BindView(R.id.hot_search_factory_tag)
    TagCloudLayout mHotFactoryTagView;
    @BindView(R.id.hot_search_loc_tag)
    TagCloudLayout mHotLocTagView;
    @BindView(R.id.hot_search_near_industry_tag)
    TagCloudLayout mNearIntermediaryTagView;
    @BindView(R.id.progress_view)
    ProgressStateLayout mProgressView;
    @BindView(R.id.ll_no_search)

    LinearLayout mNoSearchLayout;
    @BindView(R.id.search_history_recyclerview)
    RecyclerView mSearchHistoryRecyclerView;
    @BindView(R.id.delete_all_imageview)
    ImageView mDeleteAllImageView;

    private SearchResultAdapter resultAdapter;

    private TagCloudAdapter hotFactoryAdapter;
    private TagCloudAdapter hotLocAdapter;
    private TagCloudAdapter hotIntermediaryAdapter;
    private BGARecyclerViewAdapter<String> historyAdapter;
    /**
     * History texts sent for deletion, oldest first. showDeleteResult takes one entry for each
     * reply, so replies are matched to requests in the order they were sent.
     */
    private final ArrayList<String> pendingDeletes = new ArrayList<>();
    /**
     * The keyword of the most recent search. search compares against it to decide whether to
     * rewrite the edit box and whether a later page may be requested.
     */
    private String lastKeyword;
    /**
     * The page layer currently visible, as one of the SW_* values. switchPage hides the layer
     * named here before it stores a new one.
     */
    private int pageState = 0;
    /**
     * While this is true the text watcher reacts to edits. search sets it to false right before
     * its own setText, and the watcher consumes that one change and sets it back to true.
     */
    private boolean ignoreTextChange = true;
    /**
     * The results page last requested. search sets it, and a failed response with searchState 2
     * moves it back by one.
     */
    private int pageIndex = 1;

    private HotSearchEntity hotSearchEntity;

    private static final int SW_HOT_SEARCH = 0;
    private static final int SW_SEARCH_RESULT = 1;
    private static final int SW_SEARCH_RESULT_TRANS = 2;

    /**
     * Decides how a failed search is reported. With 0 the progress layout shows an error state
     * with a retry action; with 2 only the page counter is rolled back.
     */
    private int searchState = 0;

    private NestedScrollView searchResultLayout;

    private RecyclerView laborSuggestRecyclerView;
    private RecyclerView enterpriseSuggestRecyclerView;
    private EnterpriseSearchAdapter enterpriseSuggestAdapter;
    private LaborSearchAdapter laborSuggestAdapter;

    private RadioButton radioLabor;
    private RadioButton radioEnterprise;
    private boolean resultChanged = false;
    private LinearLayout loadingLayout;

    /**
     * Full suggestion lists built in showAutoSearch. The suggestion adapters are constructed with
     * these two lists.
     */
    ArrayList<SearchAutoEntity> enterpriseSuggestions = new ArrayList<>();
    ArrayList<SearchAutoEntity> laborSuggestions = new ArrayList<>();
    /**
     * Copies of the full lists, made when suggestions arrive, that are passed to the adapters'
     * filter methods as the typed text changes.
     */
    ArrayList<SearchAutoEntity> enterpriseSuggestionsFiltered = new ArrayList<>();
    ArrayList<SearchAutoEntity> laborSuggestionsFiltered = new ArrayList<>();

    /**
     * Search results for each category, refilled by showSearchResult and emptied by clearResults.
     */
    ArrayList<SearchResultEntity> enterpriseResults = new ArrayList<>();
    ArrayList<SearchResultEntity> laborResults = new ArrayList<>();
    /**
     * The list handed to resultAdapter. It always holds a copy of one of the two category lists,
     * chosen by the radio buttons.
     */
    ArrayList<SearchResultEntity> displayedResults = new ArrayList<>();

    /**
     * Binds the annotated views and registers for EventBus so that onMessageEvent can trigger a
     * refresh search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before the base class tears down, mirroring the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Creates the presenter, attaches this view and starts loading suggestions and hot tags at
     * once through reloadData.
     */
    @Override
    public void initPresenter() {
        presenter = new SearchPresenter2();
        presenter.setView(this);
        reloadData();
    }

    /**
     * Looks up the views that are not bound by annotation, then attaches every adapter. The
     * listeners set up in initListener need these adapters to exist already.
     */
    @Override
    public void initView() {
        mSearchEditView.getEditText().setHint(getString(R.string.common_search_hint));
        mSearchEditView.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);

        //搜索结果
        searchResultLayout = (NestedScrollView) findViewById(R.id.sv_search_results);
        laborSuggestRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_labor);
        enterpriseSuggestRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_enterprise);
        radioLabor = (RadioButton) findViewById(R.id.radio_labor);
        radioEnterprise = (RadioButton) findViewById(R.id.radio_enterprise);

        laborSuggestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        laborSuggestRecyclerView.setNestedScrollingEnabled(false);
        enterpriseSuggestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        enterpriseSuggestRecyclerView.setNestedScrollingEnabled(false);

        enterpriseSuggestAdapter = new EnterpriseSearchAdapter(this, enterpriseSuggestions);
        enterpriseSuggestRecyclerView.setAdapter(enterpriseSuggestAdapter);
        laborSuggestAdapter = new LaborSearchAdapter(this, laborSuggestions);
        laborSuggestRecyclerView.setAdapter(laborSuggestAdapter);
        // The tag adapters start with no data. showHotSearch later supplies the tag names.
        hotFactoryAdapter = new TagCloudAdapter(this, null, R.layout.item_hot_search);
        hotLocAdapter = new TagCloudAdapter(this, null, R.layout.item_hot_search);
        hotIntermediaryAdapter = new TagCloudAdapter(this, null, R.layout.item_hot_search);
        mHotFactoryTagView.setAdapter(hotFactoryAdapter);
        mHotLocTagView.setAdapter(hotLocAdapter);
        mNearIntermediaryTagView.setAdapter(hotIntermediaryAdapter);

        //历史搜索记录
        historyAdapter = new BGARecyclerViewAdapter<String>(mSearchHistoryRecyclerView, R.layout.item_search_history) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                helper.setItemChildClickListener(R.id.clear_search_history_view);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, String model) {
                helper.setText(R.id.search_word_tv, model);
            }
        };
        // Vertical scrolling and nested scrolling are turned off, so this list never scrolls by
        // itself.
        mSearchHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSearchHistoryRecyclerView.setHasFixedSize(true);
        mSearchHistoryRecyclerView.setNestedScrollingEnabled(false);
        mSearchHistoryRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.color_dedddd)));
        mSearchHistoryRecyclerView.setAdapter(historyAdapter);

        // The result list uses a ListView adapter that receives displayedResults through
        // setResults.
        resultAdapter = new SearchResultAdapter(this);
        mListView.setDivider(ContextCompat.getDrawable(this, R.drawable.dup_divider));
        mListView.setAdapter(resultAdapter);

    }

    /**
     * Connects the UI events to the page switching, the searches, the presenter calls and the
     * detail screens.
     */
    @Override
    public void initListener() {
        // When a radio button becomes checked, displayedResults is refilled from its category
        // list. The unchecked side's callback does nothing because isChecked is false.
        radioEnterprise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    displayedResults.clear();
                    displayedResults.addAll(enterpriseResults);
                    resultAdapter.setResults(displayedResults);
                }
            }
        });

        radioLabor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    displayedResults.clear();
                    displayedResults.addAll(laborResults);
                    resultAdapter.setResults(displayedResults);
                }
            }
        });

        // Only afterTextChanged does anything. It drives the switch between the hot-search layer
        // and the suggestion layer.
        mSearchEditView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // skip the single change made by setText() in search()
                if (!ignoreTextChange) {
                    // Resetting here means only the single change made by search is skipped; the
                    // user's next keystroke is handled normally.
                    ignoreTextChange = true;
                    return;
                }
                // For example, typing "ab" into an empty box first shows the result layer, if it
                // is not already showing, and then filters both suggestion lists with "ab".
                // Clearing the box returns to the hot-search layer.
                if (s.length() > 0) {
                    if (pageState != SW_SEARCH_RESULT) {
                        switchPage(SW_SEARCH_RESULT);
                    }
                    enterpriseSuggestAdapter.filterEnterprise(s.toString(), enterpriseSuggestionsFiltered);
                    laborSuggestAdapter.filterLabor(s.toString(), laborSuggestionsFiltered);
                } else if (s.length() == 0) {
                    switchPage(SW_HOT_SEARCH);

                }
            }
        });
        mSearchEditView.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action starts a search of the current text. The method returns true
                // for every action, so no action reaches the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCurrentText();
                    return true;
                }
                return true;
            }
        });

        // A labor suggestion opens its detail screen, records the visit with type 1 together with
        // the current box text, and asks the presenter to drop that name from history.
        laborSuggestAdapter.setLaborListener(new LaborSearchAdapter.LaborItemClickListener() {
            @Override
            public void onItemSelected(String lcID, String name,long jffSpId) {
                // parseLong throws NumberFormatException when the id string is not a decimal long.
                long theId = Long.parseLong(lcID);
                InterWebDetailActivity.start(SearchActivity.this, name, theId,jffSpId, null, true, 0L, 0, 2);
                presenter.recordVisit(mSearchEditView.getEditText().getText().toString(), name, "" + theId, 1);
                presenter.removeHistory(name);
                Log.e("devhistory", "go: ", null);
            }
        });

        // Works like the labor listener, but opens the factory detail screen and records the visit
        // with type 2.
        enterpriseSuggestAdapter.setEnterpriseListener(new EnterpriseSearchAdapter.EnterpriseItemClickListener() {
            @Override
            public void onItemSelected(String eID, String name) {
                long theId = Long.parseLong(eID);
                FactoryDetailActivity.start(SearchActivity.this, name, theId, true, 0, 2);
                presenter.recordVisit(mSearchEditView.getEditText().getText().toString(), name, "" + theId, 2);
                presenter.removeHistory(name);
                Log.e("devhistory", "go: ", null);
            }
        });

        // The clear button on a history row queues the row's text and then asks the presenter to
        // delete it. The row is removed only when showDeleteResult reports success.
        historyAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.clear_search_history_view) {
                    // Each pending row is queued by its text. showDeleteResult removes the
                    // oldest queued row once the presenter confirms.
                    pendingDeletes.add(historyAdapter.getItem(position));
                    presenter.clearHistory(historyAdapter.getItem(position));
                }
            }
        });

        // Tapping a history row searches its text from page 1.
        historyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                String s = historyAdapter.getItem(position);
                search(s, 1);
            }
        });

        // Tag positions match entList indexes because showHotSearch builds the tag names in list
        // order. hotSearchEntity is assigned before any tags are set.
        mHotFactoryTagView.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                List<HotSearchFactoryEntity> entList = hotSearchEntity.getEntList();
                long id = entList.get(position).getEntId();
                String name = entList.get(position).getEntName();
                FactoryDetailActivity.start(SearchActivity.this, name, id, true, 0, 2);
            }
        });

        // City tags hold plain names, so the tag text itself becomes the search keyword.
        mHotLocTagView.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                String s = hotLocAdapter.getItem(position);
                search(s, 1);
            }
        });

        // Intermediary tags map to spList indexes the same way the factory tags map to entList.
        // Both id arguments passed to the detail screen come from getSpId.
        mNearIntermediaryTagView.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                List<HotSearchIntermediaryEntity> list = hotSearchEntity.getSpList();
                long id = list.get(position).getSpId();
                String name = list.get(position).getSpShortName();
                long storeId = list.get(position).getSpId();
                InterWebDetailActivity.start(SearchActivity.this, name, storeId,id, null, true, 0L, 0, 2);
            }
        });
    }

    /**
     * History loads separately from the initial suggestion and hot-tag requests; its reply arrives
     * through showSearchHistory.
     */
    @Override
    public void initData() {
        presenter.loadSearchHistory();
    }

    /**
     * Resets the search state and page, shows the loading state, and requests suggestions and hot
     * tags. Their replies arrive through showAutoSearch and showHotSearch.
     */
    public void reloadData() {
        searchState = 0;
        pageIndex = 1;
        mProgressView.showLoading();
        presenter.loadAutoSearch();
        presenter.loadHotTags();
    }

    /**
     * Handles the back button, the search icon and the delete-all icon. The delete-all icon calls
     * the presenter's loadHotSearch.
     */
    @OnClick({R.id.delete_all_imageview, R.id.title_search_imageview, R.id.title_back_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn: // 返回
                onBackPressed();
                break;
            case R.id.title_search_imageview: // 搜索
                searchCurrentText();
                break;
            case R.id.delete_all_imageview: //删除全部历史记录
                presenter.loadHotSearch();
                break;
        }
    }

    /**
     * Reads the edit box and searches from page 1. The IME search action and the search icon both
     * call this.
     */
    private void searchCurrentText() {
        search(mSearchEditView.getEditText().getText().toString(), 1);
    }

    /**
     * Splits the suggestions by type: 1 goes to the enterprise list and anything else to the labor
     * list. Both filtered lists then get the same items and both adapters are refreshed. A failed
     * status leaves all lists unchanged.
     */
    @Override
    public void showAutoSearch(boolean status, String message, int code, List<SearchAutoEntity> entities) {
        if (status) {
            Log.i("SearchActivity", "Kestrel.onSearchMatchListGet 381: here" + Arrays.toString(entities.toArray()));

            for (SearchAutoEntity e : entities) {
                if (e.getType() == 1) {  //enterprise
                    enterpriseSuggestions.add(e);
                } else {
                    laborSuggestions.add(e);
                }
            }
            // addAll appends rather than replaces, so the filtered lists keep any entries they
            // already hold.
            enterpriseSuggestionsFiltered.addAll(enterpriseSuggestions);
            laborSuggestionsFiltered.addAll(laborSuggestions);
            enterpriseSuggestAdapter.notifyDataSetChanged();
            laborSuggestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every reply reloads history and hides the loading indicator. On success with results, it
     * logs the keyword, sorts the results into categories, fills in distances and shows the
     * category of the checked radio button. An empty result shows the empty state and logs the
     * no-result keyword instead. Failures are handled according to searchState.
     */
    @Override
    public void showSearchResult(boolean status, String message, int code, List<SearchResultEntity> result, int cnt, String queryWord) {
        // History is reloaded on every reply, success or failure.
        presenter.loadSearchHistory();
        mProgressView.showContent();
        hideLoading();
        if (status) {
            if (result == null || result.size() == 0) {
                mProgressView.showDefaultEmpty();
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("clickNoSearchResultKey", queryWord); //记录搜索未找到的关键词
                    AnalyticsEvents.logEvent(AnalyticsEvents.homeSearchNoResult, properties);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            } else {
                mProgressView.showContent();

            }
            try {
                JSONObject properties = new JSONObject();
                properties.put("clickSearchKey", queryWord);//记录搜索关键词
                AnalyticsEvents.logEvent(AnalyticsEvents.homeSearch, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //将结果分类
            for (SearchResultEntity e : result) {
                // Type 0 results go to the enterprise list and all other types to the labor list.
                // Entries whose info object is null, or whose id is not positive, are dropped.
                if (e.getType() == 0) {
                    if (e.getEnterpriseInfo() != null) {
                        if (e.getEnterpriseInfo().geteId() > 0)
                            enterpriseResults.add(e);
                    }

                } else {
                    if (e.getLaborInfo() != null) {
                        if (e.getLaborInfo().getLCID() > 0)
                            laborResults.add(e);
                    }

                }
            }
            // The second argument selects the category for the distance calculation: 1 for
            // enterprise results, 2 for labor results.
            DistanceUtils.fillSearchResultDistances(enterpriseResults, 1);
            DistanceUtils.fillSearchResultDistances(laborResults, 2);

            // displayedResults is not cleared here. It stays clean because search calls
            // clearResults before each request.
            if (radioEnterprise.isChecked()) {
                displayedResults.addAll(enterpriseResults);
            } else {
                displayedResults.addAll(laborResults);
            }

            resultAdapter.setResults(displayedResults);
        } else {
            // With searchState 0, the error view's retry clears all results and searches the
            // current box text from page 1. With searchState 2 the page counter steps back, so the
            // next request for more asks for the same page again. Both paths show the message as a
            // toast.
            if (searchState == 0) {
                mProgressView.showStateByCode(code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearResults();
                        search(mSearchEditView.getEditText().getText().toString(), 1);
                    }
                });
            } else if (searchState == 2) {
                pageIndex--;
            }
            showToast(message);
        }
    }

    /**
     * Empties the two category lists and the displayed list. It does not notify the adapter; the
     * next setResults does that.
     */
    private void clearResults() {
        enterpriseResults.clear();
        laborResults.clear();
        displayedResults.clear();
    }

    /**
     * Replaces the history rows with the list from the presenter, whatever the status.
     */
    @Override
    public void showSearchHistory(boolean status, String message, int code, List<String> hotSearch, List<String> searchHistoryList) {
        mProgressView.showContent();
        historyAdapter.setData(searchHistoryList);
    }

    /**
     * A null entity leaves the previous tags and hotSearchEntity as they were. Otherwise each list
     * that is not null becomes one tag row, kept in the same order as the entity's list.
     */
    @Override
    public void showHotSearch(boolean status, String message, int code, HotSearchEntity entity) {
        mProgressView.showContent();
        if (entity == null) return;
        hotSearchEntity = entity;

        List<HotSearchFactoryEntity> entList = entity.getEntList();
        List<HotSearchCityEntity> cityList = entity.getCityList();
        List<HotSearchIntermediaryEntity> spList = entity.getSpList();
        List<String> entStrs = new ArrayList<>();
        List<String> spStrs = new ArrayList<>();
        List<String> cityStrs = new ArrayList<>();

        if (entList != null)
            for (HotSearchFactoryEntity e : entList)
                entStrs.add(e.getEntName());
        if (spList != null)
            for (HotSearchIntermediaryEntity e : spList)
                spStrs.add(e.getSpShortName());
        if (cityList != null)
            for (HotSearchCityEntity e : cityList)
                cityStrs.add(e.getCityName());
        hotFactoryAdapter.setTags(entStrs);
        hotIntermediaryAdapter.setTags(spStrs);
        hotLocAdapter.setTags(cityStrs);

    }

    /**
     * Takes the oldest queued text even when the request failed, so the queue stays in step with
     * the replies. On success it removes the first row with equal text; if that text appears
     * twice, only the first row goes. For example, with the queue ["a", "b"], the first successful
     * reply removes row "a".
     */
    @Override
    public void showDeleteResult(boolean status, String message, int code) {
        String item = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        if (status && item != null) {
            int index = historyAdapter.getData().indexOf(item);
            if (index >= 0) {
                historyAdapter.removeItem(index);
            }
        }
    }

    /**
     * Shows the presenter's message. The history list is emptied only when the status reports
     * success.
     */
    @Override
    public void showClearResult(boolean status, String message, int code) {
        showToast(message);
        hideLoading();
        if (status) {
            historyAdapter.clear();
        }
    }

    /**
     * Hides the old layer before showing the new one, so exactly one of the three layers is
     * visible after each call.
     */
    private void switchPage(int state) {
        getLayer(pageState).setVisibility(View.GONE);
        pageState = state;
        getLayer(pageState).setVisibility(View.VISIBLE);
    }

    /**
     * Maps a page state to its layer view. Any value other than the three SW_* constants throws
     * IllegalArgumentException.
     */
    private View getLayer(int state) {
        if (state == SW_HOT_SEARCH) {
            return mNoSearchLayout;
        } else if (state == SW_SEARCH_RESULT) {
            return searchResultLayout;
        } else if (state == SW_SEARCH_RESULT_TRANS) {
            return loadingLayout;
        } else {
            throw new IllegalArgumentException("no page found!");
        }
    }

    /**
     * Does nothing without a network connection or with an empty keyword. On page 1 it shows the
     * loading layer and the loading indicator and sets searchState to 0. It then stores the
     * keyword, clears old results and asks the presenter for the given page.
     */
    private void search(String s, int pageIndex) {
        if (!checkNetwork()) return;
        if (TextUtils.isEmpty(s)) return;
        this.pageIndex = pageIndex;
        // If a new keyword arrives for page 1, it is written into the box with the text watcher
        // told to skip that change, so the programmatic setText does not also run suggestion
        // filtering. Asking for a later page after the keyword has changed shows a toast and stops
        // without a request.
        if (!TextUtils.equals(lastKeyword, s) && this.pageIndex == 1) {
            ignoreTextChange = false;
            mSearchEditView.getEditText().setText(s);
        } else if (!TextUtils.equals(lastKeyword, s) && this.pageIndex > 1) {
            showToast("搜索词发生了变化，请重搜索");
            return;
        }

        // Only a first-page search switches the layer and shows the loading indicator; later pages
        // keep the current layer.
        if (pageIndex == 1) {
            searchState = 0;
            switchPage(SW_SEARCH_RESULT_TRANS);
            mProgressView.showContent();
            showLoading();
        }
        lastKeyword = s;
        clearResults();

        // The reply arrives in showSearchResult, which rebuilds the result lists that clearResults
        // emptied just before this call.
        presenter.searchResults(s, pageIndex, 0);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The caller receives RESULT_OK only when resultChanged is true; otherwise the result is left
     * unset.
     */
    @Override
    public void onBackPressed() {
        if (resultChanged) {
            setResult(RESULT_OK);
        }

        super.onBackPressed();



    }

    /**
     * An event of type 2 repeats the search of the current box text from page 1 on the main
     * thread. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 2) {
            //刷新
            search(mSearchEditView.getEditText().getText().toString(), 1);

        }
    }

    /**
     * A result for request code 2 clears the result adapter's rows. Other request codes only reach
     * the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
             resultAdapter.clearResults();

        }

    }

    /**
     * The base class handles the status. The user info read afterwards does not change anything on
     * this screen.
     */
    @Override
    public void showStatus(boolean status, String message, int code, String type) {
        super.showStatus(status, message, code, type);
        UserInfoEntity info = PersistenceUtil.getUserInfo();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getRealName())) {

            }
        }
    }
}
