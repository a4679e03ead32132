/*
 * Callback with one no-argument method, invoked when more content should load.
 */
package frame.havery.com.ui.haorefresh;

public interface LoadMoreListener {
    void onLoadMore();
}
