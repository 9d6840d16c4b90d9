/*
 * Pairs an int command code with the DownloadInfo it applies to, in one Serializable object.
 * toString renders the code through DictateFormatter instead of printing the raw number.
 */
package com.daldato.calendar.toolkit.downloaderhelper.bean;

import java.io.Serializable;

import unnamed.DictateFormatter;

public class RequestInfo implements Serializable {
    public int dictate;
    public DownloadInfo downloadInfo;

    public int getDictate() {
        return dictate;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDictate(int dictate) {
        this.dictate = dictate;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public String toString() {
        // The command code goes through DictateFormatter, so only this text shows a readable form
        // of it.
        return "RequestInfo{" + "dictate="
                + DictateFormatter.format(dictate)
                + ", downloadInfo=" + downloadInfo +
                '}';
    }
}
