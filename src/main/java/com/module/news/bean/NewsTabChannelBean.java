package com.module.news.bean;

/**
 * One news tab of the tab configuration: its channel id, name, the source that serves it and an
 * optional subtitle.
 */
public class NewsTabChannelBean {
    public String id;
    public String name;
    public String source;
    public String subTitle;
}
