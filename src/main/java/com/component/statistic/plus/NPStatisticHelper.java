package com.component.statistic.plus;

/**
 * Builds the app's statistic events and hands them to NPStatistic.
 */
public final class NPStatisticHelper {
    private NPStatisticHelper() {
    }

    /** A button of a dialog was clicked. */
    public static void dialogClick(String buttonText, String dialogTitle) {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = NPConstant.EventCode.DIALOG_CLICK;
        bean.pageId = NPConstant.sPageId;
        bean.pageTitle = dialogTitle;
        bean.elementContent = buttonText;
        NPStatistic.onClick(bean);
    }

    /** A desktop widget was clicked; content names the part clicked. */
    public static void widgetsClick(String content) {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = NPConstant.EventCode.WIDGETS_CLICK;
        bean.pageId = NPConstant.PageId.DESK_PAGE;
        bean.elementContent = content;
        NPStatistic.onClick(bean);
    }

    /** The back button of a page was clicked. */
    public static void backClick(String pageId) {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = NPConstant.EventCode.BACK_CLICK;
        bean.pageId = pageId;
        NPStatistic.onClick(bean);
    }

    /** Something on the city list was clicked: content names it, position is its place. */
    public static void editcityClick(String content, String position) {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = NPConstant.EventCode.EDITCITY_CLICK;
        bean.pageId = NPConstant.PageId.EDITCITY_PAGE;
        bean.elementContent = content;
        bean.elementPosition = position;
        NPStatistic.onClick(bean);
    }

    /** A tab of the add-city screen was chosen: content names it, position is its place. */
    public static void addcityClick(String content, String position) {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = NPConstant.EventCode.ADDCITY_CLICK;
        bean.pageId = NPConstant.sPageId;
        bean.elementContent = content;
        bean.elementPosition = position;
        NPStatistic.onClick(bean);
    }
}
