package unnamed;

/**
 * Told whether a floating window could be shown (its overlay permission granted) or not.
 */
public interface FloatCallback {
    void onSuccess();

    void onFail();
}
