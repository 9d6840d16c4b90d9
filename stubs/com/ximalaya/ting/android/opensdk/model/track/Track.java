package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

/** Stand-in for a track of the music content SDK (not served here); duration in seconds. */
public class Track extends PlayableModel {
    public String trackTitle;
    public String coverUrlLarge;
    public int duration;
    public int businessType;
    public SubordinatedAlbum album;

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public int getDuration() {
        return duration;
    }

    public int getBusinessType() {
        return businessType;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }
}
