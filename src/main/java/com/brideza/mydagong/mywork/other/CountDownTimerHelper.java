package com.brideza.mydagong.mywork.other;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down the time left (milliseconds) in a TextView as days, hours and minutes, once every
 * intervalSeconds.
 */
public class CountDownTimerHelper extends CountDownTimer {
    private final TextView textView;

    public CountDownTimerHelper(long millisInFuture, long intervalSeconds, TextView textView, Context context) {
        super(millisInFuture, intervalSeconds * 1000);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long minutes = millisUntilFinished / 60000;
        textView.setText(String.format("%d天%d时%d分", minutes / 1440, minutes / 60 % 24, minutes % 60));
    }

    @Override
    public void onFinish() {
        textView.setText("0天0时0分");
    }
}
