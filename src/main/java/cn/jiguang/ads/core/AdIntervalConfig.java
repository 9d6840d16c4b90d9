/*
 * Keeps ad load intervals in milliseconds per tag in two static maps, both seeded for JUnionAdLoad
 * (one minute short, one hour long), and hands out one lazily created instance. getInterval reads
 * only the long map, so values in the short map never affect its result.
 */
package cn.jiguang.ads.core;

import android.util.ArrayMap;

import java.util.Map;

/**
 * 广告请求间隔配置类
 */

public class AdIntervalConfig {

    // 短时间
    public static Map<String, Integer> shortLoadIntervals = new ArrayMap<>();

    // 长时间
    public static Map<String, Integer> longLoadIntervals = new ArrayMap<>();

    static {
        shortLoadIntervals.put("JUnionAdLoad", 60 * 1000 );
        longLoadIntervals.put("JUnionAdLoad", 60*  60 * 1000);
    }

    public volatile static AdIntervalConfig instance;

    public static AdIntervalConfig getInstance() {
        if (instance == null) {
            synchronized (AdIntervalConfig.class) {
                if (instance == null) {
                    instance = new AdIntervalConfig();
                }
            }
        }
        return instance;
    }

    public int getInterval(String tag) {
        Map<String, Integer> longLoadIntervals = AdIntervalConfig.longLoadIntervals;
        if (null != longLoadIntervals) {
            Integer period = longLoadIntervals.get(tag);
            if (null != period) {
                return period;
            }
        }
        // Tags absent from the long map get 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
        return 24 * 60 * 60 * 1000;
    }

}
