/*
 * Callback for the outcome of a configuration request: onConfigSuccess takes no data and
 * onConfigFailed gets an integer error code.
 */
package com.jaldatec.module.weather.config.listener;

public interface ConfigListener {
    /**
     * 请求配置成功
     */
    void onConfigSuccess();

    /**
     * 请求配置失败
     */
    void onConfigFailed(int errorCode);
}
