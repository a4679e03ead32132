/*
 * Inline layout with a single name field and a submit button. Submitting trims the name; a
 * non-empty name goes to the callback, and an empty one shows a toast. Nothing happens on submit
 * until setCallback has been called, not even the empty-name toast.
 */
package com.brideza.mydagong.mywork.woda.receivedialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;

public class WDInputRealNameDialog extends LinearLayout {
    private EditText nameEdit;
    private Button submitButton;
    private InputNameCallback callback;

    public WDInputRealNameDialog(Context context) {
        this(context, null);
    }

    public WDInputRealNameDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listener attached once.
     */
    public WDInputRealNameDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        // Inflating with this as the root makes the field and button children of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.wd_input_realname_dialog, this);
        nameEdit = view.findViewById(R.id.edit_name);
        submitButton = view.findViewById(R.id.button_submit);
        initListeners();
    }

    private void initListeners() {
        //提交后，接回调给界面。
        submitButton.setOnClickListener(v -> {
            if (callback != null) {
                String realName = nameEdit.getText().toString().trim();
                // Because the name is trimmed first, input made only of spaces counts as empty.
                if (!TextUtils.isEmpty(realName)) {
                    callback.onNameConfirmed(realName);
                } else {
                    RunUIToastUtils.setToast("请输入姓名");
                }
            }
        });
    }

    /**
     * The callback is read at click time, so setting it after construction is enough.
     */
    public void setCallback(InputNameCallback callback) {
        this.callback = callback;
    }

    public interface InputNameCallback {
        void onNameConfirmed(String name);
    }
}
