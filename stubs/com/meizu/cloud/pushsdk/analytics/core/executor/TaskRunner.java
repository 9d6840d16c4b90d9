// Stand-in for TaskRunner of Meizu's push analytics SDK (not served by Maven Central): runs
// tracking work one task at a time on a background thread.
package com.meizu.cloud.pushsdk.analytics.core.executor;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    private static ExecutorService executor;

    public static synchronized void init(Context context) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
