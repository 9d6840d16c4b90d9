/*
 * Binds the major_item_holder_not_radius layout, whose root FrameLayout is exposed both as
 * rootView and as layoutContainer, so no child lookup is needed. inflate builds the view and
 * passes its root to bind, which checks it for null and casts it.
 */
package com.quatatec.majorWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class MajorItemHolderNotRadiusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  public MajorItemHolderNotRadiusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajorItemHolderNotRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajorItemHolderNotRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attach is false; when attachToParent is true, the
    // caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.major_item_holder_not_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajorItemHolderNotRadiusBinding bind(@NonNull View rootView) {
    // No findViewById call follows that would fail on a null root, so this check is where a null
    // argument is reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, the cast throws ClassCastException; both fields share the
    // one view.
    FrameLayout layoutContainer = (FrameLayout) rootView;

    return new MajorItemHolderNotRadiusBinding((FrameLayout) rootView, layoutContainer);
  }
}
