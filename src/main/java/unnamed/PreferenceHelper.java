/*
 * Singleton over one private SharedPreferences file. Every getter and setter goes through prefs(),
 * which opens the file on first use with AppHolder's context. Writes use apply, so reads see a new
 * value at once while the write to disk happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;


/**
 * The app's main preference store (one SharedPreferences file), opened lazily on the application
 * context.
 */
public final class PreferenceHelper {
    public static final String FILE_NAME = "app_preferences";
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();
    /**
     * Null until first access, then set once by prefs() and kept for the life of the process.
     */
    private SharedPreferences preferences;

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads arriving first at the same time do not both open and assign
     * the file. AppHolder's context must be available before the first read or write.
     */
    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppHolder.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
