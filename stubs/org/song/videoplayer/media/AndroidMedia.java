/*
 * Stand-in for QSVideoPlayer's AndroidMedia (org.song.videoplayer, not served): names the decoder
 * that plays through Android's own MediaPlayer, the one JKQSVideoView's VideoView uses.
 */
package org.song.videoplayer.media;

public class AndroidMedia {
}
