/*
 * Turns a DownloadEvent or an ad-load JSON object into a status report and passes it to
 * JCoreBridgeHelper for delivery. reportMessage builds a top-level object with the ad id, result
 * code and position, and nests the optional details as a JSON string under data. queryJson then
 * wraps the object: a null wrapper stops the report, otherwise a type field is added before report
 * is called. Both methods log and swallow every exception, so callers never see a failure.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据上报发送类
 */
public class ReportSender {
    public static ReportSender instance;

    /**
     * Creates the shared instance lazily under the class lock; the instance carries no state of
     * its own.
     */
    public static ReportSender getInstance() {
        if (instance == null) {
            synchronized (ReportSender.class) {
                if (instance == null) {
                    instance = new ReportSender();
                }
            }
        }
        return instance;
    }

    public void reportMessage(Context context, DownloadEvent event) {
        try {
            // 基础数据
            JSONObject jsonObject = new JSONObject();
            // 消息 ID
            jsonObject.put("msg_id", event.getInfo().getAdId());
            // 处理结果
            jsonObject.put("result", event.getCode());
            // 消息位置
            jsonObject.put("position", event.getInfo().getAdPosition());
            jsonObject.put("position_id", event.getInfo().getAdPositionId());

            // 扩展数据
            JSONObject newData = new JSONObject();
            // url and err_code are written only together, keyed on a non-empty desc, so a category
            // with an empty desc is dropped.
            if (!TextUtils.isEmpty(event.getDesc())) {
                newData.put("url", event.getDesc());
                newData.put("err_code", event.getCategory());
            }
            // A render of -1 is left out; a render of 0 also adds use_queue=1 below.
            if (event.getInfo().getRender() != -1) {
                newData.put("render_type", event.getInfo().getRender());
            }
            if (!TextUtils.isEmpty(event.getInfo().getSequence())) {
                newData.put("sequence", event.getInfo().getSequence());
            }
            if (event.getInfo().getRender() == 0) {
                newData.put("use_queue", 1);
            }
            // touch_down is sent as [installState, downloadState] only when both are non-negative;
            // for example, install 1 with download -1 sends nothing. touch_up pairs net and file
            // state by the same rule.
            if (event.getInstallState() >= 0 && event.getDownloadState() >= 0) {
                // touch_down
                JSONArray touchDownState = new JSONArray();
                touchDownState.put(event.getInstallState());
                touchDownState.put(event.getDownloadState());
                // 加入扩展数据中
                newData.put("touch_down", touchDownState);
            }
            if (event.getNetState() >= 0 && event.getFileState() >= 0) {
                // touch_up
                JSONArray touchUpState = new JSONArray();
                touchUpState.put(event.getNetState());
                touchUpState.put(event.getFileState());
                // 加入扩展数据中
                newData.put("touch_up", touchUpState);
            }
            // When an error is present, its message is stored under error_message, creating an
            // extras object if the event had none; extras is then sent as a string nested inside
            // the data string.
            JSONObject extras = event.getExtras();
            if (event.getError() != null) {
                if (extras == null) {
                    extras = new JSONObject();
                }
                extras.put("error_message", event.getError().getMessage());
            }
            if (extras != null) {
                newData.put("extra", extras.toString());
            }
            // 页面名称
            newData.put("page_name", event.getPkgName());
            newData.put("sdk_type", 1);
            // 监播链接
            if (event.getFlags() > 0) {
                newData.put("use_monitor_link", 1);
            }
            newData.put("jad_version", JAdGlobal.getSDKVersionName(context));
            newData.put("l_jad_version", JAdGlobal.getLocalSdkVersionName());
            jsonObject.put("data", newData.toString());

            // 组装上报数据
            JSONObject queryResult = JCoreBridgeHelper.queryJson(context, jsonObject, "msg_status");
            // 上报
            if (queryResult == null) {
                Logger.ww("JBdsReporter", "report msg json is null, code: " + event.getCode());
                return;
            }
            // Setting type after queryJson returns replaces any type key the wrapper already held.
            queryResult.put("type", "msg_status");
            JCoreBridgeHelper.report(context, queryResult);
        } catch (Throwable th) {
            Logger.w("JBdsReporter", "report failed " + th.getMessage());
        }
    }

    /**
     * Uses the same wrapping and delivery as reportMessage, but the caller's object goes to
     * queryJson unchanged and is tagged ad_load.
     */
    public void reportAdLoad(Context context, JSONObject event) {
        try {
            JSONObject queryResult = JCoreBridgeHelper.queryJson(context, event, "ad_load");
            if (queryResult == null) {
                Logger.ww("JBdsReporter", "report ad load json is null");
                return;
            }
            queryResult.put("type", "ad_load");
            JCoreBridgeHelper.report(context, queryResult);
        } catch (Throwable th) {
            Logger.w("JBdsReporter", "report failed " + th.getMessage());
        }
    }

}
