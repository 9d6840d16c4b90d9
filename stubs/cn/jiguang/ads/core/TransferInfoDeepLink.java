// Stand-in for the JAd SDK's deep-link action (an ad service's SDK, not served by the registries
// here): a click opens the ad's URI in the app that handles it (the package, if named).
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jiguang.ads.base.log.Logger;

public class TransferInfoDeepLink extends BaseAdBuilder {
    private static final String TAG = "TransferInfoDeepLink";

    public String uri;
    public String packageName;

    public TransferInfoDeepLink setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public TransferInfoDeepLink setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /** 0 when the URI can be opened; 1803 without a URI, 1804 when the named app is missing. */
    public int checkTransferable(Context context) {
        if (TextUtils.isEmpty(uri)) {
            return 1803;
        }
        if (!TextUtils.isEmpty(packageName) && !PackageUtil.isPackageInstalled(context, packageName)) {
            return 1804;
        }
        return 0;
    }

    /** 0 when the app was opened, 1215 when it could not be. */
    public int transfer(Context context) {
        try {
            Intent intent = PackageUtil.parseSafeIntent(uri, Intent.URI_INTENT_SCHEME);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return 0;
        } catch (Throwable t) {
            Logger.d(TAG, "transfer failed " + t.getMessage());
            return 1215;
        }
    }

    @Override
    public String toString() {
        return "\n{\n  type=" + type + ",\n  uri=" + uri + ",\n  packageName=" + packageName + "\n}";
    }
}
