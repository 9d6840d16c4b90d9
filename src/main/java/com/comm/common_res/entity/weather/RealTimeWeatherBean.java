package com.comm.common_res.entity.weather;

import android.os.Parcel;

/**
 * The weather of a place right now, as the server sends it: WeatherBean's real-time fields.
 */
public class RealTimeWeatherBean extends WeatherBean.RealTimeBean {

    public RealTimeWeatherBean(Parcel in) {
        super(in);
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
