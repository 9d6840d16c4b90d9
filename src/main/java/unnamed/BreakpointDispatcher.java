/*
 * Tracks per-task download progress across okdownload listener events and forwards it to a single
 * ProgressListener. Each event looks up the task's ProgressModel in the AssistPool store, which
 * builds new models through create(id). Start, connect, ready and progress events use acquire and
 * stop quietly when it yields null, while error and finish use take. The model's connected,
 * progressed and pending flags carry state from one event to the next. Offsets accumulate in an
 * AtomicLong, so increments need no lock.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.assist.ListenerAssist;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicLong;

public class BreakpointDispatcher implements ListenerAssist, AssistPool.Creator<BreakpointDispatcher.ProgressModel> {
    public final AssistPool<ProgressModel> store;
    public ProgressListener listener;

    public BreakpointDispatcher() {
        this.store = new AssistPool<>(this);
    }

    public BreakpointDispatcher(AssistPool<ProgressModel> store) {
        this.store = store;
    }

    public void onTaskStart(DownloadTask task) {
        // Looks the model up with the task's current info; no listener call is made when acquire
        // returns null.
        ProgressModel breakpointInfo = store.acquire(task, task.getInfo());
        if (breakpointInfo == null) return;

        // Once progress has been recorded, pending is cleared; otherwise it stays as bind or
        // onConnected left it.
        if (breakpointInfo.progressed && breakpointInfo.pending) {
            breakpointInfo.pending = false;
        }

        if (listener != null) {
            // blockIndex carries the value bind copied from getBlockCount.
            listener.onRestore(task, breakpointInfo.blockIndex,
                    breakpointInfo.currentOffset.get(), breakpointInfo.totalLength);
        }
    }

    @Override
    public ProgressModel create(int id) {
        return new ProgressModel(id);
    }

    public void onConnected(DownloadTask task, @NonNull BreakpointInfo info, ResumeFailedCause connectInfo) {
        final ProgressModel breakpointInfo = store.acquire(task, info);
        if (breakpointInfo == null) return;

        // bind refreshes the lengths and the offset from info but keeps any flag that is already
        // set.
        breakpointInfo.bind(info);
        // On a first connect, bind has just set connected to false, so the listener is skipped;
        // later connects, or a connect after markInfoReady, are reported.
        if (breakpointInfo.connected) {

            if (listener != null) {
                listener.onConnected(task, connectInfo);
            }
        }

        // Every connect resets progress tracking: progressed becomes false and pending becomes
        // true until progress arrives.
        breakpointInfo.connected = true;
        breakpointInfo.progressed = false;
        breakpointInfo.pending = true;
    }

    /**
     * Marks the model connected, progressed and pending in one step, so a following onConnected is
     * reported and a following onTaskStart clears pending.
     */
    public void markInfoReady(DownloadTask task, @NonNull BreakpointInfo info) {
        final ProgressModel acquiredInfo = store.acquire(task, info);
        if (acquiredInfo == null) return;
        acquiredInfo.bind(info);
        acquiredInfo.connected = true;
        acquiredInfo.progressed = true;
        acquiredInfo.pending = true;
    }

    public void onProgress(DownloadTask task, long increaseBytes) {
        final ProgressModel breakpointInfo = store.acquire(task, task.getInfo());
        if (breakpointInfo == null) return;
        // Offsets add up: at 1000 bytes, an increase of 500 reports 1500 against totalLength.
        breakpointInfo.currentOffset.addAndGet(increaseBytes);
        if (listener != null) {
            listener.onProgress(task, breakpointInfo.currentOffset.get(), breakpointInfo.totalLength);
        }
    }

    public void setListener(@NonNull ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * These three methods only delegate to the store's recovery setting.
     */
    @Override
    public boolean isAlwaysRecoverAssistModel() {
        return store.isAlwaysRecoverAssistModel();
    }

    @Override
    public void setAlwaysRecoverAssistModel(boolean alwaysRecoverAssistModel) {
        store.setAlwaysRecoverAssistModel(alwaysRecoverAssistModel);
    }

    @Override
    public void setAlwaysRecoverAssistModelIfNotSet(boolean alwaysRecoverAssistModel) {
        store.setAlwaysRecoverAssistModelIfNotSet(alwaysRecoverAssistModel);
    }

    public void onError(DownloadTask task,
                 EndCause cause, @Nullable Exception realCause) {
        // Errors and finishes use take rather than acquire, and the model with its final offset is
        // handed to the listener.
        final ProgressModel info = store.take(task, task.getInfo());
        if (listener != null) {
            listener.onError(task, cause, realCause, info);
        }
    }

    public void onTaskFinish(DownloadTask task) {
        final ProgressModel info = store.take(task, task.getInfo());
        if (listener != null) {
            listener.onTaskFinish(task, info);
        }
    }

    public interface ProgressListener {
        void onProgress(@NonNull DownloadTask task,
                        @IntRange(from = 0) long currentOffset,
                        @IntRange(from = 0) long totalLength);

        void onError(@NonNull DownloadTask task, @NonNull EndCause cause,
                     @Nullable Exception realCause, @NonNull ProgressModel info);

        void onTaskFinish(@NonNull DownloadTask task, @NonNull ProgressModel info);

        void onConnected(@NonNull DownloadTask task, @NonNull ResumeFailedCause connectInfo);

        void onRestore(@NonNull DownloadTask task, @IntRange(from = 0) int blockIndex,
                       @IntRange(from = 0) long currentOffset, @IntRange(from = 0) long totalLength);

    }

    /**
     * Per-task progress state held in the store and keyed by taskId through getId.
     */
    public static class ProgressModel implements AssistPool.Identifiable {

        /**
         * Boolean wrappers let null mean "not yet set", so bind fills in defaults only once per
         * model.
         */
        public Boolean connected;

        public final int taskId;

        public int blockIndex;
        public long totalLength;
        /**
         * Final and atomic: bind overwrites it with set, while onProgress adds to it.
         */
        public final AtomicLong currentOffset = new AtomicLong();
        public Boolean progressed;
        /**
         * Volatile, so a change made to it on one thread is visible to others.
         */
        public volatile Boolean pending;

        public ProgressModel(int taskId) {
            this.taskId = taskId;
        }

        /**
         * Overwrites the block count, total length and offset on every call, but initialises each
         * flag only while it is null. progressed starts true when resuming from a non-zero offset,
         * for example 2048 bytes.
         */
        @Override
        public void bind(@NonNull BreakpointInfo data) {
            this.blockIndex = data.getBlockCount();
            this.totalLength = data.getTotalLength();
            this.currentOffset.set(data.getTotalOffset());
            if (connected == null) {
                connected = false;
            }
            if (progressed == null) {
                progressed = currentOffset.get() > 0;
            }
            if (pending == null) {
                pending = true;
            }
        }

        @Override
        public int getId() {
            return taskId;
        }

        public long getTotalLength() {
            return totalLength;
        }
    }
}
