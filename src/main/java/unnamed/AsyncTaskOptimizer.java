/*
 * Lets the idle core threads of AsyncTask's shared pool end after their keep-alive time.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.ThreadPoolExecutor;

public class AsyncTaskOptimizer {
    public static void optimizeExecutor() {
        // Any failure is caught and logged, including a failed cast when the executor isn't a
        // ThreadPoolExecutor.
        try {
            ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).allowCoreThreadTimeOut(true);
            Log.i("booster", "Optimize AsyncTask executor success！");
        } catch (Throwable e) {
            Log.e("booster", "Optimize AsyncTask executor error: allowCoreThreadTimeOut = true", e);
        }
    }
}
