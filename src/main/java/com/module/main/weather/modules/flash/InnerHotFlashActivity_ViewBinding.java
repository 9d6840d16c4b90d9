/*
 * Binds the layout views to InnerHotFlashActivity's fields and clears them again. The one-argument
 * constructor looks the views up under the window's decor view. Required lookups fail when a view
 * is absent. splash_container is optional and may leave splashContainer null, which matches its
 * @Nullable field.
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

public class InnerHotFlashActivity_ViewBinding implements Unbinder {
  public InnerHotFlashActivity target;

  @UiThread
  public InnerHotFlashActivity_ViewBinding(InnerHotFlashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerHotFlashActivity_ViewBinding(InnerHotFlashActivity target, View source) {
    this.target = target;

    target.flAdsLayout = Utils.findRequiredViewAsType(source, R.id.fl_ads_layout, "field 'flAdsLayout'", FrameLayout.class);
    target.ivDefaultSplash = Utils.findRequiredViewAsType(source, R.id.iv_default_splash, "field 'ivDefaultSplash'", ImageView.class);
    target.flBottomLogoLayout = Utils.findRequiredViewAsType(source, R.id.fl_bottom_logo_layout, "field 'flBottomLogoLayout'", FrameLayout.class);
    target.splashContainer = Utils.findOptionalViewAsType(source, R.id.splash_container, "field 'splashContainer'", ConstraintLayout.class);
    // ivSplashBg is a plain View, so this lookup needs no type cast.
    target.ivSplashBg = Utils.findRequiredView(source, R.id.iv_splash_bg, "field 'ivSplashBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerHotFlashActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdsLayout = null;
    target.ivDefaultSplash = null;
    target.flBottomLogoLayout = null;
    target.splashContainer = null;
    target.ivSplashBg = null;
  }
}
