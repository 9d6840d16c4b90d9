/*
 * Holds the state of one download: URL, app metadata, byte progress, status, range flags and the
 * ad it belongs to. Identity is the download URL alone, so equals and hashCode ignore progress and
 * status. getFileName and getSavePath derive the local file location from the URL and the
 * configured download directory. toJson and fromJson round-trip every field, with baseInfo nested
 * as a string.
 */
package cn.jiguang.ads.core;

import android.text.TextUtils;

import cn.jiguang.ads.base.log.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 下载实体类
 */
public class DownloadEntry implements Serializable {
    public String messageId;//消息ID

    public String downloadUrl;//下载地址

    public String appName;//应用名称

    public String appIcon;//应用图标

    public String appPkgName;//应用包名

    public int currentLength = 0;//已下载长度

    public int totalLength = 0;//总长度

    /**
     * Only status 7 is interpreted in this class: toString then shows totalLength as the current
     * length.
     */
    public int status = 0;

    public int percent = 0;//已下载进度

    public boolean canSwipeCancel = true;//下载时是否可滑动取消下载 默认可以取消

    public boolean isSupportRange = false;

    public boolean isUseRange = false;

    public int downloadType = 0;

    /**
     * Defaults to creation time, but fromJson overwrites it with the stored value, or 0 if the key
     * is absent.
     */
    public long addTime = System.currentTimeMillis();

    public NativeAdInfo baseInfo;

    public NativeAdInfo getBaseInfo(){
        return baseInfo;
    }

    public DownloadEntry setAppIcon(String appIcon) {
        this.appIcon = appIcon;
        return this;
    }

    public DownloadEntry setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public DownloadEntry setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloadEntry setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
        return this;
    }

    /**
     * Two entries are equal when their downloadUrl strings match, and TextUtils.equals also treats
     * two null URLs as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadEntry)) {
            return false;
        }
        return TextUtils.equals(downloadUrl, ((DownloadEntry) o).downloadUrl);
    }

    /**
     * Stays consistent with equals, but needs downloadUrl to be non-null.
     */
    @Override
    public int hashCode() {
        return downloadUrl.hashCode();
    }

    @Override
    public String toString() {
        int cur = currentLength;
        // 状态 7 时显示总长度
        if (status == 7) {
            cur = totalLength;
        }
        return cur + " / " + totalLength;
    }

    public DownloadEntry setBaseInfo(NativeAdInfo baseInfo){
        this.baseInfo = baseInfo;
        return this;
    }


    /**
     * The name is the digest of the URL plus the text after its last dot. For ".../app.apk" that
     * gives digest + ".apk".
     */
    public String getFileName(){
        String fileName;
        try{
            if(!TextUtils.isEmpty(downloadUrl)){
                String md5 = CryptoUtil.digestString(downloadUrl);
                // When the digest is empty, a random UUID is used, so repeated calls give
                // different names for the same URL.
                if(TextUtils.isEmpty(md5)){
                    md5 = UUID.randomUUID().toString();
                }
                int idx = downloadUrl.lastIndexOf(".");
                String suffix = downloadUrl.substring(idx);
                if (suffix.indexOf('/') >= 0 || suffix.indexOf('\\') >= 0) {
                    suffix = "";
                }
                fileName = md5 + suffix;
            }else{
                // An empty URL also yields a random UUID with no suffix, so the name is not stable
                // across calls.
                fileName = UUID.randomUUID().toString();
            }
        }catch (Throwable e){
            // Any exception yields an empty name, which getSavePath treats as having no path.
            fileName = "";
        }
        return fileName;
    }

    /**
     * Creates the download directory on demand and joins it with the file name, e.g. "/x/dl" and
     * "abc.apk" give "/x/dl/abc.apk". The result is "" when either part is empty.
     */
    public String getSavePath(){
        String savePath = "";
        String filePath = DownloadConfigUtil.getDownloadPath();
        try{
            if(!TextUtils.isEmpty(filePath)){
                File file = new File(filePath);
                if(!file.exists()){
                    file.mkdirs();
                }

            }
        }catch (Throwable e){
            // A failure while checking or creating the directory clears filePath, so the method
            // returns "".
            filePath = "";
        }
        String fileName = getFileName();
        if(!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileName)){
            savePath = filePath + File.separator + fileName;
        }
        return savePath;
    }


    /**
     * Clears progress but keeps totalLength, so a restarted download still knows its size.
     */
    public void resetProgress(){
        currentLength = 0;
        percent = 0;

    }

    /**
     * Keys mirror field names so fromJson can read them back. baseInfo must be set, because a null
     * baseInfo throws inside the try and the whole result becomes "".
     */
    public String toJson() {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("messageId", messageId);
            object.put("downloadUrl", downloadUrl);
            object.put("appName", appName);
            object.put("appIcon", appIcon);
            object.put("appPkgName", appPkgName);
            object.put("currentLength", currentLength);
            object.put("totalLength", totalLength);
            object.put("status", status);
            object.put("percent", percent);
            object.put("canSwipeCancel", canSwipeCancel);
            object.put("isSupportRange", isSupportRange);
            object.put("isUseRange", isUseRange);
            object.put("addTime", addTime);
            object.put("downloadType", downloadType);
            object.put("baseInfo",baseInfo.toJson());

            json = object.toString();
        } catch (Throwable e) {}
        return json;
    }

    public DownloadEntry setCanSwipeCancel(boolean canSwipeCancel){
        this.canSwipeCancel = canSwipeCancel;
        return this;
    }

    public DownloadEntry setDownloadType(int downloadType){
        this.downloadType = downloadType;
        return this;
    }

    /**
     * Reads the keys written by toJson. Missing keys default to "", 0 or false, so canSwipeCancel
     * becomes false rather than the field default of true. Unparsable input is logged and yields
     * null.
     */
    public static DownloadEntry fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);

            DownloadEntry entry = new DownloadEntry();
            entry.messageId = object.optString("messageId");
            entry.downloadUrl = object.optString("downloadUrl");
            entry.appIcon = object.optString("appIcon");
            entry.appName = object.optString("appName");
            entry.appPkgName = object.optString("appPkgName");
            entry.currentLength = object.optInt("currentLength");
            entry.totalLength = object.optInt("totalLength");
            entry.status = object.optInt("status");
            entry.percent = object.optInt("percent");
            entry.canSwipeCancel =  object.optBoolean("canSwipeCancel");
            entry.isSupportRange = object.optBoolean("isSupportRange");
            entry.isUseRange = object.optBoolean("isUseRange");
            entry.addTime = object.optLong("addTime");
            entry.downloadType = object.optInt("downloadType",0);
            // The nested object is read back as its string form and parsed by
            // NativeAdInfo.fromJson.
            entry.setBaseInfo(NativeAdInfo.fromJson(object.optString("baseInfo","")));

            return entry;
        } catch (Throwable e) {
            Logger.w("JDownloadEntry", "parse download json error, " + e.getMessage());
        }
        return null;
    }
}
