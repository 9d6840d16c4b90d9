/*
 * Contract for storing BreakpointInfo records of download tasks, keyed by an int id. It covers
 * creating, inserting, updating and removing entries, finding a task's id or a filename by URL,
 * and reporting whether resuming is supported.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Interface of a download store.
 */
public interface DownloadStore {

    @Nullable BreakpointInfo insertInfo(@NonNull DownloadTask task, @NonNull BreakpointInfo info);

    @NonNull BreakpointInfo createInfo(@NonNull DownloadTask task) throws IOException;

    boolean hasInfo(int id);

    int findId(@NonNull DownloadTask task);

    @Nullable BreakpointInfo get(int id);

    @Nullable String findFilename(String connectionUrl);

    boolean supportsResume();

    void remove(int id);

    boolean update(@NonNull BreakpointInfo info) throws IOException;
}
