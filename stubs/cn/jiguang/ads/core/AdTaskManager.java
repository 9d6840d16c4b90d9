// Stand-in for the JAd SDK's task scheduler (an ad service's SDK, not served by the registries
// here): on connection and on its task message it sends the reports kept so far.
package cn.jiguang.ads.core;

import android.content.Context;

public final class AdTaskManager {
    private static final AdTaskManager INSTANCE = new AdTaskManager();

    public static AdTaskManager getInstance() {
        return INSTANCE;
    }

    public void onConnected(Context context) {
        ReportUploader.getInstance().uploadPending(context);
    }

    public void onTaskMessage(Context context) {
        ReportUploader.getInstance().uploadPending(context);
    }
}
