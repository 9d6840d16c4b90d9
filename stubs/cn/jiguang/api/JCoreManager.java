// Stand-in for JCore, the core of the JPush SDK (a push service, not served by the registries here):
// events given to the core are dropped, except the work they carry (a Runnable argument), which runs
// on the core's one background thread; dispatch actions are recorded by name.
package cn.jiguang.api;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JCoreManager {
    private static final Map<String, String> ACTIONS = new ConcurrentHashMap<>();
    private static final ExecutorService CORE_THREAD = Executors.newSingleThreadExecutor();

    private JCoreManager() {
    }

    public static void addDispatchAction(String sdkName, String actionClassName) {
        ACTIONS.put(sdkName, actionClassName);
    }

    /**
     * Hands a command that reached the push core's service (its "internal_action" names the SDK)
     * to that SDK's dispatch action: its onService(Context, Bundle), if it has one.
     */
    public static void onService(Context context, android.os.Bundle extras) {
        String action = extras == null ? null : ACTIONS.get(extras.getString("internal_action", ""));
        if (action == null) {
            return;
        }
        try {
            Class<?> c = Class.forName(action);
            c.getMethod("onService", Context.class, android.os.Bundle.class)
                    .invoke(c.getDeclaredConstructor().newInstance(), context, extras);
        } catch (Throwable ignored) {
        }
    }

    public static Object onEvent(Context context, String sdkName, int cmd, Object arg1, Object arg2, Object... extras) {
        if (extras != null) {
            for (Object extra : extras) {
                if (extra instanceof Runnable) {
                    CORE_THREAD.execute((Runnable) extra);
                }
            }
        }
        return null;
    }
}
