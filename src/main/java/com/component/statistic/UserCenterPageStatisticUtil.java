/*
 * Builds JSON payloads for personal-center events: page close, login success and button clicks.
 * Only userCenterShowPageEnd reads the shared currentPageId, which setCurrentPageId can replace.
 * The click and login methods hard-code "personal_center_page". Build errors are printed and
 * swallowed.
 */
package com.component.statistic;

import org.json.JSONObject;

/**
 * 个人中心
 */
public class UserCenterPageStatisticUtil {

    public static String currentPageId = "personal_center_page";

    /**
     * Affects userCenterShowPageEnd only, and holds for every later call of it until set again.
     */
    public static void setCurrentPageId(String currentPageId) {
        UserCenterPageStatisticUtil.currentPageId = currentPageId;
    }


    /**
     * 个人中心 页面开启
     */
    public static void userCenterShowPageStart(){


    }

    /**
     * 个人中心 页面关闭
     * @param source_page_id  源页面 ID
     */
    public static void userCenterShowPageEnd(String source_page_id){
        try {
            JSONObject jsonObject = new JSONObject();
            // Takes whatever setCurrentPageId last stored, or "personal_center_page" if it was
            // never called.
            jsonObject.put("current_page_id",currentPageId);
            jsonObject.put("source_page_id", source_page_id);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }



    /**
     * 登录成功
     * @param no
     */
    public static void loginSuccess(String no) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id","personal_center_page");
            // The login argument no is stored under content_title, so login events share that key
            // with button clicks and differ only in its value.
            jsonObject.put("content_title",no);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }



    /**
     * 个人中心
     * @param content_title 按钮
     */
    public static void personalCenterClick(String content_title) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id","personal_center_page");
            jsonObject.put("content_title",content_title);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 个人中心
     * @param content_title 按钮
     */
    public static void userinfoClick(String content_title) {

        try {
            JSONObject jsonObject = new JSONObject();
            // Uses the same keys and page tag as personalCenterClick, so both methods produce
            // identical payloads for the same title.
            jsonObject.put("current_page_id","personal_center_page");
            jsonObject.put("content_title",content_title);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
