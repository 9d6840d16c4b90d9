/*
 * Binds the everyday_detail_tab layout: a LinearLayout root holding a weather icon ImageView and
 * two TextViews for date and condition. inflate builds the tree and hands its root to bind, which
 * resolves the children by id and returns them as final fields. The root is exposed twice, as
 * rootView and as llEverydayDetailTabRoot, and both point at one object.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class EverydayDetailTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * Same object as rootView, which bind takes from the root cast rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout llEverydayDetailTabRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeatherCondition;

  public EverydayDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout llEverydayDetailTabRoot,
      @NonNull TextView tvDate, @NonNull TextView tvWeatherCondition) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llEverydayDetailTabRoot = llEverydayDetailTabRoot;
    this.tvDate = tvDate;
    this.tvWeatherCondition = tvWeatherCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the tab's own root; the optional addView
    // then places it in parent.
    View root = inflater.inflate(R.layout.everyday_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayDetailTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // No lookup here, since the root itself is this view. The cast sits after the icon check, so
      // a missing icon is still reported first, but a non-LinearLayout root then throws
      // ClassCastException before the text lookups run.
      LinearLayout llEverydayDetailTabRoot = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Order is iv_weather_icon, tv_date, tv_weather_condition; a missing date view is reported
      // even if the condition view is also missing.
      id = R.id.tv_weather_condition;
      TextView tvWeatherCondition = rootView.findViewById(id);
      if (tvWeatherCondition == null) {
        break missingId;
      }

      return new EverydayDetailTabBinding((LinearLayout) rootView, ivWeatherIcon,
          llEverydayDetailTabRoot, tvDate, tvWeatherCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
