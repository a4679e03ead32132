/*
 * Shows the account-deletion explanation screen: back closes it and the apply button opens the
 * reason-selection screen. It listens on the default EventBus between onCreate and onDestroy, so
 * the whole deletion flow can close it from a later screen.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import android.content.Intent;
import android.os.Bundle;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注销账号说明页：申请注销进入选择原因，注销流程结束（9 取消，10 完成）时关闭
 */
public class LogoutActivity extends DgzsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        // Registration here pairs with the unregister in onDestroy; without that pairing the bus
        // would keep delivering events to, and holding, a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.backLayout).setOnClickListener(v -> finish());
        findViewById(R.id.textApply).setOnClickListener(
                v -> startActivity(new Intent(this, LogoutSelectReasonActivity.class)));
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Every other event type is ignored, so this screen stays open.
        if (event.type == 9 || event.type == 10) {
            finish();
        }
    }
}
