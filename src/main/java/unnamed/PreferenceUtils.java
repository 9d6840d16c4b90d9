/*
 * Opens the named preference file in the given mode directly from the caller's context, with no
 * caching.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preference files.
 */
public class PreferenceUtils {

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
