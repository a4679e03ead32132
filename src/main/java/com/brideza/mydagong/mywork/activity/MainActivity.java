/*
 * Hosts the app's main screen, where a bottom bar and a three-button segment in the toolbar choose
 * which of six lazily built fragments is visible in the container R.id.main_activity_fl. Each page
 * number passed to switchTab maps to one fragment field. The first visit creates the fragment and
 * adds it with its arguments; later visits only hide the others and show it, so pages keep their
 * state between switches. currentTab, set from bottom-bar selections, decides what the toolbar
 * buttons open in widgetClick. The buttons must be inflated before the first switchTab call, and
 * an RxBus subscription drops the withdraw page when an event_login_out event arrives.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.kymjs.rxvolley.rx.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.fragment.EnterpriseQuestionClassFragment;
import com.brideza.mydagong.mywork.fragment.MyPossessionFragment;
import com.brideza.mydagong.mywork.fragment.MySingleFragment;
import com.brideza.mydagong.mywork.fragment.WithdrawFragment;
import com.brideza.mydagong.mywork.fragment.WorkFragment;
import com.brideza.mydagong.mywork.other.Configuration;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.utils.ActivityUtils;
import frame.havery.com.ui.utils.BackPressHelper;
import frame.havery.com.ui.utils.FileUtils;
import frame.havery.com.ui.widget.bottombar.BottomBar;
import frame.havery.com.ui.widget.bottombar.OnMenuTabSelectedListener;

import rx.Subscriber;

/**
 * 标题：APP主页
 */
public class MainActivity extends BaseAppCompatActivity implements OnMenuTabSelectedListener {
    //<editor-fold desc="变量和空间">
    private WorkFragment workFragment;//工作tab：

    /**
     * Page 3 of switchTab, a second WorkFragment built with enterprise_type 1, while workFragment
     * (page 0) gets enterprise_type 0.
     */
    private WorkFragment secondWorkFragment;//工作（优质企业）

    private MySingleFragment mySingleFragment;//我的tab

    private BottomBar bottomBar;

    private MyPossessionFragment myPossessionFragment;//工作助手tab

    private WithdrawFragment withdrawFragment;//提现资料tab

    private TextView rightButton;//右按钮

    private BackPressHelper backPressHelper;//回退操作类辅助类

    //当前所在的tab
    private int currentTab = 0;
    //</editor-fold>

    //顶部相关按钮操作
    private View tabView;
    /**
     * Page 5 of switchTab, built with question_type 0 and question_is_seeker true.
     */
    private EnterpriseQuestionClassFragment questionFragment;
    /**
     * The three segment buttons live in the custom toolbar view; setWorkLabels, setAssistantLabels
     * and highlightTab change their labels and highlight per page.
     */
    private TextView leftButton;
    private TextView centerButton;

    @Override
    protected int getToolbarTitle() {
        return R.string.app_name;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbarTitle();
        // activity_main is shared with the main version: its tab bar and badges stay out of sight here.
        for (int id : new int[]{R.id.tab_group, R.id.emoji_image, R.id.red_tv}) {
            findViewById(id).setVisibility(View.GONE);
        }
        removeRestoredFragments(savedInstanceState, R.id.main_activity_fl);
        // Must come after initToolbarTitle: switchTab(0) calls setWorkLabels and highlightTab,
        // which use leftButton, centerButton and rightButton, so those must already be found or
        // the call throws NullPointerException.
        selectDefaultTab();
        initBottomBar(savedInstanceState);
        ActivityUtils.init(this);
        //点击事件辅助
        backPressHelper = new BackPressHelper(mContext);
        //全局获取事件
        addSubscription(RxBus.getDefault().take(MessageEventEntity.class)
                .subscribe(new Subscriber<MessageEventEntity>() {
                    @Override
                    public void onNext(MessageEventEntity messageEventEntity) {
                        handleEvent(messageEventEntity);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    private void handleEvent(MessageEventEntity messageEventEntity) {
                        // Only event_login_out is handled; every other name falls through with no
                        // effect, including the event_withdraw_commit that rightClick posts on the
                        // same bus.
                        switch (messageEventEntity.getEventName()) {
                            case "event_login_out": {
                                // Removing the fragment and dropping the reference makes the next visit
                                // to page 4 build and add a new WithdrawFragment instead of showing the old one.
                                if (withdrawFragment != null) {
                                    // commitAllowingStateLoss rather than commit, since the event
                                    // may arrive after onSaveInstanceState, when commit would
                                    // throw IllegalStateException.
                                    getSupportFragmentManager().beginTransaction()
                                            .remove(withdrawFragment).commitAllowingStateLoss();
                                }
                                withdrawFragment = null;
                                break;
                            }
                        }
                    }
                }));
    }

    private void initToolbarTitle() {
        tabView = LayoutInflater.from(this).inflate(R.layout.view_tab_main, null);
        getToolbar().addCustomView(tabView);
        leftButton = (TextView) tabView.findViewById(R.id.left_button);
        rightButton = (TextView) tabView.findViewById(R.id.right_button);
        centerButton = (TextView) tabView.findViewById(R.id.center_button);
        // The activity itself is the click listener for all three buttons; what each click opens
        // is decided in widgetClick from currentTab.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
    }

    //第三方登录或者分享时回调的方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initBottomBar(Bundle savedInstanceState) {
        // Passing savedInstanceState lets the bar restore what onSaveInstanceState stored in it;
        // the menu items then report selections to onMenuItemSelected through this listener.
        bottomBar = BottomBar.attach(this, savedInstanceState);
        //根据menu设置item
        bottomBar.setItemsFromMenu(R.menu.main_activity, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with BottomBar.attach in initBottomBar, which reads this state back after
        // recreation.
        bottomBar.onSaveInstanceState(outState);
    }

    //<editor-fold desc="不需SR刷新的目标view+statusbar透明状态等设置">
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }
    //</editor-fold>

    //<editor-fold desc="底部导航栏切换后触发">
    @Override
    public void onMenuItemSelected(@IdRes int id) {
        // Maps bottom-bar items to pages: work to 0, assistant to 1, my to 2. Only the first two
        // update currentTab. Choosing my leaves currentTab at its previous value and hides the
        // toolbar custom view, so the segment buttons are not on screen there.
        switch (id) {
            case R.id.main_menu_work://点击工作
            {
                getToolbar().showCustomView();
                currentTab = 0;
                switchTab(currentTab);
                break;
            }
            case R.id.main_menu_assistant://点击工作助手
            {
                setToolbarTitle(getString(R.string.work_assistant));
                currentTab = 1;
                switchTab(currentTab);
                getToolbar().showCustomView();
                break;
            }
            case R.id.main_menu_my:// 我的tab
            {
                getToolbar().hideCustomView();
                setToolbarTitle(getString(R.string.my));
                switchTab(2);
                break;
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="所有点击事件">
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // On the work tab the segment toggles pages 0 and 3; on any other currentTab, left opens
        // page 1 and center or right open page 4. For example, after tapping 优质企业 (page 3)
        // currentTab is still 0, so tapping left returns to page 0.
        if (currentTab == 0) {
            switch (v.getId()) {
                case R.id.left_button: {
                    switchTab(0);
                    break;
                }
                case R.id.right_button: {//优选企业
                    switchTab(3);
                    break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.left_button: {
                    switchTab(1);
                    break;
                }
                case R.id.center_button:
                case R.id.right_button: {
                    switchTab(4);
                    break;
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="设置toolbar标签">
    private void setAssistantLabels() {
        // Labels for the assistant tab: left is 我的奖金 (page 1) and right is 提现资料 (page 4); the
        // center button is hidden although its text is set too.
        leftButton.setText("我的奖金");
        centerButton.setVisibility(View.GONE);
        centerButton.setText("提现资料");
        rightButton.setText("提现资料");
    }
    //</editor-fold>

    //<editor-fold desc="设置toolbar标签">
    private void setWorkLabels() {
        // Labels for the work tab; centerButton stays hidden, so only left and right are usable.
        leftButton.setText("名企大厂");
        centerButton.setVisibility(View.GONE);
        rightButton.setText("优质企业");
    }
    //</editor-fold>

    @Override
    public void rightClick() {
        // Posts to the shared RxBus; any subscriber taking MessageEventEntity receives it, and the
        // subscription in initViewsAndEvents ignores it.
        super.rightClick();
        //点击提交
        RxBus.getDefault().post(new MessageEventEntity("event_withdraw_commit"));
    }

    //<editor-fold desc="切换selectedtab">
    private void switchTab(int target) {
        // Builds one transaction that hides every existing page and then adds or shows the target,
        // so only that fragment in main_activity_fl is visible afterwards. A target outside 0..5
        // only hides all pages.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //先隐藏所有的fragment
        hideAllFragments(fragmentTransaction);
        //设置不显示提交
        getToolbar().setRightTv("");
        switch (target) {
            case 0://工作(名企大厂)
            {
                // Umeng analytics event, one name per page.
                MobclickAgent.onEvent(this, "work");
                setWorkLabels();
                //显示头部
                getToolbar().showCustomView();
                // On the first visit the arguments are set before add; later visits only show the
                // instance already in the container.
                if (workFragment == null) {
                    workFragment = new WorkFragment();
                    //传入参数
                    Bundle data = new Bundle();
                    data.putInt("enterprise_type", 0);
                    workFragment.setArguments(data);
                    fragmentTransaction.add(R.id.main_activity_fl, workFragment);
                } else {
                    fragmentTransaction.show(workFragment);
                }
                //设置名企大厂高亮
                highlightTab(0);
                break;
            }

            case 1://工作助手
            {
                MobclickAgent.onEvent(this, "assistant");
                setAssistantLabels();
                //显示头部
                getToolbar().showCustomView();
                if (myPossessionFragment == null) {
                    myPossessionFragment = new MyPossessionFragment();
                    fragmentTransaction.add(R.id.main_activity_fl, myPossessionFragment);
                } else {
                    fragmentTransaction.show(myPossessionFragment);
                }
                //设置我的奖金高亮
                highlightTab(0);
                break;
            }

            case 2://我的
            {
                MobclickAgent.onEvent(this, "my");
                // Page 2 leaves the segment buttons' labels and highlight untouched.
                setToolbarTitle(getString(R.string.my));
                if (mySingleFragment == null) {
                    mySingleFragment = new MySingleFragment();
                    fragmentTransaction.add(R.id.main_activity_fl, mySingleFragment);
                } else {
                    fragmentTransaction.show(mySingleFragment);
                }
                break;
            }
            case 3://优质企业
            {
                MobclickAgent.onEvent(this, "workOne");
                if (secondWorkFragment == null) {
                    secondWorkFragment = new WorkFragment();
                    //传入参数
                    Bundle data = new Bundle();
                    data.putInt("enterprise_type", 1);
                    secondWorkFragment.setArguments(data);
                    fragmentTransaction.add(R.id.main_activity_fl, secondWorkFragment);
                } else {
                    fragmentTransaction.show(secondWorkFragment);
                }
                //设置优质企业高亮
                highlightTab(2);
                break;
            }
            case 4: //提现资料
            {
                MobclickAgent.onEvent(this, "assistant_tixian");
                if (withdrawFragment == null) {
                    withdrawFragment = new WithdrawFragment();
                    fragmentTransaction.add(R.id.main_activity_fl, withdrawFragment);
                } else {
                    fragmentTransaction.show(withdrawFragment);
                }
                highlightTab(2);
                //显示右提交按钮
                getToolbar().setRightTv("提交");
                break;
            }
            case 5://问答全部
            {
                MobclickAgent.onEvent(this, "question_all");
                if (questionFragment == null) {
                    questionFragment = new EnterpriseQuestionClassFragment();
                    Bundle data = new Bundle();
                    data.putInt("question_type", 0);
                    data.putBoolean("question_is_seeker", true);
                    questionFragment.setArguments(data);
                    fragmentTransaction.add(R.id.main_activity_fl, questionFragment);
                } else {
                    fragmentTransaction.show(questionFragment);
                }
                highlightTab(2);
                break;
            }
        }
        // The hides plus the add or show go out in a single commit, so the switch takes effect
        // together.
        fragmentTransaction.commit();
    }
    //</editor-fold>

    //<editor-fold desc="重置所有按钮的颜色">
    private void resetTabStyles() {
        // Puts all three buttons back to white text on their blue drawables, each with its own
        // left, center or right shape.
        leftButton.setTextColor(getResources().getColor(R.color.white));
        leftButton.setBackgroundResource(R.drawable.circular_bead_blue_left);
        centerButton.setTextColor(getResources().getColor(R.color.white));
        centerButton.setBackgroundResource(R.drawable.circular_bead_blue_center);
        rightButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setBackgroundResource(R.drawable.circular_bead_blue_right);
    }

    private void highlightTab(int target) {
        // Resets first, then gives one button colorPrimary text on a white drawable: 0 is left, 1
        // is center, 2 is right. Any other value leaves all three reset.
        resetTabStyles();
        switch (target) {
            case 0: {
                leftButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                leftButton.setBackgroundResource(R.drawable.circular_bead_white_left);
                break;
            }
            case 1: {
                centerButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                centerButton.setBackgroundResource(R.drawable.circular_bead_white_center);
                break;
            }
            case 2: {
                rightButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                rightButton.setBackgroundResource(R.drawable.circular_bead_white_right);
                break;
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="隐藏所有fragment">
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Null checks are needed because pages are created only on their first visit and
        // withdrawFragment is set back to null on logout.
        if (workFragment != null) {
            fragmentTransaction.hide(workFragment);
        }
        if (withdrawFragment != null) {
            fragmentTransaction.hide(withdrawFragment);
        }
        if (myPossessionFragment != null) {
            fragmentTransaction.hide(myPossessionFragment);
        }
        if (mySingleFragment != null) {
            fragmentTransaction.hide(mySingleFragment);
        }
        if (secondWorkFragment != null) {
            fragmentTransaction.hide(secondWorkFragment);
        }
        if (questionFragment != null) {
            fragmentTransaction.hide(questionFragment);
        }
    }
    //</editor-fold>

    //默认选择名企
    private void selectDefaultTab() {
        // Starts on page 0 whether or not the activity is being recreated.
        switchTab(0);
    }

    @Override
    public void onBackPressed() {
        // When isExitConfirmed returns false the press is consumed and nothing else happens. Once
        // it returns true, the activity's back handling runs, Configuration.WORK_ROOT_DIR is
        // cleared and ActivityStack's finishAll is called.
        if (backPressHelper.isExitConfirmed()) {
            super.onBackPressed();
            FileUtils.clearDir(Configuration.WORK_ROOT_DIR);
            ActivityStack.getInstance().finishAll();
        }
    }

}
