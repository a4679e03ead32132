package com.brideza.mydagong.mywork.view;

import android.content.Context;
import com.flyco.dialog.widget.NormalDialog;


/**
 * Says the sign-up for a job went through.
 */
public class RegisteredDialog extends NormalDialog {

    public RegisteredDialog(Context context) {
        super(context);
        title("报名成功").content("报名成功，经纪人会尽快联系你，请保持电话畅通").btnNum(1).btnText("我知道了");
        setOnBtnClickL(this::dismiss);
    }
}
