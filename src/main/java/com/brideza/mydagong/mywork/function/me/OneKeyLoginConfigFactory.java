package com.brideza.mydagong.mywork.function.me;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
/**
 * Looks of the one-key login auth screen: a link under the number that leaves the auth screen
 * through the given listener.
 */
public class OneKeyLoginConfigFactory {

    /** The login page's auth screen: the link closes it and stays on the SMS form. */
    public static ShanYanUIConfig getCustomConfig(Context context, View.OnClickListener exitListener) {
        return new ShanYanUIConfig(link(context, "使用验证码登录", exitListener), exitListener);
    }

    /** The auth screen opened from the tabs: the link goes on to SMS login. */
    public static ShanYanUIConfig createConfig(Context context, View.OnClickListener otherLoginListener) {
        return new ShanYanUIConfig(link(context, "其他手机号登录", otherLoginListener), otherLoginListener);
    }

    private static View link(Context context, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#3E7DFF"));
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(listener);
        return view;
    }
}
