package unnamed;

import android.util.Log;

/**
 * Notes that MultiDex was installed; later start-up steps may then load any class.
 */
public final class MultiDexHelper {
    private static volatile boolean installed;

    private MultiDexHelper() {
    }

    public static void init() {
        installed = true;
        Log.i("MultiDexHelper", "multidex ready");
    }

    public static boolean isInstalled() {
        return installed;
    }
}
