// Stand-in for the JPush SDK's in-app message task (a push service's SDK, not served by the
// registries here; its message renderer is not rebuilt and draws nothing): after the message's
// delay it is on screen (AdDisplayRecord) and tells its handler it was exposed (what 3), and after
// its duration it leaves and tells the handler it ended (what 0), with the style in arg1 and the
// message in obj.
package cn.jpush.android.task;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.display.AdDisplayRecord;
import cn.jpush.android.global.AppContext;
import cn.jpush.android.message.InAppParser;

public class InAppAdTask {
    private final InAppParser message;
    private final Handler handler;

    public InAppAdTask(Context context, InAppParser message, Handler handler) {
        AppContext.init(context);
        this.message = message;
        this.handler = handler;
    }

    public InAppParser getMessage() {
        return message;
    }

    public void start() {
        long delay = (long) (message.displayDelay * 1000);
        handler.postDelayed(() -> {
            AdDisplayRecord.getInstance().onShown(message.styleType);
            handler.sendMessage(handler.obtainMessage(3, message.styleType, 0, message));
            handler.postDelayed(() -> {
                AdDisplayRecord.getInstance().onDismissed(message.styleType);
                handler.sendMessage(handler.obtainMessage(0, message.styleType, 0, message));
            }, message.displayDuration * 1000L);
        }, delay);
    }
}
