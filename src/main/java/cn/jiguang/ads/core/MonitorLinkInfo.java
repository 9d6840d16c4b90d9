/*
 * Holds one monitor link and its type; the setters return this so both fields can be set in one
 * chained expression, and toString spreads the fields over several lines.
 */
package cn.jiguang.ads.core;

/**
 * Description: 监控链接实体类
 */
public class MonitorLinkInfo {
    public int linkType;
    public String monitorLink;

    public int getLinkType() {
        return linkType;
    }

    public MonitorLinkInfo setLinkType(int linkType) {
        this.linkType = linkType;
        return this;
    }

    public String getMonitorLink() {
        return monitorLink;
    }

    public MonitorLinkInfo setMonitorLink(String monitorLink) {
        this.monitorLink = monitorLink;
        return this;
    }

    @Override
    public String toString() {
        return "\n MonitorLinkInfo{" +
                "\n linkType=" + linkType +
                ",\n monitorLink='" + monitorLink +
                "\n}";
    }
}
