/*
 * Inflates the wd_feedback2_dialog layout into this LinearLayout and turns taps on its two rows
 * into FeedBack2Callback calls. Views are bound and listeners attached during construction, so the
 * callback can be set at any time afterwards. Taps made before it is set are ignored.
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

public class WDFeddBack2Dialog extends LinearLayout {

    private RelativeLayout firstItem;
    private RelativeLayout secondItem;

    /**
     * Read at click time, so replacing it through setCallback takes effect on the next tap.
     */
    private FeedBack2Callback callback;

    public WDFeddBack2Dialog(Context context) {
        this(context, null);
    }

    public WDFeddBack2Dialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDFeddBack2Dialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.wd_feedback2_dialog, this);
        // Binds both rows from the inflated layout.
        firstItem = rootView.findViewById(R.id.first_item);
        secondItem = rootView.findViewById(R.id.second_item);
        setupListeners();
    }

    private void setupListeners() {
        // first_item maps to onFirstClick and second_item to onSecondClick; each listener checks
        // the callback for null.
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

    public void setCallback(FeedBack2Callback callback) {
        this.callback = callback;
    }

    /**
     * One argument-free method per row, so the receiver knows which row was tapped only by which
     * method runs.
     */
    public interface FeedBack2Callback {
        void onFirstClick();

        void onSecondClick();
    }

}
