/*
 * Lifecycle hooks that a presenter exposes to its screen: resume, destroy and a request for user
 * info.
 */
package frame.havery.com.ui.other;

public interface BasePresenter {

    void onResume();

    /**
     * 在 activity 销毁时调用
     */
    void onDestroy();

    void getUserInfo();
}
