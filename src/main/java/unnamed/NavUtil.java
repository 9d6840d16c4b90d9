/*
 * Static helpers that open screens. Most of them fill a Bundle with a page url, a title and style
 * flags and pass it to RouterHelper.navigate for the web page route. The rest start activities
 * through ARouter, through explicit or system Intents, or through settings screens that report
 * back by request code. Many public methods only forward to one of a few builders:
 * openWebPageWithAd leads to launchWebPageWithAd, openWebPage to openWebActivity, and openUrl,
 * openUrlWithTitle and openUrlWithoutTitle to openWebPageWithOptions. Several builders navigate
 * with MainApp.getContext() rather than a caller's Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.utils.DeviceUtils;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.main.activity.MainActivity;
import com.module.main.weather.modules.flash.FlashHotActivity;

public class NavUtil {
    public static final String TAG = "NavUtil";
    public static boolean isEnabled;

    /**
     * Forwards to launchWebPageWithAd with isDarkMode true and isFullScreen false. The caller
     * passes no Context because that method navigates with the application context.
     */
    public static void openWebPageWithAdPosition(String baseUrl,String title,String adPosition) {
        launchWebPageWithAd("/webPage/webpagenew/webpageactivity", baseUrl, title, true, false, adPosition);
    }

    /**
     * Forwards its three arguments unchanged to openWebPageWithAdPosition.
     */
    public static void openWebPageWithAd(String baseUrl, String title, String adPosition) {
        openWebPageWithAdPosition(baseUrl, title, adPosition);
    }


    /**
     * 启动排行榜
     *
     * @param baseUrl
     * @param title
     * @param isDarkFont
     * @param isFullScreen
     */
    public static void openRankingActivity(String baseUrl, String title, boolean isDarkFont, boolean isFullScreen) {
        // Forwards all arguments to openWebActivity, which builds the bundle and navigates.
        openWebActivity("/webPage/webpagenew/RankingListActivity", baseUrl, title, isDarkFont, isFullScreen);
    }


    public static void openWebPage(String baseUrl, String title) {
        openWebPageOptions(baseUrl, title, true, false);
    }


    /**
     * 打开webview
     *
     * @param router
     * @param baseUrl
     * @param title
     * @param isDarkFont
     * @param isFullScreen
     */
    public static void openWebActivity(String router, String baseUrl, String title, boolean isDarkFont, boolean isFullScreen) {

        // Keys put here are the ones the web page reads: url, title, isDarkFont (false),
        // isBlueStyle (true) and isFullScreen. Navigation uses MainApp.getContext(), so this works
        // from code that holds no Context.
        Bundle bundle = new Bundle();
        bundle.putString("url", baseUrl);
        bundle.putString("title", title);
        bundle.putBoolean("isDarkFont", false);
        bundle.putBoolean("isBlueStyle", true);
        bundle.putBoolean("isFullScreen", isFullScreen);
        RouterHelper.navigate(MainApp.getContext(), "/webPage/webpagenew/webpageactivity", bundle);
    }

    public static void openUrlWithTitle(Context context, String title, String baseUrl) {
        openUrlWithTitleBar(context, title, baseUrl, true);
    }

    public static void openWebPageWithTitle(Context context, String title, String baseUrl) {
        // A null context returns quietly without navigating.
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", baseUrl);
        bundle.putString("title", title);
        bundle.putBoolean("isDarkFont",  false);
        bundle.putBoolean("isBlueStyle", true);
        RouterHelper.navigate(context, "/webPage/webpagenew/webpageactivity", bundle);
    }

    /**
     * The three colors go into the bundle as resource ids, not resolved color ints. The two page
     * ids travel under the fromSourcePageId and currentPageId keys.
     */
    public static void openWebPageWithColors(Context context, String baseUrl, String title, String currentPageId,String fromSourcePageId) {
        int titleColor = R.color.color_262626;
        int statusColor = R.color.color_F6F6F6;
        int titleBarColor = R.color.color_F6F6F6;
        Bundle bundle = new Bundle();
        bundle.putString("url", baseUrl);
        bundle.putString("title", title);
        bundle.putBoolean("isDarkFont",  false);
        bundle.putBoolean("isBlueStyle", true);
        bundle.putBoolean("isShowShadow", true);
        bundle.putInt("titleColor", titleColor);
        bundle.putInt("statusColor", statusColor);
        bundle.putInt("titleBarColor", titleBarColor);
        bundle.putString("fromSourcePageId", fromSourcePageId);
        bundle.putString("currentPageId", currentPageId);
        RouterHelper.navigate(context, "/webPage/webpagenew/webpageactivity", bundle);
    }
    public static void openWebPageNoShadow(Context context, String title, String baseUrl) {
        // Returns without navigating when context is null.
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", baseUrl);
        bundle.putString("title", title);
        bundle.putBoolean("isDarkFont",  false);
        bundle.putBoolean("isBlueStyle", true);
        RouterHelper.navigate(context, "/webPage/webpagenew/webpageactivity", bundle);
    }

    public static void openUrl(Context context, String baseUrl) {
        openUrlWithTitleBar(context, "", baseUrl, true);
    }

    /**
     * Fixes isDarkFont to false and isBlueStyle to true, and passes the title-bar choice through.
     */
    public static void openUrlWithTitleBar(Context context, String title, String baseUrl, boolean isShowTitleBar) {
        openWebPageWithOptions(context, baseUrl, title, isShowTitleBar, false, true);
    }

    public static void openWebPageWithOptions(Context context, String baseUrl, String title, boolean isShowTitleBar, boolean isDarkFont, boolean isBlueStyle) {
        Bundle bundle = new Bundle();
        bundle.putString("url", baseUrl);
        // An empty or null title leaves the "title" key out of the bundle entirely. For example,
        // openUrl(ctx, url) passes "", so the page receives no title entry.
        if (!TextUtils.isEmpty(title))
            bundle.putString("title", title);
        bundle.putBoolean("isShowTitleBar", isShowTitleBar);
        bundle.putBoolean("isDarkFont",  false);
        bundle.putBoolean("isBlueStyle", true);
        RouterHelper.navigate(context, "/webPage/webpagenew/webpageactivity", bundle);
    }

    public static void openUrlWithoutTitle(Context context, String baseUrl, boolean isShowTitleBar, boolean isDarkFont, boolean isBlueStyle) {
        // Passes "" as the title, so no title key is written.
        openWebPageWithOptions(context, baseUrl, "", isShowTitleBar, isDarkFont, isBlueStyle);
    }


    public static void launchWebPageWithAd(String routePath, String baseUrl, String title,
                                            boolean isDarkMode, boolean isFullScreen, String adPosition) {

        // Same keys as openWebActivity plus the adPosition string. The bundle goes to the web page
        // route through the application context.
        Bundle args = new Bundle();
        args.putString("url", baseUrl);
        args.putString("title", title);
        args.putBoolean("isDarkFont", false);
        args.putBoolean("isBlueStyle", true);
        args.putBoolean("isFullScreen", isFullScreen);
        args.putString("adPosition", adPosition);

        RouterHelper.navigate(MainApp.getContext(),
                "/webPage/webpagenew/webpageactivity",
                args
        );
    }

    public static void openWaterDetail(@NonNull Context context, String cityName) {
        // navigation() with no Context starts from the context ARouter was initialised with;
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start an activity. The city name
        // travels under the key "district".
        ARouter.getInstance().build("/app/WaterDetailActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("district", cityName)
                .navigation();
    }

    public static void openWaterDetailFromNotification(@NonNull Context context, String cityName,boolean isFromNotification) {
        // Same route and flags as openWaterDetail, with an extra isFromNotification boolean.
        ARouter.getInstance().build("/app/WaterDetailActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("district", cityName)
                .withBoolean("isFromNotification", isFromNotification)
                .navigation();
    }

    public static void openWebPageWithCityAndVersion(Context context, String title, String url, String homePageUrl, String fromSourcePageId, String currentPageId) {
        homePageUrl = homePageUrl + "?source=geek&cityName=" + Uri.encode("台风路径") + "&versionCode=" + DeviceUtils.getVersionCode(context);
        Bundle bundle = new Bundle();
        bundle.putString("url", homePageUrl);
        if (TextUtils.isEmpty(title) == false) {
            bundle.putString("title", title);
        }
        bundle.putBoolean("isDarkFont", false);
        bundle.putBoolean("isBlueStyle", true);
        bundle.putBoolean("isShowShadow", true);
        RouterHelper.navigate(context, "/webPage/webpagenew/webpageactivity", bundle);
    }


    public static void openPrivacyPolicy(Context context) {
        // The URL is the AdConfigUrls base plus a fixed protocol path. context must be non-null
        // because the title is read from its resources.
        String url = AdConfigUrls.getBaseUrl()+"/protocol/privacy?source=geekFive";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", context.getResources().getString(R.string.h5_privacy_policy));
        bundle.putBoolean("isDarkFont", false);
        bundle.putBoolean("isBlueStyle", true);
        bundle.putBoolean("isShowShadow", true);
        RouterHelper.navigate(context, "/webPage/webpagenew/webpageactivity", bundle);
    }


    public static void openUserAgreement(Context context) {
        // Built like openPrivacyPolicy, but with the user protocol path and title string.
        String url =AdConfigUrls.getBaseUrl() + "/protocol/user?source=geekFive";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", context.getResources().getString(R.string.h5_user_protocol));
        bundle.putBoolean("isDarkFont", false);
        bundle.putBoolean("isBlueStyle", true);
        bundle.putBoolean("isShowShadow", true);
        RouterHelper.navigate(context, "/webPage/webpagenew/webpageactivity", bundle);
    }



    /**
     * 打开限时福利
     *
     * @param context
     */
    public static void openFlashHot(Context context) {
        // Starts FlashHotActivity with the caller's context and no FLAG_ACTIVITY_NEW_TASK, so the
        // context should be an Activity.
        Intent flashHotIntent = new Intent(context, FlashHotActivity.class);
        context.startActivity(flashHotIntent);
    }

    /**
     * 进入后台
     *
     * @param context
     */
    public static void goToHome(Context context) {
        // ACTION_MAIN with CATEGORY_HOME brings the launcher to the front, which sends this app to
        // the background. FLAG_ACTIVITY_NEW_TASK lets any Context start it.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(i);
    }


    /**
     * 首页
     *
     * @param context
     */
    public static void openMainActivity(Context context, String type, String areaCode) {
        LogUtils.log("dkk", "gotoMainActivity() type:" + type);
        Intent jumpIntent = new Intent(context, MainActivity.class);
        // "from" is always 1 for launches made here.
        jumpIntent.putExtra("from", 1);
        // type is added only together with areaCode, and both depend on areaCode alone. For
        // example, type "x" with a null areaCode adds neither extra.
        if (!TextUtils.isEmpty(areaCode)) {
            jumpIntent.putExtra("type", type);
            jumpIntent.putExtra("areaCode", areaCode);
        }
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in its
        // task instead of stacking a new copy. FLAG_ACTIVITY_NEW_TASK allows a non-activity
        // context.
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(jumpIntent);
    }






    /**
     * 去设置系统权限设置页面
     *
     * @param activity 如需处理回调，此处需要传入Activity
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // A "package:" URI with this app's package name makes the settings screen show this
            // app's details page.
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start settings is printed and swallowed, so the caller is never told
            // about it.
            e.printStackTrace();
        }
    }

    /**
     * 去设置系统权限设置页面
     *
     * @param context 如需处理回调，此处需要传入Activity
     */
    public static void openAppSettingsForResult(Context context) {
        if (context == null) {
            return;
        }
        // context must actually be an Activity, because it is cast before startActivityForResult.
        // The result comes back to that activity's onActivityResult with request code 1356.
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        ((Activity) context).startActivityForResult(intent, 1356);
    }

    public static void openAppSettingsWithRequestCode(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        try {
            // Like openAppSettings, but the caller chooses the request code that onActivityResult
            // will receive.
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去设置系统定位设置页面
     *
     * @param context
     */
    public static void openLocationSettings(Context context) {
        if (context == null) {
            return;
        }
        // Uses request code 1356, the same as openAppSettingsForResult and openAirplaneSettings,
        // so the code alone does not show which screen returned. context is cast to Activity.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ((Activity) context).startActivityForResult(intent, 1356);
    }


    /**
     * 去设置系统飞行模式设置页面
     *
     * @param context
     */
    public static void openAirplaneSettings(Context context) {
        if (context == null) {
            return;
        }
        // context is cast to Activity; the result returns with request code 1356.
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        ((Activity) context).startActivityForResult(intent, 1356);
    }

    /**
     * 直接设置系统日期设置页面
     *
     * @param context
     */
    public static void openDateSettings(Context context) {
        if (context == null) {
            return;
        }
        // context is cast to Activity; the result returns with request code 1248.
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        ((Activity) context).startActivityForResult(intent, 1248);
    }



    public static void openWebPageOptions(String baseUrl, String title, boolean isDarkFont, boolean isFullScreen) {
        // Forwards to openWebActivity with the web page route.
        openWebActivity("/webPage/webpagenew/webpageactivity", baseUrl, title, isDarkFont, isFullScreen);
    }


}
