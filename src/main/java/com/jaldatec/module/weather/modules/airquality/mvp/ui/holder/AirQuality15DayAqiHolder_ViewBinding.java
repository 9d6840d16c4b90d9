/*
 * Connects AirQuality15DayAqiHolder to its item view. The constructor finds each required view by
 * id and stores it in the matching holder field, and unbind clears those fields. The holder's
 * ButterKnife.bind call creates this binding through the library's convention of appending
 * _ViewBinding to the target class name.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldatec.module.weather.modules.widget.SingleLineChartView;
import com.pelvivel.jk.weabxzl.R;

public class AirQuality15DayAqiHolder_ViewBinding implements Unbinder {
  public AirQuality15DayAqiHolder target;

  @UiThread
  public AirQuality15DayAqiHolder_ViewBinding(AirQuality15DayAqiHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or holds another view type, naming the field in the
    // message, so the item layout must keep all seven ids.
    target.llFifteen = Utils.findRequiredViewAsType(source, R.id.ll_fifteen, "field 'llFifteen'", LinearLayout.class);
    target.llFifteenClickView = Utils.findRequiredViewAsType(source, R.id.ll_fifteen_click_view, "field 'llFifteenClickView'", LinearLayout.class);
    target.fifteenForecastItem = Utils.findRequiredViewAsType(source, R.id.air_quality_fifteen_forecast_item, "field 'fifteenForecastItem'", HorizontalScrollView.class);
    target.llFifteenDayWeather = Utils.findRequiredViewAsType(source, R.id.ll_fifteen_day_weather, "field 'llFifteenDayWeather'", LinearLayout.class);
    target.airFifteenDayChart = Utils.findRequiredViewAsType(source, R.id.air_fifteen_day_chart, "field 'airFifteenDayChart'", SingleLineChartView.class);
    target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", FrameLayout.class);
    target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirQuality15DayAqiHolder target = this.target;
    // Unbinding twice throws; clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFifteen = null;
    target.llFifteenClickView = null;
    target.fifteenForecastItem = null;
    target.llFifteenDayWeather = null;
    target.airFifteenDayChart = null;
    target.flTextlineAd = null;
    target.tvModelTitle = null;
  }
}
