/*
 * Forwards fragment resume and pause events, with a context and fragment name, to the ad SDK's
 * base API.
 */
package com.component.jad;

import android.content.Context;

import cn.jiguang.union.ads.base.api.JAdApi;

public class JadLoadLifecycle {

  public static void onFragmentResumed(Context context, String name) {
    JAdApi.onFragmentResumed(context, name);
  }

  public static void onFragmentPaused(Context context, String name) {
    JAdApi.onFragmentPaused(context, name);
  }

}
