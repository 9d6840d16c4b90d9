// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// its log, written to android.util.Log.
package cn.jiguang.ads.base.log;

import android.os.Bundle;
import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void dd(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void ww(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void ee(String tag, String msg) { Log.e(tag, msg); }

    public static String toLogString(org.json.JSONObject json) {
        return json == null ? "null" : json.toString();
    }

    public static String toLogString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            sb.append(key).append('=').append(bundle.get(key)).append(' ');
        }
        return sb.append('}').toString();
    }
}
