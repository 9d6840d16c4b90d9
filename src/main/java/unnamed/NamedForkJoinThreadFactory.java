/*
 * Creates ForkJoinPool worker threads and renames each one by combining its default name with a
 * fixed prefix through NamedThread.makeThreadName. Thread creation goes to the wrapped factory
 * when one is given; otherwise a plain worker is built.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinWorkerThread;

public class NamedForkJoinThreadFactory implements ForkJoinPool.ForkJoinWorkerThreadFactory {
    public final String namePrefix;
    public final ForkJoinPool.ForkJoinWorkerThreadFactory delegate;

    /**
     * @param threadFactory if null then a plain {@link ForkJoinWorkerThread} is created
     */
    public NamedForkJoinThreadFactory(ForkJoinPool.ForkJoinWorkerThreadFactory threadFactory, String threadPrefix) {
        delegate = threadFactory;
        namePrefix = threadPrefix;
    }

    public NamedForkJoinThreadFactory(String prefix) {
        this(null, prefix);
    }

    @Override
    public ForkJoinWorkerThread newThread(ForkJoinPool pool) {
        final ForkJoinWorkerThread t;
        if (delegate != null) {
            t = delegate.newThread(pool);
        } else {
            // ForkJoinWorkerThread's constructor is protected, so an empty anonymous subclass is
            // needed to instantiate it directly.
            t = new ForkJoinWorkerThread(pool) {
            };
        }
        final String baseName = t.getName();

        // The name assigned by the delegate or the pool is kept as the base, so the prefix is
        // added on top of it.
        final String newName = NamedThread.makeThreadName(baseName, namePrefix);
        t.setName(newName);
        return t;
    }
}
