// Stand-in for the JAd SDK's base (an ad service, not served by the registries here): the service
// of the app that the push core runs in, a subclass of JPush's JCommonService in the manifest.
package cn.jiguang.ads.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    /** The class name of the app's JCommonService, or "" when the manifest names none. */
    public static String getCommonServiceClass(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo s : services) {
                    Class<?> c = Class.forName(s.name);
                    if (cn.jpush.android.service.JCommonService.class.isAssignableFrom(c)) {
                        return s.name;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }
}
