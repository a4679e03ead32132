/*
 * Inflates the wd_feedback_dialog layout into this LinearLayout and forwards taps on its two rows
 * to FeedBackCallback. Binding and listener setup happen in the constructor. A tap with no
 * callback set does nothing.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.R;

public class WDFeddBackDialog extends LinearLayout {

    private RelativeLayout firstItem;
    private RelativeLayout secondItem;

    private FeedBackCallback callback;

    public WDFeddBackDialog(Context context) {
        this(context, null);
    }

    public WDFeddBackDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDFeddBackDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.wd_feedback_dialog, this);
        // The layout must contain both ids, because setupListeners calls setOnClickListener on
        // these views without a null check.
        firstItem = rootView.findViewById(R.id.first_item);
        secondItem = rootView.findViewById(R.id.second_item);
        setupListeners();
    }

    private void setupListeners() {
        // Tapping first_item calls onFirstClick; tapping second_item calls onSecondClick.
        firstItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFirstClick();
                }
            }
        });
        secondItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSecondClick();
                }
            }
        });
    }

    /**
     * The field is read on every tap, so a later call replaces the receiver for all following
     * taps.
     */
    public void setCallback(FeedBackCallback callback) {
        this.callback = callback;
    }

    /**
     * Each method corresponds to one row and carries no data.
     */
    public interface FeedBackCallback {
        void onFirstClick();

        void onSecondClick();
    }
}
