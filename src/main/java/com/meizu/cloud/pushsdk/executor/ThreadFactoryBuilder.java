package com.meizu.cloud.pushsdk.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ExecutorFactory;
import unnamed.NamedThread;

/**
 * Builder for ThreadFactory instances. Every field left null keeps whatever the backing factory
 * sets.
 */
public final class ThreadFactoryBuilder {
    /** Format for the names of the created threads; it receives the running thread number. */
    public String nameFormat = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public ThreadFactory backingThreadFactory = null;

    /**
     * Creates a thread factory that applies the name, priority, daemon status and
     * {@link Thread.UncaughtExceptionHandler} of the given builder.
     *
     * @see #build()
     */
    public static ThreadFactory buildThreadFactory(final ThreadFactoryBuilder builder) {
        // Settings are copied now, so later setter calls on the builder do not change factories
        // already built.
        final String nameFormat = builder.nameFormat;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        final ThreadFactory backingThreadFactory =
                (builder.backingThreadFactory != null)
                        ? builder.backingThreadFactory
                        : ExecutorFactory.defaultThreadFactory("\u200bcom.meizu.cloud.pushsdk.b.c.d");
        // Each built factory has its own counter, so two factories built from the same format both
        // start at 0.
        final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                if (nameFormat != null) {
                    // The first thread gets 0: "io-pool-%d" gives "io-pool-0", then "io-pool-1".
                    thread.setName(NamedThread.makeThreadName(String.format(nameFormat, count.getAndIncrement()), "\u200bcom.meizu.cloud.pushsdk.b.c.d$1"));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon);
                }
                if (priority != null) {
                    // Thread.setPriority throws IllegalArgumentException outside 1 to 10, so a bad
                    // priority only fails when a thread is created.
                    thread.setPriority(priority);
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

    public ThreadFactoryBuilder setPriority(Integer priority) {
        this.priority = priority;
        return this ;
    }

    /**
     * Sets the naming format to use when naming threads ({@link Thread#setName}) which are created
     * with this ThreadFactory.
     *
     * @param nameFormat a {@link String#format(String, Object...)}-compatible format String, to which
     *     a unique integer (0, 1, etc.) will be supplied as the single parameter. This integer will
     *     be unique to the built instance of the ThreadFactory and will be assigned sequentially. For
     *     example, {@code "rpc-pool-%d"} will generate thread names like {@code "rpc-pool-0"} {@code
     *     "rpc-pool-1"} {@code "rpc-pool-2"}, etc.
     * @return this for the builder pattern
     */
    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        // Formats once only to validate. An invalid format throws now rather than at first thread
        // creation, and null throws NullPointerException.
        String.format(nameFormat, 0);
        this.nameFormat = nameFormat;
        return this ;
    }

    /**
     * Creates a new {@link ThreadFactory} built according to the
     * configuration of this builder.
     */
    public ThreadFactory build() {
        return buildThreadFactory(this);
    }
}
