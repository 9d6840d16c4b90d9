/*
 * Binds the activity_login layout, a RelativeLayout root, to ten typed fields: the root again as
 * layoutRoot, plus nine children found by id, among them two ImageViews, three TextViews, three
 * RelativeLayouts and a Lottie animation view. inflate builds the tree unattached, attaches it
 * when asked and hands it to bind; bind runs the nine lookups in field order and either returns
 * the binding or throws a NullPointerException naming the first absent id.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView loginAppBack;

  @NonNull
  public final ImageView loginAppIcon;

  @NonNull
  public final TextView loginAppKsLogin;

  /**
   * Comes from the Lottie library, so the layout must declare a LottieAnimationView under
   * login_app_loading for the typed assignment to succeed.
   */
  @NonNull
  public final LottieAnimationView loginAppLoading;

  @NonNull
  public final RelativeLayout loginAppLoadingRlyt;

  @NonNull
  public final TextView loginAppOtherLogin;

  @NonNull
  public final RelativeLayout loginAppOtherLoginRlyt;

  @NonNull
  public final TextView loginAppTips;

  @NonNull
  public final RelativeLayout loginAppWxLoginRlyt;

  /**
   * Takes every view already resolved and checks nothing; bind is what guarantees all eleven
   * arguments come from one tree.
   */
  public ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull ImageView loginAppBack,
      @NonNull ImageView loginAppIcon, @NonNull TextView loginAppKsLogin,
      @NonNull LottieAnimationView loginAppLoading, @NonNull RelativeLayout loginAppLoadingRlyt,
      @NonNull TextView loginAppOtherLogin, @NonNull RelativeLayout loginAppOtherLoginRlyt,
      @NonNull TextView loginAppTips, @NonNull RelativeLayout loginAppWxLoginRlyt) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.loginAppBack = loginAppBack;
    this.loginAppIcon = loginAppIcon;
    this.loginAppKsLogin = loginAppKsLogin;
    this.loginAppLoading = loginAppLoading;
    this.loginAppLoadingRlyt = loginAppLoadingRlyt;
    this.loginAppOtherLogin = loginAppOtherLogin;
    this.loginAppOtherLoginRlyt = loginAppOtherLoginRlyt;
    this.loginAppTips = loginAppTips;
    this.loginAppWxLoginRlyt = loginAppWxLoginRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's own root, which bind casts; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, ahead of every missing-id check.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.login_app_back;
      // Each lookup searches rootView and its descendants, and the result is cast to the
      // variable's type, so a view of the wrong class under an expected id throws
      // ClassCastException, not the missing-view error.
      ImageView loginAppBack = rootView.findViewById(id);
      if (loginAppBack == null) {
        break missingId;
      }

      id = R.id.login_app_icon;
      ImageView loginAppIcon = rootView.findViewById(id);
      if (loginAppIcon == null) {
        break missingId;
      }

      id = R.id.login_app_ks_login;
      TextView loginAppKsLogin = rootView.findViewById(id);
      if (loginAppKsLogin == null) {
        break missingId;
      }

      id = R.id.login_app_loading;
      LottieAnimationView loginAppLoading = rootView.findViewById(id);
      if (loginAppLoading == null) {
        break missingId;
      }

      id = R.id.login_app_loading_rlyt;
      RelativeLayout loginAppLoadingRlyt = rootView.findViewById(id);
      if (loginAppLoadingRlyt == null) {
        break missingId;
      }

      id = R.id.login_app_other_login;
      TextView loginAppOtherLogin = rootView.findViewById(id);
      if (loginAppOtherLogin == null) {
        break missingId;
      }

      id = R.id.login_app_other_login_rlyt;
      RelativeLayout loginAppOtherLoginRlyt = rootView.findViewById(id);
      if (loginAppOtherLoginRlyt == null) {
        break missingId;
      }

      id = R.id.login_app_tips;
      TextView loginAppTips = rootView.findViewById(id);
      if (loginAppTips == null) {
        break missingId;
      }

      id = R.id.login_app_wx_login_rlyt;
      RelativeLayout loginAppWxLoginRlyt = rootView.findViewById(id);
      if (loginAppWxLoginRlyt == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, layoutRoot, loginAppBack,
          loginAppIcon, loginAppKsLogin, loginAppLoading, loginAppLoadingRlyt, loginAppOtherLogin,
          loginAppOtherLoginRlyt, loginAppTips, loginAppWxLoginRlyt);
    }
    // getResourceName maps the failing id to package:type/entry text; if only login_app_tips is
    // absent, the first seven lookups pass and the message ends with id/login_app_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
