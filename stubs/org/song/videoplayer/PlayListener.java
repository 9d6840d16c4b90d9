/*
 * Stand-in for QSVideoPlayer's PlayListener (org.song.videoplayer, not served): told the player's
 * state (JKQSVideoView.STATE_*), its events and its display mode.
 */
package org.song.videoplayer;

public interface PlayListener {
    void onStatus(int status);

    void onEvent(int event, Integer... args);

    void onMode(int mode);
}
