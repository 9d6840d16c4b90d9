/*
 * Wraps an already inflated view. bind looks up the ad container and the default view by id under
 * it, throws if either is missing and keeps the root as a FrameLayout.
 */
package com.quatatec.lifeindex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;

/**
 * View binding of view_life_holder_item_ad_layout: the grey placeholder and the ad container.
 */
public final class ViewLifeHolderItemAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdRelativeLayoutContainer commAdContainer;

  @NonNull
  public final View viewDefault;

  private ViewLifeHolderItemAdLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AdRelativeLayoutContainer commAdContainer, @NonNull View viewDefault) {
    this.rootView = rootView;
    this.commAdContainer = commAdContainer;
    this.viewDefault = viewDefault;
  }

  /**
   * Typed as FrameLayout; it is the same object bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeHolderItemAdLayoutBinding bind(@NonNull View rootView) {
    AdRelativeLayoutContainer commAdContainer = rootView.findViewById(R.id.comm_ad_container);
    View viewDefault = rootView.findViewById(R.id.view_default);
    // The message names the layout but not which of the two ids was not found.
    if (commAdContainer == null || viewDefault == null) {
      throw new NullPointerException("Missing required view in view_life_holder_item_ad_layout");
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ViewLifeHolderItemAdLayoutBinding((FrameLayout) rootView, commAdContainer, viewDefault);
  }
}
