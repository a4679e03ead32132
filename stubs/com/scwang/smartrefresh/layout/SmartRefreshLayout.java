// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a layout
// that wraps one content view, pulls a header down to refresh and a footer up to load more, and
// calls the listener set for each. It has the 1.1 names; the
// shrunk b, c, d, e, f, l and p stay, as their callers do not show which library method each is.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout
        implements RefreshLayout {

    private RefreshHeader header;
    private RefreshFooter footer;
    private Runnable refreshListener;
    private Runnable loadMoreListener;
    private SimpleMultiPurposeListener multiListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    private final int touchSlop;
    private final int defaultHeight;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private int offset;

    private final RefreshKernel kernel = color -> {
        if (header != null && color != 0) {
            header.getView().setBackgroundColor(color);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeight = new DensityUtil().dip2px(60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                setRefreshHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter && footer == null) {
                setRefreshFooter((RefreshFooter) child);
            }
        }
    }

    // ---- header, footer, listeners

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        attach(header.getView(), Gravity.TOP);
        header.onInitialized(kernel, height(header.getView()), height(header.getView()) * 2);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        attach(footer.getView(), Gravity.BOTTOM);
        footer.setNoMoreData(noMoreData);
    }

    private void attach(View view, int gravity) {
        if (view.getParent() != this) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        } else {
            ((LayoutParams) view.getLayoutParams()).gravity = gravity;
        }
        view.setVisibility(GONE);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = () -> listener.onRefresh(this);
        loadMoreListener = () -> listener.onLoadMore(this);
    }

    /** Pull-down listener; one that also loads more is registered for both. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = () -> listener.onRefresh(this);
        if (listener instanceof OnLoadMoreListener) {
            loadMoreListener = () -> ((OnLoadMoreListener) listener).onLoadMore(this);
        }
    }

    /** Pull-up listener. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = () -> listener.onLoadMore(this);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiListener = listener;
    }

    // ---- switches

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
    }

    public void c(boolean enableRefresh) {
        setEnableRefresh(enableRefresh);
    }

    public void d(boolean enableLoadMore) {
        setEnableLoadMore(enableLoadMore);
    }

    public void e(boolean enableRefresh) {
        setEnableRefresh(enableRefresh);
    }

    /** Nested scrolling of the content with an enclosing app bar. */
    public void setEnableNestedScroll(boolean enableNestedScroll) {
        setNestedScrollingEnabled(enableNestedScroll);
    }

    /** Automatic load-more at the end of the list: loading here starts by pulling up. */
    public void b(boolean enableAutoLoadMore) {
    }

    /** Over-scroll drag: this stand-in draws no over-scroll. */
    public void f(boolean enableOverScrollDrag) {
    }

    // ---- refreshing and loading

    public RefreshState getState() {
        return state;
    }

    /** Starts refreshing as if pulled; the listener runs on the next turn of the main loop. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delay) {
        postDelayed(() -> {
            if (state == RefreshState.Refreshing) {
                int stay = header != null ? header.onFinish(this, true) : 0;
                if (multiListener != null) {
                    multiListener.onHeaderFinish(header, true);
                }
                setState(RefreshState.RefreshFinish);
                postDelayed(this::reset, stay);
            }
        }, delay);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(int delay) {
        postDelayed(() -> {
            if (state == RefreshState.Loading) {
                // Unlike the library, whose load-more finish also tells the multi-purpose listener
                // through onFooterFinish, this stub tells that listener nothing here; the refresh
                // finish above does call onHeaderFinish.
                int stay = footer != null ? footer.onFinish(this, true) : 0;
                setState(RefreshState.LoadFinish);
                postDelayed(this::reset, stay);
            }
        }, delay);
    }

    /** Ends whichever of refreshing or loading is running. */
    public void l() {
        finishRefresh();
        finishLoadMore();
    }

    /** Ends whichever of refreshing or loading is running. */
    public void p() {
        l();
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, height(header.getView()), height(header.getView()) * 2);
        }
        post(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.run();
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        post(() -> {
            if (state == RefreshState.Loading && loadMoreListener != null) {
                loadMoreListener.run();
            }
        });
    }

    private void reset() {
        offset = 0;
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        setState(RefreshState.None);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState.ordinal() >= RefreshState.PullDownToRefresh.ordinal()
                    && newState.ordinal() <= RefreshState.RefreshFinish.ordinal() ? VISIBLE : GONE);
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.getView().setVisibility(newState.ordinal() >= RefreshState.PullUpToLoad.ordinal() ? VISIBLE : GONE);
            footer.onStateChanged(this, old, newState);
        }
        if (multiListener != null) {
            multiListener.onStateChanged(this, old, newState);
        }
    }

    // ---- dragging

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private int height(View view) {
        return view != null && view.getHeight() > 0 ? view.getHeight() : defaultHeight;
    }

    private boolean canPull(float dy) {
        View content = content();
        if (dy > 0) {
            return enableRefresh && (content == null || !content.canScrollVertically(-1));
        }
        return enableLoadMore && !noMoreData && (content == null || !content.canScrollVertically(1));
    }

    /** Starts a drag once the finger has moved past the slop in a direction that can pull. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (state == RefreshState.None && Math.abs(dy) > touchSlop && canPull(dy)) {
            dragging = true;
            pullingDown = dy > 0;
            downY += pullingDown ? touchSlop : -touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDrag(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    moveTo((int) Math.abs(ev.getY() - downY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(int offset) {
        this.offset = offset;
        View content = content();
        if (pullingDown) {
            int height = height(header != null ? header.getView() : null);
            setState(offset >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (content != null) {
                content.setTranslationY(offset);
            }
            float percent = offset / (float) height;
            if (header != null) {
                header.onPulling(percent, offset, height, height);
                if (multiListener != null) {
                    multiListener.onHeaderPulling(header, percent, offset, height, height);
                }
            }
        } else {
            int height = height(footer != null ? footer.getView() : null);
            setState(offset >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            if (content != null) {
                content.setTranslationY(-offset);
            }
            if (footer != null && multiListener != null) {
                multiListener.onFooterPulling(footer, offset / (float) height, offset, height, height);
            }
        }
    }

    private void release() {
        if (pullingDown) {
            int height = height(header != null ? header.getView() : null);
            if (header != null) {
                header.onReleasing(offset / (float) height, offset, height, height);
                if (multiListener != null) {
                    multiListener.onHeaderReleasing(header, offset / (float) height, offset, height, height);
                }
            }
            if (state == RefreshState.ReleaseToRefresh) {
                if (header != null) {
                    header.onReleased(this, height, height);
                }
                startRefresh();
            } else {
                reset();
            }
        } else {
            int height = height(footer != null ? footer.getView() : null);
            if (footer != null && multiListener != null) {
                multiListener.onFooterReleasing(footer, offset / (float) height, offset, height, height);
            }
            if (state == RefreshState.ReleaseToLoad) {
                startLoadMore();
            } else {
                reset();
            }
        }
    }
}
