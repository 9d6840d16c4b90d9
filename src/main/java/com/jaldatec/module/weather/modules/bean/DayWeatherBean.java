/*
 * Holds one hour's display values with getters and setters. It can be serialized, or put in a
 * Bundle or Intent as a Parcelable. writeToParcel and the Parcel constructor move the five fields
 * in the same order.
 */
package com.jaldatec.module.weather.modules.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One hour of a day's detail list: its time label ("现在" for now), the sky's icon and name, the
 * temperature and the AQI.
 */
public class DayWeatherBean implements Serializable, Parcelable, MultiItemEntity {
    private String date;
    private int weatherImg;
    private String value;
    private String skycon;
    private double aqi;

    public DayWeatherBean() {
    }

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getWeatherImg() { return weatherImg; }
    public void setWeatherImg(int weatherImg) { this.weatherImg = weatherImg; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getSkycon() { return skycon; }
    public void setSkycon(String skycon) { this.skycon = skycon; }
    public double getAqi() { return aqi; }
    public void setAqi(double aqi) { this.aqi = aqi; }

    /** The detail list has one row type. */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: date, icon resource id, value,
        // skycon, aqi. A swapped pair would read wrong values or misalign every later field.
        dest.writeString(date);
        dest.writeInt(weatherImg);
        dest.writeString(value);
        dest.writeString(skycon);
        dest.writeDouble(aqi);
    }

    /**
     * CREATOR calls this to rebuild a bean from a Parcel.
     */
    protected DayWeatherBean(Parcel in) {
        date = in.readString();
        weatherImg = in.readInt();
        value = in.readString();
        skycon = in.readString();
        aqi = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the bean; newArray only allocates.
     */
    public static final Creator<DayWeatherBean> CREATOR = new Creator<DayWeatherBean>() {
        @Override
        public DayWeatherBean createFromParcel(Parcel source) {
            return new DayWeatherBean(source);
        }

        @Override
        public DayWeatherBean[] newArray(int size) {
            return new DayWeatherBean[size];
        }
    };
}
