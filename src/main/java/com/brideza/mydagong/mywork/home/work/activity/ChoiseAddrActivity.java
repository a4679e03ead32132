/*
 * Lets the user pick the area used for filtering work, in one of four ways: the device's current
 * location from the Baidu location SDK, an entry from Baidu suggestion search, a four-level region
 * picker, or an entry from a recent-address history. Location results arrive as
 * EventBusForBaiduLocal events in onGetMessage, which fills the current-address text and keeps the
 * event so a tap can save it. Picker callbacks fill addrCodes, addrNames and addrSelectPositon,
 * which choisePickAddrSubmit packs into a WorkTypeFilterBean. That bean goes to
 * saveDataAndRrefresh and to the front of a history of at most five entries in shared preferences.
 * Locating starts in onResume once both location permissions are granted and is stopped in onStop.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cn.zenlenix.utils.GsonUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.utils.ToastUtils;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.baidu.entity.BaiduLocalEntity;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.baidu.listener.MyBaiduLocListener;
import com.brideza.mydagong.mywork.baidu.receiver.HomeKeyReceiver;
import com.brideza.mydagong.mywork.baidu.service.LocService;
import com.brideza.mydagong.mywork.entity.HistoryAddr;
import com.brideza.mydagong.mywork.entity.WorkTypeFilterBean;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.work.adapter.HistoryAddrAdapter;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelA;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelB;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelC;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelD;
import com.brideza.mydagong.mywork.home.work.pickerview.utils.CitySelectUtils;
import com.brideza.mydagong.mywork.home.work.presenter.ChoiseAddrPresenter;
import com.brideza.mydagong.mywork.home.work.view.ChoiseAddrView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The MVP view for the address choice screen; ChoiseAddrPresenter is created in createPresenter,
 * but none of the shown flows call it.
 */
public class ChoiseAddrActivity extends BaseMvpActivity<ChoiseAddrView, ChoiseAddrPresenter> implements ChoiseAddrView {

    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.tv_currentAddr)
    public TextView mTvCurrentAddr;
    @BindView(R.id.acTextView)
    public AutoCompleteTextView mACTextView;
    @BindView(R.id.recycleview)
    public RecyclerView mRecycleview;
    @BindView(R.id.tv_choiseCity)
    public TextView mTvChoiseCity;
    @BindView(R.id.tv_choise_ok)
    public TextView mTvChoiseOk;
    @BindView(R.id.ll_history)
    public LinearLayout mLlHistory;


    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("城市选择");
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_choise_addr;
    }

    @Override
    protected void onResume() {
        super.onResume();
        int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // checkSelfPermission returns 0 when granted and -1 when denied, so a sum other than 0
        // means at least one is missing. Example: coarse granted and fine denied gives 0 + -1 =
        // -1, which shows the toast and does not locate.
        if (permission1 + permission2 != 0) { // 没有定位权限
            ToastUtils.showNOrmalToast(this,"权限未开启");
        }else {
            location();
        }
    }

    /**
     * Application-wide location service, fetched in location(); stays null until location() has
     * run, which is why onStop checks it.
     */
    LocService locService;

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        // Placeholder text. baiduLocalClick treats any text containing its "定位" substring as "not
        // located yet", so it must be reset to this when no fix is available.
        mTvCurrentAddr.setText("未获取到定位");
        initAutoCompleteTextView();
        initDefaultInfos();
    }

    /**
     * Restores the previous picker selection from shared preferences so the label, the picker's
     * start positions and the codes match what was saved last time.
     */
    private void initDefaultInfos(){
        WorkTypeFilterBean choiseCityInfos = CommonSpUtils.getChoiseCityInfos(ChoiseAddrActivity.this);
        if (choiseCityInfos != null && choiseCityInfos.getAddrNames() != null  && choiseCityInfos.getAddrNames().size()>0){
            // Joins the four level names with spaces; a missing lower level was stored as an empty
            // string, so it leaves only extra spaces.
            mTvChoiseCity.setText(choiseCityInfos.getAddrNames().get(0) + " " + choiseCityInfos.getAddrNames().get(1) + " " + choiseCityInfos.getAddrNames().get(2) + " " + choiseCityInfos.getAddrNames().get(3));
            addrNames = choiseCityInfos.getAddrNames();
        }
        // Positions and codes are restored only when all four levels are present, because the
        // picker and saveDataAndRrefresh index them by level.
        if (choiseCityInfos != null && choiseCityInfos.getAddrSelectPositon() != null  && choiseCityInfos.getAddrSelectPositon().size() == 4){
            addrSelectPositon = choiseCityInfos.getAddrSelectPositon();
            addrSelectPositon = choiseCityInfos.getAddrSelectPositon();
        }
        if (choiseCityInfos != null && choiseCityInfos.getAddrCodes() != null  && choiseCityInfos.getAddrCodes().size() == 4){
            addrCodes = choiseCityInfos.getAddrCodes();
        }

        HistoryAddr historyAddrs = CommonSpUtils.getHistoryAddrs(ChoiseAddrActivity.this);
        // With no history entries, the history section is hidden and the list is not set up.
        if (historyAddrs != null && historyAddrs.getHistory() != null && historyAddrs.getHistory().size() != 0) {

        }else {
            mLlHistory.setVisibility(View.GONE);
            return;
        }
        mLlHistory.setVisibility(View.VISIBLE);
        List<WorkTypeFilterBean> data = historyAddrs.getHistory();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChoiseAddrActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);

        HistoryAddrAdapter historyAddrAdapter = new HistoryAddrAdapter(data);
        mRecycleview.setAdapter(historyAddrAdapter);
        // Clicking a history entry swaps it with the first entry rather than shifting the list.
        // Example: [A, B, C] with C clicked becomes [C, B, A]. The list is then saved, the entry
        // is applied through saveDataAndRrefresh, and the screen closes.
        historyAddrAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<WorkTypeFilterBean> data1 = historyAddrAdapter.getData();
            WorkTypeFilterBean workTypeFilterBean = data1.get(position);

            // An entry without a display string cannot be shown or applied, so it is removed from
            // the adapter's list and the click goes no further.
            if (TextUtils.isEmpty(workTypeFilterBean.getAddrNameStr())){
                ToastUtils.showNOrmalToast(this,"当前地址有误，请重新选择");
                data1.remove(position);
                historyAddrAdapter.notifyDataSetChanged();
                return;
            }
            WorkTypeFilterBean workTypeFilterBean1 = data1.get(0);
            data1.set(0,workTypeFilterBean);
            data1.set(position,workTypeFilterBean1);

            historyAddrs.setHistory(data1);
            CommonSpUtils.saveHistoryAddrs(ChoiseAddrActivity.this, GsonUtils.jsonBeanToString(historyAddrs));
            saveDataAndRrefresh(workTypeFilterBean);
            finish();
        });
    }

    /**
     * Last suggestion the user tapped in the search field; set only by setSelectItemInfo.
     */
    SuggestionResult.SuggestionInfo suggestionInfo;
    SuggestionSearch mSuggestionSearch = null;
    /**
     * Registered in location() for Intent.ACTION_CLOSE_SYSTEM_DIALOGS and unregistered in
     * onDestroy.
     */
    HomeKeyReceiver mHomeAndLockReceiver = new HomeKeyReceiver();

    /**
     * Connects the text field to Baidu suggestion search: each text change sends a request limited
     * to cityDistrict, and the listener rebuilds the dropdown from each answer.
     */
    private void initAutoCompleteTextView() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // A null result or a null suggestion list leaves the current dropdown as it is.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    return;
                }
                // poi项目
                List<Map<String, String>> result = new ArrayList<Map<String, String>>();
                List<SuggestionResult.SuggestionInfo> result2 = new ArrayList<SuggestionResult.SuggestionInfo>();
                for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                    // Suggestions lacking key, district or city are skipped. Rows are added to
                    // result and result2 together, so a dropdown position is also a valid index
                    // into result2.
                    if (info.getKey() == null || info.getDistrict() == null
                    || info.getCity() == null) continue;
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("key", info.getKey());
                    map.put("city", info.getCity());
                    map.put("dis", info.getDistrict());
                    result.add(map);

                    result2.add(info);
                }
                // Each map key is bound to the view id at the same array index: key to sug_key,
                // city to sug_city and dis to sug_dis in adapter_search_poi.
                SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), (List) result, R.layout.adapter_search_poi, new String[] { "key", "city", "dis" },
                        new int[] { R.id.sug_key, R.id.sug_city, R.id.sug_dis });
                mACTextView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The listener is replaced on every result, so it always reads the result2 that
                // matches the adapter currently shown.
                mACTextView.setOnItemClickListener((parent, view, position, id) -> {
                    KLog.i(TAG,result2.get(position));
                    try {
                        setSelectItemInfo(result2.get(position));
                    }catch (Exception e){
                        e.printStackTrace();
                        showFailedHUD("获取位置失败");
                    }
                });
            }

        });

        // A threshold of 1 opens the dropdown from the first typed character.
        mACTextView.setThreshold(1);

        mACTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the last suggestions stay in the
                // adapter.
                if (s.length() <= 0) {
                    return;
                }

                // 使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(s.toString()).city(cityDistrict));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    /**
     * Holds the last successful location event; set only in onGetMessage when isLocalSuccess() is
     * true.
     */
    EventBusForBaiduLocal eventBusForBaiduLocal = null;


    /**
     * Shows the tapped suggestion's key in the field, puts the cursor at its end and keeps the
     * whole suggestion in suggestionInfo.
     */
    private void setSelectItemInfo(SuggestionResult.SuggestionInfo info) {
        mACTextView.setText(info.key);
        mACTextView.setSelection(info.key.length());
        suggestionInfo = info;
    }

    /**
     * City that every suggestion request is limited to; no code in this class changes it.
     */
    String cityDistrict = "苏州";

    /**
     * Dispatches Butterknife clicks: current location, open the region picker, or submit the
     * picked region and close.
     */
    @OnClick({R.id.tv_currentAddr, R.id.tv_choiseCity, R.id.tv_choise_ok})
    public void onBindClick(View i_v){
        switch (i_v.getId()){
            case R.id.tv_currentAddr:
                baiduLocalClick();
                break;
            case R.id.tv_choiseCity:
                showPickAddrSelect();
                break;
            case R.id.tv_choise_ok:
                choisePickAddrSubmit();
                finish();
                break;
        }

    }

    @Override
    public ChoiseAddrPresenter createPresenter() {
        return new ChoiseAddrPresenter();
    }

    /**
     * Saves the located address as the chosen area. While the text still holds the placeholder, it
     * requests location permissions instead.
     */
    private void baiduLocalClick() {
        if (mTvCurrentAddr.getText().toString().contains("定位")) {
            ToastUtils.showNOrmalToast(this,"请先获取定位");
            initOtherSdkShouldPermission();
            return;
        }
        // This path is reached only after onGetMessage replaced the placeholder text, which
        // happens only when eventBusForBaiduLocal was set, so the field is non-null here. townId
        // is cleared so a town id from an earlier picker choice is not kept with a GPS address.
        eventBusForBaiduLocal.getBaiduLocalEntity().setTownId(0); //这里把townId设置为0
        CommonSpUtils.saveBaiduLocalBean(ChoiseAddrActivity.this,GsonUtils.jsonBeanToString(eventBusForBaiduLocal));
        // Posts a sticky EventBusMessageWrap with code 1000, the same message saveDataAndRrefresh
        // posts after a picker or history choice.
        EventBus.getDefault().postSticky(new EventBusMessageWrap(1000));
        finish();
    }


    @Override
    public void checkAllPermissionRequltAndReqcode(boolean allGranted, int requestCode) {
        if (allGranted){
            location();
        }else {
            showFailedHUD("权限未开启");
        }
    }


    /**
     * Starts a single location request. It runs on every onResume with permissions and after a
     * permission grant; the fix comes back to onGetMessage as an EventBusForBaiduLocal.
     */
    private void location() {
        initBaiduLocalSDK();
        IntentFilter mHomeKeyEvent = new IntentFilter();
        mHomeKeyEvent.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeAndLockReceiver, mHomeKeyEvent);
        locService = ((MyApplication) getApplication()).locService;
        // The listener comes from a per-service instance of MyBaiduLocListener, so onStop can
        // unregister that same listener.
        locService.registerListener(MyBaiduLocListener.getInstance(locService).mListener);
        LocationClientOption mOption = locService.getDefaultLocationClientOption();
        // A scan span of 0 asks the Baidu SDK for one fix instead of periodic updates.
        mOption.setScanSpan(0);
        LocService.setLocationOption(mOption);
        mLocHandler.postDelayed(()->{
            locService.start();
        },1000); //延迟1秒去请求定位服务
    }

    /**
     * Created with the activity on the main thread, so the delayed start runs there; onStop clears
     * it so a start still pending cannot run after the screen stops.
     */
    private final Handler mLocHandler = new Handler();

    private void initBaiduLocalSDK() {
        // The Baidu SDK needs privacy consent before a LocationClient is made, so this runs before
        // the service is created.
        LocationClient.setAgreePrivacy(true);
        // The service is created lazily once and kept on the application, so later screens reuse
        // it.
        if (((MyApplication)getApplication()).locService == null){
            ((MyApplication)getApplication()).locService = new LocService(getApplicationContext());
        }
    }

    private void initOtherSdkShouldPermission() {
        List<String> permissionStrings = new ArrayList<>();
        permissionStrings.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionStrings.add(Manifest.permission.ACCESS_FINE_LOCATION);
        checkpermissions(permissionStrings,1);

    }

    /**
     * 获取地址列表，开启pickselect
     */
    CitySelectUtils citySelectUtils;
    /**
     * Codes of the four picked levels, with 0 for an absent third or fourth level.
     */
    List<Integer> addrCodes;
    /**
     * Wheel positions of the four levels, passed back to the picker so it reopens on the last
     * choice.
     */
    List<Integer> addrSelectPositon;
    /**
     * Names of the four levels, with an empty string for an absent third or fourth level.
     */
    List<String> addrNames;
    String addrNameStr;
    /**
     * Creates the picker and its listener only on first use, then opens it at the stored positions
     * (null when nothing was chosen yet).
     */
    private void showPickAddrSelect() {
        if (citySelectUtils == null){
            citySelectUtils = new CitySelectUtils(this);
            citySelectUtils.setOnAddressChoosedListener(new CitySelectUtils.OnAddressChoosedListener() {
                @Override
                public void onChoosed(LevelA a, LevelB b, LevelC x, LevelD t) {
                    // A picker result may stop at the second level, so null lower levels become 0
                    // and "". Example: a province and a city only give codes [a, b, 0, 0] and
                    // names [a, b, "", ""], keeping four entries for saveDataAndRrefresh.
                    Integer[] arr = {a.getCode(),b.getCode(),x == null? 0 : x.getCode(),t == null? 0 : t.getCode()};
                    addrCodes = new ArrayList<>(Arrays.asList(arr));

                    String[] arr2 = {a.getName(),b.getName(),x == null? "" : x.getName(),t == null? "" : t.getName()};
                    addrNames = new ArrayList<>(Arrays.asList(arr2));
                }

                @Override
                public void onChoosedPosition(Integer position1, Integer position2, Integer position3, Integer position4) {
                    Integer[] arr = {position1,position2,position3,position4};
                    addrSelectPositon = new ArrayList<>(Arrays.asList(arr));
                }

                @Override
                public void onAddressChoosed(String addrNameStr) {
                    ChoiseAddrActivity.this.addrNameStr = addrNameStr;
                    // The label is the only place that holds the final display string;
                    // choisePickAddrSubmit reads it back from this view.
                    mTvChoiseCity.setText(ChoiseAddrActivity.this.addrNameStr);
                }
            });
        }
        citySelectUtils.startShowChooseDialog(addrSelectPositon);
    }


    /**
     * Builds a WorkTypeFilterBean from the picker state. It applies and records it only when the
     * label holds a real choice, not the prompt text containing "选择城市".
     */
    private void choisePickAddrSubmit() {
        // Both codes and names are needed, because saveDataAndRrefresh reads names 0 to 3 and the
        // last code.
        if (addrCodes != null && addrNames != null){

        }else {
            showFailedHUD("请选择城市");
            return;
        }
        WorkTypeFilterBean workTypeFilterBean = new WorkTypeFilterBean();
        if(addrCodes != null && addrCodes.size() > 0){
            workTypeFilterBean.setAddrCodes(addrCodes);
        }
        if (addrNames != null && addrNames.size() > 0){
            workTypeFilterBean.setAddrNames(addrNames);
        }
        if (addrSelectPositon != null && addrSelectPositon.size() > 0){
            workTypeFilterBean.setAddrSelectPositon(addrSelectPositon);
        }
        if (TextUtils.isEmpty(mTvChoiseCity.getText().toString().trim()) || mTvChoiseCity.getText().toString().contains("选择城市")){

        }else {
            workTypeFilterBean.setAddrNameStr(mTvChoiseCity.getText().toString().trim());
            saveDataAndRrefresh(workTypeFilterBean);

            // History is read fresh from preferences; if none is stored, an empty list is started.
            HistoryAddr historyAddrs = CommonSpUtils.getHistoryAddrs(ChoiseAddrActivity.this);
            if (historyAddrs != null && historyAddrs.getHistory() != null){

            }else {
                historyAddrs = new HistoryAddr();
                historyAddrs.setHistory(new ArrayList<>());
            }
            List<WorkTypeFilterBean> data = historyAddrs.getHistory();
            // Drops entries with the same display string, so the new choice appears only once
            // after it is put at the front.
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.isEmpty(data.get(i).getAddrNameStr()) && data.get(i).getAddrNameStr().equals(workTypeFilterBean.getAddrNameStr())){
                    data.remove(i);
                }
            }
            // Caps the list: at five entries the oldest is dropped before the insert. Example:
            // five entries with no duplicate lose index 4, and after the insert there are still
            // five.
            if (data.size() == 5){
                data.remove(4);
            }
            data.add(0,workTypeFilterBean);
            historyAddrs.setHistory(data);
            CommonSpUtils.saveHistoryAddrs(ChoiseAddrActivity.this,GsonUtils.jsonBeanToString(historyAddrs));
        }
    }

    /**
     * Applies a choice. It copies the four names into the stored location bean as province, city,
     * district and town, and the last code into townId (0 when the fourth level was absent). It
     * then saves both the chosen-city info and the bean and posts a sticky code-1000 message. It
     * needs a stored location bean, at least four names and at least one code.
     */
    private void saveDataAndRrefresh(WorkTypeFilterBean workTypeFilterBean) {
        EventBusForBaiduLocal baiduLocalBean = CommonSpUtils.getBaiduLocalBean(ChoiseAddrActivity.this);
        BaiduLocalEntity baiduLocalEntity = baiduLocalBean.getBaiduLocalEntity();
        baiduLocalEntity.setProvince(workTypeFilterBean.getAddrNames().get(0));
        baiduLocalEntity.setCity(workTypeFilterBean.getAddrNames().get(1));
        baiduLocalEntity.setDistrict(workTypeFilterBean.getAddrNames().get(2));
        baiduLocalEntity.setTown(workTypeFilterBean.getAddrNames().get(3));
        baiduLocalEntity.setTownId(workTypeFilterBean.getAddrCodes().get(workTypeFilterBean.getAddrCodes().size()-1));
        baiduLocalBean.setBaiduLocalEntity(baiduLocalEntity);
        CommonSpUtils.saveChoiseCityInfos(ChoiseAddrActivity.this,GsonUtils.jsonBeanToString(workTypeFilterBean));
        CommonSpUtils.saveBaiduLocalBean(ChoiseAddrActivity.this,GsonUtils.jsonBeanToString(baiduLocalBean));
        EventBus.getDefault().postSticky(new EventBusMessageWrap(1000));
    }


    @Override
    protected void onStop() {
        // Clears the one-second delayed start so the service is not started after it has been
        // stopped below.
        mLocHandler.removeCallbacksAndMessages(null);
        if (locService != null){
            locService.unregisterListener(MyBaiduLocListener.getInstance(locService).mListener); //注销掉监听
            locService.stop(); //停止定位服务
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Suggestion search is released here, not in onStop, so the search still works after the
        // screen returns from the background.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        // The receiver is registered only when location() has run, and unregisterReceiver throws
        // for a receiver that is not registered, so the call is guarded.
        try {
            unregisterReceiver(mHomeAndLockReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Turns null address parts into empty strings so the concatenation below never contains the
     * word "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Sticky and on the main thread, so a fix posted before this screen subscribed is still
     * delivered and can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onGetMessage(EventBusForBaiduLocal messageWrap) {
        try {
            KLog.i(TAG,messageWrap.toString());
            // Only code 1 events are handled; any other code leaves the text as it is.
            if (messageWrap.getCode() == 1){
                if (messageWrap.getBaiduLocalEntity().isLocalSuccess()){
                    eventBusForBaiduLocal = messageWrap;
                    BaiduLocalEntity baiduLocalEntity = messageWrap.getBaiduLocalEntity();
                    String provinceCity = nonNull(baiduLocalEntity.getProvince()) + nonNull(baiduLocalEntity.getCity());
                    // If province and city are both empty, the text keeps its previous value.
                    if (!TextUtils.isEmpty(provinceCity)){
                        mTvCurrentAddr.setText(provinceCity + nonNull(baiduLocalEntity.getDistrict()) + nonNull(baiduLocalEntity.getTown()));
                    }
                }else {
                    mTvCurrentAddr.setText("未获取到定位");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            mTvCurrentAddr.setText("未获取到定位");
        }
    }
}
