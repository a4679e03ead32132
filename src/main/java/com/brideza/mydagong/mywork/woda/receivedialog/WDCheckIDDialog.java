/*
 * Inline layout that collects a real name and an ID number and passes them to a host callback. The
 * constructors inflate the layout once and attach the click handlers. The confirm handler trims
 * both inputs and rejects an empty one with a toast before calling onConfirmClick. When no
 * callback is set, both buttons do nothing, and that includes the validation. The host can write
 * error text into the exposed warning label.
 */
package com.brideza.mydagong.mywork.woda.receivedialog;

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
    private EditText realNameEdit, idNumEdit;
    private TextView confirmButton, cancelButton,tvErrWarn;
    private CheckIdCallback callback;

    public WDCheckIDDialog(Context context) {
        this(context, null);
    }

    public WDCheckIDDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so inflation and listener setup happen exactly once per
     * instance.
     */
    public WDCheckIDDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.wd_checkid_dialog, this);

        tvErrWarn = view.findViewById(R.id.tv_err_warn);

        realNameEdit = view.findViewById(R.id.edit_realname);
        idNumEdit = view.findViewById(R.id.edit_idnum);

        confirmButton = view.findViewById(R.id.button_confirm);
        cancelButton = view.findViewById(R.id.button_cancel);

        initListeners();
    }

    private void initListeners() {
        // The callback is read at click time, so setCallback can be called after construction.
        confirmButton.setOnClickListener(v -> {
            if (callback != null) {
                // Both inputs are trimmed, so text made only of spaces counts as empty and is
                // rejected.
                String realName = realNameEdit.getText().toString().trim();
                String checkIDNum = idNumEdit.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    RunUIToastUtils.setToast("请输入姓名");
                    return;
                }

                // Only emptiness is checked here; the length and format of the ID number are not
                // validated.
                if (TextUtils.isEmpty(checkIDNum)) {
                    RunUIToastUtils.setToast("请输入身份证号后四位");
                    return;
                }

                if (callback != null) {
                    callback.onConfirmClick(realName, checkIDNum);
                }
            }
        });

        cancelButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick();
            }
        });
    }

    public void setCallback(CheckIdCallback callback) {
        this.callback = callback;
    }

    /**
     * Gives the host the warning label so it can show server errors inside this layout.
     */
    public TextView getTvErrWarn() {
        return tvErrWarn;
    }

    public interface CheckIdCallback {

        void onConfirmClick(String realName, String idNum);

        void onCancelClick();
    }
}
