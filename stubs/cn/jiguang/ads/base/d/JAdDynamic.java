// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// loads the SDK's parts by class name (the core and the notification part); a part that this
// build doesn't hold is left out.
package cn.jiguang.ads.base.d;

import android.content.Context;

import cn.jiguang.ads.base.observer.JObserverManager;

public final class JAdDynamic {
    private static final JAdDynamic INSTANCE = new JAdDynamic();

    public static JAdDynamic getInstance() {
        return INSTANCE;
    }

    public void observerCore(Context context) {
        JObserverManager.getInstance().observer("cn.jiguang.ads.core.JAdObserver");
    }

    public void observerNotify(Context context) {
        JObserverManager.getInstance().observer("cn.jiguang.ads.notify.JNotifyAdObserver");
    }

    public void observerTransfer(Context context) {
    }
}
