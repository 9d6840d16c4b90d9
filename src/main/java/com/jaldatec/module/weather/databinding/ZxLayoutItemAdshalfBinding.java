/*
 * Binds the zx_layout_item_adshalf layout: a FrameLayout root and one descendant ad container
 * found by id. inflate creates the tree and calls bind. bind returns a holder with both views or
 * throws a NullPointerException naming rl_ad_item_root when the container is absent.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.ad.view.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutItemAdshalfBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by id under the root. In the adslarge and adsthree bindings the field of this name is
   * the root itself, but here it is a separate descendant.
   */
  @NonNull
  public final AdRelativeLayoutContainer rlAdItemRoot;

  public ZxLayoutItemAdshalfBinding(@NonNull FrameLayout rootView,
      @NonNull AdRelativeLayoutContainer rlAdItemRoot) {
    this.rootView = rootView;
    this.rlAdItemRoot = rlAdItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItemAdshalfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItemAdshalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zx_layout_item_adshalf, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemAdshalfBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found, for the error message.
    int id;
    missingId: {
      // Only one id is required, so any missing-view error names rl_ad_item_root.
      id = R.id.rl_ad_item_root;
      AdRelativeLayoutContainer rlAdItemRoot = (AdRelativeLayoutContainer) rootView.findViewById(id);
      if (rlAdItemRoot == null) {
        break missingId;
      }

      // The root is cast only after the container is found, so a top element that is not a
      // FrameLayout throws ClassCastException here.
      return new ZxLayoutItemAdshalfBinding((FrameLayout) rootView, rlAdItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
