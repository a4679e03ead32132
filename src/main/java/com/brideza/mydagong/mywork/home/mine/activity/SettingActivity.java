/*
 * A settings screen whose logout row is shown only to a logged-in user. Tapping logout opens a
 * TipDialog. Confirming runs logout, which saves selected preference values, clears all shared
 * preferences, writes those values back and posts a sticky EventBus message. It then hides the
 * row, shows a success HUD and closes the screen after one second. The ll_cancel row opens the
 * "/MINE/LOGOUT" route through ARouter.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.mine.presenter.SettingPresenter;
import com.brideza.mydagong.mywork.home.mine.view.SettingView;
import com.brideza.mydagong.mywork.ui.dialog.TipDialog;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.utils.UserSpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Its fields are filled by SettingActivity_ViewBinding, which also sends clicks on ll_logout and
 * ll_cancel to onBindClick.
 */
public class SettingActivity extends BaseMvpActivity<SettingView, SettingPresenter> implements SettingView {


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
    @BindView(R.id.ll_logout)
    public LinearLayout mLlLogout;

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_setting;
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("设置");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();

        // The login state is read once at setup, and logout later hides the row itself.
        if (!UserSpUtils.isLogined(this)) {
            mLlLogout.setVisibility(View.GONE);
        } else {
            mLlLogout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @OnClick({R.id.ll_logout,R.id.ll_cancel})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.ll_logout: {
                // A new dialog is built on each tap and stored in tipDialog, so that logout can
                // dismiss the dialog that triggered it.
                tipDialog = new TipDialog(this, "退出登录？", "确定要退出登录吗？");
                tipDialog.show();
                tipDialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void confirm(TipDialog dialog) {
                        logout();
                    }

                    @Override
                    public void cancle(TipDialog dialog) {
                        // Cancel only closes the dialog, and no preference changes are made.
                        dialog.dismiss();
                    }
                });
            }
            break;
            case R.id.ll_cancel:{
                // Navigation goes through the ARouter path string, so the target screen is
                // resolved at runtime by that route.
                ARouter.getInstance().build("/MINE/LOGOUT").navigation();
            }
            break;
        }
    }


    /**
     * Written only in the ll_logout branch. logout is reached only from that dialog's confirm, so
     * the field is already set when logout runs.
     */
    TipDialog tipDialog;

    /**
     * The values to keep are read before SharedPreferencesUtils.clearn wipes storage, and written
     * back afterwards. For example, a phone number stored under "user_info_phone_num" is read,
     * lost by the clear and then saved again. Without the early reads these values would be gone.
     */
    private void logout() {
        //百度定位
        EventBusForBaiduLocal baiduLocalBean = CommonSpUtils.getBaiduLocalBean(this);
        String avdListStr = CommonSpUtils.getAvdListStr(this);

        //存储的电话号
        String phoneNum = SharedPreferencesUtils.getString(this, "user_info_phone_num", "");
        String wdalsBean = SharedPreferencesUtils.getString(this, "wdals_bean", "");

        //退出账号 清空shared
        SharedPreferencesUtils.clearn(this);
        SharedPreferencesUtils.saveString(this, "wdals_bean", wdalsBean);
        // The key "app_installed_version" is reset to a fixed string and "isagreepri" to true
        // rather than kept from before the clear.
        SharedPreferencesUtils.saveString(this, "app_installed_version", "5.5.8");
        CommonSpUtils.saveBaiduLocalBean(this, GsonUtils.jsonBeanToString(baiduLocalBean));

        CommonSpUtils.saveAvdListStr(this, avdListStr);
        SharedPreferencesUtils.saveString(this, "user_info_phone_num", phoneNum);

        SharedPreferencesUtils.saveBoolean(this, "isagreepri", true);
        // The message is posted sticky, so subscribers that register after this point still
        // receive message 3001.
        EventBus.getDefault().postSticky(new EventBusMessageWrap(3001));
        mLlLogout.setVisibility(View.GONE);
        tipDialog.dismiss();
        showSuccessHUD("退出登录成功");
        // The Handler is created on the UI thread, so the delayed block runs there. The 1000 ms
        // delay keeps the success HUD visible before the activity finishes.
        new Handler().postDelayed(() -> {
            dismissHUD();
            finish();
        }, 1000);
    }
}
