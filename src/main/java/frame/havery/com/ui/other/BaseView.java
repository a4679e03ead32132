/*
 * Common screen contract that every view interface here extends: a loading dialog with a message,
 * a progress indicator, an error layout, success and plain toasts, and a login prompt.
 */
package frame.havery.com.ui.other;

public interface BaseView {
    /**
     * 弹框加载
     */
    void showDialogLoading(String msg);

    /**
     * 弹框加载消失
     */
    void hideDialogLoading();

    void showProgress();

    void hideProgress();

    /**
     * 显示加载失败的布局
     */
    void showError();

    /**
     * 显示成功的 toast
     */
    void showSuccess(String msg);

    /**
     * 显示消息的 toast
     */
    void toast(String msg);

    /**
     * 显示登录窗口
     */
    void showLogin();
}
