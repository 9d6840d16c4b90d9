package com.comm.ads.core.commbean.listener;

/**
 * Told when the user confirms leaving the app from the exit ad.
 */
public interface IUnitaryListener {
    void onConfirmExit();
}
