package frame.havery.com.ui.haorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A list that asks its LoadMoreListener for the next page when scrolled to its end, until told
 * the last page is in (loadMoreEnd); the footer views (loading, hotline) are kept for the screen.
 */
public class HaoRecyclerView extends RecyclerView {
    private LoadMoreListener loadMoreListener;
    private View footLoadingView;
    private View footerView;
    private boolean loading;
    private boolean ended;

    public HaoRecyclerView(Context context) {
        this(context, null);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loading && !ended && loadMoreListener != null && !canScrollVertically(1)) {
                    loading = true;
                    if (footLoadingView != null) {
                        footLoadingView.setVisibility(VISIBLE);
                    }
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setFootLoadingView(View view) {
        this.footLoadingView = view;
    }

    public void setFootEndView(View view) {
        this.footerView = view;
    }

    /** A page came in; more may follow. */
    public void loadMoreComplete() {
        loading = false;
        if (footLoadingView != null) {
            footLoadingView.setVisibility(GONE);
        }
    }

    /** The last page is in. */
    public void loadMoreEnd() {
        loadMoreComplete();
        ended = true;
    }

    /** The list was loaded again from its first page. */
    public void refreshComplete() {
        loadMoreComplete();
        ended = false;
    }
}
