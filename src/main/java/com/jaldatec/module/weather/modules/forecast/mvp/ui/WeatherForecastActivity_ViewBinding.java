/*
 * Binds WeatherForecastActivity's four view fields by resource id and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view. Each lookup throws if the id is
 * missing or the view has the wrong type, and the error message names the quoted field.
 */
package com.jaldatec.module.weather.modules.forecast.mvp.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.statusview.StatusView;

public class WeatherForecastActivity_ViewBinding implements Unbinder {
    public WeatherForecastActivity target;

    @UiThread
    public WeatherForecastActivity_ViewBinding(WeatherForecastActivity target) {
        // The decor view spans the whole window, so any id in the activity's content layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeatherForecastActivity_ViewBinding(WeatherForecastActivity target, View source) {
        this.target = target;

        target.rlWeatherForecastBack = Utils.findRequiredViewAsType(source, R.id.rl_weather_forecast_back, "field 'rlWeatherForecastBack'", RelativeLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", StatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherForecastActivity target = this.target;
        // unbind works once. target is cleared first, and a second call throws
        // IllegalStateException; afterwards the activity's four bound fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlWeatherForecastBack = null;
        target.statusView = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
