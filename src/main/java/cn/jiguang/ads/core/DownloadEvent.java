/*
 * A mutable record of one download or install event, which is handed to
 * AdReportHelper2.reportRecord. Each setter stores one field and returns the same object, so an
 * event is built in one chained expression such as new
 * DownloadEvent().setInfo(info).setCode(1243). Every field is also public, so code may read or
 * write them directly without the accessors.
 */
package cn.jiguang.ads.core;

import org.json.JSONObject;

public class DownloadEvent {
    public int code;
    public JSONObject extras;
    public String url;
    public String pkgName;
    public Throwable error;
    /**
     * The four state fields start at -1, not Java's default 0, and keep that value until a setter
     * or direct write changes them, so a reader can tell an unset state from a set 0.
     */
    public int installState = -1;
    public int downloadState = -1;
    public int netState = -1;
    public int fileState = -1;
    /**
     * category has a getter but no setter in this class, so it can only be assigned through the
     * public field.
     */
    public int category;
    public int subCode;
    public String desc;
    /**
     * flags starts at 0 and is only replaced as a whole by setFlags; no bit is set or cleared
     * individually here.
     */
    public int flags = 0b0;
    public NativeAdInfo info;

    /**
     * Each setter returns this rather than void so that several values can be set in one
     * expression before the event is reported.
     */
    public DownloadEvent setPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    public DownloadEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getUrl() {
        return url;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getCode() {
        return code;
    }

    public Throwable getError() {
        return error;
    }

    public int getInstallState() {
        return installState;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public int getNetState() {
        return netState;
    }

    public int getFileState() {
        return fileState;
    }

    public String getDesc() {
        return desc;
    }

    public int getCategory() {
        return category;
    }

    public int getFlags() {
        return flags;
    }

    public DownloadEvent setInstallState(int installState) {
        this.installState = installState;
        return this;
    }

    public DownloadEvent setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public DownloadEvent setNetState(int netState) {
        this.netState = netState;
        return this;
    }

    public DownloadEvent setFileState(int fileState) {
        this.fileState = fileState;
        return this;
    }

    public DownloadEvent setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public DownloadEvent setSubCode(int subCode) {
        this.subCode = subCode;
        return this;
    }

    public DownloadEvent setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public DownloadEvent setExtras(JSONObject object) {
        this.extras = object;
        return this;
    }

    public int getSubCode() {
        return subCode;
    }

    public DownloadEvent setError(Throwable throwable) {
        this.error = throwable;
        return this;
    }

    public NativeAdInfo getInfo() {
        return info;
    }

    public DownloadEvent setInfo(NativeAdInfo info) {
        this.info = info;
        return this;
    }
}
