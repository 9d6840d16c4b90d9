// Stand-in for MMKV (com.tencent:mmkv): the served library stores through its native code, which
// can't load on this host. This one keeps each MMKV id in a SharedPreferences file named
// "mmkv_" + id of the running application, and writes through on each put, as MMKV does.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Each MMKV is a SharedPreferences file whose puts commit at once, so edit() returns this object
 * and commit and apply have nothing left to write.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        this.mPrefs = prefs;
    }

    /**
     * The mode is ignored, and no MMKV.initialize call is needed: this finds the running
     * application itself, unlike MMKV, which throws when it was not initialized.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(application().getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV needs a running application", e);
        }
    }

    public boolean containsKey(String key) {
        return mPrefs.contains(key);
    }

    public boolean decodeBool(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    /** Copies every entry of the given preferences in; returns how many. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Set) editor.putStringSet(e.getKey(), (Set<String>) v);
        }
        editor.commit();
        return all.size();
    }

    /**
     * MMKV throws UnsupportedOperationException from getAll; this stub returns the file's entries.
     */
    @Override public Map<String, ?> getAll() { return mPrefs.getAll(); }
    @Override public String getString(String key, String defValue) { return mPrefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return mPrefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return mPrefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return mPrefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return mPrefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return mPrefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return mPrefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners are registered on the file here, whereas MMKV throws
     * UnsupportedOperationException.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { mPrefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { mPrefs.unregisterOnSharedPreferenceChangeListener(l); }

    @Override public Editor putString(String key, String value) { mPrefs.edit().putString(key, value).commit(); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { mPrefs.edit().putStringSet(key, values).commit(); return this; }
    @Override public Editor putInt(String key, int value) { mPrefs.edit().putInt(key, value).commit(); return this; }
    @Override public Editor putLong(String key, long value) { mPrefs.edit().putLong(key, value).commit(); return this; }
    @Override public Editor putFloat(String key, float value) { mPrefs.edit().putFloat(key, value).commit(); return this; }
    @Override public Editor putBoolean(String key, boolean value) { mPrefs.edit().putBoolean(key, value).commit(); return this; }
    @Override public Editor remove(String key) { mPrefs.edit().remove(key).commit(); return this; }
    @Override public Editor clear() { mPrefs.edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
