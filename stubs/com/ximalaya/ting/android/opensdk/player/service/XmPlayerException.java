package com.ximalaya.ting.android.opensdk.player.service;

/** Stand-in for a playing error of the music content SDK's player (not served here). */
public class XmPlayerException extends Exception {
    public XmPlayerException(String message) {
        super(message);
    }
}
