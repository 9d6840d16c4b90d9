package com.ximalaya.ting.android.opensdk.model.advertis;

/** Stand-in for the music content SDK's list of audio ads (not served here). */
public class AdvertisList {
}
