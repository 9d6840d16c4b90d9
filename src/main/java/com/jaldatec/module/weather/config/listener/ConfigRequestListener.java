/*
 * Declares the same two methods as ConfigListener but is a separate type, so an implementation of
 * one cannot be passed where the other is expected.
 */
package com.jaldatec.module.weather.config.listener;

public interface ConfigRequestListener {
    /**
     * 请求配置成功
     */
    void onConfigSuccess();

    /**
     * 请求配置失败
     */
    void onConfigFailed(int errorCode);
}
