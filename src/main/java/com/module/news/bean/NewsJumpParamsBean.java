package com.module.news.bean;

import androidx.lifecycle.Lifecycle;

import java.io.Serializable;

/**
 * What a news list is opened with: its channel, the source that serves it and how it shows.
 */
public class NewsJumpParamsBean implements Serializable {
    public String channelName;
    public String channelID;
    public String source;
    public String currentNewsFlag;
    public boolean isFirstShowRemind = true;
    public boolean isWeatherHot;
    public boolean disableRefresh;
    public transient Lifecycle mLifecycle;
}
