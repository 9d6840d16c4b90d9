/*
 * Mutable holder for one ad load call, with its load type, status, ad position and call time,
 * whose toString joins them for log output.
 */
package cn.jiguang.ads.core;

public class AdLoadRecord {

    public int loadType;

    public int loadStatus;

    public long callTime;

    public String adPosition;

    @Override
    public String toString() {
        return "loadType=" + loadType + "loadStatus=" + loadStatus + "adPosition=" + adPosition + ", callTime=" + callTime;
    }
}
