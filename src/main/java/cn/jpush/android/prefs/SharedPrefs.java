/*
 * Static wrapper over one private SharedPreferences file that init opens once; before init, writes
 * are ignored and reads return the given default.
 */
package cn.jpush.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.PreferenceUtils;

public abstract class SharedPrefs {
	public static SharedPreferences preferences;
	
	public static void init(Context context) {
		if (preferences == null) {
			preferences = PreferenceUtils.getSharedPreferences(context, "asus_push_sdk_preferences", Context.MODE_PRIVATE);
		}
	}
	
	public static void putString(String key, String value) {
		if (preferences != null) {
			// apply() updates the in-memory value at once and writes to disk in the background.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			editor.apply();
		}
	}
	public static void putBoolean(String key, boolean value) {
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(key,value);
			editor.apply();
		}
	}
	public static Boolean getBoolean(String key, boolean defaultValue) {
		// Both branches yield a primitive, so the boxed result here is never null.
		return preferences!=null? preferences.getBoolean(key,defaultValue): defaultValue;
	}
	public static String getString(String key, String defaultValue) {
		return preferences!=null? preferences.getString(key,defaultValue): defaultValue;
	}

}
