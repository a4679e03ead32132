/*
 * Shows a fixed-size popup with the popupwindow_vipinto layout in the vip_dialog style. The
 * constructor builds it at once, the tv_i_know button dismisses it, and the window is sized to 300
 * by 135 dp with a transparent background.
 */
package com.brideza.mydagong.mywork.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.common.app.base.commonutils.DensityUtil2;
import com.brideza.mydagong.mywork.R;

public class PopupDialog extends Dialog {

    Context context;

    public PopupDialog(@NonNull Context context) {
        super(context, R.style.vip_dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_vipinto, null);
        view.findViewById(R.id.tv_i_know).setOnClickListener(v -> dismiss());
        setContentView(view);
        // Window attributes are changed only after setContentView, and both sizes pass through
        // DensityUtil2.dp2px before they reach the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 重新设置宽高
        lp.width =  DensityUtil2.dp2px(context,300.0F);
        lp.height = DensityUtil2.dp2px(context,135.0F);
        getWindow().setAttributes(lp);
        // 窗口背景设为透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
