/*
 * Connects Detail15WeatherItemHolder to its layout for ButterKnife. The constructor looks up each
 * bound view by its id in the given source view and assigns it to the matching public field of the
 * holder, and unbind clears the same fields. Each lookup uses findRequiredViewAsType, which throws
 * when the id is missing or the view is not of the expected class, and puts the quoted field name
 * in the message. The binding keeps the holder in target until unbind, and unbind may be called
 * only once.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class Detail15WeatherItemHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder; unbind sets it to null, and that is how a second unbind is detected.
     */
    public Detail15WeatherItemHolder target;

    @UiThread
    public Detail15WeatherItemHolder_ViewBinding(Detail15WeatherItemHolder target, View source) {
        this.target = target;

        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.ivWeatherBig = Utils.findRequiredViewAsType(source, R.id.iv_weather_big, "field 'ivWeatherBig'", ImageView.class);
        target.tvWeatherStatus = Utils.findRequiredViewAsType(source, R.id.tv_weather_status, "field 'tvWeatherStatus'", TextView.class);
        target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
        target.tvS1 = Utils.findRequiredViewAsType(source, R.id.tv_s1, "field 'tvS1'", TextView.class);
        target.tvS2 = Utils.findRequiredViewAsType(source, R.id.tv_s2, "field 'tvS2'", TextView.class);
        target.tvQ1 = Utils.findRequiredViewAsType(source, R.id.tv_q1, "field 'tvQ1'", TextView.class);
        target.tvQ2 = Utils.findRequiredViewAsType(source, R.id.tv_q2, "field 'tvQ2'", TextView.class);
        target.tvS3 = Utils.findRequiredViewAsType(source, R.id.tv_s3, "field 'tvS3'", TextView.class);
        target.tvPressureUnit = Utils.findRequiredViewAsType(source, R.id.text_pressure_unit, "field 'tvPressureUnit'", TextView.class);
        target.tvS4 = Utils.findRequiredViewAsType(source, R.id.tv_s4, "field 'tvS4'", TextView.class);
        target.tvS5 = Utils.findRequiredViewAsType(source, R.id.tv_s5, "field 'tvS5'", TextView.class);
        target.tvS6 = Utils.findRequiredViewAsType(source, R.id.tv_s6, "field 'tvS6'", TextView.class);
        target.tvQ4 = Utils.findRequiredViewAsType(source, R.id.tv_q4, "field 'tvQ4'", TextView.class);
        target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.text_publish, "field 'mPublishTime'", TextView.class);
        target.mTopInfoTips = Utils.findRequiredViewAsType(source, R.id.text_top_tips, "field 'mTopInfoTips'", TextView.class);
        target.mRankTitle = Utils.findRequiredViewAsType(source, R.id.view_ranking_title, "field 'mRankTitle'", TextView.class);
        target.view_ranking = Utils.findRequiredViewAsType(source, R.id.view_ranking, "field 'view_ranking'", LinearLayout.class);
        target.sunRiseSetLayout = Utils.findRequiredViewAsType(source, R.id.ll_sun_rise_set, "field 'sunRiseSetLayout'", LinearLayout.class);
        target.airAqi = Utils.findRequiredViewAsType(source, R.id.tv_air_aqi, "field 'airAqi'", TextView.class);
        target.detailsViewLlyt = Utils.findRequiredViewAsType(source, R.id.weath_detail_detailsview, "field 'detailsViewLlyt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Detail15WeatherItemHolder target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer refers to the holder.
        this.target = null;

        // Nulling each view field lets the views be collected while the holder lives on; any code
        // that reads these fields afterwards, such as bindData or its posted task, sees null.
        target.ivWeather = null;
        target.ivWeatherBig = null;
        target.tvWeatherStatus = null;
        target.tvWendu = null;
        target.tvS1 = null;
        target.tvS2 = null;
        target.tvQ1 = null;
        target.tvQ2 = null;
        target.tvS3 = null;
        target.tvPressureUnit = null;
        target.tvS4 = null;
        target.tvS5 = null;
        target.tvS6 = null;
        target.tvQ4 = null;
        target.mPublishTime = null;
        target.mTopInfoTips = null;
        target.mRankTitle = null;
        target.view_ranking = null;
        target.sunRiseSetLayout = null;
        target.airAqi = null;
        target.detailsViewLlyt = null;
    }
}
