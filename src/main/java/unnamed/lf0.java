package unnamed;

import com.liulishuo.okdownload.StatusUtil;

/**
 * The status of an ff0 download, as OkDownload's StatusUtil finds it.
 */
public class lf0 {

    public enum a {
        PENDING,
        RUNNING,
        COMPLETED,
        IDLE,
        UNKNOWN
    }

    /** Pending or running, completed (the whole file is there), idle (part of it) or unknown. */
    public static a d(ff0 task) {
        return a.valueOf(StatusUtil.getStatus(task.task).name());
    }

    /** Whether the same task (URL and file) is waiting or running. */
    public static boolean i(ff0 task) {
        return StatusUtil.isSameTaskPendingOrRunning(task.task);
    }
}
