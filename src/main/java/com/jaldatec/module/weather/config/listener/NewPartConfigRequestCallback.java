/*
 * Callback with two argument-free methods, one for success and one for failure, so a failure
 * carries no error code.
 */
package com.jaldatec.module.weather.config.listener;

public interface NewPartConfigRequestCallback {
    void onSuccess();

    void onFailed();
}
