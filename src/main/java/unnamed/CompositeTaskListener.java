package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Forwards every callback to each wrapped listener in array order, on the calling thread. An
 * exception from one listener stops the call from reaching the ones after it.
 */
public class CompositeTaskListener implements TaskListener {

    @NonNull
    public final TaskListener[] listeners;

    /**
     * Keeps the given array itself rather than a copy, so later writes to it change who is
     * notified.
     */
    public CompositeTaskListener(@NonNull TaskListener[] listeners) {
        this.listeners = listeners;
    }

    /**
     * Compares by identity, while Builder's duplicate check compares with equals.
     */
    public boolean contains(TaskListener listener) {
        for (TaskListener mListener : listeners) {
            if (mListener == listener) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the given listener, compared by identity,
     * or -1 if it is not contained.
     */
    public int indexOf(TaskListener listener) {
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex,
                           int responseCode,
                           @NonNull Map<String, List<String>> responseHeaderFields) {
        // All forwarding methods below follow this same loop, with no per-listener error handling.
        for (TaskListener listener : listeners) {
            listener.connectEnd(task, blockIndex, responseCode, responseHeaderFields);
        }
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex,
                             @NonNull Map<String, List<String>> requestHeaderFields) {
        for (TaskListener listener : listeners) {
            listener.connectStart(task, blockIndex, requestHeaderFields);
        }
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode,
                                @NonNull Map<String, List<String>> responseHeaderFields) {
        for (TaskListener listener : listeners) {
            listener.connectTrialEnd(task, responseCode, responseHeaderFields);
        }
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task,
                                  @NonNull Map<String, List<String>> requestHeaderFields) {
        for (TaskListener listener : listeners) {
            listener.connectTrialStart(task, requestHeaderFields);
        }
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                                      @NonNull ConnectInfo connectInfo) {
        for (TaskListener listener : listeners) {
            listener.downloadFromBeginning(task, info, connectInfo);
        }
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
        for (TaskListener listener : listeners) {
            listener.downloadFromBreakpoint(task, info);
        }
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (TaskListener listener : listeners) {
            listener.fetchEnd(task, blockIndex, contentLength);
        }
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        for (TaskListener listener : listeners) {
            listener.fetchProgress(task, blockIndex, increaseBytes);
        }
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (TaskListener listener : listeners) {
            listener.fetchStart(task, blockIndex, contentLength);
        }
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull DownloadEndCause cause,
                        @Nullable Exception realCause) {
        for (TaskListener listener : listeners) {
            listener.taskEnd(task, cause, realCause);
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        for (TaskListener listener : listeners) {
            listener.taskStart(task);
        }
    }

    public static class Builder {
        /**
         * Public and mutable, so listeners added directly bypass the null and duplicate checks in
         * addListener.
         */
        public List<TaskListener> listeners = new ArrayList<>();

        public Builder() {

        }

        /**
         * Ignores null and any listener already in the list by equals, so build produces no
         * duplicates.
         */
        public Builder addListener(@Nullable TaskListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
            return this;
        }

        /**
         * Removes the first entry equal to listener and returns false when none was present.
         */
        public boolean removeListener(TaskListener listener) {
            return listeners.remove(listener);
        }

        /**
         * Copies the list into a new array, so later Builder changes do not affect the built
         * composite.
         */
        public CompositeTaskListener build() {
            return new CompositeTaskListener(
                    listeners.toArray(new TaskListener[listeners.size()]));
        }
    }

}
