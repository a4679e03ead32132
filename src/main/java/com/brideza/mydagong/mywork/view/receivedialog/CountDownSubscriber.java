/*
 * Drives the bar-code view's countdown badge from integer ticks. It writes directly into the
 * package-private fields of the WDBarCodeDialog it was built with.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import com.brideza.mydagong.mywork.R;

import rx.Subscriber;

class CountDownSubscriber extends Subscriber<Integer> {
    final WDBarCodeDialog owner;
    CountDownSubscriber(WDBarCodeDialog dialog) {
        super();
        owner = dialog;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    public void onNext(Integer n) {
        // Tick 0 ends the run: the flag clears so another click can restart it, and the phone is
        // masked again. Any other tick keeps the flag set and shows the full number.
        if (n == 0) {
            owner.counting = false;
            owner.countText.setText("");
            String phoneString = owner.phone;
            owner.countBackground.setBackgroundResource(R.drawable.count_done);
            owner.phoneText.setText(WDBarCodeDialog.maskPhone(phoneString));
        } else {
            owner.counting = true;
            owner.countBackground.setBackgroundResource(R.drawable.count_doing);
            owner.countText.setText(String.valueOf(n));
            owner.phoneText.setText(owner.phone);
        }
    }
}
