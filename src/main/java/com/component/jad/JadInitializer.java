/*
 * Sets up the cn.jiguang ad SDK for a context: it configures the base API with logging enabled,
 * then initializes the native-ad and notification-ad modules.
 */
package com.component.jad;

import android.content.Context;
import android.util.Log;

import cn.jiguang.ads.nativ.api.JNativeAdApi;
import cn.jiguang.ads.notify.api.JNotifyAdApi;
import cn.jiguang.union.ads.base.api.JAdApi;
import cn.jiguang.union.ads.base.api.JAdConfig;

public class JadInitializer {

  public static void initialize(Context context) {
    // The base configuration comes before the module initializations.
    JAdApi.config(context, new JAdConfig.Builder()
            .setLoggerEnable(true)
            .build());
    JNativeAdApi.init(context);
    JNotifyAdApi.init(context);
    Log.i("ztx", "极光广告初始化完成");
  }

}
