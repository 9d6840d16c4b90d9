/*
 * Binds the zx_layout_item_adslarge layout, whose RelativeLayout root is itself the ad item root,
 * so rootView and rlAdItemRoot are one object. bind does no lookup by id: it null-checks the root,
 * casts it and builds the holder.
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

public final class ZxLayoutItemAdslargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdItemRoot;

  public ZxLayoutItemAdslargeBinding(@NonNull RelativeLayout rootView,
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
  public static ZxLayoutItemAdslargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItemAdslargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zx_layout_item_adslarge, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemAdslargeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top element that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout rlAdItemRoot = (RelativeLayout) rootView;

    return new ZxLayoutItemAdslargeBinding((RelativeLayout) rootView, rlAdItemRoot);
  }
}
