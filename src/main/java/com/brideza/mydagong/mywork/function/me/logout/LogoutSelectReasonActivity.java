/*
 * First step of account deletion: the user picks one reason from a RadioGroup and confirms to open
 * PhoneCodeTestActivity. The checked position is kept in selectedIndex, which starts at -1 for
 * none. On confirm it is sent as the "item" extra together with the matching text from reasons as
 * "itemTitle". The screen needs no presenter, makes the status bar transparent, and finishes on
 * EventBus MessageEvent type 9 or 10, which later steps post when the flow is cancelled or the
 * account is logged out.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.app.base.mvpframe.base.BaseFrameActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.MessageEvent;

import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号注销第一步：选择注销原因
 *
 *
 */

public class LogoutSelectReasonActivity extends BaseFrameActivity
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private RadioGroup reasonGroup;
    private RelativeLayout backLayout;
    private TextView confirmView;

    /**
     * The texts are matched by position to the children of groupReason: checking the third child
     * gives index 2 and the title "非本人注册的账号".
     */
    private String[] reasons = new String[]{"安全/隐私顾虑", "需要注册新账号", "非本人注册的账号", "产品使用的体验问题", "其他原因"};
    /**
     * -1 means nothing is chosen; while it stays -1, onClick shows a toast instead of navigating.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_logout_select_rsn);
        selectedIndex = -1;
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 10 is posted after a successful logout and type 9 when the user cancels on the
        // confirmation page; both close this screen.
        if (event.type == 10) {
            finish();
        } else if (event.type == 9) {
            finish();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        reasonGroup = findViewById(R.id.groupReason);
        backLayout = findViewById(R.id.backLayout);
        confirmView = findViewById(R.id.textConfirm);
        confirmView.setBackgroundResource(R.drawable.confirm_background_off);
    }

    @Override
    public void initListener() {
        reasonGroup.setOnCheckedChangeListener(this);
        backLayout.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stores the position of the checked reason and switches the confirm button to its
        // active background; nothing switches it back.
        selectedIndex = group.indexOfChild(group.findViewById(checkedId));
        confirmView.setBackgroundResource(R.drawable.confirm_background);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.textConfirm:
                if (selectedIndex != -1) {
                    Intent intent = new Intent(LogoutSelectReasonActivity.this, PhoneCodeTestActivity.class);
                    intent.putExtra("item", String.valueOf(selectedIndex));
                    // Guards the array read: an index of 5 or more opens the next page without an
                    // itemTitle extra.
                    if (reasons.length > selectedIndex) {
                        intent.putExtra("itemTitle", reasons[selectedIndex]);
                    }
                    startActivity(intent);
                } else {
                    ToastUtils2.showSimpleToast(LogoutSelectReasonActivity.this, "请选择注销原因");
                }
                break;
        }
    }

    //透明状态栏
    private void setStatusBarTransparent(Activity activity) {
        // On Lollipop and newer, content is laid out under the status bar, the window draws system
        // bar backgrounds, the bar is coloured transparent and the translucent flag is cleared.
        // KitKat only sets the translucent-status flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window view = activity.getWindow();
                view.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                view.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                view.setStatusBarColor(Color.TRANSPARENT);
                view.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                view.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                view.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
