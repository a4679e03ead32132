/*
 * Reads the app's label and checks for a newer version on the server. init and checkUpdate both
 * run check; they differ only in whether an up-to-date result or an error is shown to the user.
 * check sends the request through ApiCall.run and compares the server's version with the installed
 * one using isNewer. A newer version brings up the dialog from offer, whose download button opens
 * the download URL in a viewer. installApk stands on its own and passes a package file to the
 * system installer.
 */
package com.brideza.mydagong.mywork.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.basetool.ApiCall;
import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.bean.UpdateReqBean;
import com.brideza.mydagong.mywork.bean.UpdateResBean;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.flyco.dialog.widget.NormalDialog;

/**
 * The app's name and the version check: a newer version on the server is offered in a dialog
 * whose button opens its download page.
 */
public class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The check at start: silent when the app is up to date. */
    public static void init(Activity activity, LoadingDialog loadingDialog) {
        check(activity, loadingDialog, false);
    }

    /** The check the user asks for: says so when the app is up to date. */
    public static void checkUpdate(Activity activity, LoadingDialog loadingDialog) {
        check(activity, loadingDialog, true);
    }

    /**
     * manual decides whether the no-update toast and error messages are shown; a newer version is
     * offered either way.
     */
    private static void check(Activity activity, LoadingDialog loadingDialog, boolean manual) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        UpdateReqBean req = new UpdateReqBean();
        req.setPhoneType(1);
        ApiCall.run(BaseApplication.getInstance().getComponent().apiService().checkVersion(new ApiRequest<>(req)),
                update -> {
                    // The loading dialog is dismissed on both success and failure, so it never
                    // stays on screen after the reply.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A null reply or a server version that is not newer goes to the no-update
                    // branch.
                    if (update != null && isNewer(update.getVersionName(), PhoneUtils.getVersionName(activity))) {
                        offer(activity, update);
                    } else if (manual) {
                        ToastUtils.show("已是最新版本");
                    }
                },
                (code, message) -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (manual) {
                        ToastUtils.show(message);
                    }
                });
    }

    /** Whether version a ("1.2.10") is after version b ("1.2.9"), number by number. */
    static boolean isNewer(String a, String b) {
        // An empty server version never counts as newer.
        if (TextUtils.isEmpty(a)) {
            return false;
        }
        // An empty installed version becomes no parts, so any server version with a non-zero part
        // counts as newer.
        String[] x = a.split("\\."), y = TextUtils.isEmpty(b) ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0. For example, "1.2.10" against "1.2.9" finds 10 > 9 and
            // returns true, while "1.2" against "1.2.0" finds every part equal and returns false.
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "beta", counts as 0.
            return 0;
        }
    }

    private static void offer(Activity activity, UpdateResBean update) {
        // Skips the dialog if the activity is finishing, because the reply can arrive after the
        // user has left the screen.
        if (activity.isFinishing()) {
            return;
        }
        NormalDialog dialog = new NormalDialog(activity);
        dialog.title("发现新版本 " + update.getVersionName()).content(TextUtils.isEmpty(update.getDescription()) ? "" : update.getDescription())
                .btnText("以后再说", "立即下载");
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            dialog.dismiss();
            // With no download URL, the download button only closes the dialog.
            if (!TextUtils.isEmpty(update.getDownloadUrl())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getDownloadUrl())));
            }
        });
        dialog.show();
    }

    /** Hands a downloaded package to the system installer. */
    public static void installApk(Context context, Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer. The read-permission flag lets
        // the installer open a content URI it does not own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
