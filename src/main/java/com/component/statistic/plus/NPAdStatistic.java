/*
 * Reports ad lifecycle events (request, request result, show and click) to the ProjectXNPlusAPI
 * statistics singleton. Each public method builds the same key map from an AdStatisticBean through
 * getAdMapFromBean, logs that map as JSON under a label chosen by ad type, then hands the map to
 * the matching SDK call. adShow is the only method that adds a field, ad_motivating, to the shared
 * set of keys.
 */
package com.component.statistic.plus;

import android.text.TextUtils;
import android.util.Log;

import com.comm.ads.lib.bean.AdStatisticBean;
import com.data.plus.statistic.plus.ProjectXNPlusAPI;
import com.google.gson.Gson;

import java.util.HashMap;

public class NPAdStatistic {

    public static final String TAG = "NPStatistic";

    /**
     * Shared Gson instance used only to render the map for the log line; the SDK call receives the
     * map object itself, not this JSON.
     */
    public static Gson gson = new Gson();


    /**
     * 广告请求
     */
    public static void adRequest(AdStatisticBean bean) {
        HashMap<String, Object> map = getAdMapFromBean(bean);
        String value = gson.toJson(map);
        if (bean != null) {
            // An ad type of "1" switches only the log label to the operations wording; the map
            // sent is the same either way. For a null bean no log is written, but the SDK call
            // below still runs with the null map returned by getAdMapFromBean.
            if ("1".equals(bean.getAdType())) {
                Log.w(TAG, "运营请求：" + value);
            } else {
                Log.w(TAG, "广告请求：" + value);
            }
        }
        ProjectXNPlusAPI.getInstance().onAdRequest(map);
    }

    /**
     * 广告请求结果
     */
    public static void adRequestResult(AdStatisticBean bean) {
        HashMap<String, Object> map = getAdMapFromBean(bean);
        String value = gson.toJson(map);
        if (bean != null) {
            if ("1".equals(bean.getAdType())) {
                Log.w(TAG, "运营请求结果：" + value);
            } else {
                Log.w(TAG, "广告请求结果：" + value);
            }
        }
        ProjectXNPlusAPI.getInstance().onAdRequestResult(map);
    }

    /**
     * 广告展示
     */
    public static void adShow(AdStatisticBean bean) {
        HashMap<String, Object> map = getAdMapFromBean(bean);
        if (bean != null) {
            // Kept inside the null check because getAdMapFromBean returns null for a null bean,
            // and put on that would throw a NullPointerException; it is added before toJson so the
            // log line includes it.
            map.put("ad_motivating", bean.getAdMotivating());
        }
        String value = gson.toJson(map);
        if (bean != null) {
            if ("1".equals(bean.getAdType())) {
                Log.w(TAG, "运营展示：" + value);
            } else {
                Log.w(TAG, "广告展示：" + value);
            }
        }
        ProjectXNPlusAPI.getInstance().onAdShow(map);
    }

    /**
     * 广告点击
     */
    public static void adClick(AdStatisticBean bean) {
        HashMap<String, Object> map = getAdMapFromBean(bean);
        String value = gson.toJson(map);
        if (bean != null) {
            if ("1".equals(bean.getAdType())) {
                Log.w(TAG, "运营点击：" + value);
            } else {
                Log.w(TAG, "广告点击：" + value);
            }
        }
        ProjectXNPlusAPI.getInstance().onAdClick(map);
    }

    /**
     * Flattens the bean into 15 fixed keys in a new map on every call, so adShow can add a key
     * without affecting any other event; a null bean yields null instead of a map.
     */
    public static HashMap<String, Object> getAdMapFromBean(AdStatisticBean bean) {
        if (bean == null) {
            return null;
        }

        String pageTitle;
        // TextUtils.isEmpty is true for both null and "", so page_title is always a string here,
        // while every other value is stored exactly as its getter returns it, null included.
        if (!TextUtils.isEmpty(bean.getPageTitle())) {
            pageTitle = bean.getPageTitle();
        } else {
            pageTitle = "";
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("page_id", bean.getPageId());
        map.put("page_title", pageTitle);
        // ad_position is always sent as an empty string; the bean is not consulted for it.
        map.put("ad_position", "");
        map.put("ad_id", bean.getAdId());
        map.put("ad_name", bean.getAdName());
        map.put("ad_session_id", bean.getAdSessionId());
        map.put("ad_type", bean.getAdType());
        map.put("ad_content_type", bean.getAdContentType());
        map.put("ad_request_type", bean.getAdRequestType());
        map.put("ad_rank", bean.getAdRank());
        // The key is written as ad_tittle and holds getAdTitle(); receivers see this exact key, so
        // changing it changes the recorded field name.
        map.put("ad_tittle", bean.getAdTitle());
        map.put("ad_agency", bean.getAdAgency());
        map.put("request_result", bean.getRequestResult());
        map.put("url", bean.getUrl());
        map.put("ad_click_type", bean.getAdClickType());
        return map;
    }
}
