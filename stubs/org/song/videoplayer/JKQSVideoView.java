/*
 * Stand-in for the QSVideoPlayer video view (org.song.videoplayer), which no registry here
 * serves. A video player is not rebuilt: this one hands playback to the platform's VideoView,
 * with a cover image over it until playback starts, and has only the members the project calls.
 */
package org.song.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class JKQSVideoView extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_AUTO_COMPLETE = 5;
    public static final int STATE_ERROR = 6;

    /** Full-screen mode entered on play: 0 keeps the view in place. */
    public int enterFullMode;
    private final VideoView mVideoView;
    private final ImageView mCoverImageView;
    private String mUrl;
    private int mState = STATE_NORMAL;
    private PlayListener mPlayListener;

    public JKQSVideoView(Context context) {
        this(context, null);
    }

    public JKQSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConfigManage.register(this);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverImageView = new ImageView(context);
        mCoverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setOnPreparedListener(mp -> {
            if (mState == STATE_PREPARING) {
                setState(STATE_PLAYING);
                mCoverImageView.setVisibility(GONE);
                mVideoView.start();
            }
        });
        mVideoView.setOnCompletionListener(mp -> setState(STATE_AUTO_COMPLETE));
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
    }

    /** The video to play; further arguments (a title) are not shown by this stand-in. */
    public void setUp(String url, Object... extras) {
        release();
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public ImageView getCoverImageView() {
        return mCoverImageView;
    }

    public ImageView getDefaultCoverImageView() {
        return mCoverImageView;
    }

    /** This stand-in has no operation views (play button, progress bar) to show or hide. */
    public void setIsShowOperationViews(boolean show) {
    }

    public void play() {
        if (mUrl == null) {
            return;
        }
        if (mState == STATE_PAUSE) {
            setState(STATE_PLAYING);
            mVideoView.start();
            return;
        }
        setState(STATE_PREPARING);
        mVideoView.setVideoPath(mUrl);
    }

    public void playAuto() {
        play();
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mVideoView.pause();
            setState(STATE_PAUSE);
        }
    }

    public void pauseAuto() {
        pause();
    }

    public void seekTo(int position) {
        mVideoView.seekTo(position);
    }

    public int getPosition() {
        return mVideoView.getCurrentPosition();
    }

    /** The decoder to play with; this stand-in always plays through the platform's VideoView. */
    public void setDecodeMedia(Class<?> decodeMedia) {
    }

    /** Told each state the player enters (STATE_*). */
    public void setPlayListener(PlayListener listener) {
        mPlayListener = listener;
    }

    private void setState(int state) {
        mState = state;
        if (mPlayListener != null) {
            mPlayListener.onStatus(state);
        }
    }

    public int getCurrentState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isWaitPreparing() {
        return mState == STATE_PREPARING;
    }

    public boolean isSystemFloatMode() {
        return false;
    }

    public boolean quitWindowFloat() {
        return false;
    }

    public boolean quitWindowFullscreen() {
        return false;
    }

    /** Whether the view used the back press (it does not: no full-screen or float mode here). */
    public boolean onBackPressed() {
        return quitWindowFullscreen() || quitWindowFloat();
    }

    public void release() {
        mVideoView.stopPlayback();
        mCoverImageView.setVisibility(VISIBLE);
        setState(STATE_NORMAL);
    }

    public void destroy() {
        release();
        mUrl = null;
    }
}
