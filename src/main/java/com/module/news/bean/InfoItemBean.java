package com.module.news.bean;

import com.comm.common_res.entity.CommItemBean;

import java.util.List;

/**
 * One article row of a news list, whichever service it came from. ctype "advertisement" marks an
 * ad row of the feed, dtype "nopic" a row without pictures.
 */
public class InfoItemBean extends CommItemBean {
    public static final int TYPE_NEWS = 2001;

    public String docid;
    public String title;
    public String url;
    public String ctype;
    public String dtype;
    public String source;
    public String date;
    public List<String> images;

    public String getDocid() {
        return docid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCtype() {
        return ctype;
    }

    public String getDtype() {
        return dtype;
    }

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public int getViewType() {
        return TYPE_NEWS;
    }
}
