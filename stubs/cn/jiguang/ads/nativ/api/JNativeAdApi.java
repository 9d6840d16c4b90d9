// Stand-in for the JAd SDK's native ads (an ad service, not served by the registries here): starts
// nothing, since no ad network is reachable.
package cn.jiguang.ads.nativ.api;

import android.content.Context;

public final class JNativeAdApi {
    private static boolean inited;

    private JNativeAdApi() {
    }

    public static void init(Context context) {
        inited = context != null;
    }
}
