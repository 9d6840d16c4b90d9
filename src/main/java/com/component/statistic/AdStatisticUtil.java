/*
 * Builds ad analytics payloads and writes ad events to the log, plus helpers that turn list
 * positions into text labels. A caller fills a ParameterDataBean, through a constructor or
 * getParameterDataBean, and passes it to an event method. The event method serializes it with
 * Gson, parses the text into a JSONObject and logs it under TAG with an event code. getErrorInfo
 * formats request_result text, and the position helpers work in cycles of 13.
 */
package com.component.statistic;

import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

public class AdStatisticUtil {
    public static final String TAG = "TrackNiuDataHelper";
    public static String SUCCESS = "成功";

    /**
     * Gson serializes these public fields by name, so renaming one changes the logged key; fields
     * left null are dropped from the JSON.
     */
    public static class ParameterDataBean {
        /**
         * 当前页面：自定义页面事件属性
         */
        public String current_page_id;
        /**
         * 广告位置：如homepage
         */
        public String ad_position_id;
        /**
         * 广告id：指聚合广告给出的广告的id
         */
        public String ad_id;
        /**
         * 广告来源
         */
        public String ad_from_source;
        /**
         * 请求类型：广告类型
         */
        public String ad_request_type;
        /**
         * 广告平台：如ad_agency
         */
        public String ad_agency;
        /**
         * 请求结果: 请求广告结果, 成功/错误码：错误信息
         */
        public String request_result;
        /**
         * 广告标题：广告服务端返回的广告标题
         */
        public String ad_title;
        public String ad_priority;
        /**
         * No constructor or factory here sets ad_type, so it stays null and absent from the JSON
         * unless a caller assigns it.
         */
        public String ad_type;

        /**
         * ad_request_type comes before ad_priority here, unlike the field order, so positional
         * arguments must follow this parameter list.
         */
        public ParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_from_source,
                                 String ad_request_type, String ad_priority, String ad_agency, String request_result, String ad_title) {
            this.ad_position_id = ad_position_id;
            this.ad_id = ad_id;
            this.ad_priority = ad_priority;
            this.ad_agency = ad_agency;
            this.current_page_id = current_page_id;
            this.request_result = request_result;
            this.ad_request_type = ad_request_type;
            this.ad_from_source = ad_from_source;
            this.ad_title = ad_title;
        }

        /**
         * Passes empty strings for ad_request_type and ad_title, so those keys still appear in the
         * JSON with empty values.
         */
        public ParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_from_source, String ad_priority, String ad_agency, String request_result) {
            this(current_page_id, ad_position_id, ad_id, ad_from_source, "", ad_priority, ad_agency, request_result, "");
        }

        /**
         * ad_from_source, ad_request_type, ad_priority and request_result become empty strings
         * rather than null.
         */
        public ParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_title, String ad_agency) {
            this(current_page_id, ad_position_id, ad_id, "", "", "", ad_agency, "", ad_title);
        }

        public ParameterDataBean() {
        }
    }

    public interface AdPage {
        String START_PAGE = "start_page";
        String HOME_PAGE = "home_page";
        String HOME02_PAGE = "home02_page";
        String REALTIME_PAGE = "realtime_page";
        String DAYS15_PAGE = "15days_page";
        String DESK_PAGE = "desk";
        String INFORMATION_PAGE = "information_page";
    }

    public interface AdTitle {
        String START_HOT = "start_hot";
        String START_COLD = "start_cold";
        String HOME02_24H = "home02_24H";
        String HOME02_FORECAST = "home02_forecast";
        String REALTIME_SUNRISE = "realtime_sunrise";
        String DAYS15_DAILY = "15days_daily";
        String HOME_INSERT = "home_insert";
        String DESK_INSERT = "desk_insert";
        String INFO_PRIVATE = "info_private";
        String LEFT_BOTTOM = "left_bottom";
    }

    /**
     * Shorthand with an empty ad_position_id, which leaves each logged event name without a
     * position prefix.
     */
    public static ParameterDataBean getParameterDataBean(String current_page_id, String ad_id, String ad_from_source, String ad_agency) {
        return getParameterDataBean(current_page_id, "", ad_id, ad_from_source, ad_agency);
    }

    public static ParameterDataBean getParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_from_source,
                                                         String ad_agency) {
        // Only five fields are assigned, so ad_request_type, ad_priority, request_result, ad_title
        // and ad_type stay null and drop out of the JSON, unlike the constructors' empty strings.
        ParameterDataBean parameterDataBean = new ParameterDataBean();
        parameterDataBean.current_page_id = current_page_id;
        parameterDataBean.ad_position_id = ad_position_id;
        parameterDataBean.ad_id = ad_id;
        parameterDataBean.ad_from_source = ad_from_source;
        parameterDataBean.ad_agency = ad_agency;
        return parameterDataBean;
    }


    /**
     * Joins code and message with a colon: 404 and "timeout" give "404:timeout"; a null msg
     * becomes the text null.
     */
    public static String getErrorInfo(int api_code, String msg) {
        return api_code + ":" + msg;
    }

    public static String getErrorInfo(String code, String msg) {
        return code + ":" + msg;
    }

    public static String getErrorInfo(String msg) {
        return msg;
    }


    /**
     * A null bean ends in the catch: Gson writes "null", which the JSONObject constructor rejects
     * because it is not an object, so only a stack trace is printed and nothing is logged.
     */
    public static void adRequest(ParameterDataBean parameterDataBean) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parameterDataBean);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Logged at error level; eventName is the position id followed by a fixed label.
            Log.e(TAG, "eventName: " + parameterDataBean.ad_position_id + "广告请求; eventCode: ad_request; json: " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as adRequest, with eventCode ad_request_result; a null bean ends the same way.
     */
    public static void adRequestResult(ParameterDataBean parameterDataBean) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parameterDataBean);
            JSONObject jsonObj = new JSONObject(jsonStr);
            Log.e(TAG, "eventName: " + parameterDataBean.ad_position_id + "广告请求状态; eventCode: ad_request_result; json: " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void adShow(ParameterDataBean parameterDataBean) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parameterDataBean);
            JSONObject jsonObj = new JSONObject(jsonStr);
            Log.e(TAG, "eventName: " + parameterDataBean.ad_position_id + "广告展示曝光; eventCode: ad_show; json: " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void adClick(ParameterDataBean parameterDataBean) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parameterDataBean);
            JSONObject jsonObj = new JSONObject(jsonStr);
            Log.e(TAG, "eventName: " + parameterDataBean.ad_position_id + "广告点击; eventCode: ad_click; json: " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void adClose(ParameterDataBean parameterDataBean) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parameterDataBean);
            JSONObject jsonObj = new JSONObject(jsonStr);
            Log.e(TAG, "eventName: " + parameterDataBean.ad_position_id + "广告关闭; eventCode: ad_close; json: " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a one-based position to "cycle_slot" in cycles of 13, where offsets 1, 5 and 9 give
     * slots 01, 02 and 03. For example 18 gives (18-5)/13+1 = 2, so "2_02"; any other position,
     * such as 2, falls through to "0_01".
     */
    public static String getAdFloor(int position) {
        // Java's remainder keeps the sign, so position 0 matches no branch and also gets "0_01".
        if ((position - 1) % 13 == 0) {
            return ((position - 1) / 13 + 1) + "_01";
        } else if ((position - 5) % 13 == 0) {
            return ((position - 5) / 13 + 1) + "_02";
        } else if ((position - 9) % 13 == 0) {
            return ((position - 9) / 13 + 1) + "_03";
        }
        return 0 + "_01";
    }

    /**
     * Same cycle test as getAdFloor, but the suffix is the offset itself: 5 gives "1_05" and 22
     * gives (22-9)/13+1 = 2, so "2_09"; unmatched positions keep the default "0_01".
     */
    public static String getAdPositionId(int position) {
        String popType = 0 + "_01";
        if ((position - 1) % 13 == 0) {
            int i = position - 1;
            popType = i / 13 + 1 + "_01";
        } else if ((position - 5) % 13 == 0) {
            int i = position - 5;
            popType = i / 13 + 1 + "_05";
        } else if ((position - 9) % 13 == 0) {
            int i = position - 9;
            popType = i / 13 + 1 + "_09";
        }
        return popType;
    }

    /**
     * Turns a zero-based position into one-based and appends 01 for video or 02 otherwise, so
     * position 0 with isVideo true gives "1_01" and position 3 without video gives "4_02".
     */
    public static String getAdDrawVideoFloor(int position, boolean isVideo) {
        String popType = "";
        popType = (position + 1) + "";
        if (isVideo) {
            popType = popType + "_" + "0" + "1";
        } else {
            popType = popType + "_" + "0" + "2";
        }

        return popType;
    }

}
