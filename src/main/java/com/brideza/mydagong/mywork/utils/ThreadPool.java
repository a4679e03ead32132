/*
 * Hands out one shared ExecutorService through a lazily created singleton. The pool keeps 2 core
 * threads, grows to 4, and queues at most 3 waiting tasks.
 */
package com.brideza.mydagong.mywork.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    public static ThreadPool mThreadPoolInstance = null;
    private ExecutorService mThreadPool = null;

    public static ThreadPool getInstance() {
        if (mThreadPoolInstance == null) {
            mThreadPoolInstance = new ThreadPool();
        }
        return mThreadPoolInstance;
    }


    public ExecutorService getThreadPool() {
        if (mThreadPool == null) {
            synchronized (ExecutorService.class) {
                if (mThreadPool == null) {
                    // Threads above the core count end as soon as they are idle. When 4 threads
                    // are busy and 3 tasks are waiting, a new task causes the oldest queued task
                    // to be dropped silently.
                    mThreadPool = new ThreadPoolExecutor(2, // 核心线程数量
                            4,  // 最大线程数
                            0L, // 当线程数大于核心线程数的时候，且过了0秒无响应（无任务），
                            TimeUnit.SECONDS, //这个线程就会被清除
                            new ArrayBlockingQueue<Runnable>(3),
                            new ThreadPoolExecutor.DiscardOldestPolicy());

                }
            }
        }

        return mThreadPool;
    }
}
