/*
 * Keeps typed key-value pairs in one private SharedPreferences file, reached through a single
 * shared instance. The file is opened on first use from AppHolder's context. Writes use apply, so
 * they finish in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;


/**
 * A second preference file for config and state flags, opened lazily on the application context.
 */
public final class ConfigStore {
    public static final String FILE_NAME = "config_store";
    private static final ConfigStore INSTANCE = new ConfigStore();
    /**
     * Stays null until the first read or write.
     */
    private SharedPreferences preferences;

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that concurrent first calls open the file only once; AppHolder must hold a
     * context before then.
     */
    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppHolder.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk later, without reporting failure.
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        // The same as putBoolean.
        putBoolean(key, value);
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

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
