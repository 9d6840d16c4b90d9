package com.ximalaya.ting.android.opensdk.model.album;

/** Stand-in for the album a track of the music content SDK belongs to (not served here). */
public class SubordinatedAlbum {
    public long albumId;

    public long getAlbumId() {
        return albumId;
    }
}
