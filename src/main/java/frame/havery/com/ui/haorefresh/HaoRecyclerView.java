/*
 * Adds paging and row taps to RecyclerView. A scroll listener asks loadMoreListener for the next
 * page when the user scrolls down and the list can scroll no further. The loading flag then blocks
 * further requests until loadMoreComplete, loadMoreEnd or refreshComplete resets it. The ended
 * flag, set by loadMoreEnd and cleared by refreshComplete, stops requests until the next refresh.
 * Taps are found by a gesture detector fed from an item-touch listener that never intercepts, so
 * scrolling and the rows' own touch handling still get every event.
 */
package frame.havery.com.ui.haorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks its LoadMoreListener for the next page when scrolled to its end, until told
 * the last page is in (loadMoreEnd); row taps go to an AdapterView.OnItemClickListener. The
 * footer views (loading, end) are kept for the screen.
 */
public class HaoRecyclerView extends RecyclerView {
    private LoadMoreListener loadMoreListener;
    private AdapterView.OnItemClickListener onItemClickListener;
    private View footLoadingView;
    private View footEndView;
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
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the end is reached; a list whose rows do not fill the screen never
                // scrolls, so it never asks for a second page.
                if (dy > 0 && !loading && !ended && loadMoreListener != null && !canScrollVertically(1)) {
                    // Set before the listener runs, so a listener that completes at once by
                    // calling loadMoreComplete leaves loading false.
                    loading = true;
                    if (footLoadingView != null) {
                        footLoadingView.setVisibility(VISIBLE);
                    }
                    loadMoreListener.onLoadMore();
                }
            }
        });
        final GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    int position = getChildAdapterPosition(child);
                    // With no AdapterView the parent argument is null; the adapter position serves
                    // as both position and id and may be NO_POSITION (-1) for a row being removed.
                    onItemClickListener.onItemClick(null, child, position, position);
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                taps.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setFootLoadingView(View view) {
        this.footLoadingView = view;
    }

    public void setFootEndView(View view) {
        this.footEndView = view;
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
        // Clears loading first, so ended alone is what blocks further requests.
        loadMoreComplete();
        ended = true;
        if (footEndView != null) {
            footEndView.setVisibility(VISIBLE);
        }
    }

    /** The list was loaded again from its first page. */
    public void refreshComplete() {
        loadMoreComplete();
        ended = false;
        if (footEndView != null) {
            footEndView.setVisibility(GONE);
        }
    }
}
