/*
 * Runs submitted tasks one at a time, in submission order, on a single high-priority thread,
 * reached through a lazily created singleton whose execute forwards each task to that pool.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.NamedThreadPool;

public class MessageExecutor implements Executor {
    public final ThreadPoolExecutor messagePool;

    /**
     * The pool thread gets Thread.MAX_PRIORITY, and its names come from the message-pool-%d
     * format.
     */
    private MessageExecutor() {
        // Core and max are both 1, so the 0 keep-alive never ends the thread and the unbounded
        // queue holds the rest.
        messagePool = new NamedThreadPool(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactoryBuilder().setPriority(Thread.MAX_PRIORITY).setNameFormat("message-pool-%d").build(),
                "\u200bcom.meizu.cloud.pushsdk.b.c.b",
                true
        );
    }

    public static MessageExecutor getInstance(){
        return MessageHolder.getInstance();
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        messagePool.execute(runnable);
    }

    public static class MessageHolder {
        /**
         * Created when MessageHolder is first initialised, which getInstance triggers, so the
         * JVM's class-initialisation lock creates it once even under concurrent calls.
         */
        public static MessageExecutor sInstance = new MessageExecutor();

        public static MessageExecutor getInstance(){
            return sInstance;
        }
    }
}
