/*
 * Binds the activity_flash_hot layout, a ConstraintLayout root, to four looked-up children (two
 * FrameLayouts, an ImageView and a plain View) plus the root itself under the name
 * splashContainer. inflate creates the tree unattached, attaches it if asked and calls bind, which
 * finds each child by id in order and throws a NullPointerException naming the first one absent.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ActivityFlashHotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdsLayout;

  @NonNull
  public final FrameLayout flBottomLogoLayout;

  @NonNull
  public final ImageView ivDefaultSplash;

  /**
   * Declared as plain View, so any view class under iv_splash_bg satisfies the lookup.
   */
  @NonNull
  public final View ivSplashBg;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout splashContainer;

  public ActivityFlashHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdsLayout, @NonNull FrameLayout flBottomLogoLayout,
      @NonNull ImageView ivDefaultSplash, @NonNull View ivSplashBg,
      @NonNull ConstraintLayout splashContainer) {
    this.rootView = rootView;
    this.flAdsLayout = flAdsLayout;
    this.flBottomLogoLayout = flBottomLogoLayout;
    this.ivDefaultSplash = ivDefaultSplash;
    this.ivSplashBg = ivSplashBg;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flash_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_ads_layout;
      FrameLayout flAdsLayout = rootView.findViewById(id);
      if (flAdsLayout == null) {
        break missingId;
      }

      id = R.id.fl_bottom_logo_layout;
      FrameLayout flBottomLogoLayout = rootView.findViewById(id);
      if (flBottomLogoLayout == null) {
        break missingId;
      }

      id = R.id.iv_default_splash;
      ImageView ivDefaultSplash = rootView.findViewById(id);
      if (ivDefaultSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash_bg;
      View ivSplashBg = rootView.findViewById(id);
      if (ivSplashBg == null) {
        break missingId;
      }

      // splashContainer is the root itself, not a child found by id, so a root that is not a
      // ConstraintLayout throws ClassCastException here after the four lookups succeed.
      ConstraintLayout splashContainer = (ConstraintLayout) rootView;

      return new ActivityFlashHotBinding((ConstraintLayout) rootView, flAdsLayout,
          flBottomLogoLayout, ivDefaultSplash, ivSplashBg, splashContainer);
    }
    // If fl_ads_layout is found but fl_bottom_logo_layout is not, id still holds the second id at
    // the break, so the message names fl_bottom_logo_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
