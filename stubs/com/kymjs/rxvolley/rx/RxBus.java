// Stand-in for RxVolley's RxBus (com.kymjs.rxvolley, not served): an event bus on RxJava 1.
package com.kymjs.rxvolley.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /** The events of the given type posted from now on. */
    public <T> Observable<T> take(Class<T> type) {
        return bus.ofType(type);
    }
}
