package unnamed;

/**
 * Told whether a news list request brought news.
 */
public interface NewsCallback {
    void onResult(boolean result);
}
