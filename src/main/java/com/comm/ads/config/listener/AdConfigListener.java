package com.comm.ads.config.listener;

/**
 * Result of an ad config request; both callbacks do nothing unless overridden.
 */
public interface AdConfigListener {
    default void onSuccess() {
    }

    default void onFailed(int errorCode, String errorMsg) {
    }
}
