/*
 * Hosts the main screen: a three-page pager (job search, money helper, personal) driven by three
 * bottom radio buttons, with `selectTab` as the one place that syncs the checked button, text
 * colours, pager page and the look of the first button. Page changes feed back into `selectTab`,
 * so buttons and pager stay in step. It also asks for coarse location and takes one location fix,
 * and listens on `RxBus2` for event 1882 to open a `ReceiveDialog` whose confirmed name goes to
 * the presenter. Presenter results arrive through `showUserInfo`, `showError` and
 * `dismissReceiveDialog`. Pressing back twice within two seconds tears down state and ends the
 * process.
 */
package com.brideza.mydagong.mywork.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.basetool.BusSubscriber;
import com.brideza.mydagong.mywork.bean.FirstEvent;
import com.brideza.mydagong.mywork.bean.TranNameEvent;
import com.brideza.mydagong.mywork.bean.UpListBus;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.domain.event.ScrollToTopEvent;
import com.brideza.mydagong.mywork.findjob.FindJobNewFragment;
import com.brideza.mydagong.mywork.moneyhelp.MoneyNewHelperFragment;
import com.brideza.mydagong.mywork.personal.PersonalFragment;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.LocationHelper;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.AppUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.NoScrollViewPager;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.brideza.mydagong.mywork.view.receivedialog.ReceiveDialog;

import java.util.Objects;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Tabs are numbered 1 to 3 in `selectTab` and `currentTab`, while pager pages are numbered 0 to 2.
 */
public class MainActivity extends BaseMvpActivity<OnRecruitClickListener.Presenter> implements OnRecruitClickListener.View {

    private RadioButton findJobRadio;
    private RadioButton moneyRadio;
    private RadioButton personRadio;
    private NoScrollViewPager viewPager;


    private String seeWork;
    private ReceiveDialog mfavor;
    private ImageView ivShowMoney;

    /**
     * Holds the last index passed to `selectTab`; the back-to-top click reads it to choose between
     * scrolling and switching tabs.
     */
    private int currentTab;

    /**
     * When true and tab 1 is selected, the first button turns into a back-to-top button, and the
     * `rb_job` branch posts `UpListBus` with code 11111 instead of switching tabs.
     */
    public boolean isShowRocket = false;

    /**
     * Starting at 0 means the first back press always shows the toast, since the current time
     * minus 0 exceeds 2000.
     */
    private long lastBackPressTime = 0;


    @Override
    protected boolean initInjector(ActivityModule module) {
        DaggerMainComponent.builder().activityModule(module).mainModule(new MainModule(this, this)).build().inject(this);
        return true;
    }

    /**
     * Each fragment is created on first request and kept in the fields below, so repeated
     * `getItem` calls for a position return the same instance.
     */
    private PagerAdapter createPagerAdapter(FragmentManager fragmentManager) {
        return new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        if (findJobFragment == null) {
                            findJobFragment = new FindJobNewFragment();
                        }
                        return findJobFragment;
                    case 1:
                        if (moneyNewHelperFragment == null) {
                            moneyNewHelperFragment = new MoneyNewHelperFragment();
                        }
                        return moneyNewHelperFragment;
                    case 2:
                        if (personalFragment == null) {
                            personalFragment = new PersonalFragment();
                        }
                        return personalFragment;
                }
                // Any position outside 0 to 2 falls back to the job-search fragment.
                if (findJobFragment == null) {
                    findJobFragment = new FindJobNewFragment();
                }
                return findJobFragment;
            }

            @Override
            public int getCount() {
                // Fixed at three pages, one for each radio button.
                return 3;
            }
        };
    }

    private FindJobNewFragment findJobFragment;
    private MoneyNewHelperFragment moneyNewHelperFragment;
    private PersonalFragment personalFragment;


    @Override
    protected void initData() {
        //底部导航状态初始化
        initState();

        // `Objects.equals(null, "")` is false, so a null `seeWork` also reaches `selectTab(1)`;
        // only an exact empty string skips it.
        if (!Objects.equals(seeWork, "")) {
            selectTab(1);
        }

        //申请定位权限
        requestLocationPermission();

        //开启定位获取位置信息
        startLocationUpdates();

        // Location permission is requested before updates start, but updates start whether or not
        // it is granted yet; a later grant restarts them in `onRequestPermissionsResult`.
        AppUtils.init((Activity) this, (LoadingDialog) null);
        // The subscription is released in onDestroy, so no 1882 event reaches a destroyed screen.
        eventSubscription = RxBus2.getInstance()
                .<FirstEvent>toObservable(1882)
                .takeUntil(o -> isDestroyed())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<FirstEvent>(MainActivity.this) {
                    // Each 1882 event builds a fresh dialog and replaces `mfavor`, so
                    // `dismissReceiveDialog` can only close the most recent one.
                    @Override
                    protected void onEvent(FirstEvent event) {
                        mfavor = new ReceiveDialog(MainActivity.this, 1);
                        mfavor.show();
                        mfavor.init();
                        mfavor.setOnConfirmListener(name -> {
                            // The name is forwarded only while the presenter still has its view
                            // attached.
                            if (isAttached()) {
                                presenter.onIdCardSelected(name);
                            }
                        });
                    }
                });

        // Any page change is converted back into a tab index, so the radio buttons and
        // first-button look follow the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to tab 1, page 1 to tab 2 and page 2 to tab 3.
                selectTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Logs the three stored locations, then starts location. The first non-null fix is saved and
     * stops location, so this is a one-shot request; null callbacks leave it running.
     */
    private void startLocationUpdates() {
        Log.i("MainActivity", "Tyranny.getUserLocation: downLoad  " + PhoneUtils.getDownloadLocation());
        Log.i("MainActivity", "Tyranny.getUserLocation: upLoadPrivate  " + PhoneUtils.getPrivateUploadLocation());
        Log.i("MainActivity", "Tyranny.getUserLocation: upLoadPublic  " + PhoneUtils.getPublicUploadLocation());

        LocationHelper.getInstance().startLocation(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    PhoneUtils.saveLocation(location);

                    LocationHelper.getInstance().stopLocation();
                }
            }
        });
    }


    /**
     * Below API 23, nothing is requested. The rationale toast appears only when the platform says
     * to show one, but the request for coarse location goes out either way, with code 100.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Toast.makeText(this, "自需要打开位置权限", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        100);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only one permission is asked for, so only the first result is checked; an empty result
        // array, as from a cancelled request, skips the restart.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }

    }


    /**
     * `getStringExtra` gives null when the intent has no "SeeWork" extra.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        seeWork = intent.getStringExtra("SeeWork");
    }

    /**
     * `selectTab(1)` runs before the listener is attached, so unchecking `moneyRadio` here does
     * not change `ivShowMoney`; the image only switches on later check changes.
     */
    private void initState() {
        selectTab(1);

        moneyRadio.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                ivShowMoney.setImageResource(R.mipmap.money_helper_open);
            } else {
                ivShowMoney.setImageResource(R.mipmap.money_helper_close);
            }
        });

        setRadioClickListener(findJobRadio);
        setRadioClickListener(moneyRadio);
        setRadioClickListener(personRadio);
    }

    /**
     * Any later `selectTab` call replaces `findJobRadio`'s click listener with the one from
     * `showFindJobButton` or `showBackToTopButton`, so the `rb_job` branch applies only until
     * then.
     */
    private void setRadioClickListener(RadioButton radioButton) {
        radioButton.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.rb_job:
                    if (isShowRocket) {
                        RxBus2.getInstance().post(11111, new UpListBus());
                        return;
                    }
                    selectTab(1);
                    break;
                case R.id.rb_money:
                    // Resets the first button before leaving tab 1; `selectTab` does the same
                    // again for tabs 2 and 3.
                    showFindJobButton();
                    selectTab(2);
                    break;
                case R.id.rb_person:
                    showFindJobButton();
                    selectTab(3);
                    break;
            }
        });
    }


    /**
     * Expects 1 to 3. For example, `selectTab(3)` checks only the person button, colours it with
     * the accent, leaves the job text grey and jumps to page 2 without animation. The money
     * button's text colour is never changed here.
     */
    public void selectTab(int index) {
        currentTab = index;
        findJobRadio.setChecked(index == 1);
        moneyRadio.setChecked(index == 2);
        personRadio.setChecked(index == 3);

        int colorNotThemeText = ContextCompat.getColor(this, R.color.light_gray_text_color_143);
        int colorAccent = ContextCompat.getColor(this, R.color.money_assistant_blue);

        findJobRadio.setTextColor(index == 1 ? colorAccent : colorNotThemeText);
        personRadio.setTextColor(index == 3 ? colorAccent : colorNotThemeText);

        viewPager.setCurrentItem(index - 1, false);

        // The rocket look is kept only on tab 1; every other case restores the job-search button.
        if (isShowRocket && index == 1) {
            showBackToTopButton();
        } else {
            showFindJobButton();
        }
    }

    /**
     * Uses the same icon for checked and unchecked. Explicit 15×23 dp bounds are needed because
     * `setCompoundDrawables` draws with the drawable's own bounds. A click on tab 1 posts
     * `ScrollToTopEvent` on `RxBus`, not `RxBus2`; on other tabs it switches to tab 1.
     */
    public void showBackToTopButton() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, ContextCompat.getDrawable(this, R.mipmap.icon_rocket));
        drawable.addState(new int[]{-android.R.attr.state_checked}, ContextCompat.getDrawable(this, R.mipmap.icon_rocket));
        drawable.setBounds(0, 0, DensityUtils.dp2px(this, 15), DensityUtils.dp2px(this, 23));
        findJobRadio.setCompoundDrawables(null, drawable, null, null);

        findJobRadio.setText("回到顶部");
        findJobRadio.setOnClickListener(view -> {
            if (currentTab == 1) {
                RxBus.getInstance().post(new ScrollToTopEvent());
            } else {
                selectTab(1);
            }

        });
    }

    /**
     * Restores the selected and unselected icons at 23×23 dp, the job-search text, and a plain
     * switch-to-tab-1 click.
     */
    public void showFindJobButton() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, ContextCompat.getDrawable(this, R.mipmap.icon_jobsearch_selected));
        drawable.addState(new int[]{-android.R.attr.state_checked}, ContextCompat.getDrawable(this, R.mipmap.icon_jobsearch_unselected));
        drawable.setBounds(0, 0, DensityUtils.dp2px(this, 23), DensityUtils.dp2px(this, 23));
        findJobRadio.setCompoundDrawables(null, drawable, null, null);

        findJobRadio.setText("找工作");

        setFindJobClick();
    }

    private void setFindJobClick() {
        findJobRadio.setOnClickListener(view -> selectTab(1));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // `MobclickAgent.onResume` and `onPause` are called as a pair around each visible period.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras, then always returns to tab 1, whatever "SeeWork" holds.
        readIntentExtras();
        selectTab(1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // activity_main is shared with the main version: this screen's part of it starts hidden.
        findViewById(R.id.c_main_layout).setVisibility(android.view.View.VISIBLE);
        viewPager = findViewById(R.id.main_view);
        ivShowMoney = findViewById(R.id.iv_show_money);
        findJobRadio = findViewById(R.id.rb_job);
        moneyRadio = findViewById(R.id.rb_money);
        personRadio = findViewById(R.id.rb_person);

        // The adapter is set only when the pager view exists in the layout.
        if (viewPager != null) {
            viewPager.setAdapter(createPagerAdapter(getSupportFragmentManager()));
        }
    }

    @Override
    protected void initListeners() {
    }
    /**
     * Assigned in `initData` and released in `onDestroy`.
     */
    private Subscription eventSubscription;


    @Override
    protected int getLayoutId() {
        // The theme applies only to views inflated after this call.
        setTheme(R.style.BaseTheme);
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10000 with last=0 shows the toast and sets last=10000. A press
            // at 11500 (1500 ms later) exits; a press at 12500 (2500 ms later) shows the toast
            // again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Stops location and clears the user session before closing the activity and
                // ending the process.
                LocationHelper.getInstance().stopLocation();
                UserSession.getInstance().clear();
                System.gc();
                closeActivity(this);
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } else {
            // Only non-back keys reach `super.onKeyDown`; for back, the method returns false.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }


    @Override
    protected void onDestroy() {
        // Releases the 1882 subscription before the base teardown runs.
        eventSubscription.unsubscribe();
        super.onDestroy();
    }


    @Override
    public void dismissReceiveDialog() {
        // Closes the latest receive dialog if one was built, then detaches the presenter's view if
        // still attached.
        if(mfavor!=null){
            mfavor.dismiss();
        }
        if(isAttached()){
            presenter.detachView();
        }
    }

    @Override
    public void showUserInfo(UserInfoResBean userinfolist) {

        // Stores the result in `RecruitCacheManager` before posting event 1771.
        Log.i("MainActivity", "Tyranny.getUserInfo: success");
        // The user info is stored before event 1771 goes out, so subscribers see it.
        RecruitCacheManager.getInstance().setUserInfo(userinfolist);
        RxBus2.getInstance().post(1771, new TranNameEvent());
    }

    @Override
    public void showError(int code, String msg) {
        // Runs the base error handling first, then shows the message as a toast.
        super.showError(code, msg);
        ToastUtils.show(msg);
    }
}
