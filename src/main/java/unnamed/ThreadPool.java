/*
 * Holds one shared static ExecutorService from ExecutorFactory, and execute hands each task to it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class ThreadPool {
    public static ExecutorService executor = ExecutorFactory.createExecutor("\u200bcom.fzy.module.weather.utils.TDUtils");

    public static void execute(Runnable task)
    {
        executor.execute(task);
    }
}
