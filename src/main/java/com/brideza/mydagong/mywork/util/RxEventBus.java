/*
 * A process-wide event bus on RxJava 1, keyed by integer codes. post wraps the code and payload in
 * a pooled android.os.Message and emits it through a serialized PublishSubject. observe keeps only
 * messages with the matching code, casts the payload to T and delivers it on the Android main
 * thread. postSticky also stores the latest payload per code, and observeSticky replays it to a
 * new subscriber. A stored sticky value stays until a later postSticky for the same code replaces
 * it.
 */
package com.brideza.mydagong.mywork.util;

import android.os.Message;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class RxEventBus {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile RxEventBus instance;

    private SerializedSubject<Object, Object> subject;

    private Map<Integer, Object> stickyEvents;

    private RxEventBus() {
        // The SerializedSubject wrapper lets post be called from several threads at once.
        // PublishSubject only reaches current subscribers, so a plain post made before subscribing
        // is lost.
        this.subject = new SerializedSubject<>(PublishSubject.create());
        this.stickyEvents = Collections.synchronizedMap(new ConcurrentHashMap<>());
    }

    public static RxEventBus getInstance() {
        //使用懒汉式的单例模式
        if (instance == null) {
            synchronized (RxEventBus.class) {
                if (instance == null) {
                    instance = new RxEventBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送消息
     */
    public void post(int code, Object object) {
        Message message = Message.obtain();
        message.what = code;
        message.obj = object;
        subject.onNext(message);
    }

    /**
     * 根据传递的code获取指定类型的Observable
     */
    public <T> Observable<T> observe(int code) {
        return subject.ofType(Message.class)
                .filter(message -> message.what == code)
                .map(message -> {
                    // Unchecked cast: a payload of the wrong type fails inside the subscriber, not
                    // here.
                    return (T) message.obj;
                })
                .observeOn(AndroidSchedulers.mainThread()); //刷新UI的线程
    }

    /* ------ 以下是粘性事件处理方式 -------------------------------------------------------*/

    /**
     * 发送一个新Sticky事件，保存事件的粘性状态
     */
    public void postSticky(int code, Object object) {
        stickyEvents.put(code, object);
        //然后立即发送当前的粘性事件，通知之前的订阅者更新
        post(code, object);
    }

    /**
     * 根据code获取指定类型的粘性Observable，把粘性事件发送到新的订阅者中，让其刷新UI进行初始化赋值
     */
    public <T> Observable<T> observeSticky(int code) {
        // The stored value is read when observeSticky is called, not when the result is subscribed
        // to.
        Object event = stickyEvents.get(code);
        if (event != null) {
            // startWith is applied after observeOn, so the stored value is emitted at once on the
            // subscribing thread, while later posts arrive on the main thread.
            return this.<T>observe(code).startWith((T) event);
        } else {
            return observe(code);
        }
    }
}
