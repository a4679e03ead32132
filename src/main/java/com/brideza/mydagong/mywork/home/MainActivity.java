/*
 * Hosts the app's bottom-tab home screen, keeps login and ticket credentials fresh, and drives a
 * one-shot Baidu location lookup. Each resume checks the cached ticket and user token against
 * their expiry times, refreshes them over the network, and falls back to the login route when the
 * token refresh fails. Location runs only after both location permissions are granted: location()
 * registers a listener on the application-wide LocService and starts it after a one-second delay.
 * onStop cancels that delay and stops the service, and locStartPending lets the next resume start
 * it again. Results come back as sticky EventBus events, are merged into the stored location bean,
 * and are re-broadcast to the fragments.
 */
package com.brideza.mydagong.mywork.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cn.zenlenix.utils.ActivityManager;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.jaeger.library.StatusBarUtil;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.base.fragment.BaseToolbarFragment;
import com.tt.baselib.utils.ToastUtils;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.baidu.listener.MyBaiduLocListener;
import com.brideza.mydagong.mywork.baidu.receiver.HomeKeyReceiver;
import com.brideza.mydagong.mywork.baidu.service.LocService;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.manager.fragment.MessageFragment;
import com.brideza.mydagong.mywork.home.mine.MineFragment;
import com.brideza.mydagong.mywork.home.rent.fragment.RentFragment;
import com.brideza.mydagong.mywork.home.upgrade.fragment.UpgradeFragment;
import com.brideza.mydagong.mywork.home.work.fragment.WorkFragment;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.pojo.zxzp.req.AvdListReq;
import com.brideza.networklib.pojo.zxzp.res.RefreshTokenRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;
import com.brideza.networklib.wdals.RefreshTokenUtil;
import com.brideza.networklib.wdals.WdAlsUtils;
import com.brideza.networklib.wdals.listener.CallBackListener;
import com.brideza.networklib.wdals.listener.RefreshTokenCallBackListener;
import com.brideza.networklib.wdals.pojo.WdAlsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {

    /**
     * Tab views bound by ButterKnife; each tab has an icon, a label and a clickable container, and
     * setSelect recolours them by index.
     */
    @BindView(R.id.rl_main)
    public RelativeLayout mRlMain;
    @BindView(R.id.content)
    public FrameLayout mContent;
    @BindView(R.id.tv_cmkjzct)
    public TextView mTvCmkjzct;
    @BindView(R.id.iv_work)
    public ImageView mIvWork;
    @BindView(R.id.tv_work)
    public TextView mTvWork;
    @BindView(R.id.ll_work)
    public LinearLayout mLlWork;
    @BindView(R.id.iv_rent)
    public ImageView mIvRent;
    @BindView(R.id.tv_rent)
    public TextView mTvRent;
    @BindView(R.id.ll_rent)
    public LinearLayout mLlRent;
    @BindView(R.id.iv_sxl)
    public ImageView mIvSxl;
    @BindView(R.id.tv_sxl)
    public TextView mTvSxl;
    @BindView(R.id.ll_sxl)
    public LinearLayout mLlSxl;
    @BindView(R.id.iv_message)
    public ImageView mIvMessage;
    @BindView(R.id.tv_message)
    public TextView mTvMessage;
    @BindView(R.id.ll_message)
    public LinearLayout mLlMessage;
    @BindView(R.id.iv_mine)
    public ImageView mIvMine;
    @BindView(R.id.tv_mine)
    public TextView mTvMine;
    @BindView(R.id.ll_mine)
    public LinearLayout mLlMine;
    @BindView(R.id.navigation_bar)
    public LinearLayout mNavigationBar;

    /**
     * Created once in initFragmentData; rentFragment and messageFragment are never assigned here,
     * matching their hidden tabs.
     */
    MineFragment mineFragment;
    MessageFragment messageFragment;
    RentFragment rentFragment;
    UpgradeFragment upgradeFragment;
    WorkFragment workFragment;

    /**
     * Fragment currently shown in R.id.content; switchFragment compares against it to skip a
     * switch to the same tab.
     */
    BaseToolbarFragment currentFragment = null;
    /**
     * Only read at startup to select the first tab, index 0 (work).
     */
    Integer currentPosition = 0;
    HomeKeyReceiver mHomeAndLockReceiver;
    LocService locService;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; it holds the delayed locService.start() posted by location().
     */
    private final Handler locStartHandler = new Handler();
    /**
     * True from location() until its delayed start runs; a start cancelled by onStop is made again
     * on the next resume.
     */
    private boolean locStartPending;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    @Override
    protected void onResume() {
        // Closes every other activity tracked by ActivityManager so this screen is the only one
        // left.
        super.onResume();
        ActivityManager.getInstance().finishButOne(this);
        // The ticket bean is cached as JSON under "wdals_bean"; an empty string means no ticket,
        // so no expiry check is made.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "wdals_bean", ""))) {
            WdAlsBean bean = GsonUtils.jsonStrToBean(SharedPreferencesUtils.getString(this, "wdals_bean", ""), WdAlsBean.class);
            // Ticket expiry is in seconds; it is refreshed when under one hour remains, e.g.
            // expiry = now + 1800 gives 1800 < 3600 and triggers checkTicketTimeOUT.
            if (bean.getTicketexpire() - System.currentTimeMillis() / 1000 < 3600) {
                KLog.i(TAG, "WDALS 即将过期！===>刷新");
                checkTicketTimeOUT();
            } else {
                KLog.i(TAG, "WDALS 未过期！===>继续使用");
            }

        }
        //token过期刷新
        if (UserSpUtils.isLogined(this) && UserSpUtils.getUserBean(this).getExpire() - System.currentTimeMillis() / 1000 < 3600 * 2) {
            // The token gets a wider two-hour window: expire = now + 5000 gives 5000 < 7200, so a
            // refresh is sent with the current token.
            RefreshTokenUtil.sendPostRequest(UserSpUtils.getUserToken(this), new RefreshTokenCallBackListener() {
                @Override
                public void success(RefreshTokenRes refreshTokenRes) {
                    // The callback may arrive off the main thread, so the stored user bean is
                    // re-read and updated on the UI thread, keeping every field except token and
                    // expire.
                    runOnUiThread(() -> {
                        UserRes userRes = UserSpUtils.getUserBean(MainActivity.this);
                        userRes.setToken(refreshTokenRes.getToken());
                        userRes.setExpire(refreshTokenRes.getExpire());

                        UserSpUtils.setUserInfoBean(MainActivity.this, userRes);

                    });
                }

                @Override
                public void faild(RefreshTokenRes refreshTokenRes) {
                    goLogin();
                }

                @Override
                public void goLogin() {
                    // Replaces the stored user with a bean holding only the saved phone number,
                    // which clears the token so the login screen can prefill the phone.
                    MainActivity.this.runOnUiThread(() -> {
                        showFaild("请重新登录！");
                        String phone = SharedPreferencesUtils.getString(MainActivity.this, "user_info_phone_num", "");
                        UserRes user = new UserRes();
                        user.setPhone(phone);
                        UserSpUtils.setUserInfoBean(MainActivity.this, user);
                        ARouter.getInstance().build("/APP/LOGIN").navigation();
                    });
                }
            });
        }

        // Each check returns 0 when granted and -1 when denied, so the sum is 0 only when both are
        // granted, -1 with one denied and -2 with both denied.
        int pameland = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
                + ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        // The work fragment receives the raw sum either way, so it can tell granted from denied.
        if (pameland != 0) {
            if (workFragment != null) {
                workFragment.showLocationView(pameland);
            }
        } else {
            if (workFragment != null) {
                workFragment.showLocationView(pameland);
            }

            // A start posted by location() but cancelled by onStop is redone here; without this
            // check the location would never run after such a stop.
            if (locStartPending) {
                location();
            }
        }

    }

    /**
     * Asks for a fresh ticket; success overwrites the cached JSON, and failure clears it so later
     * resumes skip the expiry check until a ticket is stored again.
     */
    private void checkTicketTimeOUT() {
        WdAlsUtils.req(this, new CallBackListener() {
            @Override
            public void success(WdAlsBean wdAlsBean) {
                KLog.i(TAG, "WDALS 获取成功===>", wdAlsBean.toString());
                SharedPreferencesUtils.saveString(MainActivity.this, "wdals_bean", GsonUtils.objectToJsonStr(wdAlsBean));
            }

            @Override
            public void faild(String dec) {
                KLog.e(TAG, "WDALS 请求失败！" + dec);
                SharedPreferencesUtils.saveString(MainActivity.this, "wdals_bean", "");

            }
        });

    }

    @Override
    protected void onStop() {
        // Drops the pending delayed start; locStartPending stays true so onResume can start it
        // again.
        locStartHandler.removeCallbacksAndMessages(null);
        if (locService != null) {
            // The listener comes from MyBaiduLocListener.getInstance(locService), which location()
            // also registers, so the same listener is unregistered before the service is stopped.
            locService.unregisterListener(MyBaiduLocListener.getInstance(locService).mListener);
            locService.stop();
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only inside location(), which may never have run or may have
        // returned early, so the exception that unregisterReceiver throws in that case is caught
        // here.
        try {
            unregisterReceiver(mHomeAndLockReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void beforeOnCreate() {
        super.beforeOnCreate();
    }

    @Override
    protected void initializeViewsAndData() {
        setStatusBarMode(true);
        // The ad list request uses the last cached Baidu longitude and latitude, so the first load
        // can use stale coordinates.
        getPresenter().getAvdList(new AvdListReq(CommonSpUtils.getBaiduLongi(this), CommonSpUtils.getBaiduLati(this), 0, 10, 0));
        // Fragments are set up before the presenter's other requests, so their results find
        // workFragment already in place.
        initFragmentData();
        getPresenter().getInitData();
        getPresenter().getPersonalInfo();
    }


    /**
     * Hides the message and rent tabs and creates only the three fragments the visible tabs use.
     */
    private void initFragmentData() {
        //初始化fragment

        mLlMessage.setVisibility(View.GONE);
        mLlRent.setVisibility(View.GONE);
        workFragment = new WorkFragment();
        upgradeFragment = new UpgradeFragment();
        mineFragment = new MineFragment();
        // currentFragment is set to workFragment first, so setSelect(0) sees no change and only
        // recolours the tab; the replace below then attaches the fragment. Without this order,
        // switchFragment would try to hide a fragment that was never added.
        currentFragment = workFragment;
        setSelect(currentPosition);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, currentFragment).commit();
    }

    @Override
    protected void dealClickAction(View view) {
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_main;
    }

    long mPressedTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within two seconds exit: a press at 10000 ms shows the toast, a second at
        // 11500 ms gives 1500 <= 2000 and ends the process.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = currentTime;
        } else {
            finish();
            // Kills the whole process after finish(), not just this activity.
            System.exit(0);
        }
    }

    /**
     * Sticky, so a "Go_Login" posted before this activity registered is still delivered once it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(String content) {
        if ("Go_Login".equals(content)) {
            ARouter.getInstance().build("/APP/LOGIN").navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventBusForBaiduLocal message) {
        KLog.i(TAG, message.toString());
        // Only code 1 events are handled; any other code is ignored without feedback.
        if (message.getCode() == 1) {
            if (message.getBaiduLocalEntity().isLocalSuccess()) {
                // No chosen city with address names means this is the first fix, so the whole
                // event is stored as the location bean.
                if (CommonSpUtils.getChoiseCityInfos(getApplicationContext()) == null
                        || CommonSpUtils.getChoiseCityInfos(getApplicationContext()).getAddrNames() == null) {//第一次定位
                    CommonSpUtils.saveBaiduLocalBean(this, GsonUtils.jsonBeanToString(message));
                    // Code 1000 tells subscribers the stored location bean has changed; it is
                    // sticky so fragments created later still receive it.
                    EventBus.getDefault().postSticky(new EventBusMessageWrap(1000));
                } else {
                    try {
                        // For later fixes only the coordinates are copied into the stored bean,
                        // keeping its stored address fields; any failure while reading or merging
                        // is logged and the update is skipped.
                        EventBusForBaiduLocal orignalBean = CommonSpUtils.getBaiduLocalBean(this);
                        if (CommonSpUtils.getChoiseCityInfos(getApplicationContext()) != null
                                && CommonSpUtils.getChoiseCityInfos(getApplicationContext()).getAddrNames() != null) {
                            //不是第一次定位
                            orignalBean.getBaiduLocalEntity().setLongitude(message.getBaiduLocalEntity().getLongitude());
                            orignalBean.getBaiduLocalEntity().setLatitude(message.getBaiduLocalEntity().getLatitude());

                        } else {
                            orignalBean.setBaiduLocalEntity(message.getBaiduLocalEntity());
                        }
                        CommonSpUtils.saveBaiduLocalBean(this, GsonUtils.jsonBeanToString(orignalBean));

                        EventBus.getDefault().postSticky(new EventBusMessageWrap(1000));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                ToastUtils.showNOrmalToast(this, "定位失败");
            }
        }
    }


    @Override
    public void checkAllPermissionRequltAndReqcode(boolean requlet, int reqCode) {
        if (requlet) {
            location();

        } else {
            showFailedHUD("权限未开启");
        }
    }

    public void location() {
        // A non-empty stored address ends the method here, so no receiver, listener or start is
        // set up and onStop finds locService still null.
        if (!TextUtils.isEmpty(CommonSpUtils.getBaiduLocalBean(this).getBaiduLocalEntity().getAddr())) {
            //如果有定位成功的地址   直接跳过定位
            return;
        }
        initBaiduLocalSDK();
        IntentFilter itFilter = new IntentFilter();
        // HomeKeyReceiver listens for ACTION_CLOSE_SYSTEM_DIALOGS; one instance is kept and reused
        // on later calls.
        itFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (mHomeAndLockReceiver == null) {
            mHomeAndLockReceiver = new HomeKeyReceiver();
        }
        registerReceiver(mHomeAndLockReceiver, itFilter);


        // Uses the service stored on the application object, so every screen shares one
        // LocService.
        locService = ((MyApplication) getApplication()).locService;
        LocationClientOption mOption;
        //注册监听函数
        locService.registerListener(MyBaiduLocListener.getInstance(locService).mListener);

        mOption = locService.getDefaultLocationClientOption();

        // Sets a scan span of 0 on the default option before applying it to the service.
        mOption.setScanSpan(0);
        LocService.setLocationOption(mOption);
        //延迟一秒开始定位
        locStartPending = true;
        locStartHandler.postDelayed(() -> {
            locStartPending = false;
            locService.start();
        }, 1000);
        if (workFragment!=null){
            // Passes 0, the granted value of the permission sum in onResume.
            workFragment.showLocationView(0);
        }
    }

    private void initBaiduLocalSDK() {
        // Privacy consent is set before LocService is created, and the service is created only
        // once per application.
        LocationClient.setAgreePrivacy(true);
        //百度定位服务初始化
        if (((MyApplication) getApplication()).locService == null) {
            ((MyApplication) getApplication()).locService = new LocService(getApplicationContext());

        }
    }

    /**
     * Asks for both location permissions with request code 1; the outcome arrives in
     * checkAllPermissionRequltAndReqcode.
     */
    public void initOtherSdkShouldPermission() {
        List<String> permis = new ArrayList<>();
        permis.add("android.permission.ACCESS_COARSE_LOCATION");
        permis.add("android.permission.ACCESS_FINE_LOCATION");
        checkpermissions(permis, 1);

    }

    @Override
    public void showFaild(String faild) {
        showFailedHUD(faild);
    }


    /**
     * 修改显示的内容 不会重新加载
     **/
    public void switchFragment(BaseToolbarFragment from, BaseToolbarFragment to) {
        // Fragments are added once and then only hidden or shown, so each tab keeps its state and
        // views across switches.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                // The visibility hints let the outgoing and incoming fragments know which one is
                // on screen, since hide and show do not change their lifecycle state.
                from.setUserVisibleHint(false);
                transaction.hide(from).add(R.id.content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
                to.setUserVisibleHint(true);
            } else {
                from.setUserVisibleHint(false);
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
                to.setUserVisibleHint(true);
            }
        }
    }


    //将所有图标和文字置为未选中状态
    private void resetImgs() {
        // Resets all five icons and labels to unselected before setSelect marks one, so exactly
        // one tab appears selected.
        mIvWork.setImageResource(R.mipmap.icon_zx_tab_work);
        mIvRent.setImageResource(R.mipmap.icon_zx_tab_rent);
        mIvSxl.setImageResource(R.mipmap.icon_zx_tab_sxl);
        mIvMessage.setImageResource(R.mipmap.icon_zx_tab_message);
        mIvMine.setImageResource(R.mipmap.icon_zx_tab_mine);
        mTvWork.setTextColor(getResources().getColor(R.color.home_back_unselected));
        mTvRent.setTextColor(getResources().getColor(R.color.home_back_unselected));
        mTvSxl.setTextColor(getResources().getColor(R.color.home_back_unselected));
        mTvMessage.setTextColor(getResources().getColor(R.color.home_back_unselected));
        mTvMine.setTextColor(getResources().getColor(R.color.home_back_unselected));
    }


    /**
     * 将所有需要设置的都设置一遍
     */
    private void setSelect(int i) {
        // Indexes run from 0 to 4 as mapped in onViewClicked; any other index only clears the
        // selection.
        resetImgs();
        switch (i) {
            case 0:
                mIvWork.setImageResource(R.mipmap.icon_zx_tab_work_select);
                mTvWork.setTextColor(getResources().getColor(R.color.appthemecolor));
                switchFragment(currentFragment, workFragment);
                // switchFragment already sets currentFragment when the tab changes; this also
                // covers the case where it returned early.
                currentFragment = workFragment;
                KLog.i(TAG, "初始化 找工作！");
                break;
            case 1://租房子
                mIvRent.setImageResource(R.mipmap.icon_zx_tab_rent_select);
                mTvRent.setTextColor(getResources().getColor(R.color.appthemecolor));
                // rentFragment is never created in this class, so this switch receives null.
                switchFragment(currentFragment, rentFragment);
                currentFragment = rentFragment;
                KLog.i(TAG, "初始化 租房子！");
                break;
            case 2://升学历
                mIvSxl.setImageResource(R.mipmap.icon_zx_tab_sxl_select);
                mTvSxl.setTextColor(getResources().getColor(R.color.appthemecolor));
                switchFragment(currentFragment, upgradeFragment);
                currentFragment = upgradeFragment;
                KLog.i(TAG, "初始化 升学历！");
                break;
            case 3://消息
                mIvMessage.setImageResource(R.mipmap.icon_zx_tab_message_select);
                mTvMessage.setTextColor(getResources().getColor(R.color.appthemecolor));
                // messageFragment is never created in this class either; its tab is hidden in
                // initFragmentData.
                switchFragment(currentFragment, messageFragment);
                currentFragment = messageFragment;
                KLog.i(TAG, "初始化 消息！");
                break;
            case 4://我的
                mIvMine.setImageResource(R.mipmap.icon_zx_tab_mine_select);
                mTvMine.setTextColor(getResources().getColor(R.color.appthemecolor));
                switchFragment(currentFragment, mineFragment);
                currentFragment = mineFragment;
                KLog.i(TAG, "初始化 我的！");
                break;
        }


    }

    @OnClick({R.id.ll_work, R.id.ll_rent, R.id.ll_sxl, R.id.ll_message, R.id.ll_mine})
    public void onViewClicked(View view) {
        // Maps each tab container to its setSelect index: work 0, rent 1, education 2, message 3,
        // mine 4.
        switch (view.getId()) {
            case R.id.ll_work:
                setSelect(0);
                break;
            case R.id.ll_rent:
                setSelect(1);
                break;
            case R.id.ll_sxl:
                setSelect(2);
                break;
            case R.id.ll_message:
                setSelect(3);
                break;
            case R.id.ll_mine:
                setSelect(4);
                break;

        }
    }
}
