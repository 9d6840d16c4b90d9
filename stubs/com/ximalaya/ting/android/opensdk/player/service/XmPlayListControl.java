package com.ximalaya.ting.android.opensdk.player.service;

/** Stand-in for the play list control of the music content SDK's player (not served here). */
public class XmPlayListControl {
    public enum PlayMode {
        PLAY_MODEL_LIST_LOOP,
        PLAY_MODEL_SINGLE_LOOP,
        PLAY_MODEL_RANDOM
    }
}
