/*
 * Carries the content of a push message: style, title, description, icon, links, a download flag
 * and a picture URL. It can be passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, with the flag stored as one byte.
 */
package com.module.main.weather.jpush.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PushEntity implements Parcelable {
    /**
     * Known values of style.
     */
    public final static String STYLE_1 = "1";
    public final static String STYLE_2 = "2";
    public final static String STYLE_3 = "3";

    /**
     * Fields start as empty strings, but a field written to the parcel as null is read back as
     * null.
     */
    public String style = "";
    public String title = "";
    public String desc = "";
    public String icon_url = "";
    public String open_url = "";
    public String download_url = "";
    public boolean is_download = false;
    public String pic_url = "";

    public PushEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // style is written near the end, not first as declared; any change to this order must be
        // made in the Parcel constructor too.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.icon_url);
        dest.writeString(this.open_url);
        dest.writeString(this.download_url);
        dest.writeByte(this.is_download ? (byte) 1 : (byte) 0);
        dest.writeString(this.style);
        dest.writeString(this.pic_url);
    }

    public PushEntity(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.icon_url = in.readString();
        this.open_url = in.readString();
        this.download_url = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        this.is_download = in.readByte() != 0;
        this.style = in.readString();
        this.pic_url = in.readString();
    }

    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel source) {
            return new PushEntity(source);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
