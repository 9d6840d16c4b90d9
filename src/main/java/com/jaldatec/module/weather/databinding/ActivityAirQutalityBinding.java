/*
 * Gives typed access to the activity_air_qutality layout, whose root must be a FrameLayout and
 * whose children are not exposed. The inflate overloads build the tree, optionally attach it, then
 * pass the root to bind, which only null-checks and casts it.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ActivityAirQutalityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityAirQutalityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirQutalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirQutalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view; if attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_air_qutality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirQutalityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAirQutalityBinding((FrameLayout) rootView);
  }
}
