/*
 * Eagerly created singleton that, after start, waits 50 ms on a background looper thread and then
 * logs the main thread's current stack trace under the tag LogMonitor; stop clears the running
 * flag and removes a pending dump. Each start schedules a single dump, since the task does not
 * post itself again.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * <p>延时打印主线程调用栈</p>
 */
public class MainThreadMonitor {
    public static MainThreadMonitor INSTANCE = new MainThreadMonitor();
    public HandlerThread thread;
    public boolean running = false;
    public static final long CHECK_INTERVAL_MS = 50L;
    public Handler handler;

    public MainThreadMonitor() {
        // 创建子线程Handler
        NamedHandlerThread logThread = new NamedHandlerThread("log", "\u200bcom.fzy.module.weather.main.helper.LogMonitor");
        thread = logThread;
        running = false;
        NamedThread.setThreadName(logThread, "\u200bcom.fzy.module.weather.main.helper.LogMonitor").start();
        // HandlerThread.getLooper returns null for a thread that was never started, so this has to
        // follow the start call; posted tasks then run on that thread, off the main one.
        handler = new Handler(thread.getLooper());
    }

    public static MainThreadMonitor getInstance() {
        return INSTANCE;
    }


    public boolean isRunning() {
        return running;
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(stackDumpTask);
    }

    public static Runnable stackDumpTask = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
            for (StackTraceElement s : stackTrace) {
                sb.append(s.toString() + "\n");
            }
            LogUtils.d("LogMonitor", sb.toString());
        }
    };


    // 开始监听
    public void start() {
        running = true;
        handler.postDelayed(stackDumpTask, CHECK_INTERVAL_MS);
    }




}
