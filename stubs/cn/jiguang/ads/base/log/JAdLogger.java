// Stand-in for the JAd SDK's base (an ad service, not served by the registries here): its event
// log, written to android.util.Log.
package cn.jiguang.ads.base.log;

import android.util.Log;

public final class JAdLogger {
    private JAdLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void json(String tag, String json) {
        Log.d(tag, json);
    }
}
