// Stand-in for the JAd SDK's connected-task queue (an ad service's SDK, not served by the
// registries here): work the SDK keeps until the core connects; the SDK's parts here queue none.
package cn.jiguang.ads.core;

import android.content.Context;

public final class ConnectedTaskManager {
    private static final ConnectedTaskManager INSTANCE = new ConnectedTaskManager();

    public static ConnectedTaskManager getInstance() {
        return INSTANCE;
    }

    public void onConnected(Context context) {
    }
}
