/*
 * Builds thread pools from many combinations of thread factory, rejection handler and thread name.
 * The static create methods return a plain ThreadPoolExecutor. Those taking a name build an
 * ExecutorHelper as the thread factory, from the name alone or from the given factory and the
 * name. Methods without NoTimeout let core threads time out whenever keepAliveMs > 0, while the
 * NoTimeout ones keep core threads alive. The constructors build a NamedThreadPool with an
 * ExecutorHelper, and enable core timeout only when coreThreadsTimeout is true and the keep-alive
 * is positive.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPool extends ThreadPoolExecutor {
    
    /**
     * The name says ms, but the value is read in the given unit. With an unbounded queue, threads
     * beyond defaultSize are never started, so maxSize has no effect.
     */
    public static ThreadPoolExecutor create(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                            BlockingQueue<Runnable> queue) {
    
        // ThreadPoolExecutor throws IllegalArgumentException for a negative core size, a maximum
        // of 0 or below the core size, or a negative keep-alive. A null queue throws
        // NullPointerException.
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue);
        
        // allowCoreThreadTimeOut(true) throws if keep-alive is 0, so the flag is tied to
        // keepAliveMs > 0. For example, keepAliveMs = 0 gives false, and core threads stay alive.
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createNamed(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                 BlockingQueue<Runnable> queue, String name) {
    
        // ExecutorHelper built from the name serves as the thread factory.
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(name));
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createWithHandler(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                       BlockingQueue<Runnable> queue, RejectedExecutionHandler handler) {
    
        // No factory is given, so the executor uses its default thread factory.
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, handler);
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createNamedWithHandler(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                            BlockingQueue<Runnable> queue, RejectedExecutionHandler handler, String name) {
    
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(name), handler);
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createWithFactory(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                       BlockingQueue<Runnable> queue, ThreadFactory threadFactory) {
    
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, threadFactory);
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createNamedWithFactory(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                            BlockingQueue<Runnable> queue, ThreadFactory threadFactory, String name) {
    
        // The caller's factory is not passed to the executor directly. It goes into ExecutorHelper
        // together with the name.
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(threadFactory, name));
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createWithFactoryAndHandler(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                                 BlockingQueue<Runnable> queue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
    
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, threadFactory, handler);
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createNamedWithFactoryAndHandler(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                                      BlockingQueue<Runnable> queue, ThreadFactory threadFactory, RejectedExecutionHandler handler, String name) {
    
        ThreadPoolExecutor e = new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(threadFactory, name), handler);
        e.allowCoreThreadTimeOut(keepAliveMs > 0);
        return e;
    }
    
    public static ThreadPoolExecutor createNamedNoTimeout(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                          BlockingQueue<Runnable> queue, String name) {
    
        // Core-thread timeout is never changed here, so core threads stay alive whatever
        // keepAliveMs is.
        return new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(name));
    }
    
    public static ThreadPoolExecutor createNamedWithHandlerNoTimeout(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                                     BlockingQueue<Runnable> queue, RejectedExecutionHandler handler, String name) {
    
        return new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(name), handler);
    }
    
    public static ThreadPoolExecutor createNamedWithFactoryNoTimeout(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                                     BlockingQueue<Runnable> queue, ThreadFactory threadFactory, String name) {
    
        return new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(threadFactory, name));
    }
    
    public static ThreadPoolExecutor createNamedWithFactoryAndHandlerNoTimeout(int defaultSize, int maxSize, long keepAliveMs, TimeUnit unit,
                                                                               BlockingQueue<Runnable> queue, ThreadFactory threadFactory, RejectedExecutionHandler handler, String name) {
    
        return new ThreadPoolExecutor(defaultSize, maxSize, keepAliveMs, unit, queue, new ExecutorHelper(threadFactory, name), handler);
    }
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, String name) {
        // Delegates with coreThreadsTimeout false, so core threads never time out.
        this(defaultSize, maxSize, keepAlive, unit, queue, name, false);
    }
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, String name, boolean coreThreadsTimeout) {
        super(defaultSize, maxSize, keepAlive, unit, queue, new ExecutorHelper(name));
        
        // getKeepAliveTime(unit) reads the stored value back in the same unit. For example,
        // keepAlive = 30 and SECONDS gives 30 > 0, so timeout is enabled; a value of 0 skips the
        // call, which would otherwise throw.
        if(coreThreadsTimeout)
            allowCoreThreadTimeOut(getKeepAliveTime(unit) > 0);
    }
    
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, ThreadFactory threadFactory, String name) {
        
        // Delegates with coreThreadsTimeout false; the given factory is wrapped by ExecutorHelper
        // with the name.
        this(defaultSize, maxSize, keepAlive, unit, queue, threadFactory, name, false);
    }
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, ThreadFactory threadFactory, String name, boolean coreThreadsTimeout) {
        super(defaultSize, maxSize, keepAlive, unit, queue, new ExecutorHelper(threadFactory, name));
        
        if(coreThreadsTimeout)
            allowCoreThreadTimeOut(getKeepAliveTime(unit) > 0);
    }
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, RejectedExecutionHandler handler, String name) {
        
        // Delegates with coreThreadsTimeout false, keeping the handler for rejected tasks.
        this(defaultSize, maxSize, keepAlive, unit, queue, handler, name, false);
    }
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, RejectedExecutionHandler handler, String name, boolean coreThreadsTimeout) {
        super(defaultSize, maxSize, keepAlive, unit, queue, new ExecutorHelper(name), handler);
        
        if(coreThreadsTimeout)
            allowCoreThreadTimeOut(getKeepAliveTime(unit) > 0);
    }
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, ThreadFactory threadFactory, RejectedExecutionHandler handler, String name) {
        
        // Delegates with coreThreadsTimeout false, passing both the factory and the handler
        // through.
        this(defaultSize, maxSize, keepAlive, unit, queue, threadFactory, handler, name, false);
    }
    
    public NamedThreadPool(int defaultSize, int maxSize, long keepAlive, TimeUnit unit,
                           BlockingQueue<Runnable> queue, ThreadFactory threadFactory, RejectedExecutionHandler handler, String name, boolean coreThreadsTimeout) {
        super(defaultSize, maxSize, keepAlive, unit, queue, new ExecutorHelper(threadFactory, name), handler);
        
        if(coreThreadsTimeout)
            allowCoreThreadTimeOut(getKeepAliveTime(unit) > 0);
        
    }
}
