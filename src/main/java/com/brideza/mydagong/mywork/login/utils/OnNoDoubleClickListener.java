/*
 * Drops repeat clicks: onClick forwards to onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME ms have passed since the last forwarded click.
 */
package com.brideza.mydagong.mywork.login.utils;

import android.view.View;

import java.util.Calendar;

/**
 * 防止快速点击，底层封装防按钮重复点击
 *
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    public static int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    public OnNoDoubleClickListener(){}
    /**
     * The field is static, so this delay applies to every listener.
     */
    public OnNoDoubleClickListener(int delayTime) {MIN_CLICK_DELAY_TIME = delayTime;}

    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        if (currentClickTime-lastClickTime> MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
