/*
 * Binds the air quality detail layout: a LinearLayout root with an arrow image, an inner
 * LinearLayout and three text views, one of them a FontTextView. The short inflate overload
 * delegates with no parent, and the long one inflates and optionally attaches. Both end in bind,
 * which resolves the five child views by id. It either returns a binding holding them all or
 * throws naming the first id it could not find.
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

public final class WeatherDetailAirQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LinearLayout layoutAirQuality;

  @NonNull
  public final TextView textAirQualityTips;

  @NonNull
  public final TextView textStatusQuality;

  @NonNull
  public final FontTextView textValueQuality;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one is
   * present.
   */
  public WeatherDetailAirQualityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowRight, @NonNull LinearLayout layoutAirQuality,
      @NonNull TextView textAirQualityTips, @NonNull TextView textStatusQuality,
      @NonNull FontTextView textValueQuality) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.layoutAirQuality = layoutAirQuality;
    this.textAirQualityTips = textAirQualityTips;
    this.textStatusQuality = textStatusQuality;
    this.textValueQuality = textValueQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDetailAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDetailAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when attachToParent is true. The
    // parent, when present, just supplies layout parameters, and a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.weather_detail_air_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDetailAirQualityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed. For example, if text_status_quality is missing, the first
    // three views are found and that id is reported.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = (ImageView) rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.layout_air_quality;
      LinearLayout layoutAirQuality = (LinearLayout) rootView.findViewById(id);
      if (layoutAirQuality == null) {
        break missingId;
      }

      id = R.id.text_air_quality_tips;
      TextView textAirQualityTips = (TextView) rootView.findViewById(id);
      if (textAirQualityTips == null) {
        break missingId;
      }

      id = R.id.text_status_quality;
      TextView textStatusQuality = (TextView) rootView.findViewById(id);
      if (textStatusQuality == null) {
        break missingId;
      }

      id = R.id.text_value_quality;
      // If the view under this id is not a FontTextView, this line throws ClassCastException
      // rather than the missing-view error.
      FontTextView textValueQuality = (FontTextView) rootView.findViewById(id);
      if (textValueQuality == null) {
        break missingId;
      }

      return new WeatherDetailAirQualityBinding((LinearLayout) rootView, arrowRight,
          layoutAirQuality, textAirQualityTips, textStatusQuality, textValueQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
