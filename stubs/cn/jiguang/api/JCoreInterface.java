// Stand-in for JCore, the core of the JPush SDK (a push service, not served by the registries here):
// no push server is reachable, so the core never connects and the device has no registration id.
package cn.jiguang.api;

import android.content.Context;

import cn.jiguang.internal.JConstants;

public final class JCoreInterface {
    private static boolean inited;

    private JCoreInterface() {
    }

    public static void init(Context context, boolean isDebug) {
        inited = true;
    }

    /** Whether init was called: the core then runs the work handed to it (JCoreManager). */
    public static boolean isInited() {
        return inited;
    }

    public static int getJCoreSDKVersionInt() {
        return JConstants.SDK_VERSION_INT;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static boolean isTcpConnected() {
        return false;
    }
}
