/*
 * Drives the send-code countdown by writing directly to the activity's package-visible views and
 * flag. Non-zero values show the timer icon, the remaining seconds and the full lastMobile; the
 * final 0 restores the default icon, clears the text, masks the number again and allows a new
 * countdown. Errors are ignored.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import com.brideza.mydagong.mywork.R;

import rx.Subscriber;

class CountdownSubscriber extends Subscriber<Integer> {
    final BarCodeActivity activity;

    CountdownSubscriber(BarCodeActivity activity) {
        this.activity = activity;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onCompleted() {}

    @Override public void onError(Throwable e) {}

    @Override public void onNext(Integer data) {
        if (data == 0) {
            activity.isCounting = false;
            activity.countdownText.setText("");
            String mobile = activity.lastMobile;
            activity.countdownIcon.setBackgroundResource(R.mipmap.icon_default_avatar);
            if (mobile != null && mobile.length() >= 11) {
                activity.mobileText.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
            }
        } else {
            activity.isCounting = true;
            activity.countdownIcon.setBackgroundResource(R.mipmap.ic_timing);
            activity.countdownText.setText(String.valueOf(data));
            activity.mobileText.setText(activity.lastMobile);
        }
    }
}
