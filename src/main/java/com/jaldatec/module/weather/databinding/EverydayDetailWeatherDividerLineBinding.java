/*
 * Wraps the root of the everyday_detail_weather_divider_line layout; the holder keeps only that
 * root View and looks up no children. inflate builds the view and passes it to bind, which only
 * rejects a null root.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class EverydayDetailWeatherDividerLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public EverydayDetailWeatherDividerLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayDetailWeatherDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayDetailWeatherDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's root rather than the parent; addView
    // adds it to parent afterwards.
    View root = inflater.inflate(R.layout.everyday_detail_weather_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayDetailWeatherDividerLineBinding bind(@NonNull View rootView) {
    // No id lookup or cast follows, so any non-null View is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EverydayDetailWeatherDividerLineBinding(rootView);
  }
}
