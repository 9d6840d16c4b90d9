// Stand-in for the JPush SDK's event reporter (a push service's SDK, not served by the registries
// here; its report server can't be reached): logs each message's reported code, uploads nothing.
package cn.jpush.android.event;

import android.content.Context;

import cn.jpush.android.log.JLogger;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(Context context, String messageId, int code, int extra) {
        JLogger.debug("EventReporter", "report " + messageId + ", code: " + code + ", extra: " + extra);
    }
}
