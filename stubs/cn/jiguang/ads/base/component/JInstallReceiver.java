// Stand-in for the JAd SDK's install receiver (an ad service's SDK, not served by the registries
// here): a package that was installed is handed to the SDK's download service.
package cn.jiguang.ads.base.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.ads.core.DownloadServiceHelper;

public class JInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getData() != null) {
            DownloadServiceHelper.getInstance().onApkInstalledCallback(context, intent.getData().getSchemeSpecificPart());
        }
    }
}
