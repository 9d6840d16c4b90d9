/*
 * Builds java.util.concurrent executors whose threads are daemon threads named after the given
 * name and numbered from 1. Each defaultThreadFactory call has its own counter, so two executors
 * with the same name each number their threads from 1. The other methods wrap the standard
 * Executors factories around it, and some differ only in name.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executors whose threads carry the given name.
 */
public class ExecutorFactory {

    public static ThreadFactory defaultThreadFactory(String name) {
        // This counter is shared by all threads of one factory; incrementAndGet runs before use,
        // so the first thread is "name-1", then "name-2".
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            // Daemon threads don't keep the JVM alive, so a pool that is never shut down won't
            // hold the process open.
            thread.setDaemon(true);
            return thread;
        };
    }

    public static ExecutorService newSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(defaultThreadFactory(name));
    }

    public static ExecutorService newExecutor(String name) {
        return newSingleThreadExecutor(name);
    }

    public static ExecutorService newFixedThreadPool(int threads, String name) {
        return Executors.newFixedThreadPool(threads, defaultThreadFactory(name));
    }

    public static ExecutorService createExecutor(int threads, String name) {
        return newFixedThreadPool(threads, name);
    }

    public static ExecutorService createExecutor(String name) {
        return Executors.newCachedThreadPool(defaultThreadFactory(name));
    }

    public static ExecutorService create(String name) {
        return createExecutor(name);
    }

    public static ScheduledExecutorService newScheduledExecutor(String name) {
        return Executors.newSingleThreadScheduledExecutor(defaultThreadFactory(name));
    }
}
