/*
 * Wraps a view inflated from R.layout.item_detail_days15_weather_details_view. The two-argument
 * inflate builds the view detached, adds it to the parent when asked, then hands it to bind, which
 * checks it for null and builds the binding; getRoot returns that same view.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

/**
 * Binding for R.layout.item_detail_days15_weather_details_view, included by another layout. No caller reads its children, so it keeps
 * only the root.
 */
public final class ItemDetailDays15WeatherDetailsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemDetailDays15WeatherDetailsViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailDays15WeatherDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailDays15WeatherDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so root is the layout's own top view,
    // while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_detail_days15_weather_details_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailDays15WeatherDetailsViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDetailDays15WeatherDetailsViewBinding(rootView);
  }
}
