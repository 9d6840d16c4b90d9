package unnamed;

/**
 * Told when the user asks a failed page to load again.
 */
public interface RetryListener {
    void retry();
}
