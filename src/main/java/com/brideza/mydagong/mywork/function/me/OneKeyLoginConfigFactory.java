package com.brideza.mydagong.mywork.function.me;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Looks of the one-key login auth screen: a link under the number that leaves the auth screen
 * through the given listener.
 */
public class OneKeyLoginConfigFactory {

    /** The login page's auth screen: the link closes it and stays on the SMS form. */
    public static e.c.a.c getCustomConfig(Context context, View.OnClickListener exitListener) {
        return new e.c.a.c(link(context, "使用验证码登录", exitListener), exitListener);
    }

    /** The auth screen opened from the tabs: the link goes on to SMS login. */
    public static e.c.a.c createConfig(Context context, View.OnClickListener otherLoginListener) {
        return new e.c.a.c(link(context, "其他手机号登录", otherLoginListener), otherLoginListener);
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
