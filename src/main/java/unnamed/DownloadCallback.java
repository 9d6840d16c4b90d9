package unnamed;

/** Progress and end of a DownloadHelper3 download. */
public interface DownloadCallback {
    void taskStart();

    void progress(long currentOffset, long totalLength);

    void onTaskEnd(boolean isSuccess);
}
