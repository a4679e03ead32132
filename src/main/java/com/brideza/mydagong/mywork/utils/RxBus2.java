/*
 * A process-wide bus that wraps each event in an Object[] pair of code and payload. Observers
 * filter that stream by code and unwrap the payload. Sticky events also sit in a map, guarded by
 * its own lock, and are merged into observables built later.
 */
package com.brideza.mydagong.mywork.utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Events by code: post an object under a number, observe the events of that number. A sticky
 * event is also kept and handed to later observers until removed.
 */
public class RxBus2 {
    private static final RxBus2 INSTANCE = new RxBus2();
    /**
     * The serialized wrapper turns concurrent onNext calls from several threads into one ordered
     * stream.
     */
    private final Subject<Object[], Object[]> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Integer, Object> sticky = new HashMap<>();

    public static RxBus2 getInstance() {
        return INSTANCE;
    }

    public void post(int code, Object event) {
        bus.onNext(new Object[]{code, event});
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> toObservable(int code) {
        // The Integer stored in e[0] is unboxed for the comparison; the cast to T is unchecked, so
        // a wrong type only fails with ClassCastException in the subscriber.
        return bus.filter(e -> (Integer) e[0] == code).map(e -> (T) e[1]);
    }

    public void postSticky(int code, Object event) {
        synchronized (sticky) {
            // The event is stored before it is posted, so an observable built after this call also
            // gets it.
            sticky.put(code, event);
        }
        post(code, event);
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> toStickyObservable(int code) {
        Object event;
        synchronized (sticky) {
            event = sticky.get(code);
        }
        Observable<T> events = toObservable(code);
        // The sticky value is read when this method runs, not at subscription; when one exists,
        // the subscriber gets it along with every later post of the code.
        return event == null ? events : events.mergeWith(Observable.just((T) event));
    }

    public void removeStickyEvent(int code) {
        synchronized (sticky) {
            // Only observables built after removal lose the event; ones already built keep the
            // value they captured.
            sticky.remove(code);
        }
    }

    public void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
