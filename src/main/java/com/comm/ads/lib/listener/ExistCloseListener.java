package com.comm.ads.lib.listener;

/**
 * Told when an exit ad closes.
 */
public interface ExistCloseListener {
    void exc();
}
