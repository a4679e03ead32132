package lib.widget.loading;

import android.app.Dialog;

/**
 * Keeps the one loading dialog on screen, so that any answer can close it.
 */
public class LoadingDialogHelper {
    private static final LoadingDialogHelper instance = new LoadingDialogHelper();
    private Dialog loadingDialog;

    public static LoadingDialogHelper getInstance() {
        return instance;
    }

    public void cancelDialogForLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        loadingDialog = null;
    }
}
