/*
 * Calls a presenter makes on its view to show loading, status, toasts and dialogs, plus the
 * Context the view runs in.
 */
package app.mvp;

import android.content.Context;

public interface PresenterView {
    void showLoading(boolean show, String ac, int position);

    void showStatus(boolean status, String ac, int position, String pu);

    void showToast(String msg);

    void showDialog(boolean show, String ac, int position, String result);

    /**
     * The view's Context.
     */
    Context getViewContext();
}
