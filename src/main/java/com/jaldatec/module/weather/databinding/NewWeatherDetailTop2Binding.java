/*
 * Binds the new_weather_detail_top2 layout, a LinearLayout root holding six child views: one
 * ImageView, four TextViews and a FontTextView. inflate builds the layout, adds it to a parent
 * when asked, and passes the root to bind. bind looks up each child by id in a fixed order and
 * either returns a binding holding all of them or throws. Callers then use the public final fields
 * instead of calling findViewById themselves.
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

import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.pelvivel.jk.weabxzl.R;

public final class NewWeatherDetailTop2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView textPublish;

  @NonNull
  public final TextView textTopTips;

  @NonNull
  public final TextView tvAirAqi;

  @NonNull
  public final TextView tvWeatherStatus;

  @NonNull
  public final FontTextView tvWendu;

  /**
   * Stores the views as given and checks nothing. bind only reaches this constructor after every
   * argument was found.
   */
  public NewWeatherDetailTop2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeather,
      @NonNull TextView textPublish, @NonNull TextView textTopTips, @NonNull TextView tvAirAqi,
      @NonNull TextView tvWeatherStatus, @NonNull FontTextView tvWendu) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.textPublish = textPublish;
    this.textTopTips = textTopTips;
    this.tvAirAqi = tvAirAqi;
    this.tvWeatherStatus = tvWeatherStatus;
    this.tvWendu = tvWendu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWeatherDetailTop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWeatherDetailTop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent. Attaching is done
    // by hand below, so bind still gets the root.
    View root = inflater.inflate(R.layout.new_weather_detail_top2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWeatherDetailTop2Binding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that was just
      // missing. For example, if iv_weather is found but text_publish is not, the exception names
      // text_publish.
      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.text_publish;
      TextView textPublish = rootView.findViewById(id);
      if (textPublish == null) {
        break missingId;
      }

      id = R.id.text_top_tips;
      TextView textTopTips = rootView.findViewById(id);
      if (textTopTips == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi;
      TextView tvAirAqi = rootView.findViewById(id);
      if (tvAirAqi == null) {
        break missingId;
      }

      id = R.id.tv_weather_status;
      TextView tvWeatherStatus = rootView.findViewById(id);
      if (tvWeatherStatus == null) {
        break missingId;
      }

      id = R.id.tv_wendu;
      FontTextView tvWendu = rootView.findViewById(id);
      if (tvWendu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new NewWeatherDetailTop2Binding((LinearLayout) rootView, ivWeather, textPublish,
          textTopTips, tvAirAqi, tvWeatherStatus, tvWendu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
