/*
 * Holds everything needed for one APK download: source URL, target file, version code, an action
 * label and the expected MD5. It is Serializable so a whole instance can travel inside
 * RequestInfo.
 */
package com.daldato.calendar.toolkit.downloaderhelper.bean;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;

/**
 * 类说明：apk下载信息
 */
public class DownloadInfo implements Serializable {

    /**
     * Every field is public and also has an accessor, so callers may write either way.
     */
    public String url;
    public File file;
    public String versionCode;
    public String action;
    public String mApkMd5;

    public DownloadInfo(@Nullable String url, @Nullable File file, @Nullable String action, @Nullable String versionCode, @Nullable String mApkMd5) {
        this.url = url;
        this.file = file;
        this.versionCode = versionCode;
        this.action = action;
        this.mApkMd5 = mApkMd5;
    }

    public String getAction() {
        return action;
    }

    public File getFile() {
        return file;
    }

    /**
     * Joins URL, version code and absolute path with underscores, e.g. url "u", versionCode "3",
     * file /a/x.apk gives "u_3_/a/x.apk". A null url or version prints as "null", but the file
     * must be set or getAbsolutePath throws NullPointerException.
     */
    public String getUniqueId() {
        return url + "_" + versionCode + "_" + file.getAbsolutePath();
    }

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getmApkMd5() {
        return mApkMd5;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setmApkMd5(String mApkMd5) {
        this.mApkMd5 = mApkMd5;
    }

    @Override
    public String toString() {
        // Shows only URL, file and action; the version code and MD5 are left out.
        return "DownloadInfo{" +
                "url='" + url + '\'' +
                ", file=" + file +
                ", action='" + action + '\'' +
                '}';
    }
}
