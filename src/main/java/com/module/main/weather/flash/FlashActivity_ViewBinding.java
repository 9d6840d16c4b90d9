/*
 * Binds the splash activity's views to its fields and clears them again. The constructor looks up
 * each view by id under a root view and assigns it to a field of the target, and unbind sets those
 * same fields back to null. Create the binding only after the activity's layout is set, and call
 * unbind only once.
 */
package com.module.main.weather.flash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class FlashActivity_ViewBinding implements Unbinder {
  public FlashActivity target;

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent from the layout, while the
    // required lookups below fail instead.
    target.flAdsLayout = Utils.findOptionalViewAsType(source, R.id.gdt_splash_container, "field 'flAdsLayout'", FrameLayout.class);
    target.ivDefaultSplash = Utils.findRequiredViewAsType(source, R.id.iv_default_splash, "field 'ivDefaultSplash'", ImageView.class);
    target.splashContainer = Utils.findOptionalViewAsType(source, R.id.splash_container, "field 'splashContainer'", ConstraintLayout.class);
    target.mSloganFlyt = Utils.findRequiredViewAsType(source, R.id.fl_bottom_logo_layout, "field 'mSloganFlyt'", FrameLayout.class);
    // ivSplashBg is bound as a plain View, with no type cast.
    target.ivSplashBg = Utils.findRequiredView(source, R.id.iv_splash_bg, "field 'ivSplashBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdsLayout = null;
    target.ivDefaultSplash = null;
    target.splashContainer = null;
    target.mSloganFlyt = null;
    target.ivSplashBg = null;
  }
}
