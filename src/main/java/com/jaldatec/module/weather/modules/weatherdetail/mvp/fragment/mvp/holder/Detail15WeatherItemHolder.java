/*
 * Fills one day's detail card in a weather list from a Detail15WeatherItemBean. The constructor
 * binds the layout's views into the public fields and keeps the AirQualityCallback, and bindData
 * then copies the bean's day entity into those views. A full bind happens only when no payloads
 * are passed; a partial bind skips every view update but still reattaches the card's click
 * statistic and records a show event. After each bind, a posted task reports the details block's Y
 * position in the window to the callback, and today's AQI chip opens the air-quality screen.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.DayPageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.activity.AirQualityActivity;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15WeatherItemBean;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.base.BaseApplication;

import java.util.List;

import unnamed.AirQualityCallback;
import unnamed.AqiUtils;
import unnamed.ClickUtils;

public class Detail15WeatherItemHolder extends CommItemHolder<Detail15WeatherItemBean> {

    @BindView(R.id.iv_weather)
    public ImageView ivWeather;
    @BindView(R.id.iv_weather_big)
    public ImageView ivWeatherBig;
    @BindView(R.id.tv_weather_status)
    public TextView tvWeatherStatus;
    @BindView(R.id.tv_wendu)
    public TextView tvWendu;
    @BindView(R.id.tv_s1)
    public TextView tvS1;
    @BindView(R.id.tv_s2)
    public TextView tvS2;
    @BindView(R.id.tv_q1)
    public TextView tvQ1;
    @BindView(R.id.tv_q2)
    public TextView tvQ2;
    @BindView(R.id.tv_s3)
    public TextView tvS3;
    @BindView(R.id.text_pressure_unit)
    public TextView tvPressureUnit;
    @BindView(R.id.tv_s4)
    public TextView tvS4;
    @BindView(R.id.tv_s5)
    public TextView tvS5;
    @BindView(R.id.tv_s6)
    public TextView tvS6;
    @BindView(R.id.tv_q4)
    public TextView tvQ4;
    @BindView(R.id.text_publish)
    public TextView mPublishTime;
    @BindView(R.id.text_top_tips)
    public TextView mTopInfoTips;
    @BindView(R.id.view_ranking_title)
    public TextView mRankTitle;
    @BindView(R.id.view_ranking)
    public LinearLayout view_ranking;

    @BindView(R.id.ll_sun_rise_set)
    public LinearLayout sunRiseSetLayout;

    @BindView(R.id.tv_air_aqi)
    public TextView airAqi;

    @BindView(R.id.weath_detail_detailsview)
    public LinearLayout detailsViewLlyt;

    /**
     * Receives the details block's Y position after each bind; it may be null, in which case the
     * report is skipped.
     */
    public AirQualityCallback mCallback;
    public Detail15WeatherItemHolder(@NonNull View itemView, AirQualityCallback callback) {
        super(itemView);
        // Must run before bindData, because it fills every @BindView field from itemView and
        // bindData uses those fields without null checks.
        ButterKnife.bind(this, itemView);
        mCallback = callback;
    }

    @Override
    public void bindData(Detail15WeatherItemBean weatherItem, List payloads) {
        super.bindData(weatherItem, payloads);
        if (weatherItem == null || itemView == null) {
            return;
        }

        // Report the on-screen Y position of the details view once layout is done
        com.jaldatec.module.weather.app.MainApp.post(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the task runs rather than when it is posted, so a holder
                // unbound in between (its fields nulled by unbind) returns here.
                LinearLayout detailsViewLlyt = Detail15WeatherItemHolder.this.detailsViewLlyt;
                if (detailsViewLlyt == null) {
                    return;
                }
                int[] location = new int[2];
                detailsViewLlyt.getLocationInWindow(location);
                Log.w("dkk", "===========>>>> " + location[0] + " x " + location[1]);
                if (mCallback != null) {
                    mCallback.onDetailsLocationY(location[1]);
                }
            }
        });
        // Null or empty payloads mean a full rebind; any payload skips this whole block and leaves
        // the views as the previous bind set them.
        if (null == payloads || payloads.isEmpty()) {
            ivWeather.setImageResource(weatherItem.dayEntity.getWeatherIcon());
            tvWeatherStatus.setText(weatherItem.dayEntity.getWeatherStatus());
            tvS2.setText(weatherItem.dayEntity.getHumidityValue());
            tvS1.setText(weatherItem.dayEntity.getWindValue());
            tvQ1.setText(weatherItem.dayEntity.getWindDirection());
            // Only a pressure value of exactly "-" hides the unit label, so "-" shows alone while
            // any other string, even an empty one, keeps the unit visible beside it.
            if (TextUtils.equals(weatherItem.dayEntity.getPressureValue(), "-")) {
                tvPressureUnit.setVisibility(View.GONE);
            } else {
                tvPressureUnit.setVisibility(View.VISIBLE);
            }
            tvS3.setText(weatherItem.dayEntity.getPressureValue());
            // Joins sunrise and sunset with a slash, so "06:10" and "18:45" become "06:10/18:45".
            tvS4.setText(String.format("%s/%s", weatherItem.dayEntity.getSunrise(), weatherItem.dayEntity.getSunset()));
            tvWendu.setText(weatherItem.dayEntity.getTempScopeValue());
            // This only switches the label to visible when text exists; an empty publish time
            // leaves its visibility as it was, and the same holds for the tips below.
            if(!TextUtils.isEmpty(weatherItem.publishTime)){
                mPublishTime.setVisibility(View.VISIBLE);
                mPublishTime.setText(weatherItem.publishTime);
            }

            double aqiValue = weatherItem.dayEntity.getAqiValue();
            String aqi = AqiUtils.getAqiDesc(aqiValue);
            // An empty description from AqiUtils hides the AQI chip, but its text and background
            // are still set further down.
            if (TextUtils.isEmpty(aqi)) {
                airAqi.setVisibility(View.GONE);
            } else {
                airAqi.setVisibility(View.VISIBLE);
            }
            if (weatherItem.dayEntity.isToday()) {
                Drawable rightDrawable = BaseApplication.getContext().getResources().getDrawable(R.mipmap.aqi_jiantou_icon);
                // setCompoundDrawables draws nothing without bounds, so the arrow is first sized
                // to its minimum width and height.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                airAqi.setCompoundDrawables(null, null, rightDrawable, null);
                airAqi.setOnClickListener(view -> {

                    // Drops a tap that ClickUtils treats as a fast repeat, so a double tap
                    // launches the activity only once.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    NPStatisticHelper.airQualityClick(airAqi.getText().toString());
                    AirQualityActivity.launch(mContext);
                });
            } else {
                airAqi.setCompoundDrawables(null, null, null, null);
                airAqi.setOnClickListener(null);
                // setOnClickListener marks a view clickable even when it is given null, so
                // clickability has to be turned off explicitly afterwards.
                airAqi.setClickable(false);
            }
            airAqi.setText(aqi);
            airAqi.setBackgroundResource(AqiUtils.getAqiBackgroundRes(aqiValue));

            ivWeatherBig.setBackgroundResource(weatherItem.dayEntity.getWeatherIcon());
            if(!TextUtils.isEmpty(weatherItem.dayEntity.getWeatherTips())){
                mTopInfoTips.setVisibility(View.VISIBLE);
                mTopInfoTips.setText(weatherItem.dayEntity.getWeatherTips());
            }

            tvS5.setText(weatherItem.dayEntity.getUltravioletValue());
            tvS6.setText(weatherItem.dayEntity.getVisibleDistanceValue());
        }
        // This is reattached on every bind, with or without payloads, so each tap on the card
        // records a weather-click statistic.
        itemView.setOnClickListener(view -> {
            DayPageStatisticUtil.weatherClick();
        });
        // Runs on every bind, including partial ones, so a show event is counted each time
        // bindData is called.
        DayPageStatisticUtil.weatherShow();
    }

    private void initRankOperate() {}
}
