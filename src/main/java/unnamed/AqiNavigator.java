package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jaldatec.module.weather.app.MainApp;

/**
 * Opens pages from the weather pages and the notification: the app itself, and the system's
 * settings for the app, location and network, and web pages.
 */
public class AqiNavigator {
    /** True while a permission dialog has sent the user to the system's permission request. */
    public static boolean permissionChecking;
    /** Set by a page that has just opened another page, so that a second tap opens nothing; cleared on the home page's resume. */
    public static boolean skipNavigation;

    /** Starts the app from its launcher page. */
    public static void openAqiPage() {
        Context context = MainApp.getContext();
        if (context == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens a web page (a push's page) in the browser; the title is the page's own. */
    public static void openUrl(Context context, String title, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the air quality page (of the current city) from a weather page; source names the caller. */
    public static void open(Context context, String source, String areaCode) {
        if (context != null) {
            start(context, new Intent().setClassName(context, "com.jaldatec.module.weather.modules.airquality.mvp.ui.activity.AirQualityActivity"));
        }
    }

    /** Opens the air quality page from a home card (same as open). */
    public static void openAqiDetail(Context context, String source, String areaCode) {
        open(context, source, areaCode);
    }

    /** Calls a phone number (the phone permission is granted first). */
    public static void openWebPage(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /** Opens a web page in the app's web view, under its title. */
    public static void openWebPage(Context context, String title, String url) {
        NavUtil.openWebPageWithTitle(context, title, url);
    }

    /** Opens an ad's web page under its title in the app's web view (CallbackAppService.startWebPage). */
    public static void navigate(String title, String url, String backOpenDetails) {
        NavUtil.openWebPageWithTitle(MainApp.getContext(), title, url);
    }

    /**
     * Opens the in-app ad page (InnerHotFlashActivity) started from `from`: 10 shows the home
     * page's second-floor ad, any other value the weather page's slide ad.
     */
    public static void openAqiPageByType(Context context, int from) {
        if (context != null) {
            start(context, new Intent().setClassName(context, "com.module.main.weather.modules.flash.InnerHotFlashActivity").putExtra("from", from));
        }
    }

    /** Opens the weather page's slide ad (the in-app ad page) when its position is open. */
    public static void openHomeAdPage(Context context) {
        if (AdEngineManager.getInstance().isAdOpen("jike_weather_slide")) {
            openAqiPageByType(context, 0);
        }
    }

    /** Opens the page of a push (type 8): its "url" under its "title". */
    public static void openPushPage(Context context, String pushData) {
        java.util.Map<?, ?> data = GsonUtils.getInstance().fromJson(pushData, java.util.Map.class);
        if (data != null && data.get("url") != null) {
            Object title = data.get("title");
            openWebPage(context, title == null ? "" : title.toString(), data.get("url").toString());
        }
    }

    /** Opens today's detail page of the city (a day-weather push); source names the caller. */
    public static void openWeatherDetail(Context context, String source, String areaCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, com.comm.common_res.helper.WeatherDataHelper.DAY_DETAIL_ACTIVITY)
                .putExtra("temperature", "0").putExtra("areaCode", areaCode)
                .putExtra("cityName", CityNameUtils.getCityName(areaCode))
                .putExtra("date", String.valueOf(System.currentTimeMillis())).putExtra("source", source);
        start(context, intent);
    }

    public static void openUserAgreement(Context context) {
        NavUtil.openUserAgreement(context);
    }

    public static void openPrivacyPolicy(Context context) {
        NavUtil.openPrivacyPolicy(context);
    }

    public static void openAppSettings(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    public static void openGpsSettings(Context context) {
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openNetworkSettings(Context context) {
        start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    private static void start(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
