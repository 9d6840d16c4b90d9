package com.common.weatheranim.bean;

/**
 * Told by the weather animation when the background it shows changes, so the page's title bar can
 * change its colour with it.
 */
public interface AnimCallback {
    void updateTitleBarColor(String titleColor, boolean applyAlpha);
}
