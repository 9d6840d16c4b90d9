package unnamed;

/**
 * Told when the device's network comes up or goes down.
 */
public interface NetworkStateListener {
    void onNetworkChanged(boolean networkIsOpen);
}
