/*
 * Records a template id, the path where it was saved and its last use time, with chained setters.
 * It converts to and from JSON under the keys tpl_id, tpl_save_path and tpl_use_time.
 */
package cn.jiguang.ads.core;

import cn.jiguang.ads.base.log.Logger;

import org.json.JSONObject;

public class NativeAdTemplate {
    public String templateId;
    public String savePath;
    public long useTime;

    public NativeAdTemplate setSavePath(String url) {
        this.savePath = url;
        return this;
    }

    public NativeAdTemplate setTemplateId(String id) {
        this.templateId = id;
        return this;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns null instead of throwing if building the object fails, after logging the error.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("tpl_id", templateId);
            json.put("tpl_save_path", savePath);
            json.put("tpl_use_time", useTime);
            return json;
        } catch (Throwable e) {
            Logger.w("JNativeAdTplInfo", "native ad template to toJSON " + e.getMessage());
            return null;
        }
    }

    @Override
    public String toString() {
        // The label recentUseTime refers to the useTime field.
        return "\n{\n" +
                "  templateId=" + templateId + ",\n" +
                "  savePath=" + savePath + ",\n" +
                "  recentUseTime=" + useTime + "\n" +
                "}";
    }

    public long getUseTime() {
        return useTime;
    }

    public String getSavePath() {
        return savePath;
    }

    public NativeAdTemplate setUseTime(long time) {
        useTime = time;
        return this;
    }

    /**
     * Uses strict getters, so a single missing key, or a null argument, makes the whole result
     * null rather than a partly filled template.
     */
    public static NativeAdTemplate fromJson(JSONObject json) {
        try {
            NativeAdTemplate info = new NativeAdTemplate();
            info.templateId = json.getString("tpl_id");
            info.savePath = json.getString("tpl_save_path");
            info.useTime = json.getLong("tpl_use_time");
            return info;
        } catch (Throwable e) {}
        return null;
    }
}
