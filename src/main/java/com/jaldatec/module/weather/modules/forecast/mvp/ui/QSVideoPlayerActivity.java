/*
 * Base activity that ties a JKQSVideoView, supplied by the subclass, to the activity lifecycle.
 * onPause saves in playFlag whether the video was playing and then pauses it. onStop posts
 * runnable to release the player after 15 seconds. onResume cancels that pending release, plays
 * again if playFlag is set, and seeks to the position the release saved. In system float mode,
 * onPause and onStop leave the player alone.
 */
package com.jaldatec.module.weather.modules.forecast.mvp.ui;

import android.os.Bundle;
import android.os.Handler;

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.jess.arms.mvp.IPresenter;

import org.song.videoplayer.JKQSVideoView;

public abstract class QSVideoPlayerActivity<T extends IPresenter> extends BaseBusinessPresenterActivity<T> {
    public JKQSVideoView qsVideoView;
    public int position;
    public boolean playFlag;
    public Handler handler = new Handler();
    /**
     * Delayed release task. It saves the current position unless the player reports state 5, so
     * that onResume can seek back to it.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (qsVideoView.getCurrentState() != 5) {
                // 记录当前播放位置，供 onResume 时恢复
                position = qsVideoView.getPosition();
            }
            qsVideoView.release();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qsVideoView = initVideoPlayer();
    }

    public abstract JKQSVideoView initVideoPlayer();


    @Override
    public void onBackPressed() {
        if (qsVideoView.onBackPressed())
            return;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (qsVideoView.isSystemFloatMode())
            qsVideoView.quitWindowFloat();
         qsVideoView.release();
         qsVideoView.destroy();
         handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playFlag)
            qsVideoView.play();
        handler.removeCallbacks(runnable);
        // position is non-zero only after the delayed release has run. Resetting it to 0 stops
        // later resumes from seeking again.
        if (position > 0) {
            qsVideoView.seekTo(position);
            position = 0;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (qsVideoView.isSystemFloatMode())
            return;
        handler.postDelayed(runnable, 15000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (qsVideoView.isSystemFloatMode())
            return;
        playFlag = qsVideoView.isPlaying();
        qsVideoView.pause();
    }

}
