/*
 * A Parcelable holder for the promoted app's download settings. The parcel constructor and
 * writeToParcel handle the five strings in the same fixed order, and CREATOR lets Android rebuild
 * the object from a Parcel when it is passed in an Intent or Bundle.
 */
package com.daldato.calendar.repository.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The promoted app's download as the SDK API sends it: where to fetch the APK, its md5, its
 * version and its change notes ("\n" or "&&" between items).
 */
public class DownloadConfigData implements Parcelable {
    public String downloadUrl;
    public String md5Code;
    public String appVersionCode;
    public String changeDesc;
    public String packageName;

    public DownloadConfigData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering or adding a field on only one
     * side shifts every later value into the wrong field.
     */
    protected DownloadConfigData(Parcel in) {
        downloadUrl = in.readString();
        md5Code = in.readString();
        appVersionCode = in.readString();
        changeDesc = in.readString();
        packageName = in.readString();
    }

    /**
     * Parcel looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<DownloadConfigData> CREATOR = new Creator<DownloadConfigData>() {
        @Override
        public DownloadConfigData createFromParcel(Parcel in) {
            return new DownloadConfigData(in);
        }

        @Override
        public DownloadConfigData[] newArray(int size) {
            return new DownloadConfigData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(md5Code);
        dest.writeString(appVersionCode);
        dest.writeString(changeDesc);
        dest.writeString(packageName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public String getPackageName() {
        return packageName;
    }
}
