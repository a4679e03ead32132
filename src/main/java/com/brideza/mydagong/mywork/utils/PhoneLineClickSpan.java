/*
 * Makes a span of text clickable; a click dials the number stored in the we_phone_num string
 * resource, using the activity AppManager reports as current. The span is drawn without an
 * underline.
 */
package com.brideza.mydagong.mywork.utils;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.brideza.mydagong.mywork.R;

public class PhoneLineClickSpan extends ClickableSpan{

    @Override
    public void onClick(@NonNull View widget) {
        Activity context = AppManager.getAppManager().currentActivity();
        OtherAPPWODAUtils.getPhoneCall( context, context.getString(R.string.we_phone_num));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
