package com.brideza.mydagong.mywork.basetool;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import rx.Subscriber;

/**
 * Receives bus events for a screen: an event is handed to onEvent only while the screen (an
 * activity or fragment) is still there.
 */
public abstract class BusSubscriber<T> extends Subscriber<T> {
    private final Object owner;

    public BusSubscriber(Object owner) {
        this.owner = owner;
    }

    protected abstract void onEvent(T event);

    @Override
    public void onNext(T event) {
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) {
            return;
        }
        if (owner instanceof Fragment && !((Fragment) owner).isAdded()) {
            return;
        }
        onEvent(event);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BusSubscriber", "bus event failed", e);
    }
}
