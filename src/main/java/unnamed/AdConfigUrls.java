package unnamed;

import android.content.Context;

import com.pelvivel.jk.weabxzl.R;

/**
 * The base URLs of the app's servers, from settings: the system property "server.url.NAME" for
 * the server NAME (the domain names of AppInitHelper: weather, weather-mock, health-mock, user,
 * information, newsUrl, tencent_medical_dictionary; config for the ad configuration), else the
 * system property "server.url", else the resource string server_base_url. None of the servers can
 * be reached from here, so the resource points at this machine; a stand-in server (or a test)
 * names its own address in the property.
 */
public final class AdConfigUrls {

    private AdConfigUrls() {
    }

    static String url(String name) {
        String url = System.getProperty("server.url." + name, System.getProperty("server.url"));
        if (url == null) {
            Context context = AppHolder.getInstance().getContext();
            url = context.getString(R.string.server_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** An outside server's base URL: the system property server.url.NAME, else the given one. */
    public static String url(String name, String defaultUrl) {
        return System.getProperty("server.url." + name, defaultUrl);
    }

    public static String getBaseUrl() {
        String url = url("base");
        return url.substring(0, url.length() - 1);
    }

    public static String getConfigUrl() {
        return url("config") + "config/";
    }

    public static String getWeatherBaseUrl() {
        return url("weather");
    }

    public static String getWeatherMockBaseUrl() {
        return url("weather-mock");
    }

    public static String getHealthMockBaseUrl() {
        return url("health-mock");
    }

    public static String getUserBaseUrl() {
        return url("user");
    }

    public static String getInformationBaseUrl() {
        return url("information");
    }

    public static String getNewsBaseUrl() {
        return url("newsUrl");
    }

    public static String getMedicalDictionaryBaseUrl() {
        return url("tencent_medical_dictionary");
    }
}
