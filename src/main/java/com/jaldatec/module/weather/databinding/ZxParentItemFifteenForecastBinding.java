/*
 * Binds the zx_parent_item_fifteen_forecast layout, whose root is a HomeDashHorizontalScrollView
 * holding a DoubleLineChartView, two LinearLayouts and a RelativeLayout. inflate creates that tree
 * and passes its root to bind, which keeps the root itself as dhsvFifteenForecastItem and finds
 * the other four views by id. The constructor runs only after all lookups succeed; otherwise bind
 * throws a NullPointerException naming the missing id.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.scroll.HomeDashHorizontalScrollView;
import com.jaldatec.agriculture.view.chart.DoubleLineChartView;
import com.pelvivel.jk.weabxzl.R;

public final class ZxParentItemFifteenForecastBinding implements ViewBinding {
  @NonNull
  public final HomeDashHorizontalScrollView rootView;

  @NonNull
  public final HomeDashHorizontalScrollView dhsvFifteenForecastItem;

  @NonNull
  public final DoubleLineChartView dlcvFifteenDayTempChart;

  @NonNull
  public final LinearLayout llClickView;

  @NonNull
  public final LinearLayout llFifteenDayWeather;

  @NonNull
  public final RelativeLayout llFifteenForecastItem;

  public ZxParentItemFifteenForecastBinding(@NonNull HomeDashHorizontalScrollView rootView,
      @NonNull HomeDashHorizontalScrollView dhsvFifteenForecastItem,
      @NonNull DoubleLineChartView dlcvFifteenDayTempChart, @NonNull LinearLayout llClickView,
      @NonNull LinearLayout llFifteenDayWeather,
      @NonNull RelativeLayout llFifteenForecastItem) {
    this.rootView = rootView;
    this.dhsvFifteenForecastItem = dhsvFifteenForecastItem;
    this.dlcvFifteenDayTempChart = dlcvFifteenDayTempChart;
    this.llClickView = llClickView;
    this.llFifteenDayWeather = llFifteenDayWeather;
    this.llFifteenForecastItem = llFifteenForecastItem;
  }

  @Override
  @NonNull
  public HomeDashHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxParentItemFifteenForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxParentItemFifteenForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the scroll-view root, while attaching is deferred to
    // addView. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zx_parent_item_fifteen_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxParentItemFifteenForecastBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried. For a layout lacking ll_click_view, the chart
    // lookup succeeds first, so the message names ll_click_view.
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a
      // HomeDashHorizontalScrollView fails with ClassCastException instead of the missing-id
      // error. After this step, rootView and dhsvFifteenForecastItem are the same object.
      HomeDashHorizontalScrollView dhsvFifteenForecastItem = (HomeDashHorizontalScrollView) rootView;

      id = R.id.dlcv_fifteen_day_temp_chart;
      DoubleLineChartView dlcvFifteenDayTempChart = rootView.findViewById(id);
      if (dlcvFifteenDayTempChart == null) {
        break missingId;
      }

      id = R.id.ll_click_view;
      LinearLayout llClickView = rootView.findViewById(id);
      if (llClickView == null) {
        break missingId;
      }

      id = R.id.ll_fifteen_day_weather;
      LinearLayout llFifteenDayWeather = rootView.findViewById(id);
      if (llFifteenDayWeather == null) {
        break missingId;
      }

      id = R.id.ll_fifteen_forecast_item;
      RelativeLayout llFifteenForecastItem = rootView.findViewById(id);
      if (llFifteenForecastItem == null) {
        break missingId;
      }

      return new ZxParentItemFifteenForecastBinding((HomeDashHorizontalScrollView) rootView,
          dhsvFifteenForecastItem, dlcvFifteenDayTempChart, llClickView, llFifteenDayWeather,
          llFifteenForecastItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
