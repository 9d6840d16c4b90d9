/*
 * Binds the views of the appwidget_layout_4x1 layout to typed, non-null fields. The inflate
 * methods build the view tree from that layout and hand its root to bind. bind then looks up
 * fourteen children by id in a fixed order and casts the root itself as a fifteenth reference. It
 * returns a binding holding all of them, or throws a NullPointerException naming the first id that
 * findViewById returned null for. Instances are plain holders of view references with no state
 * beyond them, and getRoot returns the top RelativeLayout.
 */
package com.pelvivel.main.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class AppwidgetLayout4x1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivWeatherQuality;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView tvWeatherQuality;

  /**
   * This is the same object as rootView, because bind casts the root to RelativeLayout instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout widgetBackground;

  @NonNull
  public final TextView widgetLeftBottom;

  @NonNull
  public final TextView widgetOneHourWeather;

  @NonNull
  public final TextView widgetPmDesc;

  @NonNull
  public final ImageView widgetPmIcon;

  @NonNull
  public final TextView widgetPublishTime;

  @NonNull
  public final ImageView widgetSkycon;

  @NonNull
  public final TextView widgetTemperature;

  @NonNull
  public final TextView widgetTime;

  @NonNull
  public final TextView widgetWeekday;

  public AppwidgetLayout4x1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVoice,
      @NonNull ImageView ivWeatherQuality, @NonNull LinearLayout leftLl,
      @NonNull ImageView refreshButton, @NonNull TextView tvWeatherQuality,
      @NonNull RelativeLayout widgetBackground, @NonNull TextView widgetLeftBottom,
      @NonNull TextView widgetOneHourWeather, @NonNull TextView widgetPmDesc,
      @NonNull ImageView widgetPmIcon, @NonNull TextView widgetPublishTime,
      @NonNull ImageView widgetSkycon, @NonNull TextView widgetTemperature,
      @NonNull TextView widgetTime, @NonNull TextView widgetWeekday) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.ivWeatherQuality = ivWeatherQuality;
    this.leftLl = leftLl;
    this.refreshButton = refreshButton;
    this.tvWeatherQuality = tvWeatherQuality;
    this.widgetBackground = widgetBackground;
    this.widgetLeftBottom = widgetLeftBottom;
    this.widgetOneHourWeather = widgetOneHourWeather;
    this.widgetPmDesc = widgetPmDesc;
    this.widgetPmIcon = widgetPmIcon;
    this.widgetPublishTime = widgetPublishTime;
    this.widgetSkycon = widgetSkycon;
    this.widgetTemperature = widgetTemperature;
    this.widgetTime = widgetTime;
    this.widgetWeekday = widgetWeekday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetLayout4x1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetLayout4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout's root, which bind
    // needs, rather than the parent. The root is added to the parent separately, and
    // attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.appwidget_layout_4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetLayout4x1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block to the exception below, skipping the
    // constructor. The lookups run in the order written, so the first missing id in that order is
    // the one reported.
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_weather_quality;
      ImageView ivWeatherQuality = rootView.findViewById(id);
      if (ivWeatherQuality == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = rootView.findViewById(id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tv_weather_quality;
      TextView tvWeatherQuality = rootView.findViewById(id);
      if (tvWeatherQuality == null) {
        break missingId;
      }

      // This step sits between the lookups but assigns no id, so it can never cause the
      // missing-view exception. A root that is not a RelativeLayout throws ClassCastException here
      // instead.
      RelativeLayout widgetBackground = (RelativeLayout) rootView;

      id = R.id.widget_left_bottom;
      TextView widgetLeftBottom = rootView.findViewById(id);
      if (widgetLeftBottom == null) {
        break missingId;
      }

      id = R.id.widget_oneHour_weather;
      TextView widgetOneHourWeather = rootView.findViewById(id);
      if (widgetOneHourWeather == null) {
        break missingId;
      }

      id = R.id.widget_pm_desc;
      TextView widgetPmDesc = rootView.findViewById(id);
      if (widgetPmDesc == null) {
        break missingId;
      }

      id = R.id.widget_pm_icon;
      ImageView widgetPmIcon = rootView.findViewById(id);
      if (widgetPmIcon == null) {
        break missingId;
      }

      id = R.id.widget_publish_time;
      TextView widgetPublishTime = rootView.findViewById(id);
      if (widgetPublishTime == null) {
        break missingId;
      }

      id = R.id.widget_skycon;
      ImageView widgetSkycon = rootView.findViewById(id);
      if (widgetSkycon == null) {
        break missingId;
      }

      id = R.id.widget_temperature;
      TextView widgetTemperature = rootView.findViewById(id);
      if (widgetTemperature == null) {
        break missingId;
      }

      id = R.id.widget_time;
      TextView widgetTime = rootView.findViewById(id);
      if (widgetTime == null) {
        break missingId;
      }

      id = R.id.widget_weekday;
      TextView widgetWeekday = rootView.findViewById(id);
      if (widgetWeekday == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned non-null views. The root is passed
      // twice, as rootView and as widgetBackground.
      return new AppwidgetLayout4x1Binding((RelativeLayout) rootView, ivVoice, ivWeatherQuality,
          leftLl, refreshButton, tvWeatherQuality, widgetBackground, widgetLeftBottom,
          widgetOneHourWeather, widgetPmDesc, widgetPmIcon, widgetPublishTime, widgetSkycon,
          widgetTemperature, widgetTime, widgetWeekday);
    }
    // id was last set to the lookup that failed, so getResourceName resolves the missing view's
    // full resource name. For example, a layout lacking widget_pm_icon but containing every
    // earlier id produces a message ending in widget_pm_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
