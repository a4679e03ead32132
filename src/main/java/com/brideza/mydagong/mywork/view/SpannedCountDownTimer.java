/*
 * Counts down a duration and shows the remaining time in a TextView as styled text: days, hours,
 * minutes, seconds and hundredths, with large orange bold digits and small grey unit labels.
 * Android's CountDownTimer drives the calls. Each onTick splits the remaining milliseconds into
 * units, pads them, builds a SpannableString and sets it. onFinish draws an all-zero string and
 * calls the optional listener. Inside this class, stopping always goes through a message to
 * TimerHandler, which holds the timer weakly and calls cancel() when that message is handled on
 * the constructing thread's looper. A tick under 30 ms counts as the end.
 */
package com.brideza.mydagong.mywork.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SpannedCountDownTimer extends CountDownTimer {
    /**
     * Must be non-null, since onTick and onFinish set text on it with no check.
     */
    private TextView textView;
    /**
     * Held per instance, so each timer calls only the listener set on it.
     */
    private OnFinishListener finishListener;
    /**
     * Created in the constructor and never reassigned. The constructor, onFinish and
     * scheduleCancel all post their cancel requests here.
     */
    private TimerHandler handler;
    /**
     * Unit sizes in milliseconds. msPerDay is 86,400,000, which still fits in an int. In onTick
     * they are multiplied by long fields, so those products are computed in long.
     */
    private int msPerSecond = 1000;
    private int msPerMinute = msPerSecond * 60;
    private int msPerHour = msPerMinute * 60;
    private int msPerDay = msPerHour * 24;
    /**
     * The last breakdown computed by onTick, overwritten on each tick. totalHours counts every
     * whole hour, including those inside full days, and hours is that count modulo 24.
     */
    private long days;
    private long totalHours;
    private long hours;
    private long minutes;
    private long seconds;
    private long milliseconds;

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 时间间隔
     */
    public SpannedCountDownTimer(long millisInFuture, long countDownInterval, TextView tvDisplay) {
        super(millisInFuture, countDownInterval);
        // The handler must exist before the short-duration check below, because that check posts
        // to it.
        handler = new TimerHandler(this);
        resetFields();
        // A duration under 30 ms ends at once. The cancel is queued now and only takes effect when
        // the looper handles it, so it also stops a start() called in the same step.
        if (millisInFuture < 30) {
            handler.sendEmptyMessage(0);
        }
        textView = tvDisplay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Below 30 ms the countdown ends here: onFinish draws zero, calls the listener and queues
        // the cancel, which lands before the next tick.
        if (millisUntilFinished < 30) {
            onFinish();
            return;
        }
        // Worked example for 90,061,234 ms: days 1, totalHours 25, hours 25 % 24 = 1, minutes
        // (90,061,234 − 90,000,000) / 60,000 = 1, seconds (61,234 − 60,000) / 1,000 = 1,
        // milliseconds 234. Minutes and seconds come from what is left after whole hours, so days
        // need no separate subtraction.
        days = millisUntilFinished / msPerDay;
        totalHours = millisUntilFinished / msPerHour;
        hours = totalHours % 24;
        minutes = (millisUntilFinished - (msPerHour * totalHours)) / msPerMinute;
        seconds = (millisUntilFinished - (msPerHour * totalHours) - (msPerMinute * minutes)) / msPerSecond;
        milliseconds = millisUntilFinished - (totalHours * msPerHour) - (minutes * msPerMinute) - (seconds * msPerSecond);
        // A day count of 100 or more keeps all its digits. Every span offset below is built from
        // string lengths, so a wider field moves the later spans along with it.
        String strLDay = padDays(days);
        if (strLDay.length() == 3 && "010".equals(strLDay)) {
            strLDay = strLDay.substring(1, strLDay.length());
        }
        String strLHr = padTwoDigits(hours);
        if ("010".equals(strLHr)) {
            strLHr = strLDay.substring(1, strLHr.length());
        }
        String strLMin = padTwoDigits(minutes);
        if (strLMin.length() == 3 && "010".equals(strLMin)) {
            strLMin = strLDay.substring(1, strLMin.length());
        }
        String strLSec = padTwoDigits(seconds);
        if (strLSec.length() == 3 && "010".equals(strLSec)) {
            strLSec = strLSec.substring(1, strLSec.length());
        }
        // In the example, formatMillis(234) gives "23", so the last field shows hundredths of a
        // second.
        String strLMs = formatMillis(milliseconds);

        String day = " 天 ";
        String hor = " 时 ";
        String min = " 分 ";
        String sec = " 秒 ";

        // For the example the text is "01 天 01 时 01 分 01 秒 23". Digits sit at 0–2, 5–7, 10–12,
        // 15–17 and 20–22, with three-character labels between them, and spT.length() is 20, where
        // the hundredths begin.
        String spT = strLDay + day + strLHr + hor + strLMin + min + strLSec + sec;
        SpannableString spanS = new SpannableString(spT + strLMs);
        int a = strLDay.length();//0-2
        // Each digit group gets orange, 26 dip (the true flag makes AbsoluteSizeSpan use dip) and
        // bold. Each label gets dark grey and 14 dip.
        ForegroundColorSpan fcs0 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs0, 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass0 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass0, 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan, 0, a, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs, a, a + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass, a, a + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs2, a + day.length(), a + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass2, a + day.length(), a + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan2, a + day.length(), a + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // b, c and d mark where the hour, minute and second labels start. Each is the previous
        // label's start plus that label's length and the digits that follow it: 7, 12 and 17 in
        // the example.
        int b = a + day.length() + strLHr.length();
        ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs3, b, b + hor.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass3 = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass3, b, b + hor.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs4 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs4, b + hor.length(), b + hor.length() + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass4 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass4, b + hor.length(), b + hor.length() + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan4 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan4, b + hor.length(), b + hor.length() + strLMin.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int c = b + hor.length() + strLMin.length();
        ForegroundColorSpan fcs5 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs5, c, c + min.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass5 = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass5, c, c + min.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs6 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs6, c + min.length(), c + min.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass6 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass6, c + min.length(), c + min.length() + strLSec.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan6 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan6, c + min.length(), c + min.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int d = c + min.length() + strLSec.length();

        ForegroundColorSpan fcs7 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs7, d, d + sec.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass7 = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass7, d, d + sec.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs8 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs8, d + sec.length(), d + sec.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The hundredths start at spT.length(), the end of the seconds label, and are drawn
        // larger, at 34 dip.
        AbsoluteSizeSpan ass8 = new AbsoluteSizeSpan(34, true);
        spanS.setSpan(ass8, spT.length(), spT.length() + strLMs.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan8 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan8, spT.length(), spT.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(spanS);
    }

    /**
     * Zeroes the breakdown fields. Only the constructor calls it.
     */
    private void resetFields() {
        days = 0;
        totalHours = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
        milliseconds = 0;
    }

    /**
     * Adds a leading zero to 0 through 9 (7 becomes "07") and leaves larger values as they are.
     */
    private String padDays(long lDay) {
        return lDay > 9 ? String.valueOf(lDay) : "0" + lDay;
    }

    /**
     * Same rule as padDays. Hours and seconds stay below 60, but minutes is taken from the
     * remainder after whole hours, so it stays below 60 as well.
     */
    private String padTwoDigits(long time) {
        return time > 9 ? String.valueOf(time) : "0" + time;
    }

    /**
     * Drops the last digit and pads to two (234 becomes "23", 50 becomes "05"). Every value
     * from 0 through 9 shows "00". onTick passes values under 1000, so the result is always two
     * characters.
     */
    private String formatMillis(long time) {
        return padTwoDigits(time / 10);
    }

    /**
     * 取消倒计时
     */
    public void scheduleCancel() {
        // Cancelling is asynchronous. The timer keeps ticking until the looper handles this
        // message, and cancel() then runs only if the weak reference still resolves.
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 重新开始
     *
     * @param millis 重新开始所需总时长
     */
    public void restart(long millis) {
        // Draws millis at once, so the text is current before the first tick. A value under 30
        // finishes at once, and the cancel that onFinish queues lands after start() and stops the
        // timer that was just started.
        this.onTick(millis);
        this.start();
    }

    /**
     * 倒计时结束监听回调
     *
     * @param onFinishListener 倒计时结束监听接口
     * @return SpannedCountDownTimer类
     */
    public SpannedCountDownTimer setOnFinishListener(OnFinishListener onFinishListener) {
        // Replaces any earlier listener. Passing null turns the callback off, because onFinish
        // checks for null.
        this.finishListener = onFinishListener;
        return this;
    }


    @Override
    public void onFinish() {
        // Uses the same span layout as onTick, but the labels here are single characters with no
        // spaces, so the offsets are shorter. "00天00时00分00秒00" has digits at 0–2, 3–5, 6–8 and
        // 9–11, labels at 2, 5, 8 and 11, and hundredths at 12–14 (b = 5, c = 8, d = 11).
        String strLDay = "00";
        String strLHr = "00";
        String strLMin = "00";
        String strLSec = "00";
        String strLMs = "00";

        String day = "天";
        String hor = "时";
        String min = "分";
        String sec = "秒";

        String spT = strLDay + day + strLHr + hor + strLMin + min + strLSec + sec;
        SpannableString spanS = new SpannableString(spT + strLMs);
        int a = strLDay.length();//0-2
        ForegroundColorSpan fcs0 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs0, 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass0 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass0, 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan, 0, a, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs, a, a + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass, a, a + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs2, a + day.length(), a + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass2, a + day.length(), a + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan2, a + day.length(), a + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int b = a + day.length() + strLHr.length();
        ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs3, b, b + hor.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass3 = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass3, b, b + hor.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs4 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs4, b + hor.length(), b + hor.length() + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass4 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass4, b + hor.length(), b + hor.length() + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan4 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan4, b + hor.length(), b + hor.length() + strLMin.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int c = b + hor.length() + strLMin.length();
        ForegroundColorSpan fcs5 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs5, c, c + min.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass5 = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass5, c, c + min.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs6 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs6, c + min.length(), c + min.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass6 = new AbsoluteSizeSpan(26, true);
        spanS.setSpan(ass6, c + min.length(), c + min.length() + strLMs.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan6 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan6, c + min.length(), c + min.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int d = c + min.length() + strLSec.length();

        ForegroundColorSpan fcs7 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanS.setSpan(fcs7, d, d + sec.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass7 = new AbsoluteSizeSpan(14, true);
        spanS.setSpan(ass7, d, d + sec.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs8 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        spanS.setSpan(fcs8, d + sec.length(), d + sec.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass8 = new AbsoluteSizeSpan(34, true);
        spanS.setSpan(ass8, spT.length(), spT.length() + strLMs.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan8 = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(boldSpan8, spT.length(), spT.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(spanS);

        // The listener runs after the zero text is set and before the cancel is queued, whether
        // onFinish was reached from onTick's early end or from CountDownTimer itself.
        if (finishListener != null) {
            finishListener.onFinish();
        }
        // The stop goes through the handler instead of a direct cancel(), so it takes effect after
        // the current callback returns.
        handler.sendEmptyMessage(0);
    }

    /**
     * Handler类 取消handler操作属于异步操作
     * 由弱引用持有timer对象
     */
    private static class TimerHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a discarded timer, and the TextView
         * it holds, from being garbage-collected.
         */
        private WeakReference<SpannedCountDownTimer> timerRef;

        TimerHandler(SpannedCountDownTimer sCountDownTimer) {
            timerRef = new WeakReference<>(sCountDownTimer);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message stops the timer, whatever its what value. All senders in this class
            // use 0.
            super.handleMessage(msg);
            if (timerRef.get() != null) {
                timerRef.get().cancel();
            }
        }
    }

    /**
     * Called from onFinish on the looper thread that runs the timer's callbacks, after the zero
     * text is shown.
     */
    public interface OnFinishListener {
        void onFinish();
    }

}
