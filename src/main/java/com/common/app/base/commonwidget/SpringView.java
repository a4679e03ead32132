package com.common.app.base.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps one content view: pulling it down past the header's limit refreshes, pulling it up past
 * the footer's limit loads more (as far as {@link Give} allows). The listener is told on release;
 * the screen calls finishRefresh / finishRefreshAndLoadMore when its data has arrived.
 */
public class SpringView extends FrameLayout {

    /** How the header and footer move: over the content or pushed with it. */
    public enum Type {
        OVERLAP, FOLLOW
    }

    /** Which ends may be pulled. */
    public enum Give {
        BOTH, TOP, BOTTOM, NONE
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Draws a header or footer and follows the pull. */
    public interface DragHandler {
        View createView(LayoutInflater inflater, ViewGroup container);

        /** Distance past which a release refreshes or loads (0: the view's height). */
        int getDragLimitHeight(View view);

        /** Farthest the pull goes (0: unlimited). */
        int getDragMaxHeight(View view);

        /** Height kept open while loading (0: the limit). */
        int getDragSpringHeight(View view);

        void onPreDrag(View view);

        void onDrag(View view, int distance);

        void onLimitReached(View view, boolean reached);

        void onStartLoading();

        void onFinishLoading();
    }

    private Type type = Type.FOLLOW;
    private Give give = Give.BOTH;
    private OnRefreshListener listener;
    private DragHandler header;
    private DragHandler footer;
    private FrameLayout headerHolder;
    private FrameLayout footerHolder;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private boolean limitReached;
    private boolean refreshing;
    private boolean loading;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHandler handler) {
        removeView(headerHolder);
        header = handler;
        headerHolder = holder(handler, Gravity.TOP);
    }

    public void setFooter(DragHandler handler) {
        removeView(footerHolder);
        footer = handler;
        footerHolder = holder(handler, Gravity.BOTTOM);
    }

    private FrameLayout holder(DragHandler handler, int gravity) {
        FrameLayout holder = new FrameLayout(getContext());
        View view = handler.createView(LayoutInflater.from(getContext()), holder);
        if (view != null && view != holder && view.getParent() == null) {
            holder.addView(view);
        }
        holder.setVisibility(GONE);
        addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return holder;
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            if (header != null) {
                header.onFinishLoading();
            }
            reset();
        }
    }

    public void finishRefreshAndLoadMore() {
        finishRefresh();
        if (loading) {
            loading = false;
            if (footer != null) {
                footer.onFinishLoading();
            }
            reset();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerHolder && child != footerHolder) {
                return child;
            }
        }
        return null;
    }

    private boolean canPull(float dy) {
        if (refreshing || loading) {
            return false;
        }
        View content = content();
        if (dy > 0) {
            return (give == Give.BOTH || give == Give.TOP) && (content == null || !content.canScrollVertically(-1));
        }
        return (give == Give.BOTH || give == Give.BOTTOM) && (content == null || !content.canScrollVertically(1));
    }

    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && canPull(dy)) {
            dragging = true;
            pullingDown = dy > 0;
            limitReached = false;
            DragHandler handler = pullingDown ? header : footer;
            FrameLayout holder = pullingDown ? headerHolder : footerHolder;
            if (handler != null) {
                holder.setVisibility(VISIBLE);
                handler.onPreDrag(holder);
            }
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
                return give != Give.NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    drag((int) Math.max(0, pullingDown ? ev.getY() - downY : downY - ev.getY()) / 2);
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

    private int limit(DragHandler handler, View holder) {
        int limit = handler != null ? handler.getDragLimitHeight(holder) : 0;
        if (limit <= 0) {
            limit = holder != null && holder.getHeight() > 0 ? holder.getHeight()
                    : (int) (60 * getResources().getDisplayMetrics().density);
        }
        return limit;
    }

    private void drag(int distance) {
        DragHandler handler = pullingDown ? header : footer;
        FrameLayout holder = pullingDown ? headerHolder : footerHolder;
        int max = handler != null ? handler.getDragMaxHeight(holder) : 0;
        if (max > 0) {
            distance = Math.min(distance, max);
        }
        View content = content();
        if (content != null && type == Type.FOLLOW) {
            content.setTranslationY(pullingDown ? distance : -distance);
        }
        if (handler != null) {
            handler.onDrag(holder, pullingDown ? distance : -distance);
            boolean reached = distance >= limit(handler, holder);
            if (reached != limitReached) {
                handler.onLimitReached(holder, reached);
            }
            limitReached = reached;
        } else {
            limitReached = distance >= limit(null, holder);
        }
    }

    private void release() {
        if (!limitReached) {
            reset();
            return;
        }
        if (pullingDown) {
            refreshing = true;
            if (header != null) {
                header.onStartLoading();
            }
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            loading = true;
            if (footer != null) {
                footer.onStartLoading();
            }
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    private void reset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        if (headerHolder != null && !refreshing) {
            headerHolder.setVisibility(GONE);
        }
        if (footerHolder != null && !loading) {
            footerHolder.setVisibility(GONE);
        }
    }
}
