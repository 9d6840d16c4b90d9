/*
 * Binds the major_item_holder_tab layout, which has a FrameLayout root and one required
 * CustomTabView child, layoutTabIndicator. Each inflate overload builds the view tree and passes
 * its root to bind. bind looks up that child by ID and fails with a NullPointerException naming
 * the ID if it is absent.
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
import com.weather.majorweather.widget.CustomTabView;

public final class MajorItemHolderTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTabView layoutTabIndicator;

  public MajorItemHolderTabBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTabView layoutTabIndicator) {
    this.rootView = rootView;
    this.layoutTabIndicator = layoutTabIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajorItemHolderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajorItemHolderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root; attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.major_item_holder_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajorItemHolderTabBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and goes to the throw, with id still set to
    // R.id.layout_tab_indicator.
    missingId: {
      id = R.id.layout_tab_indicator;
      // If a different view type sits under this ID, the cast throws ClassCastException instead of
      // the missing-view error.
      CustomTabView layoutTabIndicator = (CustomTabView) rootView.findViewById(id);
      if (layoutTabIndicator == null) {
        break missingId;
      }

      // Reached only when the indicator exists; the root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new MajorItemHolderTabBinding((FrameLayout) rootView, layoutTabIndicator);
    }
    // Gives the full resource name, such as one ending in id/layout_tab_indicator, rather than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
