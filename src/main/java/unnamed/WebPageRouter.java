/*
 * Opens in-app web pages by packing a url, a title and display flags into a Bundle and routing it
 * through RouterHelper, using the application context from AppContextHolder. The short entry
 * points only fill in defaults and call one of the two builders: openWebPage sets dark font on and
 * full screen off, and openWebPageWithAdPosition adds an ad position with the same defaults.
 */
package unnamed;

import android.os.Bundle;

/**
 * 网页统一跳转
 */
public class WebPageRouter {
    public static void openRankingList(String url, String title, boolean darkFont, boolean fullScreen) {
        openWebPageAtPath("/webPage/webpagenew/RankingListActivity", url, title, darkFont, fullScreen);
    }

    public static void openWebPage(String url, String title) {
        openWebPageWithFlags(url, title, true, false);
    }

    public static void openWebPageWithAdPosition(String url, String title, String adPosition) {
        openWebPageWithAdBlue(url, title, adPosition);
    }

    /**
     * Bundle keys are url, title, isDarkFont, isBlueStyle (always true) and isFullScreen; the
     * target route is the fixed web page activity route.
     */
    public static void openWebPageAtPath(String path, String url, String title, boolean darkFont, boolean fullScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isDarkFont", darkFont);
        bundle.putBoolean("isBlueStyle", true);
        bundle.putBoolean("isFullScreen", fullScreen);
        RouterHelper.navigate(AppContextHolder.getContext(), "/webPage/webpagenew/webpageactivity", bundle);
    }

    /**
     * Builds the same bundle as openWebPageAtPath, plus adPosition.
     */
    public static void openWebPageAtPathWithAd(String path, String url, String title, boolean darkFont, boolean fullScreen, String adPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isDarkFont", darkFont);
        bundle.putBoolean("isBlueStyle", true);
        bundle.putBoolean("isFullScreen", fullScreen);
        bundle.putString("adPosition", adPosition);
        RouterHelper.navigate(AppContextHolder.getContext(), "/webPage/webpagenew/webpageactivity", bundle);
    }

    public static void openWebPageWithFlags(String url, String title, boolean darkFont, boolean fullScreen) {
        openWebPageAtPath("/webPage/webpagenew/webpageactivity", url, title, darkFont, fullScreen);
    }

    public static void openWebPageWithAdBlue(String url, String title, String adPosition) {
        openWebPageAtPathWithAd("/webPage/webpagenew/webpageactivity", url, title, true, false, adPosition);
    }
}
