/*
 * Toast helpers. showCustomToast reuses one static, centered Toast built on first use, so quick
 * repeated calls replace its text instead of queueing new toasts. showResToast resolves a string
 * resource and goes through the same path, while showSimpleToast makes a fresh default Toast each
 * time.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastUtils2 {
    private static Toast toast = null;

    private ToastUtils2() {
    }

    /**
     * 自定义toast （连续弹出不会出现多次）
     */
    public static void showCustomToast(Context context, String info) {
        if (toast == null) {
            // Double-checked creation. The toast keeps the application Context from the first call.
            synchronized (ToastUtils2.class) {
                if (toast == null) {
                    View toastRoot = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT).getView();
                    toast = new Toast(context.getApplicationContext());
                    toast.setView(toastRoot);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setText(info);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
            }
        }
        // A null or empty message shows nothing, though the first call still builds the shared
        // Toast.
        if (!TextUtils.isEmpty(info)) {
            toast.setText(info);
            toast.show();
        }
    }

    /**
     * 用字符串资源显示自定义toast
     */
    public static void showResToast(Context context, int messageRes) {
        String message = context.getText(messageRes).toString();
        showCustomToast(context, message);
    }

    /**
     * showSimpleToast(getApplicationContext(), messageRes);直接用
     */
    public static void showSimpleToast(Context context, String messageRes) {
        // Each call creates a new Toast, so rapid calls queue up one after another.
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
