/*
 * Wraps one Dialog, themed with MyDialogStyle, behind setters that each return the same builder,
 * so a caller chains content view, gravity, animation, width and cancelability and then calls show
 * or dismiss. The dialog's show, dismiss and cancel events are funnelled into a single
 * DialogStateListener visibility flag. The listener is checked for null on every event.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brideza.mydagong.mywork.R;

/**
 * 通用的dialog辅助类，可以set其对应的一些参数
 */
public class DialogBuilder {

    /**
     * Created once in the constructor; every setter and show/dismiss acts on this one instance.
     */
    private Dialog dialog;
    private Window window;
    private DialogStateListener listener;

    public DialogBuilder(Context context) {
        dialog = new Dialog(context, R.style.MyDialogStyle);
        // Cached once here; gravity, animation and width setters do nothing when it is null.
        window = dialog.getWindow();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onVisibilityChanged(false);
                }
            }
        });

        // A cancel reports false here, and since Android's Dialog.cancel also dismisses, the
        // dismiss callback can report false a second time.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onVisibilityChanged(false);
                }
            }
        });
    }

    public DialogBuilder setContentView(View contentView) {
        dialog.setContentView(contentView);
        return this;
    }

    /**
     * 设置Gravity
     */
    public DialogBuilder setGravity(int gravity) {
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

    /**
     * 设置窗口动画样式
     */
    public DialogBuilder setAnimations(int animResId) {
        if (window != null) {
            window.setWindowAnimations(animResId);
        }
        return this;
    }

    public DialogBuilder matchWidth() {
        if (this.window != null) {
            // Writes the width straight into the object returned by getAttributes; no
            // setAttributes call follows.
            WindowManager.LayoutParams windowParams = this.window.getAttributes();
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //全屏显示
        }
        return this;
    }

    public DialogBuilder fitWidthToScreen(Activity activity) {
        if (window != null) {
            WindowManager wm = activity.getWindowManager();
            Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
            // Width becomes the default display's width in pixels, read through the given
            // activity's window manager.
            p.width = d.getWidth(); //宽度设置为屏幕
        }
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Gets true when the dialog is shown and false on dismiss or cancel.
     */
    public interface DialogStateListener {
        void onVisibilityChanged(boolean visible);
    }

}
