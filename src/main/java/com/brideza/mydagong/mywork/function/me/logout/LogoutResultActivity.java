/*
 * Last screen of account deletion, holding the final logout button. A tap logs an analytics event,
 * asks the presenter to log out and posts to RxEventBus. When the presenter reports
 * onLogoutFinished(true), the stored last_mobile is cleared, MessageEvent type 10 is broadcast on
 * EventBus and every activity tracked by AppManager is finished. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, and it closes itself when it receives type
 * 10.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注销结果页面
 *
 **/
public class LogoutResultActivity extends DgzsBaseActivity<LogoutPresenter> implements LogoutView, View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView logoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_result);
        // Registration here is what lets onMessageEvent receive type 10; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        //注销完成后清空上次联系号码信息
        PrefsUtil.putString("last_mobile", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LogoutPresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        backLayout = findViewById(R.id.backLayout);
        logoutButton = findViewById(R.id.textLogout);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.textLogout:
                AnalyticsEvents.logEvent(AnalyticsEvents.myLogoutLogOut, null);
                // The RxEventBus post is sent on every tap, independent of the result later passed
                // to onLogoutFinished.
                presenter.logout();
                RxEventBus.getInstance().post(90026, 1);
                break;
        }
    }

    /**
     * The code-request, verify and submit callbacks are left empty because this screen only calls
     * logout().
     */
    @Override
    public void onCodeResult(boolean isOK, String msg, int errCode, String photoSendMobile) {
    }

    @Override
    public void onVerifyResult(boolean isOK, String msg, int count, int errCode) {
    }

    @Override
    public void onLogoutSubmitResult(boolean isOk, String info, int count, String code) {

    }

    @Override
    public void onLogoutFinished(boolean success) {
        if (success) {
            PrefsUtil.putString("last_mobile", "");
            // Type 10 is handled by LogoutSelectReasonActivity and by this class, and both finish
            // on it before AppManager closes the rest.
            EventBus.getDefault().post(new MessageEvent(10));
            AppManager.getAppManager().finishAllActiivty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 10) {

            finish();
        }
    }
}
