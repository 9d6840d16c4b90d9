package cn.jiguang.ads.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.ads.base.log.Logger;

/**
 * Description: 打开应用商店
 */
public class MarketUtils {

    /**
     * 启动应用商店
     *
     * @return true成功启动，false未找到应用商店
     */
    public static boolean startMarket(Context context, String packageName) {

        // An empty brand ends the attempt, because both routes below depend on it.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            Logger.w("JMarketUtils", "startMarket failed, because not find device brand");
            return false;
        }
        brand = brand.toUpperCase();
        Logger.d("JMarketUtils", "startMarket - brand[" + brand + "], packageName[" + packageName + "]");

        if (TextUtils.equals(brand, "SAMSUNG")) {
            return openSamsungMarket(context, packageName);
        }
        // Unknown brands get null here and return false; no generic store is tried.
        String[] marketPackages = getMarketPackages(brand.toUpperCase());
        if (marketPackages == null) {
            Logger.w("JMarketUtils", "startMarket failed, because market not exists");
            return false;
        }

        // Candidates are tried in array order, so for the OPPO group com.heytap.market is chosen
        // over the other packages when several are installed; if none is installed, targetPkg
        // stays empty and nothing is opened.
        String targetPkg = "";
        //查找市场应用是否安装
        for (String name : marketPackages) {
            if (TextUtils.isEmpty(name)) continue;
            if (PackageUtil.isPackageInstalled(context, name)) {
                targetPkg = name;
                break;
            }
        }

        //打开应用市场
        return !TextUtils.isEmpty(targetPkg) && openMarketInPackage(context, packageName, targetPkg);
    }


    /**
     * 打开指定市场
     *
     * @return true启动成功，false启动失败
     */
    public static boolean openMarketInPackage(Context context, String packageName, String marketPackage) {
        return openMarket(context, packageName, marketPackage);
    }

    /**
     * First tries the intent restricted to marketPackage; if that throws, it retries with no
     * package, so any app registered for market URIs may handle it. FLAG_ACTIVITY_NEW_TASK is
     * needed because the context need not be an Activity.
     */
    public static boolean openMarket(Context context, String packageName, String marketPackage) {
        final String openUri = "market://details?id=" + packageName;
        try {
            Uri uri = Uri.parse(openUri);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(marketPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Logger.d("JMarketUtils", "openMarket openUri: " + openUri + ", market: " + marketPackage);
            return true;
        } catch (Throwable t) {
            Logger.w("JMarketUtils", "openMarket failed, " + t.getMessage());
        }
        try {
            Uri uri = Uri.parse(openUri);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            Logger.w("JMarketUtils", "try openMarket again failed, " + t.getMessage());
        }
        return false;
    }

    public static boolean openSamsungMarket(Context context, String packageName) {
        try {
            // Samsung's store is opened with an http URL aimed at its own package instead of a
            // market URI, and there is no fallback, so any failure returns false.
            Uri uri = Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.sec.android.app.samsungapps");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            Logger.w("JMarketUtils", "openSamsungMarket failed, " + t.getMessage());
        }
        return false;
    }

    /**
     * Matching is exact against upper-case names, so callers must upper-case the brand first;
     * several brands share one store, for example HONOR maps to the same package as HUAWEI.
     */
    public static String[] getMarketPackages(String brand) {
        switch (brand) {
            case "HUAWEI":
            case "HONOR":
                return new String[]{"com.huawei.appmarket"};
            case "XIAOMI":
            case "REDMI":
                return new String[]{"com.xiaomi.market"};
            case "OPPO":
            case "ONEPLUS":
            case "REALME":
                return new String[]{"com.heytap.market", "com.oppo.market", "com.oneplus.market"};
            case "VIVO":
                return new String[]{"com.bbk.appstore"};
            case "MEIZU":
                return new String[]{"com.meizu.mstore"};
            case "360":
                return new String[]{"com.qihoo.appstore"};
            case "LENOVO":
                return new String[]{"com.lenovo.leos.appstore"};
            case "ZTE":
                return new String[]{"zte.com.market"};
            case "XIAOLAJIAO":
                return new String[]{"com.zhuoyi.market"};
            case "NUBIA":
                return new String[]{"com.nubia.neostore"};
            case "SONY":
            case "GOOGLE":
                return new String[]{"com.android.vending"};
            case "MEITU":
                return new String[]{"com.android.mobile.appstore"};
            default:
                return null;
        }
    }
}
