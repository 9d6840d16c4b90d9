/*
 * Runs submitted tasks one after another on a single normal-priority thread, reached through a
 * lazily created singleton whose execute forwards each task to that pool.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.NamedThreadPool;

public class SingleExecutor implements Executor {
    public final ThreadPoolExecutor singlePool;

    private SingleExecutor() {
        // One core and one maximum thread with an unbounded LinkedBlockingQueue: extra tasks wait
        // in order instead of being rejected, and the zero keep-alive does not end the core
        // thread.
        singlePool = new NamedThreadPool(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactoryBuilder().setNameFormat("single-pool-%d").build(),
                "\u200bcom.meizu.cloud.pushsdk.b.c.c",
                true
        );
    }

    public static SingleExecutor getInstance(){
        return SingleHolder.getInstance();
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        singlePool.execute(runnable);
    }

    public static class SingleHolder {
        public static SingleExecutor sInstance = new SingleExecutor();

        public static SingleExecutor getInstance() {
            return sInstance;
        }
    }
}
