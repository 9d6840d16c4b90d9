package com.common.webviewservice.entity;

/**
 * The JSON passed between a web page and the video-ad bridge: the page's request (requestId,
 * adType, pid), the event reported back (logType, ua) and the device parameters.
 */
public class XMJsBridgeBean {
    public String requestId;
    public String adType;
    public String pid;
    public int logType;
    public String ua;
    public String userAgent;
    public String networkType;
    public String imei;
    public String mac;
    public String oaid;
    public String versionName;

    public void setLogType(int logType) {
        this.logType = logType;
    }
}
