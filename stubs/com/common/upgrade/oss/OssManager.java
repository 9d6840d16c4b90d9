// Stand-in for the upgrade library's storage client (com.common.upgrade.oss.OssManager, the
// maker's library, not served; its downloads are not stood in): a download fails at
// once, which ends the silent download (UpgradeConfig.downloading is cleared).
package com.common.upgrade.oss;

import android.content.Context;
import android.util.Log;

import unnamed.UpgradeConfig;

public class OssManager {
    private static OssManager instance;
    private final Context context;

    private OssManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OssManager getInstance(Context context) {
        if (instance == null) {
            instance = new OssManager(context);
        }
        return instance;
    }

    public void downLoad(String ossFilePath, long fileSize, String downLoadType) {
        Log.d("OssManager", "storage server not reachable: " + downLoadType + " " + ossFilePath + " not downloaded");
        UpgradeConfig.downloading = false;
    }
}
