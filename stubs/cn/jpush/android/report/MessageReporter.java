// Stand-in for the JPush SDK's batch reporter (a push service's SDK, not served by the registries
// here): reports the code for each message of the batch through EventReporter.
package cn.jpush.android.report;

import android.content.Context;

import cn.jpush.android.event.EventReporter;
import cn.jpush.android.message.InAppParser;

import java.util.ArrayList;
import java.util.List;

public final class MessageReporter {
    private MessageReporter() {
    }

    public static void report(Context context, List<InAppParser> messages, int code, int extra) {
        if (messages == null) {
            return;
        }
        for (InAppParser message : new ArrayList<>(messages)) {
            EventReporter.report(context, message.messageId, code, extra);
        }
    }
}
