/*
 * Holds static app-wide values: a working directory under external storage, a mutable flag, two
 * ints and a route path.
 */
package unnamed;

import android.os.Environment;

/**
 * 路径
 */
public class AppPaths {
    /**
     * 工作目录
     */
    public static final String WEATHER_DIR = Environment.getExternalStorageDirectory()
            + "/geekWeather/";

    public static boolean enabled = false;
    public static int typeFirst = 1;
    public static int typeSecond = 2;

    public static final String FEEDBACK_SAVE_PATH = "/feedback/save";
}
