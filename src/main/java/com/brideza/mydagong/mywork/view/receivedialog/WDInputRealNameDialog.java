/*
 * Inflates a name-entry form with a confirm button and a close image, and reports through
 * RealNameCallback. Confirm trims the field, then either passes the non-empty name to onConfirm or
 * shows a toast asking for a name. Close calls onClose. With no callback set, both buttons do
 * nothing.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;

public class WDInputRealNameDialog extends LinearLayout {

    private EditText nameInput;
    private Button confirmButton;
    private ImageView closeImage;

    private RealNameCallback callback;

    public WDInputRealNameDialog(Context context) {
        this(context, null);
    }

    public WDInputRealNameDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDInputRealNameDialog(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.wd_inputname_dialog, this);
        nameInput = rootView.findViewById(R.id.name_input);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        closeImage = rootView.findViewById(R.id.close_image);
        setupListeners();
    }

    private void setupListeners() {
        confirmButton.setOnClickListener(v -> {
            // Without a callback even the empty check is skipped, so no toast appears.
            if (callback != null) {
                String nameString = nameInput.getText().toString().trim();
                // Input " Wang " reaches onConfirm as "Wang"; input of only spaces trims to empty
                // and gets the toast.
                if (!TextUtils.isEmpty(nameString)) {
                    callback.onConfirm(nameString);
                } else {
                    RunUIToastUtils.setToast("请输入姓名");
                }
            }
        });
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    /**
     * Confirm never clears the field, so the typed text stays until a caller resets it here.
     */
    public void clearInput(){
        if(nameInput != null) {
            nameInput.setText("");
        }
    }

    public void setCallback(RealNameCallback callback) {
        this.callback = callback;
    }

    /**
     * onConfirm only ever receives a trimmed, non-empty name.
     */
    public interface RealNameCallback {

        void onClose();

        void onConfirm(String nameString);
    }

}
