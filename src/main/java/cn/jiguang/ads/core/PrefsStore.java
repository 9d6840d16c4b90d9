/*
 * Keeps the ad core's persisted settings in one SharedPreferences file: the last time and interval
 * for lists, the last time and interval for probes, and white and black sets of strings. Every
 * accessor goes through getPrefs, which opens the file once and caches it in a static field.
 * Setters use apply, so the disk write is queued while a read right after already sees the new
 * value.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import unnamed.PreferenceUtils;

public class PrefsStore {
  public static SharedPreferences prefs;

  public static void setLastListTime(Context context, long time){
    getPrefs(context).edit().putLong("last_list_time", time).apply();
  }

  public static long getLastListTime(Context context){
    return getPrefs(context).getLong("last_list_time", 0L);
  }

  public static void setListInterval(Context context, long time){
    getPrefs(context).edit().putLong("list_interval", time).apply();
  }

  public static long getListInterval(Context context){
    return getPrefs(context).getLong("list_interval", 0L);
  }

  /**
   * Defaults to 12 hours in milliseconds, 12*60*60*1000 = 43,200,000, when nothing was stored.
   */
  public static Long getProbeInterval(Context context) {
    return getPrefs(context)
      .getLong("probe_interval", 12 * 60 * 60 * 1000);
  }

  /**
   * The first call fixes the cached instance, and it is opened from the application context so the
   * static field holds no activity.
   */
  public static SharedPreferences getPrefs(Context context) {
    if (prefs == null) {
      prefs = PreferenceUtils.getSharedPreferences(context.getApplicationContext(), "cn.jiguang.ads.core.prefs", Context.MODE_PRIVATE);
    }
    return prefs;
  }

  /**
   * Returns a new empty set when the key is absent; the black list getter below does the same.
   */
  public static Set<String> getWhiteList(Context context) {
    return getPrefs(context).getStringSet("white_list_set", new HashSet<String>());
  }

  public static Set<String> getBlackList(Context context) {
    return getPrefs(context).getStringSet("black_list_set", new HashSet<String>());
  }

  public static void setWhiteList(Context context, Set<String> list) {
    getPrefs(context).edit().putStringSet("white_list_set", list).apply();
  }

  public static Long getLastProbeTime(Context context) {
    return getPrefs(context).getLong("last_probe_time", 0);
  }

  public static void setProbeInterval(Context context, long time) {
    getPrefs(context).edit().putLong("probe_interval", time).apply();
  }

  public static void setBlackList(Context context, Set<String> list) {
    getPrefs(context).edit().putStringSet("black_list_set", list).apply();
  }

  public static void setLastProbeTime(Context context, long time) {
    getPrefs(context).edit().putLong("last_probe_time", time).apply();
  }
}
