/*
 * Runs the manufacturing-zone screen: two tabs, each a ManufacturingZoneFragment built with type 1
 * or 2, a search box that is never typed into, a location banner, and two buttons for contacting a
 * broker. On every resume the screen checks location permission and may start a one-shot Baidu
 * location. It then labels the address from the location stored by CommonSpUtils and refreshes the
 * visible tab. A sticky EventBus message with code 1000 repeats that label-and-refresh step.
 * Broker details are requested once during setup, and both contact buttons need a login and those
 * details. The location service lives on MyApplication; it is started after a delay, stopped in
 * onStop, and the home-key receiver is unregistered in onDestroy.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.flyco.tablayout.SlidingTabLayout;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.tt.baselib.utils.AppUtils;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.baidu.listener.MyBaiduLocListener;
import com.brideza.mydagong.mywork.baidu.receiver.HomeKeyReceiver;
import com.brideza.mydagong.mywork.baidu.service.LocService;
import com.brideza.mydagong.mywork.common.http.BrokerInfo;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.work.fragment.ManufacturingZoneFragment;
import com.brideza.mydagong.mywork.home.work.presenter.ManufacturingZonePresenter;
import com.brideza.mydagong.mywork.home.work.view.ManufacturingZoneView;
import com.brideza.mydagong.mywork.ui.view.MarqueeTextView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.mydagong.mywork.utils.CommonUtils;
import com.brideza.networklib.pojo.zxzp.req.PersonalConnecBrokerReq;
import com.brideza.networklib.pojo.zxzp.res.BrokerInfoRes;
import com.brideza.networklib.pojo.zxzp.res.GetEntListRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalConnecBrokerRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManufacturingZoneActivity extends BaseMvpActivity<ManufacturingZoneView, ManufacturingZonePresenter> implements ManufacturingZoneView,
        BrokerInfo.BrokerInfoListener {

    @BindView(R.id.iv_zzy_dhzx)
    public ImageView mIvZzyDhzx;
    @BindView(R.id.iv_zzy_mfbm)
    public ImageView mIvZzyMfbm;
    @BindView(R.id.rlSearch)
    public RelativeLayout mRlSearch;
    @BindView(R.id.slideingtablayout)
    public SlidingTabLayout mSlideingtablayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.ll_worktype)
    public LinearLayout mLlWorktype;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.imgSearch)
    public ImageView mImgSearch;
    @BindView(R.id.clearEdit)
    public ImageView mClearEdit;
    @BindView(R.id.bt_search)
    public TextView mBtSearch;
    @BindView(R.id.iv_wenjuan)
    public ImageView mIvWenjuan;
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.tv_choise_addr)
    public MarqueeTextView mTvChoiseAddr;
    @BindView(R.id.ll_choise_addr)
    public LinearLayout mLlChoiseAddr;
    @BindView(R.id.tv_jjr_name)
    public TextView mTvJjrName;
    @BindView(R.id.ll_location)
    public LinearLayout mLlLocation;
    @BindView(R.id.iv_close_addr)
    public ImageView iv_close_addr;
    @BindView(R.id.tv_open_permission)
    public TextView tv_open_permission;


    /**
     * Holds one fragment per entry of mTitles, with list index equal to the ViewPager position.
     * The pager adapter and refreshViewAndData both index into it.
     */
    private ArrayList<BaseMvpFragment> mFragments = new ArrayList<>();

    LocService locService;
    /**
     * Created with the activity on the main thread. It holds only the delayed location start, and
     * onStop clears it.
     */
    private final Handler locStartHandler = new Handler();
    EventBusForBaiduLocal eventBusForBaiduLocal = null;
    /**
     * Created up front; location() makes a new one only if this has been set to null.
     */
    HomeKeyReceiver mHomeAndLockReceiver = new HomeKeyReceiver();


    SuggestionSearch mSuggestionSearch = null;
    SuggestionResult.SuggestionInfo suggestionInfo;

    String cityDistrict = "苏州";

    /**
     * Stays null until getBrokerinfoSuccess runs. Both contact buttons test it before using it.
     */
    public BrokerInfoRes brokerInfoRes = null;

    /**
     * These tab labels also fix how many fragments initTablayout creates, which is two.
     */
    private final String[] mTitles = {
            "推荐", "薪资",
    };

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("制造业");
    }

    @Override
    public ManufacturingZonePresenter createPresenter() {
        return new ManufacturingZonePresenter();
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        mBtSearch.setText("制造业专区");
        // The box cannot take focus, so a tap goes to onBindClick, which opens the search screen.
        // Text reaches the box only through onActivityResult.
        mEtSearch.setFocusable(false);
        mEtSearch.setClickable(true);
        mEtSearch.setHint("搜索企业");
        initTablayout();
        // The result comes back through getBrokerinfoSuccess or getBrokerinfoFaild.
        BrokerInfo.getBrokerInfo(this);
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each check returns 0 when granted and -1 when denied, so the sum is 0 only when both are
        // granted. For example, coarse granted and fine denied gives 0 + -1 = -1: the banner is
        // shown and no location is started.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            mLlLocation.setVisibility(View.VISIBLE);
        } else {
            mLlLocation.setVisibility(View.GONE);
            location();
        }

        // A missing stored bean or entity throws here, and the catch falls back to the no-location
        // label. When the city is non-empty, the label shows the town, not the city.
        try {
            EventBusForBaiduLocal eventBusForBaiduLocal = CommonSpUtils.getBaiduLocalBean(this);
            if (mTvChoiseAddr != null) {
                // 市、区
                mTvChoiseAddr.setText(TextUtils.isEmpty(eventBusForBaiduLocal.getBaiduLocalEntity().getCity()) ? "未获取到定位" : eventBusForBaiduLocal.getBaiduLocalEntity().getTown());
                // The current tab refreshes only if the label view is bound.
                refreshViewAndData();
            }
        } catch (Exception e) {
            if (mTvChoiseAddr != null) mTvChoiseAddr.setText("未获取到定位");
        }


    }


    private void initTablayout() {
        for (int i = 0; i < mTitles.length; i++) {
            // Tab position i gets type i + 1, so tab 0 gets 1 and tab 1 gets 2; refreshViewAndData
            // passes the same number again.
            mFragments.add(new ManufacturingZoneFragment(i + 1));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);
        mSlideingtablayout.setViewPager(mViewPager, mTitles);

        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only when the trimmed text is non-empty. Text of only
                // spaces, such as "  ", keeps it hidden.
                if ("".equals(s.toString().trim()) || s.toString().trim().length() == 0) {
                    mClearEdit.setVisibility(View.GONE);
                } else {
                    mClearEdit.setVisibility(View.VISIBLE);
                }

            }
        });

        //设置软键盘的搜索功能
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed. Returning false for other actions
            // leaves their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mEtSearch.clearFocus();
                hideKeyboard(mEtSearch);
                refreshViewAndData();

                return true;
            }
            return false;
        });

    }

    /**
     * Index of the tab that was refreshed last.
     */
    int currentItem = 0;

    /**
     * 刷新 发起请求
     */
    private void refreshViewAndData() {
        try {
            // The pager position picks the fragment and also gives its type as position + 1. A bad
            // index or a cast failure is logged and swallowed, so a refresh never crashes the
            // screen.
            currentItem = mViewPager.getCurrentItem();
            ((ManufacturingZoneFragment) mFragments.get(currentItem)).refreshFromAct(currentItem + 1);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(TAG, e.getMessage());
        }
    }


    @OnClick({R.id.bt_search, R.id.iv_zzy_dhzx, R.id.clearEdit, R.id.iv_zzy_mfbm, R.id.et_search, R.id.iv_wenjuan, R.id.ll_choise_addr, R.id.iv_close_addr, R.id.tv_open_permission})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // Request code 200 is the code that onActivityResult waits for, together with
                // result code 201.
                ARouter.getInstance().build("/manufacturingzone/search").navigation(this, 200);
                break;
            case R.id.clearEdit:
                // The text is emptied before the refresh, so the reload runs with an empty search
                // box.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                hideKeyboard(mEtSearch);
                refreshViewAndData();
                break;

            case R.id.iv_close_addr:
                mLlLocation.setVisibility(View.GONE);
                break;
            case R.id.ll_choise_addr:
                ARouter.getInstance().build("/WORK/CHOISE/ADDR").navigation();
                break;
            case R.id.iv_wenjuan:
                // Builds the questionnaire page address from the logged-in user's phone and id,
                // and opens it on the web-view route.
                int id = UserSpUtils.getUserBean(this).getId();
                String url = "https://h5.example/labor-h5/qs-intent/" + UserSpUtils.getUserBean(this).getPhone() + "/" + id;
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", "意向测评问卷")
                        .withString("path", url).navigation();
                break;
            case R.id.iv_zzy_dhzx:
                if (UserSpUtils.isLogined(this)) {
                    // The break leaves the switch, so without broker details nothing is dialled
                    // and nothing is recorded.
                    if (brokerInfoRes == null) {
                        showFailedHUD("未获取到经纪人信息");
                        break;
                    }
                    AppUtils.copyPhoneToDial(this, brokerInfoRes.getBrokerPhone());
                    // After handing the broker's phone to the dialler, the contact is reported
                    // with the broker id and the value 2.
                    getPresenter().personalConnecBroker(new PersonalConnecBrokerReq(brokerInfoRes.getBrokerId(),2));
                } else {
                    ARouter.getInstance().build("/APP/LOGIN").navigation();
                }
                break;
            case R.id.iv_zzy_mfbm:
                if (UserSpUtils.isLogined(this)) {
                    if (brokerInfoRes != null && !TextUtils.isEmpty(brokerInfoRes.getBrokerWechat())) {
                            // The success message and the contact report happen only when copying
                            // the WeChat id succeeds. A failed copy shows nothing.
                            if (CommonUtils.copyStr(this, brokerInfoRes.getBrokerWechat())){
                                showSuccessHUD("微信号复制成功");
                                getPresenter().personalConnecBroker(new PersonalConnecBrokerReq(brokerInfoRes.getBrokerId(),2));
                            }

                    } else {
                        showFailedHUD("未获取到经纪人信息");
                    }
                } else {
                    ARouter.getInstance().build("/APP/LOGIN").navigation();
                }
                break;
            case R.id.tv_open_permission:
                // The outcome of the request arrives in checkAllPermissionRequltAndReqcode.
                initOtherSdkShouldPermission();
                break;
        }
    }


    /**
     * Every fragment is built in initTablayout, so getItem returns those same instances and never
     * creates new ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //跳转搜索页回来 => 将搜索关键词 回填到输入框 => 刷新页面
        if (requestCode == 200 && resultCode == 201) {
            String searchKey = data.getStringExtra("searchKey").toString();
            if (!TextUtils.isEmpty(searchKey)) {
                mEtSearch.setText(searchKey);
                mEtSearch.setSelection(searchKey.length());
                refreshViewAndData();
            }
        }
    }

    private void initBaiduLocalSDK() {
        // Privacy consent is set on LocationClient before the location service can be created.
        LocationClient.setAgreePrivacy(true);

        // One LocService is shared per application. It is built on first use and reused
        // afterwards.
        if (((MyApplication) getApplication()).locService == null)
            ((MyApplication) getApplication()).locService = new LocService(getApplicationContext());
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_manufacturing_zone;
    }

    @Override
    public void showFaild(int code, String msg) {
        KLog.i(TAG, msg);
    }

    @Override
    public void getEntListSuccess(GetEntListRes res) {

    }

    @Override
    public void getBrokerinfoSuccess(BrokerInfoRes brokerInfoRes) {
        // Stored for the two contact buttons, which read the phone, the WeChat id and the broker
        // id from it.
        this.brokerInfoRes = brokerInfoRes;
        mTvJjrName.setText(brokerInfoRes.getBrokerName());
    }

    @Override
    public void getBrokerinfoFaild(String msg) {
        showFailedHUD(msg);
    }

    @Override
    public void personalConnecBrokerSuccess(PersonalConnecBrokerRes personalConnecBrokerRes) {

    }

    /**
     * Because the subscription is sticky, the last such message posted before registration is
     * still delivered. Handling on the main thread allows direct view updates.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMessageWrap event) {
        KLog.i(TAG, event.toString());
        switch (event.getCode()) {
            // Only code 1000 is handled; any other code does nothing.
            case 1000:
                try {
                    EventBusForBaiduLocal eventBusForBaiduLocal = CommonSpUtils.getBaiduLocalBean(this);
                    if (mTvChoiseAddr != null) {
                        // 市、区
                        mTvChoiseAddr.setText(TextUtils.isEmpty(eventBusForBaiduLocal.getBaiduLocalEntity().getCity()) ? "未获取到定位" : eventBusForBaiduLocal.getBaiduLocalEntity().getTown());
                        refreshViewAndData();
                    }

                } catch (Exception e) {
                    KLog.e(TAG, e.getMessage());
                    if (mTvChoiseAddr != null) mTvChoiseAddr.setText("未获取到定位");
                }
                break;

        }


    }


    @Override
    public void checkAllPermissionRequltAndReqcode(boolean isPermission, int requestCode) {
        // Called with the outcome of the permission request made in initOtherSdkShouldPermission.
        if (isPermission) {
            location();
        } else {
            showFailedHUD("权限未开启");
        }
    }

    private void location() {
        EventBusForBaiduLocal baiduLocalBean = CommonSpUtils.getBaiduLocalBean(this);
        // If an address is already stored, no new location is requested. The SDK, receiver and
        // service start only when the stored address is empty.
        if (!TextUtils.isEmpty(baiduLocalBean.getBaiduLocalEntity().getAddr())) {
            return;
        }
        initBaiduLocalSDK();
        // 动态注册一个广播接收器  启用百度位置
        IntentFilter intentFilter = new IntentFilter();
        // This broadcast is sent when system dialogs are asked to close, for example when the home
        // key is pressed.
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);//注册home
        if (mHomeAndLockReceiver == null) {
            mHomeAndLockReceiver = new HomeKeyReceiver();
        }
        registerReceiver(mHomeAndLockReceiver, intentFilter);

        locService = ((MyApplication) getApplication()).locService;
        //注册百度定位监听 用于获取城市info
        locService.registerListener(MyBaiduLocListener.getInstance(locService).mListener);
        LocationClientOption option = locService.getDefaultLocationClientOption();
        // A scan span of 0 asks the Baidu client for a single fix instead of periodic updates.
        option.setScanSpan(0);
        LocService.setLocationOption(option);
        // The start is delayed by 1000 ms. If onStop runs before then, it removes this pending
        // start.
        locStartHandler.postDelayed(() -> locService.start(), 1000);    //延迟1s启用定位
    }

    /**
     * 申请定位权限
     */
    public void initOtherSdkShouldPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION); //百度地图 位置权限
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION); //百度地图 位置权限
        // Request code 1 comes back with the result in checkAllPermissionRequltAndReqcode.
        checkpermissions(permissions, 1);
    }


    @Override
    protected void onStop() {
        // Drops a delayed start that has not run yet, so the service cannot start after the screen
        // stops.
        locStartHandler.removeCallbacksAndMessages(null);
        if (locService != null) {
            // getInstance returns the listener that location() registered, so this removes that
            // same registration.
            locService.unregisterListener(MyBaiduLocListener.getInstance(locService).mListener);
            locService.stop();
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws if the receiver was never registered, which happens when
            // location() returned early or never ran. The catch absorbs that.
            unregisterReceiver(mHomeAndLockReceiver);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
