/*
 * A mutable Serializable record of one download that is created once per task and then updated.
 * The constructor fixes the source url, the absolute target path, the version and the expected
 * md5. The setters then move the status, progress and size as the download runs. getUniqueId
 * combines the fixed fields into one key.
 */
package com.daldato.calendar.toolkit.downloaderhelper.bean;

import java.io.File;
import java.io.Serializable;

/**
 * State of one APK download as it travels in broadcasts: where from and to, the expected md5, the
 * status (see the STATUS_ constants) and the progress in percent.
 */
public class FileInfo implements Serializable {
    /**
     * Statuses are compared only by value, so each constant must stay distinct. A new record
     * starts at STATUS_NONE.
     */
    public static final int STATUS_WAITING = 42;
    public static final int STATUS_DOWNLOADING = 43;
    public static final int STATUS_FAILED = 44;
    public static final int STATUS_NONE = 45;
    public static final int STATUS_FINISHED = 46;
    public static final int STATUS_PAUSED = 47;

    public String url;
    public String filePath;
    public String versionCode;
    public String mApkMd5;
    public int downloadStatus = STATUS_NONE;
    public float progress;
    public long size;

    /**
     * Keeps only the absolute path, so a null file throws NullPointerException here.
     */
    public FileInfo(String url, File file, String versionCode, String mApkMd5) {
        this.url = url;
        this.filePath = file.getAbsolutePath();
        this.versionCode = versionCode;
        this.mApkMd5 = mApkMd5;
    }

    /**
     * Joins url, version and path with "_". For example, url "u", version "3" and path "/d/a.apk"
     * give "u_3_/d/a.apk". A new version or a new path therefore gives a different key.
     */
    public String getUniqueId() {
        return url + "_" + versionCode + "_" + filePath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds a new File from the stored path on each call.
     */
    public File getFile() {
        return new File(filePath);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getmApkMd5() {
        return mApkMd5;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "FileInfo{url='" + url + "', filePath='" + filePath + "', status=" + downloadStatus
                + ", progress=" + progress + '}';
    }
}
