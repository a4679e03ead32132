/*
 * Final confirmation step of account deletion. Submit passes the itemCode and itemTitle extras,
 * which PhoneCodeTestActivity put in the launching intent, to presenter.requestLogout. A result
 * with ok true and a zero third argument opens LogoutResultActivity, and anything else shows the
 * returned message. Cancel broadcasts MessageEvent type 9, which closes this screen along with the
 * reason and SMS pages.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.util.AppLogger;

import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注销第三步：注销最终确认页面
 *
 *
 */

public class LogoutSureSecActivity extends DgzsBaseActivity<LogoutPresenter> implements LogoutView, View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView submitView;
    private TextView cancelView;

    /**
     * Holds the launching intent stored by initData; onClick reads its extras, so initData must
     * have run before a tap.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_sure_sec);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPresenter() {
        presenter = new LogoutPresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        backLayout = findViewById(R.id.backLayout);
        submitView = findViewById(R.id.textSubmit);
        cancelView = findViewById(R.id.textCancel);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        intent = getIntent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.textSubmit:
                // 保存的注销原因
                String msgCode = intent.getStringExtra("itemCode");
                String reasonTitle = intent.getStringExtra("itemTitle");
                // itemTitle is null when the reason page sent none, and it is passed on unchanged.
                presenter.requestLogout(msgCode, reasonTitle);
                break;
            // This activity is registered too, so it finishes itself on the type 9 event it posts.
            case R.id.textCancel:
                // 取消注销，关闭注销流程中的页面
                EventBus.getDefault().post(new MessageEvent(9));
                break;
        }
    }

    @Override
    public void onCodeResult(boolean ok, String msg, int errCode, String photo_send_mobile) {
        AppLogger.logDebug("devlog","--------------sure");
    }

    @Override
    public void onVerifyResult(boolean isOK, String msg, int count, int errCode) {

    }

    @Override
    public void onLogoutSubmitResult(boolean ok, String msg, int errCode, String data) {
        // This page is not finished here; LogoutResultActivity's success path later asks
        // AppManager to close all activities.
        if (ok && errCode == 0) {
            Intent intent = new Intent(LogoutSureSecActivity.this, LogoutResultActivity.class);
            startActivity(intent);
        } else {
            ToastUtils2.showSimpleToast(LogoutSureSecActivity.this, msg);
        }
    }

    @Override
    public void onLogoutFinished(boolean success) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Logs every event received but acts only on type 9; on type 10 this page is left for
        // AppManager to close.
        AppLogger.logDebug("devlog","LogoutSureClose");
        if (event.type == 9) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
