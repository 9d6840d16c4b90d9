/*
 * Binds FlashHotActivity's view fields to views found in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Required lookups fail
 * when the view is missing, while splash_container is looked up as optional and may stay null.
 */
package com.module.main.weather.modules.flash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class FlashHotActivity_ViewBinding implements Unbinder {
  public FlashHotActivity activity;

  @UiThread
  public FlashHotActivity_ViewBinding(FlashHotActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FlashHotActivity_ViewBinding(FlashHotActivity activity, View source) {
    this.activity = activity;
    activity.flAdsLayout = Utils.findRequiredViewAsType(source, R.id.fl_ads_layout, "field 'flAdsLayout'", FrameLayout.class);
    activity.ivDefaultSplash = Utils.findRequiredViewAsType(source, R.id.iv_default_splash, "field 'ivDefaultSplash'", ImageView.class);
    activity.flBottomLogoLayout = Utils.findRequiredViewAsType(source, R.id.fl_bottom_logo_layout, "field 'flBottomLogoLayout'", FrameLayout.class);
    activity.splashContainer = Utils.findOptionalViewAsType(source, R.id.splash_container, "field 'splashContainer'", ConstraintLayout.class);
    activity.ivSplashBg = Utils.findRequiredView(source, R.id.iv_splash_bg, "field 'ivSplashBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashHotActivity activity = this.activity;
    // unbind may run only once, because a second call finds activity null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.flAdsLayout = null;
    activity.ivDefaultSplash = null;
    activity.flBottomLogoLayout = null;
    activity.splashContainer = null;
    activity.ivSplashBg = null;
  }
}
