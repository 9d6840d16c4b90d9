/*
 * Builds a JSON record for an API error under current_page_id api_error, storing the message and
 * code under reused keys; failures print a stack trace.
 */
package com.component.statistic;

import org.json.JSONObject;

public class ApiErrorStatisticUtil {

    /**
     * API错误信息
     *
     * @param errorMsg 错误信息，记为 from_source
     * @param code     请求结果，记为 request_result
     */
    public static void errorMsg(String errorMsg, String code) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "api_error");
            jsonObj.put("from_source", errorMsg);
            jsonObj.put("request_result", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
