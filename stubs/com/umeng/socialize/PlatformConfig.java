// Stand-in for the Umeng share SDK's platform settings (share service; not served by the registries
// here): keeps the app ids and keys of each share platform.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each platform's keys in configs under a fixed name; a later call for the same platform
 * replaces the earlier entry.
 */
public final class PlatformConfig {
    public static final Map<String, APPIDPlatform> configs = new HashMap<>();
    private static String wxFileProvider;
    private static String qqFileProvider;

    private PlatformConfig() {
    }

    public static class APPIDPlatform {
        public String appId;
        public String appkey;
        public String redirectUrl;

        APPIDPlatform(String appId, String appkey, String redirectUrl) {
            this.appId = appId;
            this.appkey = appkey;
            this.redirectUrl = redirectUrl;
        }
    }

    public static void setWeixin(String appId, String appSecret) {
        configs.put("WEIXIN", new APPIDPlatform(appId, appSecret, null));
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("QQ", new APPIDPlatform(appId, appKey, null));
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        configs.put("SINA", new APPIDPlatform(key, secret, redirectUrl));
    }

    public static void setWXFileProvider(String provider) {
        wxFileProvider = provider;
    }

    public static void setQQFileProvider(String provider) {
        qqFileProvider = provider;
    }
}
