// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// the SDK's message bus between its main and remote parts. Both run in this one process here, so
// every message is handed, on the main thread (after its delay), to the parts of the SDK loaded
// under its flag (JObserverManager), and to the receiver set here, if any. Events given to the SDK
// (dispatchMessage) go to every loaded part, which forwards those it handles.
package cn.jiguang.ads.base.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cn.jiguang.ads.base.observer.JObserverManager;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JMessenger {
    public interface Receiver {
        void onMessage(Context context, int what, Bundle bundle, Object extra);
    }

    private static final JMessenger INSTANCE = new JMessenger();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Pending> pending = new CopyOnWriteArrayList<>();
    private Receiver receiver;

    public static JMessenger getInstance() {
        return INSTANCE;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public void dispatchMessage(Context context, int what, Bundle bundle, Object extra) {
        JObserverManager.getInstance().dispatch(context, what, bundle, extra);
        Receiver r = receiver;
        if (r != null) {
            r.onMessage(context, what, bundle, extra);
        }
    }

    public void sendMainMessage(Context context, int type, int what) {
        sendMainMessage(context, type, what, null, null, 0);
    }

    public void sendMainMessage(Context context, int type, int what, Bundle bundle, Object extra) {
        sendMainMessage(context, type, what, bundle, extra, 0);
    }

    /** Sends after a delay; the token (the extra) lets removeMainMessage take it back. */
    public void sendMainMessage(Context context, int type, int what, Bundle bundle, Object extra, long delayMillis) {
        post(context, type, what, bundle, extra, delayMillis);
    }

    public void sendRemoteMessage(Context context, int type, int what, Bundle bundle, Object extra) {
        post(context, type, what, bundle, extra, 0);
    }

    public void sendReportMessage(Context context, int what, Bundle bundle) {
        sendRemoteMessage(context, 0, what, bundle, null);
    }

    public void sendReportMessage(Context context, int type, int what, Bundle bundle, Object extra) {
        sendRemoteMessage(context, type, what, bundle, extra);
    }

    public void removeMainMessage(Context context, int what) {
        remove(what, null, false);
    }

    public void removeMainMessage(Context context, int what, Object token) {
        remove(what, token, true);
    }

    private void post(Context context, int type, int what, Bundle bundle, Object extra, long delayMillis) {
        Pending p = new Pending(what, extra);
        p.run = () -> {
            pending.remove(p);
            JObserverManager.getInstance().handle(context, type, what, bundle, extra);
            Receiver r = receiver;
            if (r != null) {
                r.onMessage(context, what, bundle, extra);
            }
        };
        pending.add(p);
        handler.postAtTime(p.run, SystemClock.uptimeMillis() + delayMillis);
    }

    private void remove(int what, Object token, boolean byToken) {
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending p = it.next();
            if (p.what == what && (!byToken || Objects.equals(p.token, token))) {
                handler.removeCallbacks(p.run);
                pending.remove(p);
            }
        }
    }

    private static final class Pending {
        final int what;
        final Object token;
        Runnable run;

        Pending(int what, Object token) {
            this.what = what;
            this.token = token;
        }
    }
}
