package com.component.statistic.plus.item;

/**
 * The main tabs as the statistics name them; pageId is the page a tab shows when it is clicked.
 */
public enum MainTabItem {
    HOME_TAB, HOT_NEWS_TAB, HEALTH_TAB, MAJOR_TAB;

    public String pageId;
}
