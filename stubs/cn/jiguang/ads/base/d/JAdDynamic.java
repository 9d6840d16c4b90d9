// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// watches for the SDK's dynamically loaded parts; none is loaded here.
package cn.jiguang.ads.base.d;

import android.content.Context;

public final class JAdDynamic {
    private static final JAdDynamic INSTANCE = new JAdDynamic();

    public static JAdDynamic getInstance() {
        return INSTANCE;
    }

    public void observerCore(Context context) {
    }

    public void observerNotify(Context context) {
    }

    public void observerTransfer(Context context) {
    }
}
