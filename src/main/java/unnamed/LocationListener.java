package unnamed;

/**
 * Told when a location requested from a screen has succeeded, so that the screen can close.
 */
public interface LocationListener {
    void finishActivity();
}
