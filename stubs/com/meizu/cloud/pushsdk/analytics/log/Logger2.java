// Stand-in for Logger2 of Meizu's push analytics SDK (not served by Maven Central): debug lines
// go to Android's log.
package com.meizu.cloud.pushsdk.analytics.log;

import android.util.Log;

public class Logger2 {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
