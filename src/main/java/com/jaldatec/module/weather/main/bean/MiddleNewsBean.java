/*
 * Plain holder for a news item's title, page url, signature and content type.
 */
package com.jaldatec.module.weather.main.bean;

public class MiddleNewsBean {

    // 新闻标题
    public String title;
    // 新闻页面url
    public String url;
    // 新闻签名
    public String sign;
    // 广告实体类型,由开发时自定义
    public int contentType;
}
