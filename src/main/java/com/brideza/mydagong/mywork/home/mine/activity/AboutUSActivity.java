/*
 * Shows the about-us screen and routes its four rows. The about row opens the about-app screen,
 * and the two agreement rows open the web view route with a title and a page address. The update
 * row starts a chain: a loading indicator appears, then storage read and write permissions are
 * checked under code 1. The permission result triggers the presenter's update request, and the
 * presenter answers through checkUpdateSuccess or showFaild.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.download.utils.DownLoadUtils;
import com.brideza.mydagong.mywork.home.mine.presenter.AboutUSPresenter;
import com.brideza.mydagong.mywork.home.mine.view.AboutUSView;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们页面
 */
public class AboutUSActivity extends BaseMvpActivity<AboutUSView, AboutUSPresenter> implements AboutUSView {
    /**
     * Toolbar parts bound from the layout; this class itself writes only to mTvVersion and
     * mTvVersion2, while the rows matter through their click ids.
     */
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
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.ll_about)
    public LinearLayout mLlAbout;
    @BindView(R.id.ll_yhxy)
    public LinearLayout mLlYhxy;
    @BindView(R.id.ll_yszc)
    public LinearLayout mLlYszc;
    @BindView(R.id.tv_version2)
    public TextView mTvVersion2;
    @BindView(R.id.ll_update)
    public LinearLayout mLlUpdate;

    /**
     * Clicks go through onBindClick instead, so this base-class hook stays empty.
     */
    @Override
    protected void dealClickAction(View v) {
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_about_usactivity;
    }

    @Override
    public AboutUSPresenter createPresenter() {
        return new AboutUSPresenter();
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("关于我们");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        // Both version views get the same literal rather than a value read from the installed
        // package, so the two must be edited together.
        mTvVersion.setText("5.5.8");
        mTvVersion2.setText("5.5.8");
    }

    @Override
    public void checkAllPermissionRequltAndReqcode(boolean result, int requestcode) {
        if (result) {
            getPresenter().checkUpDate();
        } else {
            showFailedHUD("请开启相关权限");
        }
    }

    /**
     * Builds the storage read and write list and hands it to the base class under request code 1,
     * the code checkAllPermissionRequltAndReqcode then receives.
     */
    private void checkPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        checkpermissions(permissionList, 1);
    }

    @Override
    public void checkUpdateSuccess(CheckUpdateResponse response) {
        // Clears the loading indicator shown by the update click before a new DownLoadUtils is
        // built for this response and its update check runs.
        dismissHUD();
        DownLoadUtils downLoadUtils = new DownLoadUtils(this, response, true);
        downLoadUtils.checkUpdate();
    }

    @Override
    public void showFaild(String errormessage) {
        showFailedHUD(errormessage);
    }

    @OnClick({R.id.ll_about, R.id.ll_yhxy, R.id.ll_yszc, R.id.ll_update})
    public void onBindClick(View v) {
        // Each case opens a route by path; the two agreement rows share the web view route and
        // differ only in their title and path extras.
        switch (v.getId()) {
            case R.id.ll_about:
                ARouter.getInstance().build("/MINE/ABOUTAPP").navigation();
                break;
            case R.id.ll_yhxy:
                ARouter.getInstance().build("/BASE/WEBVIEW").withString("title", "用户协议").withString("path", "https://www.jobsite.example/UserPlicy").navigation();
                break;
            case R.id.ll_yszc:
                ARouter.getInstance().build("/BASE/WEBVIEW").withString("title", "隐私政策").withString("path", "https://www.jobsite.example/PrivacyPlicy").navigation();
                break;
            case R.id.ll_update:
                // Shown before the permission check so the indicator stays up across both the
                // permission step and the network request.
                showLoadingHUD("请求中……");
                checkPermission();
                break;
        }
    }
}
