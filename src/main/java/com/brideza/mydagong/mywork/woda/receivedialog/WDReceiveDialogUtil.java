/*
 * Wraps one DialogBuilder around a content view chosen by DialogEnum at construction. Only the
 * field for that type is created, so bindCallbacks wires listeners for that view alone. Host
 * callbacks are stored separately and read when an event fires, so setInputNameCallback and
 * setPrivacyCallback may be called after construction but before use. The name input here is the
 * WDInputRealNameDialog imported from the view.receivedialog package, not the one in this package.
 */
package com.brideza.mydagong.mywork.woda.receivedialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.view.receivedialog.DialogBuilder;
import com.brideza.mydagong.mywork.view.receivedialog.WDInputRealNameDialog;
import com.brideza.mydagong.mywork.view.receivedialog.WDSubsidyDialog;

/**
 *我荐弹窗封装类
 */

public class WDReceiveDialogUtil {
    private DialogBuilder dialog;

    private WDInputRealNameDialog inputNameDialog;
    /**
     * Host callbacks stay null until set, and each bridge listener checks for null before
     * forwarding.
     */
    private WDInputRealNameDialog.RealNameCallback inputNameCallback;
    private WDPrivacyDialog.PrivacyCallback privacyCallback;

    private WDPrivacyDialog privacyDialog;


    private WDSubsidyDialog subsidyDialog;

    public WDReceiveDialogUtil(Context ctx, DialogEnum dialogEnum) {
        initDialog(ctx, dialogEnum);
    }

    /**
     * Clears the typed name before closing, so the next show starts empty. It does nothing for
     * other dialog types.
     */
    public void dismissInputNameDialog() {
        if (inputNameDialog != null) {
            inputNameDialog.clearInput();
            dismiss();
        }
    }

    /**
     * 弹窗样式
     */
    private void initDialog(Context ctx, DialogEnum dialogEnum) {
        switch (dialogEnum) {
            case INPUTNAME:
                inputNameDialog = new WDInputRealNameDialog(ctx);
                dialog = new DialogBuilder(ctx);
                dialog.setContentView(inputNameDialog);
                dialog.matchWidth();
                dialog.setGravity(Gravity.CENTER);
                break;
            case PRIVACY:
                privacyDialog = new WDPrivacyDialog(ctx);
                dialog = new DialogBuilder(ctx);
                dialog.setContentView(privacyDialog);
                // The privacy dialog cannot be cancelled by the system, so it closes only when the
                // host acts on onAgree or onCancel.
                dialog.setCancelable(false);
                // Casts ctx to Activity, so PRIVACY needs an Activity context.
                dialog.fitWidthToScreen((Activity) ctx);
                dialog.setGravity(Gravity.CENTER);
                break;
            case SUBSIDY:
                subsidyDialog = new WDSubsidyDialog(ctx);
                dialog = new DialogBuilder(ctx);
                dialog.setContentView(subsidyDialog);
                dialog.matchWidth();
                dialog.setGravity(Gravity.CENTER);
                break;
            default:
                break;
        }
        // Runs after the switch, so it sees only the one content view that was created.
        bindCallbacks();
    }

    private void bindCallbacks() {
        if (inputNameDialog != null) {
            inputNameDialog.setCallback(new WDInputRealNameDialog.RealNameCallback() {
                @Override
                public void onConfirm(String name) {
                    if (inputNameCallback != null) {
                        inputNameCallback.onConfirm(name);
                    }
                }

                @Override
                public void onClose() {
                    // A close dismisses the dialog only when a host name callback has been set,
                    // and that callback is not told about the close.
                    if (inputNameCallback != null) {
                        dismiss();
                    }

                }
            });
        }


        if (privacyDialog != null) {
            privacyDialog.setPrivacyCallBack(new WDPrivacyDialog.PrivacyCallback() {
                @Override
                public void onAgree() {
                    if (privacyCallback != null) {
                        privacyCallback.onAgree();
                    }
                }

                @Override
                public void onCancel() {
                    if (privacyCallback != null) {
                        privacyCallback.onCancel();
                    }
                }
            });
        }

        if (subsidyDialog != null) {
            // The subsidy view's callback simply closes the dialog.
            subsidyDialog.setCallback(()->{
                dismiss();
            });
        }

    }

    /**
     * Returns this for chaining, e.g. new WDReceiveDialogUtil(ctx,
     * DialogEnum.PRIVACY).applyStyle().show().
     */
    public WDReceiveDialogUtil applyStyle() {
        dialog.setAnimations(R.style.wd_dialog_style);
        return this;
    }

    public void setInputNameCallback(WDInputRealNameDialog.RealNameCallback dialogCallBack) {
        this.inputNameCallback = dialogCallBack;
    }

    public void setPrivacyCallback(WDPrivacyDialog.PrivacyCallback privacyCallBack) {
        this.privacyCallback = privacyCallBack;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Only a SUBSIDY dialog shows the error, in its warning label; the other types ignore the
     * call.
     */
    public void setErrorMessage(String error) {
        if (subsidyDialog != null) {
            subsidyDialog.getTvErrWarn().setText(error);
        }
    }

    public enum DialogEnum {
        INPUTNAME,
        PRIVACY,
        SUBSIDY
    }

}
