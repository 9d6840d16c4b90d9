package unnamed;

/**
 * Why an ff0 download ended, as OkDownload's EndCause says.
 */
public enum hg0 {
    COMPLETED,
    ERROR,
    CANCELED,
    FILE_BUSY,
    SAME_TASK_BUSY,
    PRE_ALLOCATE_FAILED
}
