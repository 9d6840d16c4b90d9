/*
 * Holds one day's 宜 (suitable) and 忌 (avoid) texts together with the lunar date. It can be passed
 * either as a Parcelable or through Java serialization.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GanZiBean implements Parcelable, Serializable {

    public String yi;     //今日的宜
    public String ji;     //今日的忌
    public String yjDate; //农历


    public GanZiBean() {

    }

    @Override
    public String toString() {
        return "GanZiBean{" +
                "yi='" + yi + '\'' +
                ", ji='" + ji + '\'' +
                ", yjDate='" + yjDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order yi, ji, yjDate. This must match the read order in
        // GanZiBean(Parcel), otherwise the values land in the wrong fields when read back.
        dest.writeString(this.yi);
        dest.writeString(this.ji);
        dest.writeString(this.yjDate);
    }

    public GanZiBean(Parcel in) {
        this.yi = in.readString();
        this.ji = in.readString();
        this.yjDate = in.readString();
    }

    /**
     * Creator required by Parcelable. readParcelable and array reads use it to rebuild instances.
     */
    public static final Parcelable.Creator<GanZiBean> CREATOR = new Parcelable.Creator<GanZiBean>() {
        @Override
        public GanZiBean createFromParcel(Parcel source) {
            return new GanZiBean(source);
        }

        @Override
        public GanZiBean[] newArray(int size) {
            return new GanZiBean[size];
        }
    };
}
