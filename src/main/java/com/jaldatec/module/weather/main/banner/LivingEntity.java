/*
 * Holds one weather index item so it can sit in a CommItemBean list with view type 5 and travel
 * between Android components as a Parcelable. getDescContent joins name and brief into one display
 * line. The Parcel constructor and writeToParcel must handle the fields in the same order.
 * orderNum carries a presence byte so that a null value survives the round trip.
 */
package com.jaldatec.module.weather.main.banner;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;

import java.io.Serializable;

/**
 * 天气指数
 */
public class LivingEntity extends CommItemBean implements Serializable, Parcelable {

    public static final long serialVersionUID = -7141728990738903820L;
    public String details;//内容
    public String brief;//简介
    public String code;
    public String livingType;//指数类型
    public String livingTypeName;//指数名称
    public String name;//指数名称
    public String note;
    public String backgroundImg;
    public Integer orderNum;

    /**
     * Examples: name "A" and brief "B" give "A·B"; only brief "B" gives "B"; both null or empty
     * give "", so the result is never null.
     */
    public String getDescContent() {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(brief)) {
            return "";
        }
        if (TextUtils.isEmpty(name)) {
            return brief;
        }
        if (TextUtils.isEmpty(brief)) {
            return name;
        }
        return name + "·" + brief;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both methods, or every later string lands in the wrong field.
     */
    public LivingEntity(Parcel in) {
        brief = in.readString();
        note = in.readString();
        code = in.readString();
        livingTypeName = in.readString();
        backgroundImg = in.readString();
        name = in.readString();
        // A 0 byte means writeToParcel saw a null orderNum and wrote no int after it.
        if (in.readByte() == 0) {
            orderNum = null;
        } else {
            orderNum = in.readInt();
        }
        details = in.readString();
        livingType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brief);
        dest.writeString(note);
        dest.writeString(code);
        dest.writeString(livingTypeName);
        dest.writeString(backgroundImg);
        dest.writeString(name);
        // Writing a flag before the int lets the reader restore null instead of a default 0.
        if (orderNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderNum);
        }
        dest.writeString(details);
        dest.writeString(livingType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivingEntity> CREATOR = new Creator<LivingEntity>() {
        @Override
        public LivingEntity createFromParcel(Parcel in) {
            return new LivingEntity(in);
        }

        @Override
        public LivingEntity[] newArray(int size) {
            return new LivingEntity[size];
        }
    };
}
