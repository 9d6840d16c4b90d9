// Stand-in for the JAd SDK's notification scheduler (an ad service's SDK, not served by the
// registries here): a notification with a later begin time is shown then, and one with an end
// time is cleared then, on the main thread.
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NotifyAdHandler {
    private static final NotifyAdHandler INSTANCE = new NotifyAdHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NotifyAdHandler getInstance() {
        return INSTANCE;
    }

    public void schedule(Context context, Task task, boolean replace) {
        long delay = Math.max(0, task.time - System.currentTimeMillis());
        handler.postDelayed(() -> task.run(context), delay);
    }

    /** Runs what is due; the tasks are kept in memory and run at their time, so none waits here. */
    public void process(Context context, Object extra, boolean init) {
    }

    public static final class Task {
        final long time;
        final NotifyAd message;
        final int notificationId;

        /** Shows the message at that time. */
        public Task(long time, NotifyAd message, boolean ssp) {
            this.time = time;
            this.message = message;
            this.notificationId = 0;
        }

        /** Clears that notification at that time. */
        public Task(long time, int notificationId) {
            this.time = time;
            this.message = null;
            this.notificationId = notificationId;
        }

        void run(Context context) {
            if (message != null) {
                NotifyAdHelper.showNotification(context, message);
            } else {
                NotifyAdHelper.cancelNotificationById(context, notificationId);
            }
        }
    }
}
