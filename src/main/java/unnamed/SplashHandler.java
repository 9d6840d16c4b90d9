/*
 * Main-looper handler that forwards each message to a callback held through a WeakReference, so
 * pending messages don't keep a splash screen reachable once it is gone.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that passes its messages to a splash screen, held weakly.
 */
public class SplashHandler extends Handler {
    public interface HandlerCallback {
        void handleMsg(Message msg);
    }

    private final WeakReference<HandlerCallback> callback;

    public SplashHandler(HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback target = callback.get();
        // Messages arriving after the callback was collected are dropped.
        if (target != null) {
            target.handleMsg(msg);
        }
    }
}
