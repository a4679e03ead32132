/*
 * Settings screen opened by InfoDetailActivity, offering log-out and a link to LogoutActivity. All
 * setup happens in onCreate: the layout, EventBus registration, view lookup and listeners; the
 * init hooks stay empty. Log-out is confirmed in a one-item dialog, which calls presenter.logout
 * and posts 90026 on RxEventBus. When the presenter reports success through showLoading(true),
 * analytics is signed out, RESULT_OK is set, -9999 is posted and the screen closes. An EventBus
 * MessageEvent of type 9 also closes it, and onDestroy unregisters it from EventBus.
 */
package com.brideza.mydagong.mywork.function.me.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.function.me.MePresenter;
import com.brideza.mydagong.mywork.function.me.MePresenterImpl;
import com.brideza.mydagong.mywork.function.me.MeView;
import com.brideza.mydagong.mywork.function.me.logout.LogoutActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.AppLogger;
import com.brideza.mydagong.mywork.util.RxEventBus;

import app.menu.listener.ItemSelectListener;
import lib.ui.dialog.widget.ItemListDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置的退出页面
 */
public class QuitActivity extends DgzsBaseActivity<MePresenter> implements MeView {

    private RelativeLayout backLayout;
    private TextView titleText;
    private LinearLayout logoutLayout;
    private LinearLayout accountLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_detail_quit_activity);

        // Registration is needed for onMessageEvent to receive events, and is undone in onDestroy.
        EventBus.getDefault().register(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        backLayout = findViewById(R.id.back_layout);//返回
        titleText = findViewById(R.id.title_text);

        RelativeLayout settingLayout = findViewById(R.id.setting_layout);
        Switch updateSwitch = findViewById(R.id.update_switch);

        LinearLayout blackListLayout = findViewById(R.id.black_list_layout);
        Switch showTipSwitch = findViewById(R.id.show_tip_switch);

        LinearLayout idTagLayout = findViewById(R.id.wheel_layout);
        Switch idTagSwitch = findViewById(R.id.switch_id_tag);

        logoutLayout = findViewById(R.id.logout_layout);//退出登录

        accountLayout = findViewById(R.id.account_layout);//注销账号

        titleText.setText("设置");

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's only item is the confirmation, so any selection logs out; closing
                // the dialog otherwise does nothing.
                String [] items = {"确定"};
                final ItemListDialog dialog = new ItemListDialog(QuitActivity.this, items,null);
                dialog.setTitle("确定要退出登录吗？");
                dialog.setTextSize(14.5F);
                dialog.setItemSelectListener(new ItemSelectListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        dialog.dismiss();
                        AnalyticsEvents.logEvent(AnalyticsEvents.mySettingLogOut,null);
                        // The RxEventBus post below runs right after the logout request, without
                        // waiting for its result.
                        presenter.logout();
                        RxEventBus.getInstance().post(90026, 1);
                    }
                });
                dialog.show();
            }
        });

        accountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuitActivity.this,LogoutActivity.class);
                // Started without a request code, so this screen gets no result back from
                // LogoutActivity.
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MePresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading(boolean isSucceed) {
        if (isSucceed) {
            MobclickAgent.onProfileSignOff();
            setResult(RESULT_OK);
            RxEventBus.getInstance().post(-9999, 1);
            finish();
        }
    }

    @Override
    public void showLogoutResult(boolean b, int status, String msg) {

    }

    @Override
    public void showEnrollResult(boolean b, String name, int code, EnrollResEntity enrollResEntity) {

    }

    @Override
    public void showRecommendList(boolean b, RecommendListBean recommendListBean, String msg, int status) {

    }

    @Override
    public void showVerifyResult(boolean b, String msg, int status) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        AppLogger.logDebug("jd", "QuitActivity----------------");
        if (event.type == 9) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, pairing with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(QuitActivity.this)) {
            EventBus.getDefault().unregister(QuitActivity.this);
        }
    }
}
