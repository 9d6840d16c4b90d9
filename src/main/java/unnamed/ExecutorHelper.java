package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factories for the app's executors: threads named after their pool, numbered from 1.
 */
public class ExecutorHelper implements ThreadFactory {
    private final ThreadFactory delegate;
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public ExecutorHelper(String name) {
        this(null, name);
    }

    /** Threads made by the given factory (or plain threads when it is null), renamed after the pool. */
    public ExecutorHelper(ThreadFactory delegate, String name) {
        this.delegate = delegate;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String threadName = name + "-" + count.incrementAndGet();
        if (delegate == null) {
            return new Thread(runnable, threadName);
        }
        Thread thread = delegate.newThread(runnable);
        thread.setName(threadName);
        return thread;
    }

    public static ThreadFactory createThreadFactory(final String name) {
        return new ExecutorHelper(name);
    }
}
