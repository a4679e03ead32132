package com.brideza.mydagong.mywork.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A countdown on the main thread: from seconds down to 0, one value a second.
 */
public class CountDownUtils {

    public static Observable<Integer> countdown(int seconds) {
        int from = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(tick -> from - tick.intValue())
                .take(from + 1);
    }
}
