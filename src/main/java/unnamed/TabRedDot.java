/*
 * Stores the current System.currentTimeMillis() value under redDotKey through PreferenceHelper's
 * putLong.
 */
package unnamed;

public class TabRedDot {
    public static String redDotKey = "tab_video_red_dot_key";

    /**
     * 保存视频tab红点的时间戳
     * */
    public static void saveRedDotTime() {
        PreferenceHelper.getInstance().putLong(redDotKey, System.currentTimeMillis());
    }

}
