/*
 * Binds the weather detail layout. inflate loads R.layout.fragment_weather_detail and optionally
 * adds it to a parent. bind finds the FloatAdLayout and the ParentRecyclerView by id and reuses
 * the FrameLayout root for layoutRootView. A missing id makes bind throw a NullPointerException
 * naming it.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.recyclerview.ParentRecyclerView;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.pelvivel.jk.weabxzl.R;

public final class FragmentWeatherDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatAdLayout floatingRightLlyt;

  /**
   * Alias of rootView: bind fills it from the root itself, never by an id search.
   */
  @NonNull
  public final FrameLayout layoutRootView;

  @NonNull
  public final ParentRecyclerView weatherDetailRecyclerView;

  public FragmentWeatherDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatAdLayout floatingRightLlyt, @NonNull FrameLayout layoutRootView,
      @NonNull ParentRecyclerView weatherDetailRecyclerView) {
    this.rootView = rootView;
    this.floatingRightLlyt = floatingRightLlyt;
    this.layoutRootView = layoutRootView;
    this.weatherDetailRecyclerView = weatherDetailRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.floating_right_llyt;
      FloatAdLayout floatingRightLlyt = rootView.findViewById(id);
      if (floatingRightLlyt == null) {
        break missingId;
      }

      // The root cast happens here, between the two lookups. A root that is not a FrameLayout
      // therefore fails with ClassCastException only after floating_right_llyt has been found.
      FrameLayout layoutRootView = (FrameLayout) rootView;

      id = R.id.weather_detail_recycler_view;
      ParentRecyclerView weatherDetailRecyclerView = rootView.findViewById(id);
      if (weatherDetailRecyclerView == null) {
        break missingId;
      }

      return new FragmentWeatherDetailBinding((FrameLayout) rootView, floatingRightLlyt,
          layoutRootView, weatherDetailRecyclerView);
    }
    // id can only be R.id.floating_right_llyt or R.id.weather_detail_recycler_view, the two ids
    // that are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
