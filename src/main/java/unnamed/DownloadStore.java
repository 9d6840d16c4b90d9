package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Interface of a download store.
 */
public interface DownloadStore {

    /**
     * insertInfo may return null. createInfo and update may throw IOException while writing a
     * record.
     */
    @Nullable DownloadInfo2 insertInfo(@NonNull DownloadTask task, @NonNull DownloadInfo2 info);

    @NonNull DownloadInfo2 createInfo(@NonNull DownloadTask task) throws IOException;

    boolean hasInfo(int id);

    int findId(@NonNull DownloadTask task);

    @Nullable DownloadInfo2 get(int id);

    @Nullable String findFilename(String connectionUrl);

    boolean supportsResume();

    void remove(int id);

    boolean update(@NonNull DownloadInfo2 info) throws IOException;
}
