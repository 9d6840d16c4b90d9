/*
 * Holds typed references to the views of the weather fragment layout, whose root is a
 * SmartRefreshLayout. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind directly on a view inflated elsewhere. bind looks up
 * each required child by id in a fixed order and builds the binding only when all six are present.
 * If one is missing, it stops and throws an exception naming that id.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.recyclerview.ParentRecyclerView;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.statusview.StatusView;

/**
 * Each instance is immutable. Every field is set once by the constructor and refers to a view
 * inside the single tree that getRoot returns.
 */
public final class ZxWeatherFragmentLayoutBinding implements ViewBinding {
  /**
   * bind passes the same cast root object here and to weatherFragmentRefreshlayout, so both fields
   * point to one view.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final StatusView commNetworkErrorview;

  @NonNull
  public final FrameLayout secondFloor;

  @NonNull
  public final TwoLevelHeader twoLevelHeader;

  @NonNull
  public final FloatAdLayout weatherFloatingLlyt;

  @NonNull
  public final ParentRecyclerView weatherFragmentRecyclerview;

  /**
   * No lookup fills this field; it is the layout root itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout weatherFragmentRefreshlayout;

  @NonNull
  public final TextView weatherFragmentTips;

  public ZxWeatherFragmentLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull StatusView commNetworkErrorview, @NonNull FrameLayout secondFloor,
      @NonNull TwoLevelHeader twoLevelHeader, @NonNull FloatAdLayout weatherFloatingLlyt,
      @NonNull ParentRecyclerView weatherFragmentRecyclerview,
      @NonNull SmartRefreshLayout weatherFragmentRefreshlayout,
      @NonNull TextView weatherFragmentTips) {
    this.rootView = rootView;
    this.commNetworkErrorview = commNetworkErrorview;
    this.secondFloor = secondFloor;
    this.twoLevelHeader = twoLevelHeader;
    this.weatherFloatingLlyt = weatherFloatingLlyt;
    this.weatherFragmentRecyclerview = weatherFragmentRecyclerview;
    this.weatherFragmentRefreshlayout = weatherFragmentRefreshlayout;
    this.weatherFragmentTips = weatherFragmentTips;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // The return type is narrowed from the interface's View to SmartRefreshLayout, so callers can
    // use refresh-layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ZxWeatherFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated on its own and attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxWeatherFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; any parent only supplies layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.zx_weather_fragment_layout, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxWeatherFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in lookup order. Code after the block turns that id into the error.
    missingId: {
      id = R.id.comm_network_errorview;
      StatusView commNetworkErrorview = rootView.findViewById(id);
      if (commNetworkErrorview == null) {
        break missingId;
      }

      id = R.id.second_floor;
      FrameLayout secondFloor = rootView.findViewById(id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.two_level_header;
      TwoLevelHeader twoLevelHeader = rootView.findViewById(id);
      if (twoLevelHeader == null) {
        break missingId;
      }

      id = R.id.weather_floating_llyt;
      FloatAdLayout weatherFloatingLlyt = rootView.findViewById(id);
      if (weatherFloatingLlyt == null) {
        break missingId;
      }

      id = R.id.weather_fragment_recyclerview;
      ParentRecyclerView weatherFragmentRecyclerview = rootView.findViewById(id);
      if (weatherFragmentRecyclerview == null) {
        break missingId;
      }

      // The root is cast instead of searched for. If the root is not a SmartRefreshLayout, this
      // throws ClassCastException rather than the missing-view exception.
      SmartRefreshLayout weatherFragmentRefreshlayout = (SmartRefreshLayout) rootView;

      id = R.id.weather_fragment_tips;
      TextView weatherFragmentTips = rootView.findViewById(id);
      if (weatherFragmentTips == null) {
        break missingId;
      }

      return new ZxWeatherFragmentLayoutBinding((SmartRefreshLayout) rootView, commNetworkErrorview,
          secondFloor, twoLevelHeader, weatherFloatingLlyt, weatherFragmentRecyclerview,
          weatherFragmentRefreshlayout, weatherFragmentTips);
    }
    // getResourceName gives the readable package:type/entry form of the id, so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
