package com.module.news.bean;

import java.util.List;

/**
 * One article of the information list.
 */
public class HotInforItemBean {
    public String docid;
    public String title;
    public String url;
    public String source;
    public String date;
    public List<String> images;
}
