/*
 * Hosts the identity-verification flow: a non-swipeable pager of verification pages above a shared
 * numeric keypad. Pages and this activity talk only through RxBus2 codes. Code 1992 carries keypad
 * text out to the pages. Code 1993 shows or hides the keypad. Code 1994 enables or disables the
 * back-to-first-page bar. Code 12300 carries TranBus messages that add and switch pages. All
 * subscriptions live in busSubscriptions and are cleared in onDestroy.
 */
package com.brideza.mydagong.mywork.login.securit;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.NumInputAdapter;
import com.brideza.mydagong.mywork.adapter.SVPAdapter;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.TranBus;
import com.brideza.mydagong.mywork.login.securit.checkin.CheckIDNumFragment;
import com.brideza.mydagong.mywork.login.securit.reinput.ReInputNameFragment;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.view.NoScrollViewPager;
import com.brideza.mydagong.mywork.view.SpacesItemDecoration;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * info: 安全验证页面，通过RxBus2消息切换各个验证Fragment
 */


public class SecurityVerificationActivity extends BaseMvpActivity {


    private WdToolBar toolBar;
    private NoScrollViewPager viewPager;

    private SVPAdapter pagerAdapter;

    /**
     * The adapter's starting pages: two SelectVerificationFragment instances at positions 0 and 1.
     * Later pages are added by handleTranBus.
     */
    ArrayList<Fragment> fragments=new ArrayList<>();

    private LinearLayout preLayout;
    private RelativeLayout keyboardLayout;
    private RecyclerView keyboardRecycler;

    private NumInputAdapter numInputAdapter;
    /**
     * Twelve keypad cells in order: 1 to 9, X, 0, then an empty-text delete cell. In a
     * three-column grid this makes four rows.
     */
    ArrayList<CheckIDNumFragment.CellInfo> keyItems = new ArrayList<CheckIDNumFragment.CellInfo>();

    /**
     * The last value received on code 1994. Only 1 lets preLayout return to page 0.
     */
    private int verificationState;//认证状态
    private int reinputMode = 0;    //0,默认初始值;1,用于标识是否二次(多次)输入,二次输入的Fragment跳转逻辑单独处理

    private String fragmentKey;//Intent传入的fragmentkey

    /**
     * Holds every bus subscription made in initListeners so one clear in onDestroy releases them
     * together.
     */
    private final CompositeSubscription busSubscriptions = new CompositeSubscription();

    /**
     * 是否允许滑动返回
     *
     * @param sm
     * @return
     */
    @Override
    protected boolean initInjector(ActivityModule sm) {
        return false;
    }

    /**
     * Returns the extra read in initViews. It is null before that, or if the launching Intent had
     * no "fragmentkey" extra.
     */
    public String getFragmentKey() {
        return fragmentKey;
    }

    /**
     * 添加两个Fragment
     */
    private void addFragments() {
        fragments.add(new SelectVerificationFragment());
        fragments.add(new SelectVerificationFragment());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // setTheme affects only views inflated after it, so it runs before the returned layout is
        // used.
        setTheme(R.style.BaseTheme);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M). Older versions skip the
        // dark-icon status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏浅色背景，深色字体
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_security_verification;
    }

    /**
     * 返回按钮事件
     * 键盘事件
     * 点击Fragment跳转
     * 接收RxBus2消息
     */
    @Override
    protected void initListeners() {
        toolBar.getmLeftButton().setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                closeActivity(SecurityVerificationActivity.this);
            }
        });
        // The activity does not interpret key presses itself. It forwards each tapped cell's text
        // on 1992 for whichever page listens.
        numInputAdapter.setClickListener(text -> RxBus2.getInstance().post(1992, text));
        // A value of 1 enables the bar and paints it blue. Any other value disables it and paints
        // it gray. For example, SelectVerificationFragment posts 2, which disables it.
        busSubscriptions.add(RxBus2.getInstance().<Integer>toObservable(1994).takeUntil(o -> isDestroyed()).subscribe(integer -> {
            verificationState = integer;
            if(integer == 1){
                preLayout.setEnabled(true);
                preLayout.setBackgroundColor(ContextCompat.getColor(SecurityVerificationActivity.this, R.color.blue_left));
            }else {
                preLayout.setEnabled(false);
                preLayout.setBackgroundColor(ContextCompat.getColor(SecurityVerificationActivity.this,R.color.login_pre_gray));
            }
        }));
        preLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // A second check on the stored state. The jump back to page 0 happens only when
                // the latest 1994 value was 1.
                if(verificationState == 1) {
                    viewPager.setCurrentItem(0);
                }
            }
        });
        // A value of 1 shows the keypad and any other value hides it. The selection page posts 2
        // on resume, so the keypad is hidden there.
        busSubscriptions.add(RxBus2.getInstance().<Integer>toObservable(1993).takeUntil(o -> isDestroyed()).subscribe(integer -> {//控制键盘
            if(integer == 1){
                keyboardRecycler.setVisibility(View.VISIBLE);
            }else {
                keyboardRecycler.setVisibility(View.GONE);
            }
        }));
        // Released in onDestroy, as the two above are, so no event reaches a destroyed screen.
        busSubscriptions.add(RxBus2.getInstance().toObservable(12300).takeUntil(o ->
                isDestroyed()).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Anything posted on 12300 is cast to TranBus. Posters on this code must send
                // TranBus objects.
                handleTranBus((TranBus) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            public void handleTranBus(TranBus mBus) {
                // Type 2 ("is me") opens page 1, using CheckIDNumFragment normally or
                // ReInputNameFragment once re-input mode is on. Type 3 ("not me") opens
                // ReInputNameFragment at page 1. Type 4 adds ReInputNameFragment, turns re-input
                // mode on and opens page 2. For example, after a type 4, a later type 2 gives the
                // name re-entry page instead of the ID check.
                switch (mBus.getTranType()) {
                    case 2://点击“是我”
                        if(reinputMode == 1) {
                            pagerAdapter.addFragment(new ReInputNameFragment(), true);
                            viewPager.setCurrentItem(1);
                        }else {
                            pagerAdapter.addFragment(new CheckIDNumFragment(), true);
                            viewPager.setCurrentItem(1);
                        }
                        break;
                    case 3://点击“不是我”
                        pagerAdapter.addFragment(new ReInputNameFragment(), true);
                        viewPager.setCurrentItem(1);
                        break;
                    case 4://再次输入，跳到第三页
                        pagerAdapter.addFragment(new ReInputNameFragment(), false);
                        // Nothing in this activity resets the mode back to 0. Once set, it holds
                        // for the rest of the activity's life.
                        reinputMode = 1;
                        viewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * 初始化view，监听，获取fragment页面类型
     * @param savedInstanceState
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolBar = (WdToolBar) findViewById(R.id.tb_feedback);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_sec);

        pagerAdapter = new SVPAdapter(getSupportFragmentManager(), this);
        addFragments();
        //间距为10，将此()像素添加到NoScrollViewPager页面之间作为边距
        viewPager.setPageMargin(10);
        // The page list is handed to the adapter before it is attached, so the pager sees both
        // starting pages on first layout.
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        //默认显示第0页
        viewPager.setCurrentItem(0);

        //预加载两页
        viewPager.setOffscreenPageLimit(2);

        preLayout = (LinearLayout) findViewById(R.id.ll_pre);
        keyboardLayout = (RelativeLayout) findViewById(R.id.rl_k);
        keyboardRecycler = (RecyclerView) findViewById(R.id.recycler_key_board);
        keyboardRecycler.setLayoutManager(new GridLayoutManager(this, 3));//设置为三列网格布局
        // Draws a 1dp gap, converted to pixels for this screen, between cells of the three-column
        // keypad.
        keyboardRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(this, 1.0F), 3));
        // Adds cells "1" through "9". The loop stops before 10.
        for(int i = 1;i<10;i++) {
            keyItems.add(new CheckIDNumFragment.CellInfo(String.valueOf(i), 0));
        }
        keyItems.add(new CheckIDNumFragment.CellInfo("X",0));
        keyItems.add(new CheckIDNumFragment.CellInfo("0",0));
        //供键盘删除号码
        keyItems.add(new CheckIDNumFragment.CellInfo("", R.mipmap.delete));
        numInputAdapter = new NumInputAdapter(this, keyItems);
        keyboardRecycler.setAdapter(numInputAdapter);

        // Read after the pager is set up. Pages that call getFragmentKey before initViews finishes
        // would see null.
        fragmentKey = getIntent().getStringExtra("fragmentkey");
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes all three bus listeners before the base class tears down, so no bus event
        // reaches views of a destroyed screen.
        busSubscriptions.clear();
        super.onDestroy();
    }
}
