// Stand-in for the JAd SDK's download-service relay (an ad service's SDK, not served by the
// registries here): a download command (a bundle with its "what") goes to the SDK's other half,
// which runs in this same process, through AdBusiness.
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;

public final class DownloadServiceDispatcher {
    private static final DownloadServiceDispatcher INSTANCE = new DownloadServiceDispatcher();

    public static DownloadServiceDispatcher getInstance() {
        return INSTANCE;
    }

    public void sendToRemoteProcess(Context context, Bundle bundle) {
        AdBusiness.getInstance().receiveOnRemoteProcess(context, bundle, null);
    }

    public void dispatch(Context context, Bundle bundle) {
        sendToRemoteProcess(context, bundle);
    }

    public void handleAction(Context context, Bundle bundle) {
        sendToRemoteProcess(context, bundle);
    }
}
