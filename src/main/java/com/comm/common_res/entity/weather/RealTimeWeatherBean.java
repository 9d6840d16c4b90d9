package com.comm.common_res.entity.weather;

import android.os.Parcel;

/**
 * The weather of a place right now, as the server sends it: WeatherBean's real-time fields.
 */
public class RealTimeWeatherBean extends WeatherBean.RealTimeBean {
    /** The sun's and moon's times of the day, as the server sends them (not parcelled). */
    public String astro;
    /** The place and when the weather was published, set by whoever reads it (not parcelled). */
    public String cityName;
    public String areaCode;
    public String publishTime;

    public RealTimeWeatherBean(Parcel in) {
        super(in);
    }

    public double getTemperature() {
        return temp;
    }

    public double getAirQualityValue() {
        return aqi;
    }

    public String getAstro() {
        return astro;
    }

    public static final Creator<RealTimeWeatherBean> CREATOR = new Creator<RealTimeWeatherBean>() {
        @Override
        public RealTimeWeatherBean createFromParcel(Parcel source) {
            return new RealTimeWeatherBean(source);
        }

        @Override
        public RealTimeWeatherBean[] newArray(int size) {
            return new RealTimeWeatherBean[size];
        }
    };
}
