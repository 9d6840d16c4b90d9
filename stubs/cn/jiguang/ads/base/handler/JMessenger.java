// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// the SDK's message bus between its main and remote parts. Both run in this one process here, so
// every message is handed, on the main thread (after its delay), to the dispatch listener the SDK
// registered, if any.
package cn.jiguang.ads.base.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JMessenger {
    public interface Receiver {
        void onMessage(Context context, int what, Bundle bundle, Object extra);
    }

    private static final JMessenger INSTANCE = new JMessenger();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Object> tokens = new ConcurrentHashMap<>();
    private Receiver receiver;

    public static JMessenger getInstance() {
        return INSTANCE;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public void dispatchMessage(Context context, int what, Bundle bundle, Object extra) {
        Receiver r = receiver;
        if (r != null) {
            r.onMessage(context, what, bundle, extra);
        }
    }

    public void sendMainMessage(Context context, int type, int what, Bundle bundle, Object extra, long delayMillis) {
        handler.postAtTime(() -> dispatchMessage(context, what, bundle, extra), token(what),
                SystemClock.uptimeMillis() + delayMillis);
    }

    public void sendRemoteMessage(Context context, int type, int what, Bundle bundle, Object extra) {
        handler.postAtTime(() -> dispatchMessage(context, what, bundle, extra), token(what), SystemClock.uptimeMillis());
    }

    public void sendReportMessage(Context context, int what, Bundle bundle) {
        sendRemoteMessage(context, 0, what, bundle, null);
    }

    public void removeMainMessage(Context context, int what) {
        handler.removeCallbacksAndMessages(token(what));
    }

    private Object token(int what) {
        return tokens.computeIfAbsent(what, k -> new Object());
    }
}
