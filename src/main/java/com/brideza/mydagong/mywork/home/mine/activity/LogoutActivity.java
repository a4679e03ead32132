/*
 * Shows a risk-warning screen with two choices: continue opens the screen at route
 * /MINE/LOGOUT/REASON through ARouter, and cancel closes this screen. LogoutActivity_ViewBinding
 * wires the two text views to onBindClick.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tt.baselib.base.activity.BaseActivity;
import com.brideza.mydagong.mywork.R;

public class LogoutActivity extends BaseActivity {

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
    /**
     * Clicking this view calls onBindClick, which navigates onward; mTvLogoutCancel below closes
     * the screen instead.
     */
    @BindView(R.id.tv_logout_continue)
    public TextView mTvLogoutContinue;
    @BindView(R.id.tv_logout_cancel)
    public TextView mTvLogoutCancel;

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_logout;
    }

    @Override
    protected void dealClickAction(View v) {

    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("风险提示");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();

    }

    @OnClick({R.id.tv_logout_continue, R.id.tv_logout_cancel})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout_continue:
                // This activity is not finished here, so going back from the reason screen returns
                // to this warning.
                ARouter.getInstance().build("/MINE/LOGOUT/REASON").navigation();
                break;
            case R.id.tv_logout_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
