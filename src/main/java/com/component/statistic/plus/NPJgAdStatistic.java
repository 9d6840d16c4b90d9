/*
 * Reports home-page ad request, request result, show and click as ordinary UI events through
 * NPStatistic. Each method fills a fresh NPEventBean with a fixed code, a Chinese label, the home
 * page id and element type "1". Request, request result and click all go through onClick; only
 * adShow uses onShow.
 */
package com.component.statistic.plus;

public class NPJgAdStatistic {
    /**
     * 极光广告点击
     */
    public static void adClick() {

        NPEventBean bean = new NPEventBean();
        // The only code in this class taken from NPConstant; the other three are literals.
        bean.eventCode = NPConstant.EventCode.JIGUANG_AD_CLICK;
        bean.eventName = "极光广告点击";

        bean.pageTitle = "首页";
        bean.pageId = NPConstant.PageId.HOME_PAGE;

        bean.elementContent = "";
        bean.elementPosition = "";
        // All four methods send element type "1".
        bean.elementType = "1";
        NPStatistic.onClick(bean);
    }

    /**
     * 极光广告请求
     */
    public static void adRequest() {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = "jiguang_ad_request";
        bean.eventName = "极光广告请求";

        bean.pageTitle = "首页";
        bean.pageId = NPConstant.PageId.HOME_PAGE;

        bean.elementContent = "";
        bean.elementPosition = "";
        bean.elementType = "1";
        // The request is sent through onClick, so it is recorded as a click-type event under its
        // own code.
        NPStatistic.onClick(bean);
    }

    /**
     * 极光广告请求结果
     */
    public static void adRequestResult(String adId) {
        NPEventBean bean = new NPEventBean();
        bean.eventCode = "jiguang_ad_request_result";
        bean.eventName = "极光广告请求结果";

        bean.pageTitle = "首页";
        bean.pageId = NPConstant.PageId.HOME_PAGE;

        // The ad id is the only caller-supplied value and travels as element_content.
        bean.elementContent = adId;
        bean.elementPosition = "";
        bean.elementType = "1";
        NPStatistic.onClick(bean);
    }

    /**
     * 极光广告展示
     */
    public static void adShow() {

        NPEventBean bean = new NPEventBean();
        bean.eventCode = "jiguang_ad_show";
        bean.eventName = "极光广告展示";

        bean.pageTitle = "首页";
        bean.pageId = NPConstant.PageId.HOME_PAGE;

        bean.elementContent = "";
        bean.elementPosition = "";
        bean.elementType = "1";


        // Sent through onShow, so only the parameter map is logged, not the whole bean.
        NPStatistic.onShow(bean);
    }
}
