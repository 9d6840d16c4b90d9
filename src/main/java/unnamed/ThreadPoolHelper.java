package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start-up work on a background pool: tasks can be queued and started together, or run at once.
 */
public final class ThreadPoolHelper {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    private static final List<Runnable> PENDING = new ArrayList<>();

    private ThreadPoolHelper() {
    }

    public static synchronized void addTask(Runnable task) {
        PENDING.add(task);
    }

    public static synchronized void startTasks() {
        for (Runnable task : PENDING) {
            POOL.execute(task);
        }
        PENDING.clear();
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
