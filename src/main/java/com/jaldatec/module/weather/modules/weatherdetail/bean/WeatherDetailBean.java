/*
 * Bundles one day's weather detail: a list of day or hour entries, the current real-time weather,
 * the almanac GanZiBean, a date string and a selected DayWeatherBean. It supports both Java
 * serialization and Parcelable. In the parcel form, fields are written in a fixed order that the
 * Parcel constructor reads back in the same sequence.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldatec.module.weather.modules.bean.DayWeatherBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

import java.io.Serializable;
import java.util.List;

public class WeatherDetailBean implements Serializable, Parcelable {
    public List<DayWeatherBean> list;
    public RealTimeWeatherBean currentDay;
    public GanZiBean ganZiBean;
    public String date;
    public DayWeatherBean bean;

    public WeatherDetailBean() {

    }

    public DayWeatherBean getBean() {
        return bean;
    }

    public RealTimeWeatherBean getCurrentDay() {
        return currentDay;
    }

    public List<DayWeatherBean> getList() {
        return list;
    }

    public void setBean(DayWeatherBean bean) {
        this.bean = bean;
    }

    public void setCurrentDay(RealTimeWeatherBean currentDay) {
        this.currentDay = currentDay;
    }

    public void setList(List<DayWeatherBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList pairs with createTypedArrayList in the constructor. A null list is
        // written as a marker and comes back as null.
        dest.writeTypedList(this.list);
        // writeParcelable also records the class name of each nested object, so readParcelable can
        // find its creator through the class loader passed on the read side.
        dest.writeParcelable(this.currentDay, flags);
        dest.writeParcelable(this.ganZiBean, flags);
        dest.writeString(this.date);
        dest.writeParcelable(this.bean, flags);
    }

    public WeatherDetailBean(Parcel in) {
        // Reads must follow the write order exactly: list, currentDay, ganZiBean, date, bean.
        // Moving one step shifts every value after it.
        this.list = in.createTypedArrayList(DayWeatherBean.CREATOR);
        this.currentDay = in.readParcelable(RealTimeWeatherBean.class.getClassLoader());
        this.ganZiBean = in.readParcelable(GanZiBean.class.getClassLoader());
        this.date = in.readString();
        this.bean = in.readParcelable(DayWeatherBean.class.getClassLoader());
    }

    public static final Creator<WeatherDetailBean> CREATOR = new Creator<WeatherDetailBean>() {
        @Override
        public WeatherDetailBean createFromParcel(Parcel source) {
            return new WeatherDetailBean(source);
        }

        @Override
        public WeatherDetailBean[] newArray(int size) {
            return new WeatherDetailBean[size];
        }
    };
}
