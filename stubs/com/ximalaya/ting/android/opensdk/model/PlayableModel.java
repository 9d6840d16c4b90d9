package com.ximalaya.ting.android.opensdk.model;

/** Stand-in for the music content SDK's base of what the player plays (not served here). */
public class PlayableModel {
    public long dataId;

    public long getDataId() {
        return dataId;
    }
}
