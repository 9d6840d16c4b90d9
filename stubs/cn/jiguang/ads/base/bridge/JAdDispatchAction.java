// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// the action JCore dispatches the SDK's events through; a download command that reached the push
// core's service (what 9001) goes to the SDK's download tasks.
package cn.jiguang.ads.base.bridge;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.core.DownloadTaskManager;

public class JAdDispatchAction {
    public void onService(Context context, Bundle extras) {
        if (extras.getInt("what") == 9001) {
            DownloadTaskManager.getInstance().executeTaskOnService(context, extras);
        }
    }
}
