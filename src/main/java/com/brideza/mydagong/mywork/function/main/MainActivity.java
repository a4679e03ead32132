/*
 * Hosts the app's four bottom tabs in one container, hiding every created fragment and then
 * showing or lazily adding the chosen one, and runs the location-permission, version-update and
 * new-attendance-tip flows around them. onCreate binds views, builds the presenter and registers a
 * receiver. Every onStart repeats the permission check, and that check can lead to
 * refreshAfterPermission; a from-background flag limits that refresh to one pass until the flag is
 * set again. Permission outcomes are stored as JSON with the current date and read back to decide
 * whether to prompt again. Update downloads report into downloadedFile and downloadCancelled,
 * which onActivityResult reads before installing.
 */
package com.brideza.mydagong.mywork.function.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.app.base.commonutils.TimeUtil;
import com.common.app.base.update.UpdateHelper;
import com.flyco.dialog.listener.OnBtnClickL;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.callback.CancelableConfirmListener;
import com.brideza.mydagong.mywork.download.ApkInstaller;
import com.brideza.mydagong.mywork.download.UpdateTask;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.OperationAuths;
import com.brideza.mydagong.mywork.function.attention.AttentionFragment;
import com.brideza.mydagong.mywork.function.fee.FeeFragment;
import com.brideza.mydagong.mywork.function.findjob.MainListFragment;
import com.brideza.mydagong.mywork.function.me.MeFragment;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.baidu.receiver.HomeKeyReceiver;
import com.brideza.mydagong.mywork.service.LocationGetService;
import com.brideza.mydagong.mywork.ui.DialogHelper;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.DateUtils;
import com.brideza.mydagong.mywork.utils.PreferenceUtils;
import com.brideza.mydagong.mywork.view.MessageDialogBuilder;
import com.brideza.mydagong.mywork.view.UpdateApp2Dialog;

import e.d.a.a.model.ShareInfo;
import app.util.ToastUtils2;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends DgzsBaseActivity<MainPresenter> implements UpdateView, EasyPermissions.PermissionCallbacks {
    /**
     * When all three are held, checkLocationPermission starts the location service and refreshes
     * without prompting.
     */
    private static final String[] PERMISSIONS_WITH_STORAGE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Only this pair is requested, with request code 123; onRequestPermissionsResult reads grant
     * index 0 as fine and 1 as coarse, following this order.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Tab index 0 to 3 means job list, attention, fee and me, matching the cases in showTab and
     * the indexes passed to confirmSwitchTab.
     */
    private int currentTab = 0;
    private RadioButton jobTab;
    private RadioButton attentionTab;
    private RadioButton feeTab;
    private RadioButton meTab;
    private MainListFragment jobFragment;
    private FeeFragment feeFragment;
    private MeFragment meFragment;
    private HomeKeyReceiver homeKeyReceiver;
    /**
     * Collects the RxEventBus subscriptions made in initListener so onDestroy can drop them all
     * with one clear.
     */
    private final CompositeSubscription busSubscriptions = new CompositeSubscription();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means the first
     * press always falls outside the window.
     */
    private long lastBackPressTime = 0;
    private ImageView statusImage;
    private UpdateApp2Dialog updateDialog;
    private File downloadedFile;
    /**
     * Set true when a download fails and false when it succeeds; each new UpdateTask receives its
     * current value, and onActivityResult skips installing downloadedFile while it is true.
     */
    private boolean downloadCancelled = false;
    private AttentionFragment attentionFragment;
    private View tipView;
    /**
     * True once showNewAttendance has made the tip visible; an attention-tab click hides and marks
     * the tip only when this is set.
     */
    private boolean tipShown;
    /**
     * Created lazily by the permission callbacks; its JSON goes under "limit_tip_once_per_day",
     * and checkLocationPermission reads that key back.
     */
    private OperationAuths permissionAuths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UpdateHelper.clearDownloadedApk(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        PrefsUtil.putBoolean("is_first_use", false);
        // After recreation the fragment manager restores fragments under their tags; binding the
        // fields with the same tags showTab uses stops showTab from adding a second copy of a
        // fragment.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            jobFragment = (MainListFragment) fm.findFragmentByTag("JOB");
            attentionFragment = (AttentionFragment) fm.findFragmentByTag("attention");
            feeFragment = (FeeFragment) fm.findFragmentByTag("fee");
            meFragment = (MeFragment) fm.findFragmentByTag("me");
        }
        statusImage = findViewById(R.id.emoji_image);
        jobTab = findViewById(R.id.tab_job);
        attentionTab = findViewById(R.id.tab_attention);
        feeTab = findViewById(R.id.tab_fee);
        meTab = findViewById(R.id.tab_me);
        tipView = findViewById(R.id.red_tv);
        // The presenter is built here, so initPresenter stays empty.
        presenter = new MainPresenterImpl();
        presenter.setView(this);
        homeKeyReceiver = new HomeKeyReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are dismissed, for example
        // on the home key; onDestroy unregisters this receiver.
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // Setting this true lets the first refreshAfterPermission call run its checks; that method
        // sets it back to false.
        WodedagongApp.getInstance().setFromBackground(true);
        if (!presenter.checkNetwork()) {
            setStatusBarColor2(ContextCompat.getColor(this, R.color.gray8));
        }
        // The tip stays hidden until showNewAttendance decides to show it.
        tipView.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running here instead of in onCreate repeats the permission flow each time the activity
        // becomes visible again.
        checkLocationPermission();
        String oldTime = PersistenceUtil.getTimeFlag();
        String data = TimeUtil.getCurrentDateTime().split(" ")[0];
        // Expects a date, a space, then a colon-separated time: if the time part starts with 05,
        // hour is 5 and the reset below can run, while 04 gives 4 and it cannot.
        int hour = Integer.parseInt(TimeUtil.getCurrentDateTime().split(" ")[1].split(":")[0]);
        // Reset the daily click flags on a new day, once it is past 4 o'clock
        if (!oldTime.equals(data) && hour > 4) {
            PersistenceUtil.clearTodayClicked();
            PersistenceUtil.clearStoreClick();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops the location service that the permission paths start.
        stopService(new Intent(getApplicationContext(), LocationGetService.class));
        unregisterReceiver(homeKeyReceiver);
        busSubscriptions.clear();
    }

    @Override
    public void initPresenter() {
    }

    @Override public void initView() {
        // currentTab is 0 at this point, so the job fragment is created, or shown again after
        // recreation, before any tab click needs it.
        showTab(currentTab);
    }

    @Override
    public void initListener() {
        // The tab fields used here are assigned in onCreate, so this needs to run after onCreate
        // has called findViewById.
        setupTabClick(jobTab);
        setupTabClick(feeTab);
        setupTabClick(meTab);
        setupTabClick(attentionTab);
        // Event 90022 rechecks new attendance only when the network is up; errors are swallowed.
        busSubscriptions.add(RxEventBus.getInstance().observe(90022).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (presenter.checkNetwork()) {
                    presenter.checkNewAttendance();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
        // Checking and unchecking the fee tab swaps the status image between two drawables.
        feeTab.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) statusImage.setImageResource(R.drawable.ic_kq);
            else statusImage.setImageResource(R.drawable.ic_wm);
        });
        // Event 90011 carries an Integer and only changes the status bar while the job fragment is
        // visible: 0 gives gray, any other value gives a half-transparent black.
        busSubscriptions.add(RxEventBus.getInstance().<Integer>observe(90011).subscribe(
                integer -> {
                    if (jobFragment != null && jobFragment.isVisible()) {
                        if (integer == 0) {
                            setStatusBarColor2(ContextCompat.getColor(this, R.color.gray8));
                        } else {
                            setStatusBarColor2(ContextCompat.getColor(this, R.color.trans_half_black));
                        }
                    }
                }, Throwable::printStackTrace));
        // A sticky subscription also gets the last value posted before it subscribed; that Integer
        // becomes the job fragment's page index after tab 0 is shown and its radio button is
        // checked.
        busSubscriptions.add(RxEventBus.getInstance().observeSticky(90023).subscribe(
                o -> {
                    showTab(0);
                    if (jobFragment != null) {
                        jobFragment.switchPage((Integer) o);
                    }
                    jobTab.setChecked(true);
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
        // A click on the tip hides it and marks today as clicked, so showNewAttendance keeps it
        // hidden until onStart clears the daily flags.
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipView.setVisibility(View.GONE);
                PersistenceUtil.markTodayClicked();
            }
        });
    }

    /**
     * Every tab click first asks jobFragment about unsaved feedback. This relies on jobFragment
     * existing, which initView ensures by showing tab 0 first.
     */
    private void setupTabClick(RadioButton view) {
        // One listener per button switches on the view id; in every branch, unsaved feedback
        // defers the switch to confirmSwitchTab with the target index, and otherwise the event is
        // logged and the tab is shown at once.
        view.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.tab_job:
                    if (jobFragment.hasUnsavedFeedBack()) {
                        confirmSwitchTab(0);
                    } else {
                        AnalyticsEvents.logEvent(AnalyticsEvents.bottomTabHome, null);
                        currentTab = 0;
                        showTab(currentTab);
                    }
                    break;
                case R.id.tab_attention:
                    if (jobFragment.hasUnsavedFeedBack()) {
                        confirmSwitchTab(1);
                    } else {
                        AnalyticsEvents.logEvent(AnalyticsEvents.homeAttention, null);
                        currentTab = 1;
                        showTab(currentTab);
                    }
                    // This runs even when the switch waits on the confirm dialog, so the tip is
                    // dismissed either way.
                    if (!PersistenceUtil.isTodayClicked() && tipShown) {
                        tipView.setVisibility(View.GONE);
                        PersistenceUtil.markTodayClicked();
                    }
                    break;
                case R.id.tab_fee:
                    if (jobFragment.hasUnsavedFeedBack()) {
                        confirmSwitchTab(2);
                    } else {
                        AnalyticsEvents.logEvent(AnalyticsEvents.bottomTabAlarmClock, null);
                        currentTab = 2;
                        showTab(currentTab);
                    }
                    break;
                case R.id.tab_me:
                    if (jobFragment.hasUnsavedFeedBack()) {
                        confirmSwitchTab(3);
                    } else {
                        AnalyticsEvents.logEvent(AnalyticsEvents.bottomTabMy, null);
                        currentTab = 3;
                        showTab(currentTab);
                    }
                    break;
            }
        });
    }

    /**
     * Only the positive button clears the job fragment's feedback, switches to index and logs the
     * leave event; the negative button just closes the dialog and the current tab stays.
     */
    private void confirmSwitchTab(int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("离开当前所填信息会被清空，确认离开？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
                jobFragment.clearFeedBack();
                currentTab = index;
                showTab(currentTab);
                AnalyticsEvents.logEvent(AnalyticsEvents.feedbackLeave, null);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
        // AlertDialog creates its buttons during show, so getButton is called after alert.show()
        // rather than before.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.btn_text_selector));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.btn_text_selector));
    }

    @Override public void initData() {

    }

    /**
     * Runs the version check and attendance check only while the app is flagged as coming from the
     * background and the network is up, then clears the flag in every case. For example, onCreate
     * sets it true, the first onStart runs both checks, and later calls skip them until something
     * sets the flag true again.
     */
    private void refreshAfterPermission() {
        if (WodedagongApp.getInstance().isFromBackground() && checkNetwork()) {
            presenter.checkVersion();
            if (presenter.checkNetwork()) {
                presenter.checkNewAttendance();
            }
        }
        WodedagongApp.getInstance().setFromBackground(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event type 12 triggers the same refresh as a permission grant.
        if (event.type == 12) {
            refreshAfterPermission();
        }
    }

    private void checkLocationPermission() {
        String authsJson = PrefsUtil.getString("limit_tip_once_per_day");
        // Gson parses the text "null" to a null object, so an empty preference takes the no-record
        // branch below.
        if (TextUtils.isEmpty(authsJson)) authsJson = "null";
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_WITH_STORAGE)) {
            AppStateHolder.getInstance().applyPermission(true);
            startService(new Intent(getApplicationContext(), LocationGetService.class));
            refreshAfterPermission();
        } else {
            // Missing any of the three permissions, storage included, marks the permission state
            // false, even if location itself is granted.
            AppStateHolder.getInstance().applyPermission(false);
            OperationAuths operationAuths = new Gson().fromJson(authsJson, OperationAuths.class);
            // With no stored record, the prompt appears only if location is not granted; if only
            // storage is missing, the refresh runs directly.
            if (operationAuths == null) {
                if (!EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
                    String message = "\t亲爱的会员宝宝，我们需要打开手机定位，向您推荐更多优质信息。如不授权该定位，可能无法享受定位相关功能。";
                    DialogHelper.showTipDialog(this, message, new CancelableConfirmListener() {
                        @Override public void onConfirm() {
                            EasyPermissions.requestPermissions(MainActivity.this, "应用需要定位权限", 123, LOCATION_PERMISSIONS);
                        }

                        @Override public void onCancel() {
                            // Declining the tip posts event 11 and requests nothing.
                            EventBus.getDefault().post(new MessageEvent(11));
                        }
                    });
                } else {
                    refreshAfterPermission();
                }
            } else {
                String currentTime = DateUtils.getCurrentDate(new Date());
                // A record dated today skips the prompt and just refreshes; a record from an
                // earlier day prompts again unless both of its location flags are true.
                if (!currentTime.equals(operationAuths.getUpdateTime())) {
                    if (operationAuths.getAccurateLocationLimit() && operationAuths.getRoughLocationLimit()) {
                        refreshAfterPermission();
                    } else {
                        String message = "\t亲爱的会员宝宝，我们需要打开手机定位，向您推荐更多优质信息。如不授权该定位，可能无法享受定位相关功能。";
                        DialogHelper.showTipDialog(this, message, new CancelableConfirmListener() {
                            @Override public void onConfirm() {
                                EasyPermissions.requestPermissions(MainActivity.this, "应用需要定位权限", 123, LOCATION_PERMISSIONS);
                            }

                            @Override public void onCancel() {
                                EventBus.getDefault().post(new MessageEvent(11));
                            }
                        });
                    }
                } else {
                    refreshAfterPermission();
                }
            }
        }
        // Runs after every branch, whatever the permission outcome, as long as the network is up;
        // index 0 and index 1 of the preferred coordinates are passed as the first two arguments.
        if (presenter.checkNetwork()) {
            presenter.fetchBrokerDistribution(DistanceUtils.getPreferredLatLng()[0], DistanceUtils.getPreferredLatLng()[1],
                    PersistenceUtil.getBuid(), UserSession.getCurrentUser().getUserMobile());
        }
    }

    /**
     * One transaction hides every created fragment, then adds the chosen one under its tag or
     * shows the existing one. Case 3 falls through into default, which only breaks, and an index
     * outside 0 to 3 just leaves everything hidden.
     */
    private void showTab(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        switch (i) {
            case 0:
                if (jobFragment == null) {
                    jobFragment = MainListFragment.newInstance();
                    transaction.add(R.id.content, jobFragment, "JOB");
                } else {
                    transaction.show(jobFragment);
                }
                break;
            case 1:
                if (attentionFragment == null) {
                    attentionFragment = AttentionFragment.newInstance();
                    transaction.add(R.id.content, attentionFragment, "attention");
                } else {
                    transaction.show(attentionFragment);
                }
                break;
            case 2:
                if (feeFragment == null) {
                    feeFragment = FeeFragment.newInstance();
                    transaction.add(R.id.content, feeFragment, "fee");
                } else {
                    transaction.show(feeFragment);
                }
                break;
            case 3:
                if (meFragment == null) {
                    meFragment = MeFragment.newInstance();
                    transaction.add(R.id.content, meFragment, "me");
                } else {
                    transaction.show(meFragment);
                }
            default:
                break;
        }
        // commit schedules the transaction, so the fragment changes apply on a later pass of the
        // main thread rather than inside this call.
        transaction.commit();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (jobFragment != null) {
            transaction.hide(jobFragment);
        }
        if (attentionFragment != null) {
            transaction.hide(attentionFragment);
        }
        if (feeFragment != null) {
            transaction.hide(feeFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    private boolean isWithinExitWindow() {
        // Example: a press at time t shows the toast; a press at t+1500 exits, while a press at
        // t+2500 shows the toast again and resets the timestamp.
        return System.currentTimeMillis() - lastBackPressTime < 2000;
    }

    @Override
    public void onBackPressed() {
        if (isWithinExitWindow()) {
            super.onBackPressed();
        } else {
            ToastUtils2.showSimpleToast(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override public void showUpdateDialog(boolean isForceUpdate, ShareInfo bean) {
        createUpdateDialog(this, bean, isForceUpdate);
    }

    @Override public void showNewAttendance(boolean isWarning) {
        // The tip needs all three: a warning, no click on the tip today and a network connection;
        // in every other case it is hidden.
        if (isWarning && !PersistenceUtil.isTodayClicked() && presenter.checkNetwork()) {
            tipShown = true;
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses any previous update dialog so that at most one is open, and shows nothing when the
     * trimmed link is empty. A forced update makes the dialog non-cancelable, and the UpdateTask
     * gets the APK directory, the dialog, a callback that records the download result, and the
     * current downloadCancelled value.
     */
    public void createUpdateDialog(Activity context, ShareInfo bean, boolean isForceUpdate) {
        String updateUrl = bean.link.trim();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (!TextUtils.isEmpty(updateUrl)) {
            updateDialog = new UpdateApp2Dialog(context, isForceUpdate, updateUrl, bean.content, bean.title, "");
            updateDialog.show();
            // Cancelability is set after show, on the dialog that is now on screen.
            updateDialog.setCancelable(!isForceUpdate);
            updateDialog.setUpdateCallback(new UpdateTask(ApkInstaller.getApkDirectory(getApplicationContext()), null, this, updateDialog, new UpdateTask.DownloadCallback() {
                @Override public void onSuccess(File file) {
                    downloadedFile = file;
                    downloadCancelled = false;
                }

                @Override public void onFailure() {
                    downloadCancelled = true;
                }
            }, downloadCancelled));
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 9002, a result other than RESULT_OK during a forced update installs the downloaded
        // file unless the download failed, then checks the version again when online, which can
        // show the update dialog once more.
        if (requestCode == 9002) {
            if (resultCode != RESULT_OK && PreferenceUtils.isFUpdate()) {
                if (!downloadCancelled) {
                    ApkInstaller.installApk(downloadedFile, this);
                }
                if (checkNetwork()) {
                    presenter.checkVersion();
                }
            }
        } else if (requestCode == 10086) {
            // For 10086, RESULT_OK leads to the install; any other result on Android 8.0 and later
            // shows a dialog that leads to the install-permission settings.
            if (resultCode == RESULT_OK) {
                if (!downloadCancelled) {
                    ApkInstaller.installApk(downloadedFile, this);
                }
            } else {
                // From Android 8.0 on, installing an APK needs the per-app permission to install
                // unknown apps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MessageDialogBuilder dialog = new MessageDialogBuilder(this);
                    dialog.content("宝宝，需要这些权限才能安装应用哦~");
                    // A forced update offers only the settings button; otherwise the user gets a
                    // cancel button first and the settings button second.
                    if (PreferenceUtils.isFUpdate()) {
                        dialog.btnNum(1);
                        dialog.cornerRadius(10.0F);
                        dialog.btnText(new String[]{"去设置"});
                        dialog.btnTextColor(new int[]{ContextCompat.getColor(this, R.color.app_color_blue_2)});
                        dialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
                            dialog.dismiss();
                            ApkInstaller.requestInstallPermission(this);
                        }});
                    } else {
                        dialog.btnNum(2);
                        dialog.cornerRadius(10.0F);
                        dialog.btnText(new String[]{"取消", "去设置"});
                        dialog.btnTextColor(new int[]{ContextCompat.getColor(this, R.color.app_color_gray1),
                                ContextCompat.getColor(this, R.color.app_color_blue_2)});
                        dialog.setOnBtnClickL(new OnBtnClickL[]{dialog::dismiss, () -> {
                            dialog.dismiss();
                            ApkInstaller.requestInstallPermission(this);
                        }});
                    }
                    dialog.contentGravity(Gravity.CENTER);
                    dialog.contentTextSize(16.0F);
                    dialog.isTitleShow(false);
                    dialog.show();
                    // With cancel off, back and outside touches cannot close the dialog; only its
                    // buttons can.
                    dialog.setCancelable(false);
                }
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionAuths == null) {
            permissionAuths = new OperationAuths();
        }
        // EasyPermissions calls onPermissionsGranted or onPermissionsDenied right away, so
        // permissionAuths may change before the lines below update it from grantResults and save
        // it again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // A cancelled request delivers an empty result array
        if (requestCode == 123 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionAuths.setAccurateLocationLimit(true);
            } else {
                permissionAuths.setAccurateLocationLimit(false);
            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                permissionAuths.setRoughLocationLimit(true);
            } else {
                permissionAuths.setRoughLocationLimit(false);
            }
        }
        // The record is stamped with today's date and saved for any request code, which makes
        // checkLocationPermission skip the prompt for the rest of the day.
        String currentTime = DateUtils.getCurrentDate(new Date());
        permissionAuths.setUpdateTime(currentTime);
        PrefsUtil.putString("limit_tip_once_per_day", new Gson().toJson(permissionAuths));
    }

    @Override public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any granted permission marks the state true; the location service starts whatever was
        // granted.
        if (perms.size() > 0) {
            AppStateHolder.getInstance().applyPermission(true);
        } else {
            AppStateHolder.getInstance().applyPermission(false);
        }
        startService(new Intent(getApplicationContext(), LocationGetService.class));
        // When either location permission is granted, both flags are recorded true with today's
        // date and the refresh runs.
        if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) || perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (permissionAuths == null) {
                permissionAuths = new OperationAuths();
            }
            permissionAuths.setAccurateLocationLimit(true);
            permissionAuths.setRoughLocationLimit(true);
            String currentTime = DateUtils.getCurrentDate(new Date());
            permissionAuths.setUpdateTime(currentTime);
            PrefsUtil.putString("limit_tip_once_per_day", new Gson().toJson(permissionAuths));
            refreshAfterPermission();
        }
    }

    @Override public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial marks the state false but still starts the location service; a denied location
        // permission saves a dated record and runs the refresh.
        AppStateHolder.getInstance().applyPermission(false);
        startService(new Intent(getApplicationContext(), LocationGetService.class));
        if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) || perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (permissionAuths == null) {
                permissionAuths = new OperationAuths();
            }
            permissionAuths.setAccurateLocationLimit(true);
            permissionAuths.setRoughLocationLimit(true);
            String currentTime = DateUtils.getCurrentDate(new Date());
            permissionAuths.setUpdateTime(currentTime);
            PrefsUtil.putString("limit_tip_once_per_day", new Gson().toJson(permissionAuths));
            refreshAfterPermission();
        }
    }
}
