package com.component.statistic.plus;

import com.component.statistic.plus.item.HealthItem;
import com.component.statistic.plus.item.MainTabItem;

/**
 * Builds the app's statistic events and hands them to NPStatistic: each names its event code, the
 * page it happened on, and what was clicked or shown (content, position).
 */
public final class NPStatisticHelper {
    private static final String HOME_CLICK = "home_click";
    /** The span the location takes, from its start to its result. */
    private static final String LOCATION_MONITOR = "location_monitor";
    private NPStatisticHelper() {
    }

    private static NPEventBean event(String eventCode, String pageId, String content, String position) {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = eventCode;
        bean.pageId = pageId;
        bean.elementContent = content;
        bean.elementPosition = position;
        return bean;
    }

    private static void click(String eventCode, String pageId, String content, String position) {
        NPStatistic.onClick(event(eventCode, pageId, content, position));
    }

    private static void show(String eventCode, String pageId, String content, String position) {
        NPStatistic.onShow(event(eventCode, pageId, content, position));
    }

    /** A button of a dialog was clicked. */
    public static void dialogClick(String buttonText, String dialogTitle) {
        NPEventBean bean = event(NPConstant.EventCode.DIALOG_CLICK, NPConstant.sPageId, buttonText, null);
        bean.pageTitle = dialogTitle;
        NPStatistic.onClick(bean);
    }

    /** A desktop widget was clicked; content names the part clicked. */
    public static void widgetsClick(String content) {
        click(NPConstant.EventCode.WIDGETS_CLICK, NPConstant.PageId.DESK_PAGE, content, null);
    }

    public static void addcityClick(String content, String position) {
        click(NPConstant.EventCode.ADDCITY_CLICK, NPConstant.sPageId, content, position);
    }

    public static void editcityClick(String content, String position) {
        click(NPConstant.EventCode.EDITCITY_CLICK, NPConstant.sPageId, content, position);
    }

    public static void backClick(String pageId) {
        click(NPConstant.EventCode.BACK_CLICK, pageId, null, null);
    }

    public static void airQualityClick(String content) {
        click(NPConstant.EventCode.AIR_QUALITY_CLICK, NPConstant.sPageId, content, null);
    }

    public static void airqualityShowShow(String content) {
        show(NPConstant.EventCode.AIRQUALITY_SHOW, NPConstant.sPageId, content, null);
    }

    public static void askClick(String content, String position) {
        click(NPConstant.EventCode.ASK_CLICK, NPConstant.sPageId, content, position);
    }

    public static void calendarClick(String content) {
        click(NPConstant.EventCode.CALENDER_CLICK, NPConstant.sPageId, content, null);
    }

    public static void calendarShow(String pageId) {
        show(NPConstant.EventCode.CALENDAR_SHOW, pageId, null, null);
    }

    public static void dateClick(String position, String content) {
        click(NPConstant.EventCode.DATE_CLICK, NPConstant.sPageId, content, position);
    }

    public static void fortuneShow(String content, String position) {
        show(NPConstant.EventCode.FORTUNE_SHOW, NPConstant.sPageId, content, position);
    }

    public static void musicClick(String content, String position) {
        click(NPConstant.EventCode.MUSIC_CLICK, NPConstant.sPageId, content, position);
    }

    public static void shareClick(String content) {
        click(NPConstant.EventCode.SHARE_CLICK, NPConstant.sPageId, content, null);
    }

    public static void loadingClick(String content) {
        click(NPConstant.EventCode.LOADING_CLICK, NPConstant.sPageId, content, null);
    }

    public static void taskClick(String content, String position) {
        click(NPConstant.EventCode.TASK_CLICK, NPConstant.sPageId, content, position);
    }

    public static void jadClick(String position, String content) {
        click(NPConstant.EventCode.JIGUANG_AD_CLICK, NPConstant.sPageId, content, position);
    }

    public static void livingShow(String content) {
        show(NPConstant.EventCode.LIFEINDEX_SHOW, NPConstant.sPageId, content, null);
    }

    public static void homeClick(String position, String content) {
        click(HOME_CLICK, NPConstant.PageId.HOME_PAGE, content, position);
    }

    /** A day of the home page's 15-day card was tapped: its date and position. */
    public static void day15Click(String date, String position) {
        click(NPConstant.EventCode.DAY15_CLICK, NPConstant.PageId.HOME_PAGE, date, position);
    }

    /** An event given by its own code. */
    public static void clickEvent(String eventCode, String position, String content) {
        click(eventCode, NPConstant.sPageId, content, position);
    }

    /** A show event given by its own code. */
    public static void showEvent(String eventCode, String content, String position) {
        show(eventCode, NPConstant.sPageId, content, position);
    }

    /** A show event given by its code alone, on the current page. */
    public static void showEvent(String eventCode) {
        show(eventCode, NPConstant.sPageId, null, null);
    }

    /** A card of the major weather page was shown. */
    public static void meteorologyShow(com.component.statistic.plus.item.MeteorologyItem item) {
        show(NPConstant.EventCode.METEOROLOGY_SHOW, NPConstant.PageId.METEOROLOGY_PAGE, item.name(), null);
    }

    /** A card of the health page was shown. */
    public static void healthLifeShow(HealthItem item) {
        show("healthlife_show", "health_page", item.name(), null);
    }

    public static void infoClick(String pageId, String content, String position) {
        click(NPConstant.EventCode.INFO_CLICK, pageId, content, position);
    }

    public static void infoSlide(String pageId, String content, String position) {
        NPStatistic.onSlide(event(NPConstant.EventCode.INFO_SHOW, pageId, content, position));
    }

    /** The 24-hour forecast was slid: the time it shows and the last visible hour. */
    public static void hour24Slide(String pageId, String content, String position) {
        NPStatistic.onSlide(event(NPConstant.EventCode.HOUR24_SLIDE, pageId, content, position));
    }

    public static void weatherVideoClick() {
        click(NPConstant.EventCode.VIDEO_CLICK, NPConstant.sPageId, null, null);
    }

    public static void weatherVideoShow() {
        show(NPConstant.EventCode.VIDEO_SHOW, NPConstant.sPageId, null, null);
    }

    /** A bottom tab was clicked; it leads to the tab's page. */
    public static void tabClick(MainTabItem tab) {
        click(NPConstant.EventCode.TAB_CLICK, tab.pageId, tab.name(), null);
    }

    public static void monitorStart() {
        NPStatistic.monitorStart(LOCATION_MONITOR);
    }

    public static void monitorEnd() {
        NPStatistic.monitorEnd(LOCATION_MONITOR, new java.util.HashMap<>());
    }
}
