/*
 * Fans each okdownload callback out to a fixed array of listeners, so one download task can report
 * to several observers. Every override loops over the array in index order and forwards the same
 * arguments unchanged. If a listener throws, the loop ends and the listeners after it miss that
 * event. The nested Builder collects listeners in a list, skipping nulls and duplicates, and
 * build() copies them into the array that the composite then uses.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompositeTaskListener implements DownloadListener {

    /**
     * Fixed when the composite is built. Its order is the order in which listeners were added to
     * the Builder.
     */
    @NonNull
    public final DownloadListener[] listeners;

    public CompositeTaskListener(@NonNull DownloadListener[] listeners) {
        this.listeners = listeners;
    }

    /**
     * Uses reference identity (==), not equals(). An equal but distinct listener object is
     * therefore not found.
     */
    public boolean contains(DownloadListener listener) {
        for (DownloadListener mListener : listeners) {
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
    public int indexOf(DownloadListener listener) {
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
        // Each connection callback is passed on once per listener, with the same block index and
        // header map. Every listener sees the same map instance.
        for (DownloadListener listener : listeners) {
            listener.connectEnd(task, blockIndex, responseCode, responseHeaderFields);
        }
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex,
                             @NonNull Map<String, List<String>> requestHeaderFields) {
        for (DownloadListener listener : listeners) {
            listener.connectStart(task, blockIndex, requestHeaderFields);
        }
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode,
                                @NonNull Map<String, List<String>> responseHeaderFields) {
        for (DownloadListener listener : listeners) {
            listener.connectTrialEnd(task, responseCode, responseHeaderFields);
        }
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task,
                                  @NonNull Map<String, List<String>> requestHeaderFields) {
        for (DownloadListener listener : listeners) {
            listener.connectTrialStart(task, requestHeaderFields);
        }
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                                      @NonNull ResumeFailedCause connectInfo) {
        for (DownloadListener listener : listeners) {
            listener.downloadFromBeginning(task, info, connectInfo);
        }
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
        for (DownloadListener listener : listeners) {
            listener.downloadFromBreakpoint(task, info);
        }
    }

    /**
     * Progress, start and end events for a block reach the listeners in array order, so an earlier
     * listener always sees a given increment before a later one.
     */
    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (DownloadListener listener : listeners) {
            listener.fetchEnd(task, blockIndex, contentLength);
        }
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        for (DownloadListener listener : listeners) {
            listener.fetchProgress(task, blockIndex, increaseBytes);
        }
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (DownloadListener listener : listeners) {
            listener.fetchStart(task, blockIndex, contentLength);
        }
    }

    /**
     * The nullable realCause is forwarded as given, so every listener must cope with null.
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause) {
        for (DownloadListener listener : listeners) {
            listener.taskEnd(task, cause, realCause);
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        for (DownloadListener listener : listeners) {
            listener.taskStart(task);
        }
    }

    /**
     * Accumulates listeners before a composite is created. One builder can produce several
     * independent composites.
     */
    public static class Builder {
        public List<DownloadListener> listeners = new ArrayList<>();

        public Builder() {

        }

        /**
         * A null argument is ignored. A listener that is already present by equals() is ignored
         * too, so adding the same listener twice delivers its events only once.
         */
        public Builder addListener(@Nullable DownloadListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
            return this;
        }

        /**
         * Returns true only when a listener equal to the argument was in the list and has been
         * removed.
         */
        public boolean removeListener(DownloadListener listener) {
            return listeners.remove(listener);
        }

        /**
         * Snapshots the current list into a new array. Adding or removing listeners on the builder
         * afterwards does not change a composite that was already built.
         */
        public CompositeTaskListener build() {
            return new CompositeTaskListener(
                    listeners.toArray(new DownloadListener[listeners.size()]));
        }
    }

}
