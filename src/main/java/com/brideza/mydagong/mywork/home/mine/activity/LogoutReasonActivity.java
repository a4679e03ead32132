/*
 * Runs the first step of account cancellation, where the user picks one of five reasons before
 * moving on. initializeViewsAndData sets the toolbar and then attaches a radio-group listener that
 * writes the chosen reason into selectType. onBindClick reads that field when the logout text is
 * tapped. It refuses to continue while no reason is picked.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tt.baselib.base.activity.BaseActivity;
import com.brideza.mydagong.mywork.R;

public class LogoutReasonActivity extends BaseActivity {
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
    @BindView(R.id.rg_layout)
    public RadioGroup mRgLayout;
    @BindView(R.id.tv_logout)
    public TextView mTvLogout;

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_logout_reason;
    }

    /**
     * Left empty because taps reach onBindClick through the listener that
     * LogoutReasonActivity_ViewBinding installs.
     */
    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initView();
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("选择注销原因");
    }

    /**
     * Starts at -1, meaning no reason is chosen yet. The radio listener overwrites it with 1 to 5,
     * and it never goes back to -1 once a button is checked.
     */
    int selectType = -1;

    private void initView() {
        mRgLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button id to a fixed code; for example, checking rb_c sets
                // selectType to 3. Any other checked id leaves the previous value in place.
                switch (checkedId) {
                    case R.id.rb_a:
                        selectType = 1;
                        break;
                    case R.id.rb_b:
                        selectType = 2;
                        break;
                    case R.id.rb_c:
                        selectType = 3;
                        break;
                    case R.id.rb_d:
                        selectType = 4;
                        break;
                    case R.id.rb_e:
                        selectType = 5;
                        break;
                }
            }
        });
    }

    /**
     * Bound by the view binding through a debouncing click listener, so rapid repeat taps on the
     * logout text are dropped.
     */
    @OnClick({R.id.tv_logout})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // -1 means the listener has never fired, so the user stays here with an error HUD.
                if (selectType == -1) {
                    showFailedHUD("请选择注销原因");
                } else {
                    // Opens the SMS check that comes before the confirmation, then finishes this
                    // screen so going back from there does not return here.
                    ARouter.getInstance().build("/MINE/LOGOUT/SENDSMS").navigation();
                    finish();
                }
                break;
        }
    }

}
