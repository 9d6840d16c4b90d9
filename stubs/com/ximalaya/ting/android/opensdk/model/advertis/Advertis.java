package com.ximalaya.ting.android.opensdk.model.advertis;

/** Stand-in for an audio ad of the music content SDK (not served here); the stand-in plays none. */
public class Advertis {
    public String name;

    public String getName() {
        return name;
    }
}
