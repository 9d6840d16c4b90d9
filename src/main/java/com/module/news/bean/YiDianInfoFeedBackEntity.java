package com.module.news.bean;

/**
 * Answer of the feed service to a dislike.
 */
public class YiDianInfoFeedBackEntity {
    public String status;
    public int code;

    public int getCode() {
        return code;
    }
}
