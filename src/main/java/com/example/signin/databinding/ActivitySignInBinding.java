/*
 * Binds layout activity_sign_in to final fields, with a RelativeLayout as the root. The root holds
 * a button, two images, a Lottie animation view, a text view and two RelativeLayouts. inflate
 * creates the tree and calls bind, which verifies each child by id and throws, naming the first
 * one absent. layoutRoot is the root itself, not a child found by lookup.
 */
package com.example.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancellation;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView loginAppBack;

  @NonNull
  public final ImageView loginAppIcon;

  @NonNull
  public final LottieAnimationView loginAppLoading;

  @NonNull
  public final RelativeLayout loginAppLoadingRlyt;

  @NonNull
  public final TextView loginAppTips;

  @NonNull
  public final RelativeLayout loginAppWxLoginRlyt;

  /**
   * Assigns the references unchecked. The same root object arrives as both rootView and layoutRoot
   * when built through bind.
   */
  public ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull Button cancellation,
      @NonNull RelativeLayout layoutRoot, @NonNull ImageView loginAppBack,
      @NonNull ImageView loginAppIcon, @NonNull LottieAnimationView loginAppLoading,
      @NonNull RelativeLayout loginAppLoadingRlyt, @NonNull TextView loginAppTips,
      @NonNull RelativeLayout loginAppWxLoginRlyt) {
    this.rootView = rootView;
    this.cancellation = cancellation;
    this.layoutRoot = layoutRoot;
    this.loginAppBack = loginAppBack;
    this.loginAppIcon = loginAppIcon;
    this.loginAppLoading = loginAppLoading;
    this.loginAppLoadingRlyt = loginAppLoadingRlyt;
    this.loginAppTips = loginAppTips;
    this.loginAppWxLoginRlyt = loginAppWxLoginRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not the parent that inflating with
    // attachment would return.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // cancellation is checked before the root is cast. A missing cancellation view is therefore
      // reported even in a layout whose root is not a RelativeLayout.
      id = R.id.cancellation;
      Button cancellation = rootView.findViewById(id);
      if (cancellation == null) {
        break missingId;
      }

      // Yields the same object later passed as rootView. The cast throws ClassCastException for
      // any other root type.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.login_app_back;
      ImageView loginAppBack = rootView.findViewById(id);
      if (loginAppBack == null) {
        break missingId;
      }

      id = R.id.login_app_icon;
      ImageView loginAppIcon = rootView.findViewById(id);
      if (loginAppIcon == null) {
        break missingId;
      }

      id = R.id.login_app_loading;
      // The view with id login_app_loading must be a LottieAnimationView, or the implicit cast
      // throws ClassCastException.
      LottieAnimationView loginAppLoading = rootView.findViewById(id);
      if (loginAppLoading == null) {
        break missingId;
      }

      id = R.id.login_app_loading_rlyt;
      RelativeLayout loginAppLoadingRlyt = rootView.findViewById(id);
      if (loginAppLoadingRlyt == null) {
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

      return new ActivitySignInBinding((RelativeLayout) rootView, cancellation, layoutRoot,
          loginAppBack, loginAppIcon, loginAppLoading, loginAppLoadingRlyt, loginAppTips,
          loginAppWxLoginRlyt);
    }
    // id is the first failed lookup. For example, with login_app_icon and login_app_tips both
    // absent, login_app_icon is named because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
