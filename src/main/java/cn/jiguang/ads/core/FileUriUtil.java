package cn.jiguang.ads.core;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.ads.base.component.JAdFileProvider;
import cn.jiguang.ads.base.log.Logger;

import java.io.File;
import java.lang.reflect.Method;

public class FileUriUtil {

    /**
     * Each field is null when its class is absent; the fields are public and non-final, so a later
     * assignment changes which provider is used.
     */
    public static Class androidxFileProvider;
    public static Class supportFileProvider;
    public static Class jadFileProvider;

    static {
        try {
            androidxFileProvider = Class.forName("androidx.core.content.FileProvider");
        } catch (ClassNotFoundException e) {
            androidxFileProvider = null;
        }
        try {
            supportFileProvider = Class.forName("android.support.v4.content.FileProvider");
            // jadFileProvider is probed in both branches, so its lookup does not depend on whether
            // the support library is present.
            try {
                jadFileProvider = Class.forName("cn.jiguang.union.ads.service.JAdFileProvider");
            } catch (ClassNotFoundException e) {
                jadFileProvider = null;
            }
        } catch (ClassNotFoundException e) {
            supportFileProvider = null;
            try {
                jadFileProvider = Class.forName("cn.jiguang.union.ads.service.JAdFileProvider");
            } catch (ClassNotFoundException e1) {
                jadFileProvider = null;
            }
        }
    }

    /** Android 7.0 安装适配 */
    public static Uri getFileUri(Context context, File file) {
        Uri uri;
        // Same test as ApkInstaller.installApk, so both agree on when a content URI is needed.
        if (Build.VERSION.SDK_INT >= 29 || Build.VERSION.SDK_INT >= 24 && context.getApplicationInfo().targetSdkVersion >= 24) {
            String packageName = context.getPackageName();
            uri = getUriForFile(context, packageName + ".fileprovider", file);
            // getUriForFile's failure value, Uri.EMPTY, has an empty path, so this test catches
            // failed reflection as well as null.
            if (uri == null || TextUtils.isEmpty(uri.getPath())) {
                uri = getUriForFile(context, packageName + ".JAdFileProvider", file);
            }
            if (uri != null) {
                if (!TextUtils.isEmpty(uri.getPath())) {
                    return uri;
                }
                // An empty-path result is returned as-is only when the probed JAdFileProvider
                // class was not found; in every other case, including a null uri, the SDK's own
                // JAdFileProvider builds the URI.
                if (jadFileProvider == null) {
                    return uri;
                }
            }
            return JAdFileProvider.getUriForFile(context, packageName + ".JAdFileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        // On any failure this returns Uri.EMPTY: neither class loaded, the method lookup throwing,
        // or the invocation throwing. androidx is preferred when both libraries are present.
        Uri uri = Uri.EMPTY;
        Method getUriMethod = null;
        try {
            if (androidxFileProvider != null) {
                // androidx
                getUriMethod = androidxFileProvider.getMethod("getUriForFile", Context.class, String.class, File.class);
                Logger.d("JDlChecker", "FileProvider androidx support->androidx");
            }
        } catch (Throwable th) {
            Logger.w("JDlChecker", "FileProvider androidx not find, " + th.getMessage());
            return uri;
        }

        try {
            if (getUriMethod == null) {
                // android.support
                if (supportFileProvider != null) {
                    getUriMethod = supportFileProvider.getMethod("getUriForFile", Context.class, String.class, File.class);
                    Logger.d("JDlChecker", "FileProvider support support->androidx");
                }
            }
        } catch (Throwable th) {
            Logger.w("JDlChecker", "FileProvider support not find, " + th.getMessage());
            return uri;
        }

        if (getUriMethod != null) {
            try {
                return (Uri) getUriMethod.invoke(null, context, authority, file);
            } catch (Throwable th) {
                Logger.w("JDlChecker", "get file uri failed, " + th.getMessage());
                return uri;
            }
        }

        return uri;
    }
}
