// Stand-in for the JAd SDK's cancel check (an ad service's SDK, not served by the registries here):
// whether the app already cancelled the ads of that package and cancel key; the cancelled keys are
// kept in the SDK's preferences.
package cn.jiguang.ads.core;

import android.content.Context;

public final class NotifyCancelChecker {
    private static final String PREFS = "cn.jiguang.ads.notify.cancel";

    private NotifyCancelChecker() {
    }

    public static boolean isCancelled(Context context, String pkgName, String cancelKey) {
        if (cancelKey == null || cancelKey.isEmpty()) {
            return false;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(pkgName + "|" + cancelKey, false);
    }
}
