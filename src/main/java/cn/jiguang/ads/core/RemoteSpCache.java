/*
 * Stores per-business timestamps in one lazily created SharedPreferences file and decides whether
 * a business is due to report again. Report times are kept under the business name plus _rlt, and
 * business times under the name plus _blt, both as System.currentTimeMillis values. isReportDue
 * compares the stored report time with the interval that AdIntervalConfig gives for that business.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.ads.base.log.Logger;

import unnamed.PreferenceUtils;

/**
 * Remote Config工具
 */
public class RemoteSpCache {

  private static final String SP_REMOTE_CONFIG = "cn.jiguang.ads.core.common.prefs.remote";

  public static SharedPreferences sharedPrefs;

  public static SharedPreferences getPrefs(Context context) {
    // Created once from the application context of the first caller and reused by every later
    // call.
    if (sharedPrefs == null) {
      sharedPrefs = PreferenceUtils.getSharedPreferences(context.getApplicationContext(), SP_REMOTE_CONFIG,
          Context.MODE_PRIVATE);
    }
    return sharedPrefs;
  }

  /**
   * 检查该时刻是否需要上报Request
   *
   * @param businessName 业务类型
   * @return 是否需要上报。true:需要上报，false:不需要上报
   */
  public static boolean isReportDue(Context context, String businessName) {
    long curTime = System.currentTimeMillis();
    long lastReportTime = getLastReportTime(context, businessName);
    long reportInterval = AdIntervalConfig.getInstance()
        .getInterval(businessName);//ms
    // The test is strictly greater: with curTime 10000, lastReportTime 4000 and interval 5000, the
    // gap of 6000 is due, while a gap of exactly 5000 is not. A business never recorded reads 0,
    // so it is due unless the interval exceeds the current epoch time.
    boolean reportTime = (curTime - lastReportTime > reportInterval);
    Logger.i("JRemoteSpCache",
        "is " + businessName + " reportTime:" + reportTime + ",curTime:" + curTime
            + ",lastReportTime:" + lastReportTime + ",reportInterval:"
            + reportInterval);
    return reportTime;
  }

  /**
   * 记录业务时间-request时间
   *
   * @param businessName 业务类型
   */
  public static void recordBusinessTime(Context context, String businessName) {
    Logger.i("JRemoteSpCache", "update " + businessName + " lastBusinessTime");
    String key = buildKey(businessName, "_blt");
    long curTime = System.currentTimeMillis();
    getPrefs(context).edit().putLong(key, curTime).apply();
  }

  /**
   * 记录上报时间
   *
   * @param businessName 业务类型
   */
  public static void recordReportTime(Context context, String businessName) {
    Logger.i("JRemoteSpCache", "update " + businessName + " lastReportTime");
    long curTime = System.currentTimeMillis();
    String key = buildKey(businessName, "_rlt");
    getPrefs(context).edit().putLong(key, curTime).apply();
  }

  /**
   * @param businessName 业务类型
   * @return 业务上次上报时间
   */
  public static long getLastReportTime(Context context, String businessName) {
    String key = buildKey(businessName, "_rlt");
    return getPrefs(context).getLong(key, 0);
  }

  /**
   * 业务时间记录key
   *
   * @param businessName 业务类型
   * @return key
   */
  public static String buildKey(String businessName, String suffix) {
    // Plain concatenation, so "splash" with "_rlt" gives "splash_rlt".
    return businessName + suffix;
  }
}
