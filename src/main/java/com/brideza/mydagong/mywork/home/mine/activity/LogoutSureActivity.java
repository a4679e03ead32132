/*
 * Holds the cancellation confirmation buttons. A tap on confirm sends an empty request through
 * HttpData. Only a successful entry leads to logout, which resets preferences, shows a success HUD
 * and closes screens after a delay. Cancel calls the same activity-manager method at once, without
 * any request.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.zenlenix.utils.ActivityManager;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.tt.baselib.base.activity.BaseActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.EmptyReq;
import com.brideza.networklib.pojo.base.EmptyRes;
import com.brideza.networklib.utils.ReqBodyUtils;

/**
 * Final confirmation screen. Confirming cancels the account on the server, then wipes local
 * preferences and unwinds back toward MainActivity; cancelling only unwinds.
 */
public class LogoutSureActivity extends BaseActivity {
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
    @BindView(R.id.tv_logout_sure)
    public TextView mTvLogoutSure;
    @BindView(R.id.tv_logout_cancel)
    public TextView mTvLogoutCancel;

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_logout_sure;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("再次确认");
    }

    /**
     * 注销账户: local data is wiped only once the server has removed the account.
     */
    private void submitLogout() {
        // The body is built from an empty request object, so the call carries no fields of its
        // own. A failed call or an unsuccessful entry leaves local data untouched.
        HttpData.getInstance().submitLogout(new BaseObserver<EmptyRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<EmptyRes> entry) throws Exception {
                if (entry.isSuccess()) {
                    logout();
                } else {
                    // Shows the server's message as given.
                    showFailedHUD(entry.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                showFailedHUD("注销失败");
            }
        }, ReqBodyUtils.buildReqBodyZX(new EmptyReq(), false));
    }

    private void logout() {
        // Clears all preferences first, then writes the installed-version key back, so that one
        // entry survives the wipe. Reversing the two calls would erase it.
        SharedPreferencesUtils.clearn(LogoutSureActivity.this);
        SharedPreferencesUtils.saveString(LogoutSureActivity.this
                , "app_installed_version", "5.5.8");

        // Shown before the delayed close so the message is visible on screen.
        showSuccessHUD("注销成功");

        // The 1500 ms delay keeps the success HUD up before the screens are closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity to keep is named by its simple class name string, not by a class
                // reference.
                ActivityManager.getInstance().finishButOne(MainActivity.class.getSimpleName());
            }
        }, 1500);
    }

    /**
     * Wired through debouncing listeners in LogoutSureActivity_ViewBinding, one for each button.
     */
    @OnClick({R.id.tv_logout_sure, R.id.tv_logout_cancel})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout_sure:
                submitLogout();
                break;
            case R.id.tv_logout_cancel:
                // Cancel takes the same closing path as a confirmed logout, but with no server
                // call, no preference changes and no delay.
                ActivityManager.getInstance().finishButOne(MainActivity.class.getSimpleName());
                break;
        }
    }

}
