/*
 * Shows an update prompt that, once storage permission is reported granted, switches to a progress
 * row and binds DownloadService with the download address in the intent. onCreate builds the
 * views, picks the normal or forced button row and makes the dialog non-cancelable. dismiss
 * releases the service binding before closing, and serviceBound ensures the service is unbound at
 * most once per binding.
 */
package com.brideza.mydagong.mywork.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.service.DownloadService;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UpdateAppDialog extends Dialog implements EasyPermissions.PermissionCallbacks {
    private boolean forceUpdate;  // 是否强制更新
    /**
     * Starts empty so the split in onCreate has a value to work on. An empty string still yields
     * one piece, shown as a single blank line.
     */
    private String updateContent = "";
    private String versionText;
    private String apkUrl;

    private Button btnCancel, btnDownload, btnRetryDownload;

    private LinearLayout layoutNormal, layoutForce, layoutDownloading;
    private Activity activity;
    private ProgressBar progressBar;
    private TextView tvUpdateContent, tvVersion;
    /**
     * Ignores connect and disconnect events. The binding is used only so that BIND_AUTO_CREATE
     * creates the service and keeps it running while bound.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private boolean serviceBound;
    private View.OnClickListener cancelListener;
    private View.OnClickListener downloadListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_alert_dialog);
        btnCancel = findViewById(R.id.btnCancel);
        btnDownload = findViewById(R.id.btnUpdate);
        btnRetryDownload = findViewById(R.id.btnUpdateForce);
        layoutNormal = findViewById(R.id.layoutNormal);
        layoutForce = findViewById(R.id.layoutForce);
        tvUpdateContent = findViewById(R.id.tvUpdateContent);
        tvVersion = findViewById(R.id.tvVersion);
        progressBar = findViewById(R.id.updateProgressBar2);
        layoutDownloading = findViewById(R.id.layoutDownloading);

        btnCancel.setOnClickListener(cancelListener);
        btnDownload.setOnClickListener(downloadListener);
        btnRetryDownload.setOnClickListener(downloadListener);


        if (forceUpdate) {
            layoutNormal.setVisibility(View.GONE);
            layoutForce.setVisibility(View.VISIBLE);
        } else {
            layoutNormal.setVisibility(View.VISIBLE);
            layoutForce.setVisibility(View.GONE);
        }

        // A maximum of 100 means progress is expected as a percentage.
        progressBar.setMax(100);

        // Back presses and outside taps no longer close the dialog, so it closes only through
        // dismiss.
        setCancelable(false);
        //更新的内容提示
        String[] contents = updateContent.split("nnn");
        StringBuffer stringBuffer = new StringBuffer();
        for(int index = 0; index < contents.length; index++){
            stringBuffer.append(contents[index]);
            stringBuffer.append("\n");
        }
        tvUpdateContent.setText(stringBuffer.toString());
        //版本
        tvVersion.setText(versionText);
    }

    private void showDownloadProgress(){
        if (forceUpdate) {
            layoutForce.setVisibility(View.GONE);
        } else {
            layoutNormal.setVisibility(View.GONE);
        }
        layoutDownloading.setVisibility(View.VISIBLE);

        startDownloadService(apkUrl);
    }


    public void startDownloadService(String apkUrl) {
        //绑定下载服务
        Intent intent = new Intent(activity, DownloadService.class);
        // The address travels as the download_url extra of the binding intent.
        intent.putExtra("download_url", apkUrl);
        // bindService returns false when the service cannot be bound. That result is stored so
        // dismiss does not unbind a connection that was never made.
        serviceBound = activity.bindService(intent,serviceConnection,Context.BIND_AUTO_CREATE);

    }

    @Override
    public void dismiss() {
        // Unbinding a connection that is not bound throws IllegalArgumentException, hence the
        // check. The flag is then cleared so a second dismiss skips the unbind.
        if (serviceBound) {
            activity.unbindService(serviceConnection);
            serviceBound = false;
        }
        super.dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted permission is the only shown path that reaches the download.
        showDownloadProgress();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Protected, so only subclasses or classes in this package can create the dialog. It stores
     * the Activity used for binding the service.
     */
    protected UpdateAppDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
