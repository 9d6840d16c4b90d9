/*
 * Binds the zx_layout_item_adsthree layout, whose RelativeLayout root is also the ad item root, so
 * both fields reference one view. bind does no lookup by id: it checks for null, casts and
 * constructs.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutItemAdsthreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdItemRoot;

  public ZxLayoutItemAdsthreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdItemRoot) {
    this.rootView = rootView;
    this.rlAdItemRoot = rlAdItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItemAdsthreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout params are built and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItemAdsthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zx_layout_item_adsthree, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemAdsthreeBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
    RelativeLayout rlAdItemRoot = (RelativeLayout) rootView;

    return new ZxLayoutItemAdsthreeBinding((RelativeLayout) rootView, rlAdItemRoot);
  }
}
