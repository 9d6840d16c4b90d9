/*
 * Static access to the calendar preference file. Each getter and setter goes through prefs(),
 * which looks the file up on every call. It uses the context given to init or, before init,
 * AppHolder's context; the getInstance object carries no state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The calendar SDK's preferences (one file), on the context it is initialised with, else the
 * application's.
 */
public final class PreferenceStore {
    public static final String FILE_NAME = "calendar_sdk_prefs";
    private static final PreferenceStore INSTANCE = new PreferenceStore();
    private static Context context;

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps only the application context, so an activity passed here is not held; c must not be
     * null.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        // Read on every call, so a later init switches all following reads and writes to its
        // context.
        Context c = context != null ? context : AppHolder.getInstance().getContext();
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
