/*
 * Builds JSON records for air quality page events: page end, show, slide and click events for the
 * air quality, health, hourly, daily and pollution-source sections, plus info and back. Each
 * method puts current_page_id and at most two caller values into a new JSONObject inside a try
 * that prints and swallows any failure. Every record-building method except infoBack uses the
 * literal airquality_page; infoBack reads currentPageId.
 */
package com.component.statistic;

import org.json.JSONObject;

public class AirqualityPageStatisticUtil {
    /**
     * Public and not final, and read only by infoBack, so reassigning it changes that method's
     * page id while every other method keeps the literal airquality_page.
     */
    public static String currentPageId = "airquality_page";

    /**
     * Empty body: no record is built when the page starts.
     */
    public static void airqualityShowPageStart() {
    }

    /**
     * 空气质量页_页面展示结束
     *
     * @param source_page_id 来源页面
     */
    public static void airqualityShowPageEnd(String source_page_id) {
        // The try is needed because JSONObject.put declares the checked JSONException; the catch
        // prints and continues. A null source_page_id removes the key, leaving only
        // current_page_id.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
            jsonObj.put("source_page_id", source_page_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_空气质量展示
     */
    public static void aqiShow() {
        // Carries only current_page_id, so aqiShow, healthShow, hourShow, dayShow and siteShow all
        // build identical objects; only the method called tells them apart.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_空气质量点击
     *
     * @param content_title 点击内容标题
     */
    public static void aqiClick(String content_title) {
        // A null content_title removes that key rather than storing a null value.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
            jsonObj.put("content_title", content_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_气象健康展示
     */
    public static void healthShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_气象健康点击
     *
     * @param content_title 点击内容标题
     */
    public static void healthClick(String content_title) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
            jsonObj.put("content_title", content_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_逐时预报展示
     */
    public static void hourShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_逐时预报滑动
     */
    public static void hourSlide() {
        // Slide records carry only the page id, the same object hourShow builds.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_逐时预报点击
     *
     * @param position_id 点击位置
     */
    public static void hourClick(String position_id) {
        // position_id is typed as a String, so a numeric position has to be converted by the
        // caller first.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
            jsonObj.put("position_id", position_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_逐日预报展示
     */
    public static void dayShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_逐日预报滑动
     */
    public static void daySlide() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_逐日预报点击
     *
     * @param position_id 点击位置
     */
    public static void dayClick(String position_id) {
        // Mirrors hourClick, keyed by position_id under the same page id.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
            jsonObj.put("position_id", position_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_污染源追溯展示
     */
    public static void siteShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_污染源追溯点击
     *
     * @param content_title 点击内容标题
     */
    public static void siteClick(String content_title) {
        // Same shape as aqiClick and healthClick.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
            jsonObj.put("content_title", content_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_资讯
     *
     * @param category    资讯分类
     * @param from_source 来源
     */
    public static void infoBack(String category,String from_source) {
        // Puts category and from_source beside the page id; a null in either removes its key, and
        // the page id follows any reassignment of currentPageId.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", currentPageId);
            jsonObj.put("category", category);
            jsonObj.put("from_source", from_source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量页_返回
     *
     * @param from_source 返回来源
     */
    public static void airqualityBack(String from_source) {
        // Back event; a null from_source removes the key, leaving only current_page_id.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airquality_page");
            jsonObj.put("from_source", from_source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
