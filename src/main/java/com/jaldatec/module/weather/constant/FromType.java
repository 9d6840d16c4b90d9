package com.jaldatec.module.weather.constant;

/**
 * 冷热启动
 */
public enum FromType {
    /**
     * 通知栏启动
     */
    push,
    /**
     * 冷启动：当应用程序的进程不存在或被kill后，用户点击应用程序图标启动应用程序；
     */
    cold_flash,
    /**
     * 热启动：当应用程序的进程已经存在，正在后台运行，用户点击应用程序图标使应用程序从后台切换到前台；
     */
    hot_flash
}
