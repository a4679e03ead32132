package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel that is pulled up over the views above it (expanded) or lies in its place (collapsed).
 * Expanded, it is moved up by its top offset in the parent; the bottom height is kept free below
 * its content.
 */
public class PullUpDragLayout extends LinearLayout {
    public interface OnStateListener {
        void onExpanded();

        void onCollapsed();
    }

    private OnStateListener listener;
    private boolean expanded;

    public PullUpDragLayout(Context context) {
        this(context, null);
    }

    public PullUpDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStateListener(OnStateListener listener) {
        this.listener = listener;
    }

    public void setBottomHeight(int height) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), height);
    }

    /** Collapsed, without telling the listener. */
    public void reset() {
        expanded = false;
        refreshState();
    }

    /** Puts the panel where its state has it (after its content or the parent changed). */
    public void refreshState() {
        setTranslationY(expanded ? -getTop() : 0);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        animate().translationY(expanded ? -getTop() : 0).setDuration(300).start();
        if (listener != null) {
            if (expanded) {
                listener.onExpanded();
            } else {
                listener.onCollapsed();
            }
        }
    }
}
