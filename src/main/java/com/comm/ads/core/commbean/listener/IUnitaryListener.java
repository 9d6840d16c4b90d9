package com.comm.ads.core.commbean.listener;

/**
 * Told what the user chose on the exit ad: leave the app, or stay.
 */
public interface IUnitaryListener {
    void onConfirmExit();

    /** The user chose to stay. */
    default void onContinueBrowsing() {
    }
}
