package com.component.statistic.plus;

/**
 * The page the user is on and the one before it, for the statistics of each event.
 */
public class PageIdInstance {
    private static final PageIdInstance INSTANCE = new PageIdInstance();
    public String pageId = "";
    public String lastPageId = "";

    public static PageIdInstance getInstance() {
        return INSTANCE;
    }

    /** The page shown now; the one before becomes the last page. */
    public void setPageId(String pageId) {
        if (pageId != null && !pageId.equals(this.pageId)) {
            this.lastPageId = this.pageId;
        }
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getLastPageId() {
        return lastPageId;
    }
}
