/*
 * Runs each Runnable on one shared static executor; reassigning the field redirects later tasks.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class TaskExecutor {
    public static ExecutorService executor = ExecutorFactory.create("\u200bcom.module.main.weather.utils.TDUtils");

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
