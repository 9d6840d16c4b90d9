/*
 * Thin facade over the ProjectXNPlusAPI singleton: each method logs under TAG and then forwards.
 * Event methods split an NPEventBean into its eventCode and the map from getEvents; onClick,
 * onShow and onSlide ignore a null bean, and onCustom skips a null map. Monitor and page-view
 * calls come in start/end pairs keyed by event code or page id, and grand sends a two-key
 * permission map without logging.
 */
package com.component.statistic.plus;

import android.util.Log;

import com.data.plus.statistic.plus.ProjectXNPlusAPI;
import com.google.gson.Gson;

import java.util.HashMap;

public class NPStatistic {

    public static final String TAG = "NPStatistic";

    public static Gson gson = new Gson();

    /**
     * Permission names for the permission argument of grand; grand accepts any string and does not
     * check it against these.
     */
    public interface XNPermission{
        String LOCATION = "location";//定位
        String PHONE = "phone";//电话
        String STORAGE = "storage";//存储空间
    }

    /**
     * 事件结束
     */
    public static void monitorEnd(String eventCode, HashMap<String, Object> property){
        Log.w(TAG, "monitorEnd：" +eventCode);
        // The property map is passed unchanged; monitorStart takes none, so properties are
        // attached only at the end.
        ProjectXNPlusAPI.getInstance().onMonitorEnd(eventCode, property);
    }

    /**
     * 事件开始
     */
    public static void monitorStart(String eventCode){
        Log.w(TAG, "monitorStart：" +eventCode);
        ProjectXNPlusAPI.getInstance().onMonitorStart(eventCode);
    }

    /**
     * 浏览页面开始
     */
    public static void onViewPageStart(String pageId) {
        Log.w(TAG, "onViewPageStart："+pageId);
        ProjectXNPlusAPI.getInstance().onViewPageStart(pageId);
    }

    /**
     * 浏览页面结束
     */
    public static void onViewPageEnd(String pageId, String forePageId) {
        Log.w(TAG, "onViewPageEnd："+pageId + " sourcePageId = " + forePageId);
        // The third SDK argument is always null here.
        ProjectXNPlusAPI.getInstance().onViewPageEnd(pageId, forePageId, null);
    }


    /**
     * 点击事件
     */
    public static void onClick(NPEventBean eventBean) {
        if (eventBean != null){
            // Logs the whole bean through Gson, including its parameters field; getEvents runs
            // only afterwards, so the logged parameters show the previous getEvents result, or an
            // empty map on the bean's first use.
            Log.w(TAG, "onClick：eventCode = "+  eventBean.eventCode + " ::: " + gson.toJson(eventBean));
            ProjectXNPlusAPI.getInstance().onClick(eventBean.eventCode, eventBean.getEvents());
        }
    }

    /**
     * 展示事件
     */
    public static void onShow(NPEventBean eventBean) {
        if (eventBean != null) {
            // getEvents is called twice, and both calls return the same map with the same values.
            Log.w(TAG, "onShow：eventBean.eventCode = "+ eventBean.eventCode + " ::: " + gson.toJson(eventBean.getEvents()));
            ProjectXNPlusAPI.getInstance().onShow(eventBean.eventCode, eventBean.getEvents());
        }
    }

    /**
     * 滑动事件
     */
    public static void onSlide(NPEventBean eventBean) {
        if (eventBean != null) {
            // Unlike onClick, the log omits the event code and shows only the map.
            Log.w(TAG, "onSlide："+ gson.toJson(eventBean.getEvents()));
            ProjectXNPlusAPI.getInstance().onSlide(eventBean.eventCode, eventBean.getEvents());
        }
    }

    /**
     * 自定义事件
     */
    public static void onCustom(String eventCode, HashMap<String, Object> events) {
        // A null map skips both the log and the SDK call; eventCode itself is not checked.
        if (events != null){
            Log.w(TAG, "custom：eventCode = "+  eventCode + " ::: " + gson.toJson(events));
            ProjectXNPlusAPI.getInstance().onCustom(eventCode, events);
        }
    }

    /**
     * 授权
     */
    public static void grand(String permission,String value) {
        // Builds a fresh two-key map on each call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("permission", permission);
        map.put("permission_result", value);
        ProjectXNPlusAPI.getInstance().onGrand(map);
    }
}
