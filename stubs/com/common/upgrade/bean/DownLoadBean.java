// Stand-in for the upgrade library's download order (com.common.upgrade.bean.DownLoadBean, the
// maker's library, not served): the file's path on the storage server, its size and the kind of
// download, handed to SilentDownloadService in its intent.
package com.common.upgrade.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownLoadBean implements Parcelable {
    private String ossFilePath;
    private long fileSize;
    private String downLoadType;

    public DownLoadBean(String ossFilePath, long fileSize, String downLoadType) {
        this.ossFilePath = ossFilePath;
        this.fileSize = fileSize;
        this.downLoadType = downLoadType;
    }

    protected DownLoadBean(Parcel in) {
        ossFilePath = in.readString();
        fileSize = in.readLong();
        downLoadType = in.readString();
    }

    public static final Creator<DownLoadBean> CREATOR = new Creator<DownLoadBean>() {
        @Override
        public DownLoadBean createFromParcel(Parcel in) {
            return new DownLoadBean(in);
        }

        @Override
        public DownLoadBean[] newArray(int size) {
            return new DownLoadBean[size];
        }
    };

    public String getOssFilePath() {
        return ossFilePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getDownLoadType() {
        return downLoadType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ossFilePath);
        dest.writeLong(fileSize);
        dest.writeString(downLoadType);
    }
}
