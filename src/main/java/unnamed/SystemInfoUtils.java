/*
 * Gives the device's Android release string, as the platform reports it.
 */
package unnamed;

import android.os.Build;

public class SystemInfoUtils {
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
