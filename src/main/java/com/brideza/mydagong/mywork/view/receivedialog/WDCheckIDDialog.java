/*
 * Inflates a form with a name field, an id field, an error text and two buttons, and reports
 * through CheckIDCallback. Submit trims both fields and checks them in order. The first empty one
 * produces a toast and stops; otherwise onSubmit receives both strings.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;

public class WDCheckIDDialog extends LinearLayout {

    /**
     * When null, submit does nothing at all, not even the validation toasts, and cancel does
     * nothing.
     */
    private CheckIDCallback callback;

    public WDCheckIDDialog(Context context) {
        this(context, null);
    }

    public WDCheckIDDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDCheckIDDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private TextView errWarnView;
    private EditText nameInput;
    private EditText idInput;
    private TextView submitView;
    private TextView cancelView;

    private void initViews() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.wd_checkid_dialog, this);
        errWarnView = rootView.findViewById(R.id.tv_err_warn);
        nameInput = rootView.findViewById(R.id.edit_realname);
        idInput = rootView.findViewById(R.id.edit_idnum);
        submitView = rootView.findViewById(R.id.button_confirm);
        cancelView = rootView.findViewById(R.id.button_cancel);
        setupListeners();
    }

    private void setupListeners() {
        submitView.setOnClickListener(v -> {
            if (callback != null) {
                // Trimming makes input of only spaces count as empty; "  Li " is passed on as
                // "Li".
                String nameString = nameInput.getText().toString().trim();
                String idString = idInput.getText().toString().trim();
                // Name is checked first, so with both fields empty only the name toast appears.
                if (TextUtils.isEmpty(nameString)) {
                    RunUIToastUtils.setToast("请输入姓名");
                } else if (TextUtils.isEmpty(idString)) {
                    RunUIToastUtils.setToast("请输入身份证号后四位");
                } else {
                    if (callback != null) {
                        callback.onSubmit(nameString, idString);
                    }
                }
            }
        });
        cancelView.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
        });
    }

    public void setCallback(CheckIDCallback callback) {
        this.callback = callback;
    }

    /**
     * Exposes the error text view so code outside this class can set or show the error text.
     */
    public TextView getTvErrWarn(){
        return errWarnView;
    }

    /**
     * onSubmit only receives trimmed, non-empty strings; onCancel fires from the cancel button.
     */
    public interface CheckIDCallback {
        void onSubmit(String realName, String checkIdNum);

        void onCancel();
    }

}
