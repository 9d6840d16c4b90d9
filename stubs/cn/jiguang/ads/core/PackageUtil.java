// Stand-in for the JAd SDK's package and view helper (an ad service's SDK, not served by the
// registries here; the callers also name it SystemUtil): units, installed packages, permissions,
// URLs, intents and web-view settings, through the platform's own APIs.
package cn.jiguang.ads.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.Locale;

public final class PackageUtil {
    private PackageUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static android.util.DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The MD5 of the package's first signature, in lower-case hex, or "" when unknown. */
    public static String getAppSignMd5(Context context, String packageName) {
        try {
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static int getAppVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Whether the permission is granted; on failure, the given default. */
    public static boolean hasPermission(Context context, String permission, boolean fallback) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return fallback;
        }
    }

    /** Whether the app's manifest asks for the permission. */
    public static boolean hasPermissionDefined(Context context, String permission) {
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                for (String p : requested) {
                    if (permission.equals(p)) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /** The SDK's file provider as the app's manifest declares it, or null. */
    public static ProviderInfo getFileProviderInfo(Context context) {
        try {
            return context.getPackageManager().getProviderInfo(
                    new ComponentName(context, "cn.jiguang.ads.base.component.JAdFileProvider"), PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasFileProviderResolves(Context context) {
        return getFileProviderInfo(context) != null;
    }

    /** The activity that installs packages, or null when none answers. */
    public static ComponentName resolveInstallActivity(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file:///x.apk"), "application/vnd.android.package-archive");
        return intent.resolveActivity(context.getPackageManager());
    }

    public static boolean isTranslucentTheme(Activity activity) {
        if (activity == null) {
            return false;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /** ConnectivityManager's type of the active network, -1 without one. */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isValidHttpUrl(String url) {
        return isHttpUrl(url) && Uri.parse(url).getHost() != null;
    }

    public static boolean isGifUrl(String url) {
        return url != null && url.toLowerCase(Locale.ROOT).split("\\?")[0].endsWith(".gif");
    }

    public static boolean isImageUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = url.toLowerCase(Locale.ROOT).split("\\?")[0];
        return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".webp");
    }

    /** The intent of an intent URI (flags as Intent.parseUri), or a view intent of a plain URL. */
    public static Intent parseSafeIntent(String uri, int flags) throws Exception {
        if (uri != null && uri.startsWith("intent:")) {
            Intent intent = Intent.parseUri(uri, flags);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public static Bitmap getRoundedBitmap(Bitmap bitmap, int width, int height, int radius, int border) {
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(border, border, w - border, h - border), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, w, h, true), 0, 0, paint);
        return out;
    }

    public static void configureWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static void enableHiddenWebSetting(WebSettings settings) {
        settings.setAllowFileAccess(false);
    }

    public static void fixWebViewSecurity(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public static void fixWebViewProcess(Context context) {
    }
}
