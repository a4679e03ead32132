package com.brideza.mydagong.mywork.basetool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.LoadingDialog;

import javax.inject.Inject;

/**
 * Base of version C's screens: sets the layout, lets the screen build its component (the
 * presenter is injected), then calls the screen's hooks: views, listeners, data.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {
    @Inject
    protected P presenter;
    protected LoadingDialog loadingDialog;
    private boolean presenterReady;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        loadingDialog = new LoadingDialog(this);
        presenterReady = initInjector(new ActivityModule(this));
        initViews(savedInstanceState);
        initListeners();
        initData();
    }

    /**
     * Builds the screen's component and injects the presenter; true when it did. A screen without
     * a presenter keeps this.
     */
    protected boolean initInjector(ActivityModule activityModule) {
        return false;
    }

    protected abstract int getLayoutId();

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenterReady && presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public void showLoading() {
        if (loadingDialog != null && !isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** True with a network; else a toast says there is none. */
    protected boolean checkNetwork() {
        if (NetworkUtils.isConnected()) {
            return true;
        }
        ToastUtils.showNetworkError();
        return false;
    }

    /** Whether the presenter was injected and is in use. */
    protected boolean isAttached() {
        return presenterReady && presenter != null;
    }

    protected boolean isLoggedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    public void openActivity(Class<? extends Activity> target) {
        openActivity(target, new Intent());
    }

    public void openActivity(Class<? extends Activity> target, Intent intent) {
        intent.setClass(this, target);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
    }

    /** Finishes the activity with the back slide. */
    public void closeActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }

    public void showError(int code, String message) {
        ToastUtils.show(message);
    }

    /** A page asked for held nothing; a list page shows its end or its empty state. */
    public void showNoMoreData() {
    }

    public void showError(int code, String message, String detail) {
        ToastUtils.show(message);
    }

    public void onFailure(String message) {
        ToastUtils.show(message);
    }

    public void onNetworkError() {
        ToastUtils.showNetworkError();
    }

    /** Window brightness from 0 to 1; a negative value gives back the system's. */
    protected void setWindowBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }

    /** Colours the status bar (Android 5 and later). */
    protected void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    protected int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Height of the content area (screen less the status bar). */
    protected int getContentHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return dm.heightPixels - (id > 0 ? getResources().getDimensionPixelSize(id) : 0);
    }
}
