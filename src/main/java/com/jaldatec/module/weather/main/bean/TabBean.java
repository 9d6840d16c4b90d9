/*
 * Tab description (name, channel id, news type and statistic type) that can be passed between
 * Android components as a Parcelable.
 */
package com.jaldatec.module.weather.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TabBean implements Parcelable{

    public String name;
    public int channelId;
    public String newsType;
    public String statisticType;

    /**
     * No-arg constructor for building a tab by field assignment; restoring from a Parcel uses the
     * other constructor.
     */
    public TabBean(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, channelId, newsType, statisticType must match the read order in
        // TabBean(Parcel); swapping any two corrupts every later field.
        dest.writeString(name);
        dest.writeInt(channelId);
        dest.writeString(newsType);
        dest.writeString(statisticType);
    }

    public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel source) {
            return new TabBean(source);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };

    public TabBean(Parcel source){
        name = source.readString();
        channelId = source.readInt();
        newsType = source.readString();
        statisticType = source.readString();
    }
}
