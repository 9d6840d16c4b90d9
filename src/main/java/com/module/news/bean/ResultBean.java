package com.module.news.bean;

import java.util.List;

/**
 * One item of the feed service, with the urls to call once it is seen.
 */
public class ResultBean extends InfoItemBean {
    public List<String> viewMonitorUrls;

    public List<String> getViewMonitorUrls() {
        return viewMonitorUrls;
    }
}
