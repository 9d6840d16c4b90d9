package com.jaldatec.module.weather.modules.waterDetail.mvp.entity;

/**
 * One news article of the flipping news rows (home page, typhoon page): its page and counts.
 */
public class AskNewsBean {
    private String id;
    private String title;
    private String url;
    private String channel;
    private int readNum;
    private int shareNum;
    private int zanNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getChannel() {
        return channel;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getZanNum() {
        return zanNum;
    }
}
