/*
 * A vertical layout holding one TextView that starts limited to COLLAPSED_LINES lines. A click
 * anywhere on the layout flips the expanded flag and switches the limit between unlimited and
 * collapsed. The listener, if set, then hears the new state. setText replaces the text without
 * touching the expanded flag, so new text keeps the current state.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown on two lines that opens to its full length and closes again (onClick); the
 * listener hears each change.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 2;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private final TextView mTv;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setTextColor(0xFF666666);
        mTv.setMaxLines(COLLAPSED_LINES);
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The inner TextView sets no click listener of its own, so taps on it reach this layout's
        // listener.
        setOnClickListener(this);
    }

    public TextView getmTv() {
        return mTv;
    }

    public void setText(CharSequence text) {
        mTv.setText(text);
    }

    public CharSequence getText() {
        return mTv.getText();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Integer.MAX_VALUE lines in effect removes the limit.
        mTv.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (listener != null) {
            // The listener receives the state after the change: true when the text has just
            // opened.
            listener.onExpandStateChanged(mTv, expanded);
        }
    }
}
