package com.brideza.mydagong.mywork.function.me;

import android.view.View;

import rx.Subscriber;

/**
 * Drives the enrollment card while the code button counts down: each tick shows the seconds left
 * and the full mobile; the last tick (0) masks the mobile again and frees the button.
 */
class LoginStateSubscriber extends Subscriber<Integer> {
    final MeFragment fragment;

    LoginStateSubscriber(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        fragment.isCountingDown = false;
    }

    @Override
    public void onNext(Integer seconds) {
        String mobile = fragment.lastMobile;
        if (seconds == 0) {
            fragment.isCountingDown = false;
            fragment.statusTextView.setVisibility(View.GONE);
            if (mobile != null && mobile.length() > 10) {
                fragment.maskedMobileTextView.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
            }
        } else {
            fragment.isCountingDown = true;
            fragment.statusTextView.setVisibility(View.VISIBLE);
            fragment.statusTextView.setText(seconds + "s");
            fragment.maskedMobileTextView.setText(mobile);
        }
    }
}
