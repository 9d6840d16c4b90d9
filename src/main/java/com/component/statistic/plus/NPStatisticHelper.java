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
}
