/*
 * Inflates a message card with one confirm button into this LinearLayout. A confirm tap calls
 * SubsidyCallback.dismiss when a callback is set, leaving the actual closing to the receiver. The
 * message text is not filled in here but handed out through getTvErrWarn.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.R;

public class WDSubsidyDialog extends LinearLayout {

    private TextView contentText;
    private Button confirmButton;

    private SubsidyCallback callback;

    public WDSubsidyDialog(Context context) {
        this(context, null);
    }

    public WDSubsidyDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDSubsidyDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.wd_subsidy_dialog, this);
        contentText = rootView.findViewById(R.id.content);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        setupListeners();
    }

    private void setupListeners() {
        // Nothing closes when no callback is set, since this view holds no reference to any
        // dialog.
        confirmButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.dismiss();
            }
        });
    }

    public void setCallback(SubsidyCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the content text view, where callers put the message to show.
     */
    public TextView getTvErrWarn(){
        return contentText;
    }

    public interface SubsidyCallback {
        void dismiss();
    }
}
