// Stand-in for the JPush SDK's global context (a push service's SDK, not served by the registries
// here): the application context of the first context the SDK's in-app part was given.
package cn.jpush.android.global;

import android.content.Context;

public final class AppContext {
    private static volatile Context context;

    private AppContext() {
    }

    public static void init(Context c) {
        if (context == null && c != null) {
            context = c.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}
