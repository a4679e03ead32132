/*
 * Base activity that inflates the subclass layout, binds ButterKnife views, records screen
 * metrics, runs subclass setup and then registers on the default EventBus, undoing the binding and
 * registration in onDestroy. The onCreate order is fixed: beforeOnCreate, the framework onCreate,
 * the layout-id check, setContentView (which also styles the status bar), view binding, metrics,
 * initializeViewsAndData, and EventBus registration last. Subclasses call provideToolbar
 * themselves before using getToolbarHelper. Clicks pass through a repeat-click guard before
 * reaching dealClickAction, and every resume forces portrait orientation.
 */
package com.tt.baselib.base.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.zenlenix.eventbus.EventBusMessageWrap;
import com.jaeger.library.StatusBarUtil;
import com.socks.library.KLog;
import com.tt.baselib.base.helper.ToolbarHelper;
import com.tt.baselib.utils.ClickUtils;
import com.brideza.mydagong.mywork.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备注：用户处理通用标题栏的点击事件，适用于与Toolbar 配合使用
 */

public abstract class BaseToolBarActivity extends SuperBaseActivity implements ToolbarHelper.ToolbarProvider, View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreate; stays null if onCreate throws before binding.
     */
    private Unbinder unbinder;
    protected ToolbarHelper mToolbarHelper;
    /**
     * These three stay zero until onCreate reads the default display; width and height are in
     * pixels and density is in dpi.
     */
    protected int mDensity=0;
    protected int mScreenWidth=0;
    protected int mScreenHeight=0;

    /**
     * 在onCreate前做一些必须要做的工作，比如请求权限
     */
    protected void beforeOnCreate() {

    }

    /**
     * 提供资源id以便在BaseActivity调用setContentView()绑定布局
     *
     * @return 布局文件id
     */
    protected abstract int provideLayoutResourceID();

    /**
     * 初始化数据或者Views
     */
    protected abstract void initializeViewsAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclass work here happens before the framework restores
        // any saved state.
        beforeOnCreate();
        super.onCreate(savedInstanceState);
        // A layout id of 0 is logged and rejected with IllegalArgumentException, which stops
        // onCreate before binding or EventBus registration.
        if (provideLayoutResourceID() == 0) {
            KLog.e("\u5fc5\u987b\u8bbe\u7f6e\u5e03\u5c40,\u8bf7\u5148\u8bbe\u7f6e\u5e03\u5c40id");
            throw new IllegalArgumentException("\u5fc5\u987b\u8bbe\u7f6e\u5e03\u5c40,\u8bf7\u5148\u8bbe\u7f6e\u5e03\u5c40id");
        }
        // This goes through the overridden setContentView below, so the status bar is styled as
        // part of inflating the layout.
        setContentView(provideLayoutResourceID());
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);

        DisplayMetrics dm = new DisplayMetrics();
        //通过WindowManager获取
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity=dm.densityDpi;//屏幕密度
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        KLog.i( TAG,"\u5c4f\u5e55\u4fe1\u606f ===== mDensity=%s mScreenHeight= %s mScreenWidth=%s",mDensity,mScreenHeight,mScreenWidth);
        //初始化数据以及Views
        initializeViewsAndData();
        // Registering last means events are delivered only after initializeViewsAndData has
        // finished; greenrobot EventBus rejects classes without a @Subscribe method, which
        // onMessageEvent provides.
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Portrait is requested only when the current request differs, so it is not set again on
        // every resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //APP强制竖屏设置
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // setStatusBar is applied each time a layout is set, and subclasses can override it to
        // change the styling.
        setStatusBar();
    }

    /**
     * onCreate does not call this, so a subclass must call it itself. If the layout has no
     * toolbar_customer view, no action bar is set, and a helper without a title makes it throw
     * IllegalStateException.
     */
    @Override
    public void provideToolbar() {
        //初始化toolBar
        Toolbar toolbar = findViewById(R.id.toolbar_customer);

        mToolbarHelper = new ToolbarHelper(toolbar);
        if (mToolbarHelper.getToolbar() != null) {
            setSupportActionBar(mToolbarHelper.getToolbar());
        }

        // 通过mToolbarHelper.setTitle(String title);设置标题, 所以 必须要加这个判空效验
        if (mToolbarHelper.getTitle() == null) {
            KLog.e("\u8bf7\u5148\u5f15\u7528 toolbar.xml \u5230\u5e03\u5c40\u6587\u4ef6\u4e2d, \u4e14\u5e03\u5c40\u6587\u4ef6\u4e2d\u5fc5\u987b\u5305\u542b\u4e00\u4e2aid = toolbar_title \u7684TextView");
            throw new IllegalStateException("\u8bf7\u5148\u5f15\u7528 toolbar.xml \u5230\u5e03\u5c40\u6587\u4ef6\u4e2d, \u4e14\u5e03\u5c40\u6587\u4ef6\u4e2d\u5fc5\u987b\u5305\u542b\u4e00\u4e2aid = toolbar_title \u7684TextView");
        }


    }

    /**
     * 返回ToolbarHelper, 需先调用provideToolbar()进行初始化
     */
    public ToolbarHelper getToolbarHelper() {
        // Guards against use before provideToolbar has created the helper by logging and throwing
        // IllegalStateException.
        if (mToolbarHelper == null) {
            KLog.e("ToolbarHelper = null, \u8bf7\u5148\u8c03\u7528provideToolbar(), \u8fdb\u884c\u521d\u59cb\u5316");
            throw new IllegalStateException("ToolbarHelper = null, \u8bf7\u5148\u8c03\u7528provideToolbar(), \u8fdb\u884c\u521d\u59cb\u5316");
        } else {
            return mToolbarHelper;
        }
    }

    /**
     * 处理与逻辑无关的点击事件, 如 toolbar中返回图标的点击事件等
     *
     * @param v view
     */
    protected abstract void dealClickAction(View v);


    @Override
    public void onClick(View v) {

        // If ClickUtils reports this click as a repeat within the 800 ms window, it is dropped and
        // dealClickAction is never reached.
        if (ClickUtils.isFastRepeatClick(800)) {
            return;
        }

        //默认处理与逻辑无关的点击事件, 如 toolbar中返回图标的点击事件等
        dealClickAction(v);

    }


    /**
     * EventBus的回调
     *
     * @param event EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageWrap event) {

    }


    /**
     * 通过浸入式状态栏来设置顶部状态的颜色
     * @param color 颜色值
     */
    protected void setStatusBarColor(Activity activity, int color){
        // Applies the colour to the activity passed in, which need not be this one.
        StatusBarUtil.setColor(activity, color);
    }



    public void setStatusBarColorForSwipeBack(int color,int statusBarAlpha) {
        StatusBarUtil.setColorForSwipeBack(this, color, statusBarAlpha);
    }

    public void setStatusBarTranslucentForImageView(Activity activity,View needOffsetView) {
        // Same as the three-argument overload with a status-bar alpha of 0.
        StatusBarUtil.setTranslucentForImageView(activity, 0, needOffsetView);
    }

    public void setStatusBarTranslucentForImageView(Activity activity,int statusBarAlpha, View needOffsetView) {
        StatusBarUtil.setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    protected void setStatusBar() {
        // By default the status bar is made transparent with no offset view; override this to
        // change it.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑Butterknife
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }
}
