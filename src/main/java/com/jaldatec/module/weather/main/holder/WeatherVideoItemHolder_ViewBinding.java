/*
 * View binder for WeatherVideoItemHolder. The constructor looks up each of the five views by id in
 * the item view and writes them into the holder's public fields, and unbind clears those fields
 * again. Unbind can run only once per binding object.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class WeatherVideoItemHolder_ViewBinding implements Unbinder {
    public WeatherVideoItemHolder target;

    @UiThread
    public WeatherVideoItemHolder_ViewBinding(WeatherVideoItemHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view has another type, so
        // the layout must contain all five views with these types.
        target.homeWeatherForecastRoot = Utils.findRequiredViewAsType(source, R.id.ll_home_weather_forecast_root, "field 'homeWeatherForecastRoot'", LinearLayout.class);
        target.tvWeatherForecastPublish = Utils.findRequiredViewAsType(source, R.id.tv_weather_forecast_publish, "field 'tvWeatherForecastPublish'", TextView.class);
        target.ivWeatherForecastThumb = Utils.findRequiredViewAsType(source, R.id.iv_weather_forecast_thumb, "field 'ivWeatherForecastThumb'", ImageView.class);
        target.rlWeatherForecastThumb = Utils.findRequiredViewAsType(source, R.id.rl_weather_forecast_thumb, "field 'rlWeatherForecastThumb'", RelativeLayout.class);
        target.layVideoContent = Utils.findRequiredViewAsType(source, R.id.lay_video_content, "field 'layVideoContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherVideoItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind hits the null
        // check above and throws instead of doing nothing.
        this.target = null;

        target.homeWeatherForecastRoot = null;
        target.tvWeatherForecastPublish = null;
        target.ivWeatherForecastThumb = null;
        target.rlWeatherForecastThumb = null;
        target.layVideoContent = null;
    }
}
