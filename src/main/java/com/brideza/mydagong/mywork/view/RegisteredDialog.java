package com.brideza.mydagong.mywork.view;

import android.content.Context;

import com.flyco.dialog.d.b_2;

/**
 * Says the sign-up for a job went through.
 */
public class RegisteredDialog extends b_2 {

    public RegisteredDialog(Context context) {
        super(context);
        a("报名成功").b("报名成功，经纪人会尽快联系你，请保持电话畅通").c(1).a("我知道了");
        a(this::dismiss);
    }
}
