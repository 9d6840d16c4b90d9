/*
 * Runs submitted tasks on one shared thread pool with no fixed thread cap, reached through a
 * lazily created singleton whose execute forwards each task to that pool.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.NamedThreadPool;

public class IoExecutor implements Executor {
    public final ThreadPoolExecutor ioPool;

    private IoExecutor() {
        // Core size 0 with a SynchronousQueue means no task waits in a queue: each goes to an idle
        // thread or to a newly started one, and a thread left idle for 60 seconds ends.
        ioPool = new NamedThreadPool(
                0,
                Integer.MAX_VALUE,
                1 * 60,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new ThreadFactoryBuilder().setNameFormat("io-pool-%d").build(),
                "\u200bcom.meizu.cloud.pushsdk.b.c.a",
                true
        );
    }

    public static IoExecutor getInstance(){
        return IoHolder.getInstance();
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        ioPool.execute(runnable);
    }

    public static class IoHolder {
        public static IoExecutor sInstance = new IoExecutor();

        public static IoExecutor getInstance(){
            return sInstance;
        }
    }
}
