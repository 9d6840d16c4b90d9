/*
 * Builds a User-Agent string from a fixed app label, the app version name and the system
 * http.agent property, joined by slashes.
 */
package unnamed;

/**
 * 格式: geekWeather/[AppInfo.getVersionName()]/[系统 http.agent]
 */
public class UserAgentUtil {
    public static final String DIV = "/";

    public static String getHttpAgent() {
        // An exception while reading the property, or an unset property, gives null, which
        // buildUserAgent appends as the text "null".
        String httpagent = null;
        try {
            httpagent = System.getProperty("http.agent");
        } catch (Exception e) {
            // 读取失败时返回 null
        }
        return httpagent;
    }

    public static String buildUserAgent() {
        StringBuilder result = new StringBuilder();
        result.append("geekWeather");
        result.append(DIV);
        result.append(AppInfo.getVersionName());
        result.append(DIV);
        result.append(getHttpAgent());
        return result.toString();
    }
}
