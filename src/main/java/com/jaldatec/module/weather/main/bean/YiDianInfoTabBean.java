/*
 * Parcelable holder of a single channel_name string, so the value can be passed between Android
 * components.
 */
package com.jaldatec.module.weather.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class YiDianInfoTabBean implements Parcelable{

    public String channel_name;

    public YiDianInfoTabBean(){}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only channel_name, and YiDianInfoTabBean(Parcel) reads that one string back, so any
     * added field must be written and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channel_name);
    }

    public YiDianInfoTabBean(Parcel in) {
        this.channel_name = in.readString();
    }

    public static final Creator<YiDianInfoTabBean> CREATOR = new Creator<YiDianInfoTabBean>() {
        @Override
        public YiDianInfoTabBean createFromParcel(Parcel source) {
            return new YiDianInfoTabBean(source);
        }

        @Override
        public YiDianInfoTabBean[] newArray(int size) {
            return new YiDianInfoTabBean[size];
        }
    };
}
