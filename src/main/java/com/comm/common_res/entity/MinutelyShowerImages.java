package com.comm.common_res.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The minute-by-minute weather map frames: each frame's image and the values it shows.
 */
public class MinutelyShowerImages implements Serializable, Parcelable {
    public List<ImagesBean> images = new ArrayList<>();

    /** Passed in a Bundle as its frames, serialized. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(images == null ? null : new ArrayList<>(images));
    }

    public static final Creator<MinutelyShowerImages> CREATOR = new Creator<MinutelyShowerImages>() {
        @Override
        @SuppressWarnings("unchecked")
        public MinutelyShowerImages createFromParcel(Parcel in) {
            MinutelyShowerImages entity = new MinutelyShowerImages();
            List<ImagesBean> images = (List<ImagesBean>) in.readSerializable();
            if (images != null) {
                entity.images = images;
            }
            return entity;
        }

        @Override
        public MinutelyShowerImages[] newArray(int size) {
            return new MinutelyShowerImages[size];
        }
    };

    public static class ImagesBean implements Serializable {
        public String url;
        public String tem;
        public String rhu;
        public String wns;
        /** The map's bounds: south and north latitude, west and east longitude. */
        public double lat1;
        public double lat2;
        public double lng1;
        public double lng2;
    }
}
