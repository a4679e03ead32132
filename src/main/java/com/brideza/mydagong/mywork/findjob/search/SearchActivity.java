/*
 * Search screen that filters job postings held in an in-memory recruit cache by keyword, week-pay
 * flag and selected area codes, and lists them with an optional high-to-low money sort. A query
 * arrives from the editor action, the go-search button or a chosen history keyword. doSearch then
 * hides the keyboard, appends the keyword to stored history, rebuilds the result lists with
 * filterRecruits, and lets trackSearch choose the result or empty panel and report the keyword to
 * the presenter. Filter toggles change only state and styling. Results are rebuilt when confirm,
 * or the dim overlay that clicks it, is pressed.
 */
package com.brideza.mydagong.mywork.findjob.search;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.AdapterForSearch;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.listener.OnKeywordSelectedListener;
import com.brideza.mydagong.mywork.findjob.presenter.SearchPresenter;
import com.brideza.mydagong.mywork.findjob.presenter.SearchView;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SearchHistoryHelper;
import com.brideza.mydagong.mywork.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The presenter is injected through a generated component, views are bound by annotation in
 * initViews, and every bound click is routed through one onClick switch on the view id.
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements View.OnClickListener,OnKeywordSelectedListener, SearchView {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.clear_search_content)
    ImageView clearSearchContent;
    @BindView(R.id.rela_search)
    RelativeLayout relaSearch;
    @BindView(R.id.lab_icon)
    TextView labIcon;
    @BindView(R.id.linear_for_lab)
    LinearLayout linearForLab;
    @BindView(R.id.company_icon)
    TextView companyIcon;
    @BindView(R.id.linear_for_company)
    LinearLayout linearForCompany;
    @BindView(R.id.linear_for_history)
    LinearLayout linearForHistory;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_sift)
    TextView titleSift;
    @BindView(R.id.icon_sift)
    ImageView iconSift;
    @BindView(R.id.linear_sift)
    LinearLayout linearSift;
    @BindView(R.id.high_to_low)
    TextView highToLow;
    @BindView(R.id.sift_data)
    LinearLayout siftData;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_rela)
    RelativeLayout searchRela;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.just_see_week_money)
    TextView justSeeWeekMoney;
    @BindView(R.id.area_one)
    TextView areaOne;
    @BindView(R.id.area_two)
    TextView areaTwo;
    @BindView(R.id.area_three)
    TextView areaThree;
    @BindView(R.id.area_four)
    TextView areaFour;
    @BindView(R.id.area_five)
    TextView areaFive;
    @BindView(R.id.area_six)
    TextView areaSix;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.chose_area)
    RelativeLayout choseArea;
    @BindView(R.id.clear_history)
    ImageView clearHistory;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.black_rela)
    View blackRela;
    @BindView(R.id.show_if_empty)
    LinearLayout showIfEmpty;
    @BindView(R.id.text_go_search)
    TextView textGoSerch;

    /**
     * Built with this activity, which implements OnKeywordSelectedListener; it shows and clears
     * the saved history, and onKeywordSelected runs a search when an entry is picked.
     */
    private SearchHistoryHelper searchHistory;
    /**
     * Current query text; the text watcher overwrites it on every edit, so it can differ from the
     * last searched term until a search runs. It becomes allDataKeyword when the input is blank,
     * which filterRecruits treats as match-all.
     */
    private String keyword = "";
    /**
     * allResults is the unsorted filter output and decides between the result and empty states;
     * displayResults starts as a copy of it, is reordered when sorting is on, and is the list
     * given to each new adapter.
     */
    private List<RecruitListNewResBean.RecruitInfosBean> allResults, displayResults;
    private AdapterForSearch adapter;
    /**
     * Area codes currently chosen in the filter panel; initLists assigns a fresh list, so this
     * initializer is replaced at startup.
     */
    private List<String> selectedAreas = new ArrayList<>();
    /**
     * Parallel to areaViews: toggleArea maps button index i to areaCodes[i], so both must keep the
     * same order and a length of six.
     */
    private String[] areaCodes = {"310000",
            "320583",
            "320509",
            "320400",
            "320200",
            "320500"};
    private List<TextView> areaViews;
    /**
     * onlyWeekMoney drops entries whose payType is 0 during filtering; sortHighToLow orders
     * displayResults by sendMoneyTest, highest first. Both flags carry over to later searches
     * until they are toggled or reset.
     */
    private boolean onlyWeekMoney = false, sortHighToLow = false;
    /**
     * Keys of the cache map, read once in initLists; filterRecruits walks them as the candidate
     * ids, and a null or empty set gives no results.
     */
    private Set<String> cacheKeys;
    /**
     * Sentinel keyword meaning every cached id matches; filterRecruits also skips the recruit-name
     * check for it.
     */
    private final String allDataKeyword = "forAutoSeeAllData";

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // The presenter receives this activity for both constructor arguments, and inject fills
        // the presenter field that reportSearch later calls.
        DaggerSearchComponent.builder()
                .activityModule(activityModule)
                .searchPresenter(new SearchPresenter(this, this))
                .build()
                .inject(this);
        return true;
    }

    @Override
    protected void initListeners() {
        bindListeners();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // activity_search is shared with the main version: this screen's part of it starts hidden.
        findViewById(R.id.c_search_layout).setVisibility(View.VISIBLE);
        // Binding must run before initLists, which copies the bound area TextViews into areaViews;
        // until then every bound field is null.
        ButterKnife.bind(this);
        // The cache singleton is initialized before initLists reads the key set of its map.
        RecruitCacheManager.getInstance().init();
        initLists();
        initRecyclerView();
        searchHistory = new SearchHistoryHelper(this, this);
    }

    @Override
    protected void initData() {
        // 不需要任何加载. 所有数据从单例中拿.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * 初始化⼀些列表
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchList.setLayoutManager(manager);
        // The list starts empty; showResultList replaces this adapter after each search or sort,
        // carrying the current keyword and week-pay flag.
        adapter = new AdapterForSearch(this, displayResults, keyword, onlyWeekMoney);
        searchList.setAdapter(adapter);
    }

    /**
     * 从editText进行搜索
     */
    private void searchFromInput() {
        // A blank query, or one typed as the sentinel itself, becomes allDataKeyword, so searching
        // with empty input lists every cached recruit. Example: "  " trims to "" and searches the
        // sentinel, while " cook " searches "cook".
        keyword = searchEdit.getText().toString().trim();
        if (keyword.equals("") || keyword.equals(allDataKeyword)) {
            keyword = allDataKeyword;
        } else {
            keyword = searchEdit.getText().toString().trim();
        }
        doSearch(keyword);
    }

    private void initLists() {
        // Called after ButterKnife.bind, so the six area fields already hold their views when they
        // are added below.
        allResults = new ArrayList<>();
        displayResults = new ArrayList<>();
        selectedAreas = new ArrayList<>();
        cacheKeys = RecruitCacheManager.getInstance().getRecruitMap().keySet();
        areaViews = new ArrayList<>();
        areaViews.add(areaOne);
        areaViews.add(areaTwo);
        areaViews.add(areaThree);
        areaViews.add(areaFour);
        areaViews.add(areaFive);
        areaViews.add(areaSix);
    }

    /**
     * Order matters: filterRecruits fills allResults before trackSearch checks its size to pick
     * the panel. The keyword is saved to history before filtering, and this includes the sentinel
     * when the input was blank.
     */
    private void doSearch(String keyword) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        saveSearchHistory(keyword);
        filterRecruits(keyword);
        trackSearch(keyword);
    }

    /**
     * 保存搜索历史
     *
     * @param keyword editText搜索关键字
     */
    private void saveSearchHistory(String keyword) {
        // History is one string, and "---" is appended before each new entry. The first save gives
        // "---a", and saving "b" next gives "---a---b"; repeated keywords are appended again.
        String oldData = SpUtils.getString("save_search_data", "") + "---";
        SpUtils.putString("save_search_data", oldData + keyword);
    }

    private void bindListeners() {
        back.setOnClickListener(this);
        clearSearchContent.setOnClickListener(this);
        confirm.setOnClickListener(this);
        reset.setOnClickListener(this);
        linearSift.setOnClickListener(this);
        justSeeWeekMoney.setOnClickListener(this);
        areaOne.setOnClickListener(this);
        areaTwo.setOnClickListener(this);
        areaThree.setOnClickListener(this);
        areaFour.setOnClickListener(this);
        areaFive.setOnClickListener(this);
        areaSix.setOnClickListener(this);
        highToLow.setOnClickListener(this);
        clearHistory.setOnClickListener(this);
        blackRela.setOnClickListener(this);
        textGoSerch.setOnClickListener(this);
        // Only afterTextChanged does work: it keeps keyword in step with the trimmed input and
        // shows the clear button.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = searchEdit.getText().toString().trim();
                clearSearchContent.setVisibility(View.VISIBLE);

                // Moves the cursor to the end of the text.
                searchEdit.setSelection(s.length());
            }

        });

        // Every editor action runs a search, whatever its action id, and returning true consumes
        // the event.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            searchFromInput();
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                handleBack();
                break;
            case R.id.clear_search_content:
                // setText fires the text watcher, which stores the now-empty text in keyword.
                searchEdit.setText("");
                showIfEmpty.setVisibility(View.GONE);
                break;

            case R.id.linear_sift:
                // Opening the panel changes no results; area and week-pay choices take effect only
                // on confirm.
                choseArea.setVisibility(View.VISIBLE);
                break;
            case R.id.reset:
                resetFilters();
                break;
            case R.id.confirm:
                choseArea.setVisibility(View.GONE);
                // Re-filters with the keyword field, which may hold typed but unsearched text or
                // the sentinel, then reports again through trackSearch.
                filterRecruits(keyword);
                adapter.setKeyword(keyword);
                trackSearch(keyword);
                break;
            case R.id.just_see_week_money:
                // The style is chosen from the old value before the flag flips, so a selected
                // filter turns grey and an unselected one turns blue.
                if (onlyWeekMoney) {
                    justSeeWeekMoney.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
                    justSeeWeekMoney.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
                } else {
                    justSeeWeekMoney.setTextColor(getResources().getColor(R.color.broker_help_blue_30));
                    justSeeWeekMoney.setBackgroundResource(R.drawable.rect_round_line_15dp_blue);
                }
                onlyWeekMoney = !onlyWeekMoney;
                updateSiftIcon();
                break;
            // Each area button passes its own index into areaCodes and areaViews.
            case R.id.area_one:
                toggleArea(0);
                break;
            case R.id.area_two:
                toggleArea(1);
                break;
            case R.id.area_three:
                toggleArea(2);
                break;
            case R.id.area_four:
                toggleArea(3);
                break;
            case R.id.area_five:
                toggleArea(4);
                break;
            case R.id.area_six:
                toggleArea(5);
                break;
            case R.id.high_to_low:
                // Resets the display order to filter order first, so turning the sort off shows
                // the unsorted list again.
                displayResults.clear();
                displayResults.addAll(allResults);
                if (sortHighToLow) {
                    highToLow.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
                } else {
                    highToLow.setTextColor(getResources().getColor(R.color.broker_help_blue_30));
                    if (displayResults != null && displayResults.size() > 0) {
                        // Descending order: b.compareTo(a) puts 300 before 200 before 100.
                        Collections.sort(displayResults, (o1, o2) -> {
                            Integer a = o1.sendMoneyTest;
                            Integer b = o2.sendMoneyTest;
                            return b.compareTo(a);
                        });

                    }
                }
                // The flag flips after the branch; refreshResultView then builds a new adapter so
                // the new order shows, and unlike confirm nothing is reported.
                sortHighToLow = !sortHighToLow;
                refreshResultView();
                break;
            case R.id.clear_history:
                searchHistory.clearHistory();
                break;
            case R.id.black_rela:
                // Tapping the dim overlay acts like confirm: it closes the panel and re-filters.
                confirm.performClick();
                break;
            case R.id.text_go_search:
                if (textGoSerch.getText().toString().equals(getString(R.string.search))) {
                    keyword = allDataKeyword;
                } else if (textGoSerch.getText().toString().equals(getString(R.string.search)) && searchEdit.getText().toString().trim().equals("")) {
                    keyword = allDataKeyword;
                }
                // searchFromInput recomputes keyword from the edit text, so the typed input
                // decides the query.
                searchFromInput();
                break;
            default:
                break;
        }
    }

    /**
     * 点击返回键处理搜索逻辑.
     */
    private void handleBack() {
        // Back works in two levels: while the result container is visible it returns to the
        // history view, otherwise the activity closes with a slide animation.
        if (searchRela.getVisibility() == View.VISIBLE) {
            hideSearchResults();
        } else {
            finish();
            overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
        }
    }

    /**
     * 隐藏所有搜索结果.
     */
    private void hideSearchResults() {
        searchRela.setVisibility(View.GONE);
        choseArea.setVisibility(View.GONE);
        siftData.setVisibility(View.GONE);
        showIfEmpty.setVisibility(View.GONE);
        // Control passes back to the history helper so it can display the saved keywords again.
        searchHistory.showHistory();
    }

    /**
     * 显示无搜索结果状态.
     */
    private void showEmptyState() {
        showIfEmpty.setVisibility(View.VISIBLE);
        // The filter bar stays visible only while a filter or sort is active, so an empty result can
        // still be refined.
        if (sortHighToLow || onlyWeekMoney || selectedAreas.size() > 0) {
            siftData.setVisibility(View.VISIBLE);
        } else {
            siftData.setVisibility(View.GONE);
        }
        // Hides the list container and filter panel, leaving the empty message and, if a filter is
        // active, the filter bar.
        searchRela.setVisibility(View.GONE);
        choseArea.setVisibility(View.GONE);
    }

    /**
     * 显示搜索结果面板.
     */
    private void showResultPanel() {
        searchRela.setVisibility(View.VISIBLE);
        siftData.setVisibility(View.VISIBLE);
        choseArea.setVisibility(View.GONE);
        showIfEmpty.setVisibility(View.GONE);
    }

    /**
     * 追踪搜索结果.
     */
    private void trackSearch(String keyword) {
        // Checks allResults, the filter output; after filterRecruits it holds the same entries as
        // displayResults.
        if (allResults.size() == 0) {
            // 无搜索结果
            showEmptyState();
            reportSearch(keyword, 1);
        } else {
            // 有搜索结果
            showResultList();
            reportSearch(keyword, 0);
        }
    }

    /**
     * 将搜索关键字交给ErrorCorrLoader, 无结果时errorType为1.
     */
    private void reportSearch(String keyword, int errorType) {
        // Goes through the presenter field set by injection in initInjector.
        presenter.report(keyword, errorType);
    }

    /**
     * 更新搜索结果面板.设置adapter, 展示结果列表. 控制最后结果面板的可视状态.
     */
    private void refreshResultView() {
        // Makes the same panel choice as trackSearch but reports nothing; the sort toggle uses it.
        if (allResults.size() == 0) {
            showEmptyState();
        } else {
            showResultList();
        }
    }

    /**
     * 显示结果列表.
     */
    private void showResultList() {
        showResultPanel();
        // A new adapter is built each time so it picks up the current keyword and onlyWeekMoney,
        // whose boolean value is passed at construction.
        adapter = new AdapterForSearch(this, displayResults, keyword, onlyWeekMoney);
        searchList.setAdapter(adapter);
        showIfEmpty.setVisibility(View.GONE);
    }

    /**
     * 更新筛选标题和icon样式.
     *
     * @param textColor textColor
     * @param iconResId iconResId
     */
    private void updateSiftStyle(int textColor, int iconResId) {
        titleSift.setTextColor(textColor);
        iconSift.setImageResource(iconResId);
    }

    /**
     * Rebuilds both lists from the cache. An id matches if it contains the keyword parameter, or
     * if that parameter is allDataKeyword. With onlyWeekMoney set, entries with payType 0 are
     * dropped. With areas selected, an entry must have its area code in selectedAreas. When the
     * field this.keyword is non-empty and not allDataKeyword, its recruit name must also contain
     * that field. Note that
     * the name check uses the field, not the parameter. With no areas selected, every id match is
     * kept.
     */
    private void filterRecruits(String keyword) {
        // Both lists are cleared before refilling, so an empty cache gives empty lists and the
        // empty state.
        displayResults.clear();
        allResults.clear();
        if (null != cacheKeys && cacheKeys.size() > 0) {
            for (String id :
                    cacheKeys) {
                // Matching is a substring test on the cache key: keyword "12" matches ids "120"
                // and "312".
                if (id.contains(keyword) || keyword.equals(allDataKeyword)) {
                    // This lookup has no null check, so every cached key must map to an entry
                    // before the week-pay filter runs.
                    if (onlyWeekMoney && RecruitCacheManager.getInstance().getRecruitMap().get(id).getPayType() == 0) continue;
                    // When areas are selected, an entry whose area code is missing from
                    // selectedAreas falls through both branches and is dropped.
                    if (selectedAreas.size() != 0 && null != RecruitCacheManager.getInstance().getRecruitMap() && null != RecruitCacheManager.getInstance().getRecruitMap().get(id) && selectedAreas.contains(RecruitCacheManager.getInstance().getRecruitMap().get(id).getAreaCode())) {
                        // 名称匹配使用当前记录的关键字
                        if (!TextUtils.isEmpty(this.keyword) && !this.keyword.equals(allDataKeyword)) {
                            if (null != RecruitCacheManager.getInstance().getRecruitMap().get(id).getRecruitName() && RecruitCacheManager.getInstance().getRecruitMap().get(id).getRecruitName().contains(this.keyword)) {
                                allResults.add(RecruitCacheManager.getInstance().getRecruitMap().get(id));
                            }
                        } else {
                            allResults.add(RecruitCacheManager.getInstance().getRecruitMap().get(id));
                        }
                    } else if (selectedAreas.size() == 0) {
                        allResults.add(RecruitCacheManager.getInstance().getRecruitMap().get(id));
                    }
                }
            }
        }
        // displayResults is copied from allResults, then sorted only when the sort flag is on.
        displayResults.addAll(allResults);
        sortByMoney();

    }


    /**
     * 根据⾦额来管理显示顺序
     */
    private void sortByMoney() {
        // Sorts in place, highest sendMoneyTest first; with the flag off, displayResults keeps the
        // iteration order of the cache keys.
        if (sortHighToLow) {
            if (displayResults != null && displayResults.size() > 0) {
                Collections.sort(displayResults, (o1, o2) -> {
                    Integer a = o1.sendMoneyTest;
                    Integer b = o2.sendMoneyTest;
                    return b.compareTo(a);
                });
            }
        }
    }

    /**
     * 区域是否被选中
     *
     * @param areaCode 区域code
     * @return 是否被选中
     */
    private boolean isAreaSelected(String areaCode) {
        return selectedAreas.contains(areaCode);
    }

    /**
     * 按下区域TextView时调⽤
     *
     * @param index TextView的下标
     */
    private void toggleArea(int index) {
        // Selection state is kept in selectedAreas by code, and the style is switched to match it;
        // the results change only on confirm.
        if (isAreaSelected(areaCodes[index])) {
            // 如果这个区域已经被选中
            areaViews.get(index).setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
            areaViews.get(index).setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
            selectedAreas.remove(areaCodes[index]);
        } else {
            // 如果这个区域没有被选中
            areaViews.get(index).setTextColor(getResources().getColor(R.color.broker_help_blue_30));
            areaViews.get(index).setBackgroundResource(R.drawable.rect_round_line_15dp_blue);
            selectedAreas.add(areaCodes[index]);
        }
        updateSiftIcon();
    }

    /**
     * 根据筛选条件变化与否更新筛选icon
     */
    private void updateSiftIcon() {
        // The icon turns blue while any area or the week-pay filter is set; the sort toggle does
        // not change it.
        if (selectedAreas.size() == 0 && !onlyWeekMoney) {
            // 没有进行任何选择， 使⽤默认图⽚
            updateSiftStyle(getResources().getColor(R.color.light_gray_text_color_143), R.mipmap.icon_sizer);
        } else if (selectedAreas.size() > 0 || onlyWeekMoney) {
            // 进行了筛选处理，使⽤蓝⾊筛选标记代替
            updateSiftStyle(getResources().getColor(R.color.broker_help_blue_30), R.mipmap.icon_sizer_blue);
        }
    }

    /**
     * 重置所有筛选条件，将所有筛选条件按钮置为未按下状态
     */
    private void resetFilters() {
        // Clears the area and week-pay filters and their styling but leaves sortHighToLow and the
        // current results as they are until confirm.
        for (TextView textView :
                areaViews) {
            textView.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
            textView.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
        }
        selectedAreas.clear();
        onlyWeekMoney = false;
        justSeeWeekMoney.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
        justSeeWeekMoney.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
        updateSiftStyle(getResources().getColor(R.color.light_gray_text_color_143), R.mipmap.icon_sizer);
    }

    /**
     * 点击历史记录后的回调
     *
     * @param s 历史记录
     */
    @Override
    public void onKeywordSelected(String s) {
        // setText fires the watcher, which stores the trimmed text in keyword; the search itself
        // uses s unchanged.
        keyword = s;
        searchEdit.setText(keyword);
        doSearch(s);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //当处于搜索结果状态时，需要自己处理后退按钮.
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so the analytics agent
        // can pair them and time this screen.
        MobclickAgent.onPageStart("搜索");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索");
    }
}
