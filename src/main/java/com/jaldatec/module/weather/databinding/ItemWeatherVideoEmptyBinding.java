/*
 * Wraps the tree from R.layout.item_weather_video_empty and keeps only its LinearLayout root;
 * inflate builds the tree, and bind wraps it without searching for children.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ItemWeatherVideoEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemWeatherVideoEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherVideoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached to a parent nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherVideoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_video_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherVideoEmptyBinding bind(@NonNull View rootView) {
    // Throws with the message rootView for a null root, since the cast below would otherwise pass
    // null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWeatherVideoEmptyBinding((LinearLayout) rootView);
  }
}
