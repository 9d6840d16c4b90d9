package unnamed;

/**
 * Whether the calendar SDK's server accepted the app key.
 */
public interface ConfigCallback {
    void onConfigSuccess();

    void onConfigFailed();
}
