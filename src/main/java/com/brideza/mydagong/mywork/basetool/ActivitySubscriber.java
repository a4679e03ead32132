/*
 * An Rx subscriber base that passes each value to onSuccess unless its activity is finishing. It
 * ignores completion and only logs errors.
 */
package com.brideza.mydagong.mywork.basetool;

import android.app.Activity;
import android.util.Log;

import rx.Subscriber;

/**
 * Receives values for an activity while it is not finishing.
 */
public abstract class ActivitySubscriber<T> extends Subscriber<T> {
    private final Activity activity;

    public ActivitySubscriber(Activity activity) {
        this.activity = activity;
    }

    protected abstract void onSuccess(T value);

    @Override
    public void onNext(T value) {
        // Values arriving after finish() are dropped. onSuccess runs on whatever thread the value
        // arrives on.
        if (!activity.isFinishing()) {
            onSuccess(value);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ActivitySubscriber", "failed", e);
    }
}
