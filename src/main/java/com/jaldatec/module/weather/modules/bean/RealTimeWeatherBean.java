/*
 * Holds the current conditions and turns them into display text, each get...Desc method formatting
 * one value with its unit. Several of those methods fall back to "--" or "" when a value is
 * missing or not positive. Gson fills the fields from JSON, mapping temp and apparentTemp by
 * SerializedName. As a Parcelable, the bean writes and reads all seventeen fields in one shared
 * order.
 */
package com.jaldatec.module.weather.modules.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import unnamed.AirQualityUtils;
import unnamed.AqiUtils;

/**
 * 实况天气: the "realTime" group of the weather data, stamped by the client with its area code,
 * city name and publish time.
 */
public class RealTimeWeatherBean implements Parcelable, java.io.Serializable {
    public String areaCode;
    public String cityName;
    public String publishTime;
    public long publishTimeMillis;
    // 天气现象, e.g. CLEAR_DAY
    public String skycon;
    public boolean isNight;
    @SerializedName("temp")
    public double temperature;
    @SerializedName("apparentTemp")
    public double apparentTemperature;
    public double aqi;
    public String aqiDesc;
    public double humidity;
    /**
     * Boxed so that a missing pressure stays null and shows "--" instead of "0hPa".
     */
    public Double pressure;
    public String windDirection;
    public String windSpeed;
    public boolean isLocationCity;
    /** Sunrise and sunset of the day, in milliseconds as text (null when the record has none). */
    public String sunrise;
    public String sunset;

    public RealTimeWeatherBean() {
    }

    public double getTemperature() {
        return temperature;
    }

    public String getWeatherDesc() {
        // A null or empty skycon gives "" without consulting AqiUtils.
        return TextUtils.isEmpty(skycon) ? "" : AqiUtils.skyConDesc(skycon);
    }

    public double getAirQualityValue() {
        return aqi;
    }

    public String getAirQualityFormatValue() {
        // 0 or less counts as no reading: 57.6 shows "58", and 0 shows "--".
        return aqi <= 0 ? "--" : String.valueOf(Math.round(aqi));
    }

    public String getAqiDetail() {
        return aqi <= 0 ? "" : AqiUtils.getAirQualityDesc(aqi);
    }

    public String getApiDesc() {
        // A description sent with the data wins. Otherwise one is derived from the AQI value,
        // which gives "" for 0 or less.
        if (!TextUtils.isEmpty(aqiDesc)) {
            return aqiDesc;
        }
        return getAqiDetail();
    }

    public String getApparentTemperatureDesc() {
        // Rounded to a whole degree: 23.4 gives "体感 23°", and -0.5 gives "体感 0°" because
        // Math.round rounds halves up.
        return "体感 " + Math.round(apparentTemperature) + "°";
    }

    public String getHumidityDesc() {
        // The stored value is rounded with no fallback: 65.5 gives "66%".
        return Math.round(humidity) + "%";
    }

    public String getPressureNoDesc() {
        // 1013.25 gives "1013hPa", and a null pressure gives "--".
        return pressure == null ? "--" : Math.round(pressure) + "hPa";
    }

    public String getWindDirectionDesc() {
        return TextUtils.isEmpty(windDirection) ? "--" : windDirection;
    }

    public String getWindSpeedDesc() {
        // Wind speed is text and gets the 级 suffix as it is: "3" gives "3级", and null or empty
        // gives "--".
        return TextUtils.isEmpty(windSpeed) ? "--" : windSpeed + "级";
    }

    public int getDayWeatherSmallIcon() {
        return AirQualityUtils.getSkyconIcon(skycon, isNight);
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setIsLoactionCity(boolean isLocationCity) {
        this.isLocationCity = isLocationCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaCode);
        dest.writeString(cityName);
        dest.writeString(publishTime);
        dest.writeLong(publishTimeMillis);
        dest.writeString(skycon);
        // Booleans go as one byte, 1 or 0, and read back as != 0.
        dest.writeByte((byte) (isNight ? 1 : 0));
        dest.writeDouble(temperature);
        dest.writeDouble(apparentTemperature);
        dest.writeDouble(aqi);
        dest.writeString(aqiDesc);
        dest.writeDouble(humidity);
        // writeValue keeps a null Double null; writeDouble could not carry a null.
        dest.writeValue(pressure);
        dest.writeString(windDirection);
        dest.writeString(windSpeed);
        dest.writeByte((byte) (isLocationCity ? 1 : 0));
        dest.writeString(sunrise);
        dest.writeString(sunset);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both.
     */
    protected RealTimeWeatherBean(Parcel in) {
        areaCode = in.readString();
        cityName = in.readString();
        publishTime = in.readString();
        publishTimeMillis = in.readLong();
        skycon = in.readString();
        isNight = in.readByte() != 0;
        temperature = in.readDouble();
        apparentTemperature = in.readDouble();
        aqi = in.readDouble();
        aqiDesc = in.readString();
        humidity = in.readDouble();
        // The class loader argument lets readValue rebuild the boxed Double, or null if null was
        // written.
        pressure = (Double) in.readValue(Double.class.getClassLoader());
        windDirection = in.readString();
        windSpeed = in.readString();
        isLocationCity = in.readByte() != 0;
        sunrise = in.readString();
        sunset = in.readString();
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
