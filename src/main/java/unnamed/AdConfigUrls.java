package unnamed;

/**
 * The base URLs of the app's servers. None of the servers can be reached from here, so every one
 * defaults to this machine; a stand-in server (or a test) points a domain elsewhere through the
 * URL manager.
 */
public final class AdConfigUrls {
    public static final String LOCAL_BASE_URL = "http://localhost/";

    private AdConfigUrls() {
    }

    public static String getBaseUrl() {
        return "http://localhost";
    }

    public static String getConfigUrl() {
        return LOCAL_BASE_URL + "config/";
    }

    public static String getWeatherBaseUrl() {
        return LOCAL_BASE_URL;
    }

    public static String getWeatherMockBaseUrl() {
        return LOCAL_BASE_URL;
    }

    public static String getHealthMockBaseUrl() {
        return LOCAL_BASE_URL;
    }

    public static String getUserBaseUrl() {
        return LOCAL_BASE_URL;
    }

    public static String getInformationBaseUrl() {
        return LOCAL_BASE_URL;
    }

    public static String getNewsBaseUrl() {
        return LOCAL_BASE_URL;
    }

    public static String getMedicalDictionaryBaseUrl() {
        return LOCAL_BASE_URL;
    }
}
