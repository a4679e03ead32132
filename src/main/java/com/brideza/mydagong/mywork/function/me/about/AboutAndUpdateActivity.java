/*
 * About screen that shows the app version, links to the about, agreement and privacy pages, and
 * runs the update flow. A tap on the version row asks VersionCheckPresenter to check, and the
 * presenter answers through showUpdateInfo. showUpdateInfo builds an UpdateApp2Dialog and gives it
 * an UpdateTask for the download. The download callback stores the APK file and the
 * downloadFinished flag, which onActivityResult reads on return from the permission screens to
 * decide whether to install. initListener uses fields assigned in initView, so it must run after
 * it.
 */
package com.brideza.mydagong.mywork.function.me.about;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.download.ApkInstaller;
import com.brideza.mydagong.mywork.download.UpdateTask;
import com.brideza.mydagong.mywork.function.main.AgreementActivity;
import com.brideza.mydagong.mywork.function.main.PrivacyActivity;
import com.brideza.mydagong.mywork.function.me.AboutsUsActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.utils.PreferenceUtils;
import com.brideza.mydagong.mywork.view.MessageDialogBuilder;
import com.brideza.mydagong.mywork.view.UpdateApp2Dialog;

import com.flyco.dialog.listener.OnBtnClickL;
import e.d.a.a.model.UpdateInfo;

import java.io.File;

/**
 * 关于页面
 */
public class AboutAndUpdateActivity extends DgzsBaseActivity<AboutPresenter> implements AboutView {
    private RelativeLayout backLayout;
    private TextView updateStatusText;
    private TextView versionText;
    private LinearLayout aboutUsLayout;
    //关于界面里面的 《用户协议》和 《隐私政策》
    private LinearLayout agreementLayout;
    private LinearLayout privacyLayout;
    private RelativeLayout checkUpdateLayout;
    /**
     * Set by a successful download and null until then. onActivityResult hands it to the
     * installer.
     */
    private File apkFile;
    /**
     * A download failure sets it true and a success sets it false. An install is attempted only
     * while it is false.
     */
    private boolean downloadFinished = false;
    /**
     * Only the latest dialog is kept, and each new check dismisses the previous one first.
     */
    private UpdateApp2Dialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_2019);
    }

    @Override
    public void initPresenter() {
        // The presenter is created here and given this activity as its view before any check can
        // run.
        presenter = new VersionCheckPresenter();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        backLayout = findViewById(R.id.rl_back);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView img_continue = findViewById(R.id.img_continue);

        versionText = findViewById(R.id.tv_nowVersion);
        aboutUsLayout = findViewById(R.id.llay_AboutJobNet);//关于我们
        agreementLayout = findViewById(R.id.llayUseAdgreement);//用户协议入口
        privacyLayout = findViewById(R.id.llayPrivacyPolicy);//隐私政策入口
        checkUpdateLayout = findViewById(R.id.rl_version);
        TextView tv_checkUpdate = findViewById(R.id.tv_checkUpdate);
        ImageView tv_nowVersion = findViewById(R.id.img_again);
        updateStatusText = findViewById(R.id.tv_startRun);

        // The version text is a fixed string, not read from the package info.
        versionText.setText("5.4.3");
    }

    @Override
    public void initListener() {
        aboutUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myAboutJobNet, null);
                openActivity(AboutsUsActivity.class);
            }
        });
        checkUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myAboutVersionUpdate, null);
                // Each tap starts a new network check, whose result arrives through
                // showUpdateInfo.
                presenter.checkUpdate();
            }
        });
        // Same fixed version string as versionText.
        updateStatusText.setText("5.4.3");

        backLayout.setOnClickListener(v -> finish());

        agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement and privacy entries log the same event.
                AnalyticsEvents.logEvent(AnalyticsEvents.myAboutHide, null);
                AgreementActivity.start(AboutAndUpdateActivity.this);
            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myAboutHide, null);
                PrivacyActivity.startPrivacyActivity(AboutAndUpdateActivity.this);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showUpdateInfo(boolean success, String msg, int code, UpdateInfo updateInfo) {
        // success is passed on as version_tip, the forced-update flag. The presenter puts
        // updateInfo.forced into that argument.
        showUpdateDialog(AboutAndUpdateActivity.this, updateInfo, success);
    }

    //更新控件 version_tip强制更新
    public void showUpdateDialog(Activity activity, UpdateInfo updateResBean, boolean version_tip) {
        // downloadUrl holds the download URL. A null URL throws here before the old dialog is touched.
        String apkUrl = updateResBean.downloadUrl.trim();

        Dialog uDialog = updateDialog;
        // Dismissing first means an empty URL still leaves no update dialog showing.
        if (uDialog != null) {
            uDialog.dismiss();
        }
        // An empty URL after trimming, including one that was only whitespace, ends here without a
        // new dialog.
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        // 提示信息
        String title = updateResBean.version;
        String message = updateResBean.updateLog;
        String savePath = "";

        // When version_tip is true the dialog is not cancelable, so a forced update cannot be
        // closed with the back key.
        updateDialog = new UpdateApp2Dialog(activity, version_tip, apkUrl, message, title, savePath);
        updateDialog.show();
        updateDialog.setCancelable(!version_tip);
        // downloadFinished is passed by value, so UpdateTask gets the flag as it is now. Later
        // callbacks change only this activity's field.
        updateDialog.setUpdateCallback(new UpdateTask(ApkInstaller.getApkDirectory(getApplicationContext()), null,
                AboutAndUpdateActivity.this, updateDialog, new UpdateTask.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                apkFile = file;
                downloadFinished = false;
            }

            @Override
            public void onFailure() {
                downloadFinished = true;
            }
        }, downloadFinished));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         *  权限设置界面返回
         */
        if (requestCode == 9002) {
            // Acts only when the settings screen returns without RESULT_OK and the stored
            // forced-update flag is set. It then tries an install if the download did not fail,
            // and re-runs the check when the network is available so a new dialog can appear.
            if (resultCode != Activity.RESULT_OK && PreferenceUtils.isFUpdate()) {
                if (!downloadFinished) {
                    ApkInstaller.installApk(apkFile, AboutAndUpdateActivity.this);
                }
                if (checkNetwork()) {
                    presenter.checkUpdate();
                }
            }
        } else if(requestCode == 10086){
            // RESULT_OK from the install-permission request leads straight to the install, under
            // the same downloadFinished rule.
            if(resultCode == Activity.RESULT_OK){
                //成功获取了权限
                if (!downloadFinished) {
                    ApkInstaller.installApk(apkFile, AboutAndUpdateActivity.this);
                }
            }else{
                // Below Android O a refusal shows nothing. From O on, a dialog offers to open the
                // install-permission settings.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    //弹框提示
                    MessageDialogBuilder builder = new MessageDialogBuilder(this);
                    builder.content("宝宝，需要这些权限才能安装应用哦~");
                    // With a forced update, the only button leads to requestInstallPermission.
                    // Otherwise the first button just dismisses the dialog.
                    if (PreferenceUtils.isFUpdate()) {
                        builder.btnNum(1);
                        builder.cornerRadius(10.0F);
                        builder.btnText(new String[] {"去设置"});
                        builder.btnTextColor(new int[] {
                                ContextCompat.getColor(this, R.color.colorPrimary_2019)
                        });
                        builder.setOnBtnClickL(new OnBtnClickL[] {
                                () -> {
                                    builder.dismiss();
                                    ApkInstaller.requestInstallPermission(this);
                                }
                        });
                    } else {
                        builder.btnNum(2);
                        builder.cornerRadius(10.0F);
                        builder.btnText(new String[] {"取消", "去设置"});
                        builder.btnTextColor(new int[] {
                                ContextCompat.getColor(this, R.color.holoYellow),
                                ContextCompat.getColor(this, R.color.colorPrimary_2019)
                        });
                        builder.setOnBtnClickL(new OnBtnClickL[] {
                                builder::dismiss, () -> {
                            builder.dismiss();
                            ApkInstaller.requestInstallPermission(this);
                        }
                        });
                    }
                    builder.contentGravity(17);
                    builder.contentTextSize(16.0F);
                    builder.isTitleShow(false);
                    builder.show();
                    // Not cancelable, so the dialog closes only through its buttons.
                    builder.setCancelable(false);
                }
            }
        }
    }
}
