/*
 * Shows an app-update prompt whose buttons depend on whether the update is forced, and hands the
 * actual download to an outside UpdateCallback. The constructor only stores texts and links.
 * onCreate inflates the layout, binds the views and chooses between the normal and the forced
 * button row, showing a browser link only when a browser address was given. A download tap first
 * checks storage permission, then swaps the buttons for a progress row and calls the callback.
 * After that the caller feeds setMaxProgress, setProgress and setSizeText, or calls showRetryState
 * to bring the buttons back.
 */
package com.brideza.mydagong.mywork.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UpdateApp2Dialog extends Dialog implements EasyPermissions.PermissionCallbacks {
    private boolean forceUpdate;  // 是否强制更新
    private String updateContent;
    private String version;
    private String downloadLink;
    private String browserUrl; //浏览器更新地址
    private UpdateCallback updateCallback;

    private Button btnUpdateNormal, btnUpdateForce;

    private LinearLayout layoutNormal, layoutForce, layoutPrompt, layoutDownloading;
    private Activity activity;
    private ProgressBar progressBar;
    private TextView tvSize, tvBrowserLinkNormal, tvBrowserLinkForce;


    /**
     * These setters touch views that are only found in onCreate, so they must not be called before
     * the dialog has been created.
     */
    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }
    /**
     * The long is cast to int, so values beyond int range do not keep their value. Values passed
     * to setProgress must use the same unit as this maximum.
     */
    public void setMaxProgress(long max){
        progressBar.setMax((int) max);
    }
    public void setSizeText(String sizeText){
        tvSize.setText(sizeText);
    }

    /**
     * Returns to the button state: resets progress, hides the prompt and progress rows, and
     * relabels the visible button with the retry text. It repeats onCreate's rule that the browser
     * link shows only for a non-empty browserUrl.
     */
    public void showRetryState(){
        progressBar.setProgress(0);
        layoutPrompt.setVisibility(View.GONE);
        layoutDownloading.setVisibility(View.GONE);
        if (forceUpdate) {
            btnUpdateForce.setText("重试一下");
            layoutNormal.setVisibility(View.GONE);
            layoutForce.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(browserUrl)){
                tvBrowserLinkForce.setVisibility(View.GONE);
            }else {
                tvBrowserLinkForce.setVisibility(View.VISIBLE);
            }

        } else {
            btnUpdateNormal.setText("重试一下");
            layoutNormal.setVisibility(View.VISIBLE);
            layoutForce.setVisibility(View.GONE);
            if(TextUtils.isEmpty(browserUrl)){
                tvBrowserLinkNormal.setVisibility(View.GONE);
            }else {
                tvBrowserLinkNormal.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setUpdateCallback(UpdateCallback upDateCallBack) {
        this.updateCallback = upDateCallBack;
    }

    /**
     * Stores values only; nothing is shown until onCreate. The Activity is kept for permission
     * requests, package queries and starting the browser.
     */
    public UpdateApp2Dialog(@NonNull Activity context, boolean forceUpdate,
                            String downloadLink, String updateContent, String version,
                            String browserUrl) {
        super(context, R.style.customDialog);
        this.forceUpdate = forceUpdate;
        this.downloadLink = downloadLink;
        this.activity = context;
        this.updateContent = updateContent;
        this.version = version;
        this.browserUrl = browserUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_alert_dialog2);
        Button btnCancel = findViewById(R.id.btnCancel);
        btnUpdateNormal = findViewById(R.id.btnUpdate);
        btnUpdateForce = findViewById(R.id.btnUpdateForce);
        layoutNormal = findViewById(R.id.layoutNormal);
        layoutForce = findViewById(R.id.layoutForce);
        TextView tvUpdateContent = findViewById(R.id.tvUpdateContent);
        TextView tvVersion = findViewById(R.id.tvVersion);
        progressBar = findViewById(R.id.progressBar);
        layoutDownloading = findViewById(R.id.layoutDownloading);
        tvBrowserLinkNormal = findViewById(R.id.tvBrowserLinkNormal);
        tvBrowserLinkForce = findViewById(R.id.tvBrowserLinkForce);
        layoutPrompt = findViewById(R.id.layoutPrompt);
        Button btnNoWifiContinueDownload = findViewById(R.id.btnNoWifiContinueUpdate);
        TextView tvNoWifiPrompt = findViewById(R.id.tvNoWifiPrompt);
        TextView tvNoWifiUpdateTitle = findViewById(R.id.tvNoWifiUpdateTitle);
        tvSize = findViewById(R.id.tvSize);


        // The continue button of the no-network prompt shares downloadListener, so it goes through
        // the same permission check as the update buttons.
        btnCancel.setOnClickListener(dismissListener);
        btnUpdateNormal.setOnClickListener(downloadListener);
        btnUpdateForce.setOnClickListener(downloadListener);
        btnNoWifiContinueDownload.setOnClickListener(downloadListener);
        tvBrowserLinkForce.setOnClickListener(browserListener);
        tvBrowserLinkNormal.setOnClickListener(browserListener);
        //在弱网下继续更新
        layoutPrompt.setVisibility(View.GONE);
        //根据是否强制更新展示按钮
        if (forceUpdate) {
            layoutNormal.setVisibility(View.GONE);
            layoutForce.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(browserUrl)){
                tvBrowserLinkForce.setVisibility(View.GONE);
            }else {
                tvBrowserLinkForce.setVisibility(View.VISIBLE);
            }

        } else {
            layoutNormal.setVisibility(View.VISIBLE);
            layoutForce.setVisibility(View.GONE);
            if(TextUtils.isEmpty(browserUrl)){
                tvBrowserLinkNormal.setVisibility(View.GONE);
            }else {
                tvBrowserLinkNormal.setVisibility(View.VISIBLE);
            }
        }
        //更新的内容提示
        String[] contents = updateContent.split("nnn");
        // updateContent is split on the literal text nnn and each piece gets its own line, so
        // AnnnB becomes A, newline, B, newline. updateContent must not be null, since split is
        // called on it.
        StringBuilder stringBuffer = new StringBuilder();
        for(int index = 0; index < contents.length; index++){
            stringBuffer.append(contents[index]);
            stringBuffer.append("\n");
        }
        tvUpdateContent.setText(stringBuffer.toString());
        //版本
        tvVersion.setText(version);
        //清理数据
        progressBar.setProgress(0);
        tvSize.setTextColor(ContextCompat.getColor(getContext(),R.color.primary));
    }

    /**
     * Write access to external storage is the only permission checked and requested before
     * downloading.
     */
    protected String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Field initializers run before the constructor body, whatever their place in the file, so
     * these listeners are ready when onCreate attaches them.
     */
    private View.OnClickListener browserListener = v ->{
        openInBrowser();
    };

    /**
     * First asks the package manager whether any activity handles a browsable http link; with
     * none, it only shows a toast. Otherwise it opens browserUrl. If that start throws, it tries
     * once more with the MIME type text/html added, and a second failure is only printed.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private void openInBrowser() {
        /* 检查是否有可处理网页链接的浏览器 */
        Intent browserProbe = new Intent(Intent.ACTION_VIEW);
        browserProbe.addCategory(Intent.CATEGORY_BROWSABLE);
        browserProbe.setData(Uri.parse("http://"));
        List<ResolveInfo> resolveInfoList = activity.getPackageManager()
                .queryIntentActivities(browserProbe, 0);
        // A null result counts as no handlers.
        int size = (resolveInfoList==null) ? 0 : resolveInfoList.size();
        if(size >0){
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(browserUrl);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            it.setData(uri);
            try{
                activity.startActivity(it);
            }catch (Exception e){
                it.setDataAndType(uri,"text/html");
                try {
                    activity.startActivity(it);
                }catch (Exception ie){
                    ie.printStackTrace();
                }

            }

        }else {
            RunUIToastUtils.setToast("请用其他浏览器打开");
        }



    }

    private View.OnClickListener dismissListener = v ->{
        dismiss();
    };
    private View.OnClickListener downloadListener = v ->{
        startDownload();
    };

    /**
     * When permission is missing, this only asks for it (request code 7777) and returns, leaving
     * the buttons visible. The view swap and the callback happen only on a tap made while the
     * permission is already held.
     */
    private void startDownload() {
        //先确认权限是否允许
        if (needsStoragePermission()) {
            //如果不允许，请求授权
            EasyPermissions.requestPermissions(activity, "请先打开手机存储权限",7777,storagePermissions);
            return;
        } else {
            //开始下载
            layoutPrompt.setVisibility(View.GONE);
            if (forceUpdate) {
                layoutForce.setVisibility(View.GONE);
            } else {
                layoutNormal.setVisibility(View.GONE);
            }
            layoutDownloading.setVisibility(View.VISIBLE);

            // Without a registered callback the dialog still switches to the progress row, but
            // nothing starts the download.
            if (updateCallback != null) {
                updateCallback.onDownloadRequested(downloadLink, forceUpdate);
            }
        }
    }
    private boolean needsStoragePermission() {
        boolean has = EasyPermissions.hasPermissions(activity, storagePermissions);
        return !has;
    }




    /**
     * The platform delivers permission results to the Activity, not to a Dialog, so this runs only
     * when something passes the Activity's result on. EasyPermissions then calls
     * onPermissionsGranted or onPermissionsDenied here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only shows a long toast; the dialog stays in its button state so the user can tap
        // again.
        RunUIToastUtils.setToastLong("请先打开手机存储权限");
    }



    /**
     * Receives the download link and the forced flag once storage permission is held and the
     * progress row is showing.
     */
    public interface UpdateCallback {
        void onDownloadRequested(String downloadUrl, boolean isForceUpdate);
    }

}
