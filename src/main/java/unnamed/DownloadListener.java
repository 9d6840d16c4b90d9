package unnamed;

/**
 * Told how a DownloadTask2 download goes: its start, its progress (bytes so far of the whole
 * length) and whether it ended with the whole file.
 */
public interface DownloadListener {
    void taskStart();

    void progress(long currentOffset, long totalLength);

    void taskEnd(boolean isSuccess);
}
