/*
 * Runs the job search screen. The user enters or is given a term, optionally limits results by
 * region and week pay, and can sort by pay, and the presenter returns the matching jobs. search()
 * saves the term to preferences, hides the keyboard and sends the areas, week-pay flag, sort mode
 * and term to the presenter. onSearchResult refills the results list, and showResults either shows
 * the empty view or builds a fresh Adapter2ForSearch, then records the search with its source. The
 * click handlers change the filter state in selectedAreas, onlyWeekMoney and highToLow, and
 * search() reads it. Back first leaves the results for the history view and only then closes the
 * screen.
 */
package com.brideza.mydagong.mywork.findjob.search;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.RecruitListSearchResBean;
import com.brideza.mydagong.mywork.callback.SearchView;
import com.brideza.mydagong.mywork.findjob.mvp.SearchListView;
import com.brideza.mydagong.mywork.findjob.mvp.SearchPresenter;
import com.brideza.mydagong.mywork.utils.HistoryManager;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class Search2Activity extends BaseMvpActivity<SearchPresenter> implements View.OnClickListener, SearchView, SearchListView {
    private TextView areaOne;
    private TextView areaTwo;
    private TextView areaThree;
    private TextView areaFour;
    private TextView areaFive;
    private TextView areaSix;
    private TextView weekMoneyBtn;
    private TextView resetBtn;
    private TextView confirmBtn;
    private List<TextView> areaViews;
    /**
     * Week-pay filter; search() sends it as 2 when set and 0 otherwise. Reset clears it.
     */
    private boolean onlyWeekMoney;
    /**
     * Index i names the region of areaViews index i, and toggleArea relies on both lists keeping
     * the same order.
     */
    private String areaNames[] = {"上海", "昆山", "吴江", "常州", "无锡", "苏州"};
    /**
     * Region names in the order they were picked. initViews replaces this list with a fresh empty
     * one.
     */
    private ArrayList<String> selectedAreas = new ArrayList<String>();
    private ImageView backButton;
    private RelativeLayout searchRela;
    private View topBar;
    private EditText searchEdit;
    private ImageView clearButton;
    private View divider;
    private LinearLayout siftButton;
    private LinearLayout siftData;
    private LinearLayout emptyView;
    private TextView highToLowBtn;
    private LinearLayout companyLayout;
    private LinearLayout labLayout;
    private TextView companyIcon;
    private TextView labIcon;
    private LinearLayout historyLayout;
    private RelativeLayout searchResultLayout;
    private View divider2;
    private RecyclerView resultList;
    private TextView siftTitle;
    private ImageView siftIcon;
    private RelativeLayout filterPanel;
    private HistoryManager historyManager;
    private ImageView clearHistoryBtn;
    /**
     * The trimmed term taken from the edit box when a search starts. It is used for the request,
     * the saved history, the recorded search and the adapter's highlight.
     */
    private String searchText;
    private Adapter2ForSearch adapter;
    private boolean highToLow; //由高到低排序有关
    /**
     * The same list instance goes to every new adapter. onSearchResult clears and refills it in
     * place.
     */
    private List<RecruitListSearchResBean.RecordListBean> results = new ArrayList<>();
    private View blackMask;
    private TextView goSearchBtn;


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired by name: onPause ends the same "搜索" page that onResume starts.
        MobclickAgent.onPageStart("搜索");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索");
    }

    @Override
    protected boolean initInjector(ActivityModule activityComponent) {
        // Builds the component with a SearchModule given this activity twice, then injects into
        // this activity.
        DaggerSearch2Component.builder().activityModule(activityComponent).searchModule(new SearchModule(this, this)).build().inject(this);
        return true;
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        siftButton.setOnClickListener(this);
        weekMoneyBtn.setOnClickListener(this);
        areaOne.setOnClickListener(this);
        areaTwo.setOnClickListener(this);
        areaThree.setOnClickListener(this);
        areaFour.setOnClickListener(this);
        areaFive.setOnClickListener(this);
        areaSix.setOnClickListener(this);
        highToLowBtn.setOnClickListener(this);
        clearHistoryBtn.setOnClickListener(this);
        blackMask.setOnClickListener(this);
        goSearchBtn.setOnClickListener(this);

        // Any editor action from the keyboard starts a search. Returning true consumes the event.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            searchText = searchEdit.getText().toString().trim();
            search();
            return true;
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // activity_search is shared with the main version: this screen's part of it starts hidden.
        findViewById(R.id.c_search_layout).setVisibility(View.VISIBLE);
        topBar = findViewById(R.id.top);
        searchRela = findViewById(R.id.rela_search);
        backButton = findViewById(R.id.back);
        searchEdit = findViewById(R.id.search_edit);
        clearButton = findViewById(R.id.clear_search_content);
        goSearchBtn = findViewById(R.id.text_go_search);
        divider = findViewById(R.id.line);
        siftData = findViewById(R.id.sift_data);
        siftButton = findViewById(R.id.linear_sift);
        siftTitle = findViewById(R.id.title_sift);
        siftIcon = findViewById(R.id.icon_sift);
        highToLowBtn = findViewById(R.id.high_to_low);
        emptyView = findViewById(R.id.show_if_empty);
        labIcon = findViewById(R.id.lab_icon);
        labLayout = findViewById(R.id.linear_for_lab);
        companyIcon = findViewById(R.id.company_icon);
        companyLayout = findViewById(R.id.linear_for_company);
        clearHistoryBtn = findViewById(R.id.clear_history);
        historyLayout = findViewById(R.id.linear_for_history);
        searchResultLayout = findViewById(R.id.search_rela);
        divider2 = findViewById(R.id.line2);
        resultList = findViewById(R.id.search_list);
        filterPanel = findViewById(R.id.chose_area);
        areaPanel = findViewById(R.id.view1);
        weekMoneyBtn = findViewById(R.id.just_see_week_money);
        areaOne = findViewById(R.id.area_one);
        areaTwo = findViewById(R.id.area_two);
        areaThree = findViewById(R.id.area_three);
        areaFour = findViewById(R.id.area_four);
        areaFive = findViewById(R.id.area_five);
        areaSix = findViewById(R.id.area_six);
        resetBtn = findViewById(R.id.reset);
        confirmBtn = findViewById(R.id.confirm);
        blackMask = findViewById(R.id.black_rela);

        // Receives this activity twice.
        historyManager = new HistoryManager(this, this);
        areaViews = new ArrayList<>();
        areaViews.add(areaOne);
        areaViews.add(areaTwo);
        areaViews.add(areaThree);
        areaViews.add(areaFour);
        areaViews.add(areaFive);
        areaViews.add(areaSix);

        // Replaces the list created at field initialisation with a fresh empty one.
        selectedAreas = new ArrayList<>();
        resultList.setLayoutManager(new LinearLayoutManager(this));

        setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void setSearchText(String text) {
        // Fills the box and searches right away. searchText is read back from the box so it is
        // trimmed the same way as typed input.
        searchEdit.setText(text);
        searchText = searchEdit.getText().toString().trim();
        search();
    }

    /**
     * When checkNetwork() is false, nothing is saved or sent. History is saved before the request,
     * so the term is kept even if the request fails.
     */
    private void search() {
        if(!checkNetwork()) {
            return;
        }
        //保存搜索记录
        saveSearchHistory(searchText);
        //隐藏键盘
        PhoneUtils.hideKeyboard(this, searchEdit);
        //搜索
        int onlyWeek = 0;
        // Only these two flag encodings are sent: week pay is 2 when on and 0 when off, and sort
        // mode is 1 for high to low and 0 for the default order.
        if(onlyWeekMoney) {
            onlyWeek = 2;
        }
        int sortMode = 0; //默认
        if(highToLow) {
            sortMode = 1;
        }
        presenter.search(selectedAreas, onlyWeek, sortMode, searchText);
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchHistory(String text) {
        // Appends without checking for duplicates and always adds the separator first. For
        // example, "" then "nurse" gives "---nurse", then "cook" gives "---nurse---cook". An empty
        // term is skipped.
        if(!TextUtils.isEmpty(text)) {
            String key = "save_search_data";
            String oldData = PrefsUtils.getString(key, "");
            oldData += "---";
            oldData += text;
            PrefsUtils.putString(key, oldData);
        }
    }

    @Override
    public void onClick(View v) {
        // Area ids map to areaNames indexes: area_one is 0, area_two 1, area_three 2, area_four 3,
        // area_five 4 and area_six 5.
        switch (v.getId()) {
            case R.id.area_five :
                toggleArea(4);
                break;
            case R.id.area_four :
                toggleArea(3);
                break;
            case R.id.area_one :
                toggleArea(0);
                break;
            case R.id.area_six :
                toggleArea(5);
                break;
            case R.id.area_three :
                toggleArea(2);
                break;
            case R.id.area_two :
                toggleArea(1);
                break;
            case R.id.reset : // reset
                // Reset clears the areas and week pay but leaves highToLow unchanged and does not
                // search. The new filters apply on the next confirm or search.
                onlyWeekMoney = false;
                resetFilters();
                break;
            case R.id.just_see_week_money : //只看周结
                // The colours are chosen from the old value before the flag flips: if it was on
                // the button turns grey, and if it was off it turns blue.
                if(onlyWeekMoney) {
                    weekMoneyBtn.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
                    weekMoneyBtn.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
                } else {
                    weekMoneyBtn.setTextColor(getResources().getColor(R.color.broker_help_blue_30));
                    weekMoneyBtn.setBackgroundResource(R.drawable.rect_round_line_15dp_blue);
                }
                onlyWeekMoney = !onlyWeekMoney;
                updateSiftStyle();
                break;
            case R.id.confirm : //chose_area 确定
                // Hides the filter panel, then searches with the current areas, week pay and sort.
                filterPanel.setVisibility(View.GONE);
                search();
                break;
            case R.id.linear_sift :
                filterPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.back :
                goBack();
                break;
            case R.id.text_go_search : //editText边上的搜索文字按钮
                // Same path as the keyboard action: reads and trims the box, then searches.
                searchText = searchEdit.getText().toString().trim();
                search();
                break;
            case R.id.high_to_low : //由高到低
                // Unlike the area and week-pay choices, which wait for confirm, the sort toggle
                // searches at once.
                if(highToLow) {
                    highToLowBtn.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
                } else {
                    highToLowBtn.setTextColor(getResources().getColor(R.color.broker_help_blue_30));
                }
                highToLow = !highToLow;
                search();
                break;
            case R.id.clear_search_content :
                // Clears only the box. searchText keeps the previous term until the next search
                // starts.
                searchEdit.setText("");
                emptyView.setVisibility(View.GONE);
                break;
            case R.id.clear_history : //清除历史记录
                historyManager.clearHistory();
                break;
            case R.id.black_rela : //确定
                // A tap on the dark mask acts as confirm: the panel closes and a search runs.
                confirmBtn.performClick();
                break;
        }
    }

    /**
     * return if area is selected
     */
    private boolean isAreaSelected(String areaName) {
        return selectedAreas.contains(areaName);
    }

    /**
     * invoked when click area
     */
    private void toggleArea(int index) {
        // Toggles one region. For example, toggleArea(2) on an unpicked region turns it blue and
        // adds its name, and a second call turns it grey and removes it. The sift button style is
        // then updated.
        if(isAreaSelected(areaNames[index])) {
            areaViews.get(index).setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
            areaViews.get(index).setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
            selectedAreas.remove(areaNames[index]);
        } else {
            areaViews.get(index).setTextColor(getResources().getColor(R.color.broker_help_blue_30));
            areaViews.get(index).setBackgroundResource(R.drawable.rect_round_line_15dp_blue);
            selectedAreas.add(areaNames[index]);
        }
        updateSiftStyle();
    }

    /**
     * 根据是不是选中了条件来定义样式
     */
    private void updateSiftStyle() {
        // The sift button is grey only when no area is picked and week pay is off. The sort flag
        // does not count here.
        if(selectedAreas.size() == 0 && !onlyWeekMoney) {
            setSiftStyle(getResources().getColor(R.color.light_gray_text_color_143), R.mipmap.icon_sizer);
        } else {
            setSiftStyle(getResources().getColor(R.color.broker_help_blue_30), R.mipmap.icon_sizer_blue);
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetFilters() {
        for(TextView v : areaViews) {
            v.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
            v.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
        }
        selectedAreas.clear();
        weekMoneyBtn.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
        weekMoneyBtn.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);

        //筛选按钮样式
        setSiftStyle(getResources().getColor(R.color.light_gray_text_color_143), R.mipmap.icon_sizer);
    }

    /**
     * 回退界面
     */
    private void goBack() {
        // While results are visible, back returns to the history view instead of closing the
        // screen.
        if(searchResultLayout.getVisibility() == View.VISIBLE) {
            hideSearchResult();
        } else {
            finish();
            overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
        }
    }

    private void setSiftStyle(int colorId, int iconId) {
        siftTitle.setTextColor(colorId);
        siftIcon.setImageResource(iconId);
    }

    private void showResults(String searchText) {
        // The search is recorded with source 1 when nothing was found and 0 when the list is
        // shown, matching the comment below.
        if(results.size() == 0) { //没有搜出结果
            showEmpty();

            int searchSrc = 1; // 搜索来源  0搜索结果页，1没有搜索结果页
            requestSearch(searchText, searchSrc);
        } else {
            showResultList();

            int searchSrc = 0;
            requestSearch(searchText, searchSrc);
        }
    }

    private LinearLayout areaPanel;
    private void hideSearchResult() {
        searchResultLayout.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        siftData.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        historyManager.showHistory();
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        // On an empty result the filter bar stays visible only when a sort or filter is active, so
        // the user can change them.
        if(highToLow || onlyWeekMoney || selectedAreas.size() > 0) {
            siftData.setVisibility(View.VISIBLE);
        } else {
            siftData.setVisibility(View.GONE);
        }
        searchResultLayout.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
    }

    private void showResultList() {
        showSearchPanel();
        // A new adapter is built for each result, capturing the current searchText for
        // highlighting and onlyWeekMoney for the work-mode label.
        adapter = new Adapter2ForSearch(this, results, searchText, onlyWeekMoney);
        resultList.setAdapter(adapter);
        emptyView.setVisibility(View.GONE);
    }

    private void showSearchPanel() {
        searchResultLayout.setVisibility(View.VISIBLE);
        siftData.setVisibility(View.VISIBLE);
        filterPanel.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 请求搜索
     * @param searchText 搜索关键字
     * @param searchSrc 搜索来源
     */
    private void requestSearch(String searchText, int searchSrc) {
        // Recording is skipped when there is no connection or the term is empty, so a filter-only
        // search is never recorded.
        if(!NetworkUtils.isConnected(BaseApplication.getInstance())) {//无网络情况
            return;
        }
        if(TextUtils.isEmpty(searchText)) {
            return;
        }
        presenter.recordSearch(searchText, searchSrc);
    }

    @Override
    public void onSearchResult(RecruitListSearchResBean result) {
        // Clearing first means a null or empty response leaves the list empty, and showResults
        // then shows the empty view.
        results.clear();
        if(null != result && result.getRecordList() != null && !result.getRecordList().isEmpty()) {
            results.addAll(result.getRecordList());
        }
        showResults(searchText); //不管有没有结果都调用这个
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void showError(int requestCode, String errCode, String errMessage) {
        super.showError(requestCode, errCode, errMessage);
        // Every request code except 990010 also switches to the empty view. That one gets only the
        // base error handling.
        if(requestCode != 990010) {
            showEmpty();
        }
    }
}
