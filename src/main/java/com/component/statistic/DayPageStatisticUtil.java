/*
 * Builds JSON records for 15-day forecast page events: page end, and show, slide or click events
 * for sections such as fortune, air quality, hourly, the 15-day list, calendar and weather, plus
 * info and a nationwide entry. Most methods store only current_page_id; dayShowPageEnd, hourClick
 * and infoBack add caller values. Each builder wraps its puts in a try that prints and swallows
 * failures.
 */
package com.component.statistic;

import org.json.JSONObject;

public class DayPageStatisticUtil {
    /**
     * Public and not final, and read only by infoBack; the other methods hard-code 15day_page, so
     * reassigning this changes the info record alone.
     */
    public static String currentPageId = "15day_page";
    /**
     * Empty body; the page-end method builds the record.
     */
    public static void dayShowPageStart() {
    }

    /**
     * 15日预报页_页面展示结束
     *
     * @param source_page_id 来源页面
     */
    public static void dayShowPageEnd(String source_page_id) {
        // The try is needed because JSONObject.put declares the checked JSONException. A null
        // source_page_id removes the key instead of storing null.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
            jsonObj.put("source_page_id", source_page_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_运势展示
     */
    public static void fortuneShow() {
        // Carries only current_page_id, exactly like each other no-argument builder in this class,
        // so only the method called separates fortune, calendar, weather and the other events.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_运势点击
     */
    public static void fortuneClick() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_空气质量展示
     */
    public static void airqualityShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_空气质量点击
     */
    public static void airqualityClick() {
        // Same single-key record as airqualityShow; the click adds no detail.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_逐时天气展示
     */
    public static void hourShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_逐时天气滑动
     */
    public static void hourSlide() {
        // Identical to hourShow's record; only the method called differs.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_逐时天气点击
     *
     * @param position_id 点击位置
     */
    public static void hourClick(String position_id) {
        // The only hourly event with a value: position_id as given, removed from the record when
        // null.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
            jsonObj.put("position_id", position_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_15日预报滑动
     */
    public static void dateSlide() {
        // Same record as dateClick and the other single-key events.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_15日预报点击
     */
    public static void dateClick() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_资讯
     *
     * @param category    资讯分类
     * @param from_source 来源
     */
    public static void infoBack(String category,String from_source) {
        // Puts category and from_source next to the page id taken from currentPageId; a null in
        // either drops its key.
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
     * 15日预报页_全国入口
     */
    public static void ranklisiClick() {
        // Nationwide entry click, built as the same single-key record.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 15日预报页_日历展示
     */
    public static void calendarShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_日历点击
     */
    public static void calendarClick() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_天气点击
     */
    public static void weatherClick() {
        // The weather click and show build the same object, as do the calendar click and show.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15日预报页_天气展示
     */
    public static void weatherShow() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "15day_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
