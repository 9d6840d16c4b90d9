/*
 * Carries a feedback's text, contact and image names as a Parcelable so it can travel in an Intent
 * extra. The constructor sets only text and contact. The image field stays null until setImgUrl is
 * called.
 */
package com.module.main.weather.modules.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's feedback as it is posted: the text, the contact to answer, and the names of its
 * uploaded images, separated by commas.
 */
public class FeedBackBean implements Parcelable {
    private String content;
    private String contact;
    private String imgUrl;

    public FeedBackBean(String content, String contact) {
        this.content = content;
        this.contact = contact;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other would swap the fields.
     */
    protected FeedBackBean(Parcel in) {
        content = in.readString();
        contact = in.readString();
        imgUrl = in.readString();
    }

    /**
     * Used by Android to rebuild the bean from a parcel, for example when it is read back from an
     * Intent extra.
     */
    public static final Creator<FeedBackBean> CREATOR = new Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel in) {
            return new FeedBackBean(in);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
        }
    };

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(contact);
        dest.writeString(imgUrl);
    }
}
