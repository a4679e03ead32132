/*
 * Drives a search screen for manufacturing companies: it shows companies that are hot near the
 * stored location, up to five recent picks, and a live filtered list while the user types, and
 * opens the chosen company in the in-app web view. At start it asks the presenter for the hot list
 * and the full company list. The full list is cached in shared preferences, and the text watcher
 * is attached only after that request returns, or after it fails when a cached copy exists, so
 * typing filters the cached list on the device. Every pick goes through setSearchHistoryData and
 * then startWeb.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cn.zenlenix.utils.GsonUtils;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.entity.HistoryEnt;
import com.brideza.mydagong.mywork.home.work.adapter.AutoLineFeedLayoutManager;
import com.brideza.mydagong.mywork.home.work.adapter.FilterEntListAdapter;
import com.brideza.mydagong.mywork.home.work.adapter.SearchEntListAdapter;
import com.brideza.mydagong.mywork.home.work.presenter.ManufacturingSearchPresenter;
import com.brideza.mydagong.mywork.home.work.view.ManufacturingSearchView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.pojo.zxzp.res.SearchHotListRes;
import com.brideza.networklib.pojo.zxzp.res.SearchListRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.ArrayList;
import java.util.List;

public class ManufaturingSearchActivity extends BaseMvpActivity<ManufacturingSearchView, ManufacturingSearchPresenter> implements ManufacturingSearchView {


    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;
    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.rv_filter)
    public RecyclerView mRvFilter;
    @BindView(R.id.ll_other)
    public LinearLayout mLlOther;
    @BindView(R.id.rv_hot)
    public RecyclerView mRvHot;
    @BindView(R.id.tv_nohotdata)
    public TextView mTvNohotdata;
    @BindView(R.id.rv_history)
    public RecyclerView mRvHistory;
    @BindView(R.id.iv_del_item)
    public ImageView mIvDelItem;
    @BindView(R.id.tv_nodata)
    public TextView mTvNodata;
    @BindView(R.id.ll_history)
    public LinearLayout mLlHistory;
    @BindView(R.id.et_searchkey)
    public EditText mEtSearchkey;
    @BindView(R.id.bt_cancel)
    public TextView mBtCancel;

    /**
     * Created on the first filter pass and reused afterwards through setNewData, so later
     * keystrokes replace its contents instead of attaching a new adapter.
     */
    FilterEntListAdapter myRvAdapter;

    /**
     * Filter-list layout manager, created lazily once so repeated filtering does not reset the
     * RecyclerView's layout.
     */
    LinearLayoutManager manager;

    @Override
    public ManufacturingSearchPresenter createPresenter() {
        return new ManufacturingSearchPresenter();
    }


    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("制造业搜索");
    }

    /**
     * The order is toolbar, then the hot-list request using the stored location, then the
     * full-list request (whose callback attaches the text watcher), then the history read from
     * preferences.
     */
    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initDefaultView();
        getPresenter().searchEntListBySearchKey();
        initHistoryData();
    }

    /**
     * An absent, null or empty history shows the "no data" text and hides the delete icon.
     * Otherwise the stored entries are shown most recent first, in a wrapping layout.
     */
    private void initHistoryData() {
        HistoryEnt entAndTime = CommonSpUtils.getSearchHistoryEnt(this);
        if (entAndTime == null || entAndTime.getHistory() == null || entAndTime.getHistory().size() == 0) {
            mRvHistory.setVisibility(View.GONE);
            mTvNodata.setVisibility(View.VISIBLE);
            mIvDelItem.setVisibility(View.GONE);
            return;
        }
        mRvHistory.setVisibility(View.VISIBLE);
        mTvNodata.setVisibility(View.GONE);
        mIvDelItem.setVisibility(View.VISIBLE);
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();

        mRvHistory.setLayoutManager(manager);
        SearchEntListAdapter searchEntListAdapter = new SearchEntListAdapter(entAndTime.getHistory());
        mRvHistory.setAdapter(searchEntListAdapter);
        // position indexes the list read when this listener was set, which matches the adapter's
        // data. Any exception during the pick shows the error HUD instead.
        searchEntListAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                SearchHotListRes.EntListDTO entListDTO = entAndTime.getHistory().get(position);
                setSearchHistoryData(entListDTO);
                startWeb(entListDTO);
            } catch (Exception e) {
                e.printStackTrace();
                showFailedHUD("历史数据异常！");
            }
        });
    }

    private void getSearchData() {
        // Called from the full-list callbacks, once per request, so keystrokes before that point
        // do not filter.
        mEtSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is blank after trimming counts as empty. For example, "  " trims to
                // "", so it hides the filter list and brings back the hot/history panel.
                if (!"".equals(s.toString().trim()) && s.toString().trim().length() != 0) {
                    mRvFilter.setVisibility(View.VISIBLE);
                    mLlOther.setVisibility(View.GONE);
                    filterData(s.toString().trim());
                } else {
                    mRvFilter.setVisibility(View.GONE);
                    mLlOther.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initDefaultView() {
        mEtSearchkey.setHint("搜索企业");
        // The hot-list request needs a stored location bean; its latitude and longitude are passed
        // to the presenter.
        EventBusForBaiduLocal baiduLocalBean = CommonSpUtils.getBaiduLocalBean(this);

        getPresenter().getSearchHotEntList(baiduLocalBean.getBaiduLocalEntity().getLatitude(), baiduLocalBean.getBaiduLocalEntity().getLongitude());
    }

    /**
     * Re-reads the cached list on every keystroke and keeps the entries whose trimmed name
     * contains key (a case-sensitive substring). Every occurrence of key in the name is wrapped in
     * a font tag for highlighting. For example, with key "AB" the name "ABCAB" gets both "AB"s
     * wrapped.
     */
    private void filterData(String key) {
        ArrayList<SearchListRes> searchEntList = CommonSpUtils.getSearchEntList(this);
        List<SearchListRes> collect = Stream.of(searchEntList).filter(value -> !TextUtils.isEmpty(value.getEntName()) && value.getEntName().trim().contains(key)).map(value -> {
            value.setEntNameForSearch(value.getEntName().replace(key,"<font color=\"#A8A8A8\">" + key + "</font>"));
            return value;
        }).collect(Collectors.toList());
        // Set up only on the first call; later calls reuse the same manager.
        if (manager == null) {
            manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            mRvFilter.setLayoutManager(manager);
        }
        if (myRvAdapter == null) {
            myRvAdapter = new FilterEntListAdapter(collect);
            mRvFilter.setAdapter(myRvAdapter);
        } else {
            myRvAdapter.setNewData(collect);
        }
        // The listener is re-set on each pass and reads the adapter's current data, so position
        // matches the latest filtered list. The string id is parsed to int for the history/web
        // type; a non-numeric id throws NumberFormatException, which lands in the catch.
        myRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                SearchListRes searchListRes = myRvAdapter.getData().get(position);
                SearchHotListRes.EntListDTO Exchange = new SearchHotListRes.EntListDTO();
                Exchange.setEntId(Integer.parseInt(searchListRes.getEntID()));
                Exchange.setEntName(searchListRes.getEntName());
                setSearchHistoryData(Exchange);
                startWeb(Exchange);
            } catch (Exception e) {
                e.printStackTrace();
                showFaild("数据异常！");
            }
        });
    }

    @Override
    public void getSearchHotEntListSuccess(SearchHotListRes searchHotListRes) {
        List<SearchHotListRes.EntListDTO> searchList = searchHotListRes.getEntList();
        // A null or empty hot list hides the RecyclerView and shows the "no hot data" text
        // instead.
        if (searchList == null || searchList.size() == 0) {
            mRvHot.setVisibility(View.GONE);
            mTvNohotdata.setVisibility(View.VISIBLE);
            return;
        }
        mRvHot.setVisibility(View.VISIBLE);
        mTvNohotdata.setVisibility(View.GONE);
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        mRvHot.setLayoutManager(manager);
        SearchEntListAdapter searchEntListAdapter = new SearchEntListAdapter(searchList);
        mRvHot.setAdapter(searchEntListAdapter);
        // searchList is the list captured from this response, so position maps directly onto the
        // shown items.
        searchEntListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchHotListRes.EntListDTO entListDTO = searchList.get(position);
            setSearchHistoryData(entListDTO);
            startWeb(entListDTO);
        });
    }

    /**
     * Loads the saved history, or starts an empty one when none is stored. It drops entries with
     * the same name, trims to four entries when five are present, puts the pick first and saves
     * the result as JSON. For example, history [A,B,C,D,E] with pick F becomes [F,A,B,C,D], and
     * picking C from [A,B,C] gives [C,A,B].
     */
    private void setSearchHistoryData(SearchHotListRes.EntListDTO entListDTO) {
        HistoryEnt entAndTime = CommonSpUtils.getSearchHistoryEnt(this);
        if (entAndTime == null || entAndTime.getHistory() == null) {
            entAndTime = new HistoryEnt();
            entAndTime.setHistory(new ArrayList<>());
        }
        List<SearchHotListRes.EntListDTO> history = entAndTime.getHistory();
        for (int i = 0; i < history.size(); i++) {
            if (!TextUtils.isEmpty(history.get(i).getEntName()) && entListDTO.getEntName().equals(history.get(i).getEntName())) {
                history.remove(i);
            }
        }
        // Keeps at most five entries: the oldest entry, at index 4, makes room for the new head.
        if (history.size() == 5) {
            history.remove(4);
        }
        history.add(0,entListDTO);
        entAndTime.setHistory(history);
        String s = GsonUtils.jsonBeanToString(entAndTime);
        CommonSpUtils.saveSearchHistoryEnt(this, s);
    }

    @Override
    public void getSearchHotEntListFaild(String message) {
        showFailedHUD(message);
    }

    @Override
    public void searchEntListBySearchKeySuccess(ArrayList<SearchListRes> searchListRes) {
        // Caches the full list as JSON so that filterData and a later failed request can use it,
        // then enables typing-based filtering.
        String arraylist = GsonUtils.objectToJsonStr(searchListRes);
        CommonSpUtils.saveSearchEntList(this, arraylist);
        getSearchData();
    }

    @Override
    public void searchEntListBySearchKeyFaild() {
        // Falls back to a list cached by an earlier successful request. Only when none exists does
        // the method stop without attaching the watcher.
        ArrayList<SearchListRes> searchEntList = CommonSpUtils.getSearchEntList(this);
        if (searchEntList == null || searchEntList.size() == 0) {
            showFaild("数据异常，请稍后重试");
            return;
        }
        getSearchData();
    }


    @OnClick({R.id.iv_del_item, R.id.bt_cancel})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del_item:
                // Clearing is done by saving an empty string, which initHistoryData then reads as
                // no history.
                CommonSpUtils.saveSearchHistoryEnt(this, "");
                mRvHistory.setVisibility(View.GONE);
                mIvDelItem.setVisibility(View.GONE);
                mTvNodata.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_cancel:
                finish();
                break;
        }
    }

    /**
     * Navigates through ARouter to the web-view route and passes the company name as the title and
     * the detail page path. The query adds the company id plus the stored user id and token, and
     * the id and name are also passed as separate extras.
     */
    public void startWeb(SearchHotListRes.EntListDTO entListDTO) {
        ARouter.getInstance().build("/BASE/WEBVIEW").withInt("type", 1).withString("title", entListDTO.getEntName()).withString("path","https://jobs.example/newManufactureDetailsForApp").withString("params","?id=" + entListDTO.getEntId() + "&Uid=" + UserSpUtils.getUserId(this) + "&Token=" + UserSpUtils.getUserToken(this)).withInt("entId",entListDTO.getEntId()).withString("entShortName",entListDTO.getEntName()).navigation();

    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected int provideLayoutResourceID() {
        // Layout whose ids match the @BindView and @OnClick fields above.
        return R.layout.activity_manufaturing_search;
    }

    @Override
    public void showFaild(String s) {

    }

}
