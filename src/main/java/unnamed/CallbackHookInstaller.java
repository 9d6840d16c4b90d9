/*
 * Wraps the main-thread Handler of ActivityThread, reached by reflection, so that runtime
 * exceptions raised while it handles a message are logged and dropped when their stack trace text
 * contains one of the configured names. hook() swaps the handler's callback for a lambda that
 * calls handle(), and isIgnored() decides whether a caught exception is rethrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Puts a callback in front of ActivityThread's main handler that swallows the crashes its messages
 * raise inside the listed classes (matched against the stack trace); other errors go on.
 */
public class CallbackHookInstaller {
    private final String[] ignored;

    public CallbackHookInstaller(String[] ignored) {
        // A null list becomes empty, so nothing matches and every exception is rethrown.
        this.ignored = ignored == null ? new String[0] : ignored;
    }

    /** Returns whether the hook is in place. */
    public boolean hook() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            if (thread == null) {
                return false;
            }
            Field mH = threadClass.getDeclaredField("mH");
            mH.setAccessible(true);
            final Handler handler = (Handler) mH.get(thread);
            Field mCallback = Handler.class.getDeclaredField("mCallback");
            mCallback.setAccessible(true);
            final Handler.Callback original = (Handler.Callback) mCallback.get(handler);
            // The previous callback is kept and still runs first, so an earlier hook is chained
            // rather than replaced.
            mCallback.set(handler, (Handler.Callback) msg -> handle(handler, original, msg));
            return true;
        } catch (Throwable t) {
            Log.w("booster", "ActivityThread hook not installed", t);
            return false;
        }
    }

    private boolean handle(Handler handler, Handler.Callback original, Message msg) {
        try {
            // This mirrors Handler.dispatchMessage: the handler's own handleMessage runs only when
            // no callback exists or the callback returns false.
            if (original == null || !original.handleMessage(msg)) {
                handler.handleMessage(msg);
            }
        } catch (RuntimeException e) {
            if (!isIgnored(e)) {
                throw e;
            }
            Log.e("booster", "ActivityThread message " + msg.what + " failed", e);
        }
        // Returning true stops dispatchMessage from calling handleMessage a second time.
        return true;
    }

    private boolean isIgnored(Throwable t) {
        String trace = Log.getStackTraceString(t);
        for (String name : ignored) {
            // Empty names are skipped, since contains("") is true for any trace.
            if (name != null && !name.isEmpty() && trace.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
