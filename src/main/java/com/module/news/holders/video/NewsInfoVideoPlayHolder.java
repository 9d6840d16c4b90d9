/*
 * Binds one feed video row to its JKQSVideoView and drives playback from the feed's lifecycle
 * calls. bindData resets the player, and the first row bound while the shared sCurVideoPlayHolder
 * is empty becomes the current row: it plays at once when the player has a url, or otherwise posts
 * preLoadVideoUrl. preLoadVideoUrl asks the hosting fragment for the url. Its callback stores the
 * url on the bean and plays only if this row still shows that bean and is current. mPaused and
 * playFlag, shared by onPause, onResume and the callback, let a url that arrives while paused play
 * on resume instead.
 */
package com.module.news.holders.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldatec.module.weather.modules.forecast.adapter.holder.BaseVideoHolder;
import com.module.news.bean.WeatherVideoBean;

import org.song.videoplayer.JKQSVideoView;

import unnamed.VideoContract;
import unnamed.VideoUrlCallback;

/**
 * A row of the video feed: the video's texts over its player. The first row plays once its url is
 * known; another row plays when its cover is tapped. The url is asked for through the feed's view.
 */
public class NewsInfoVideoPlayHolder extends BaseVideoHolder {
    public JKQSVideoView qsVideoView;
    public TextView tv_title;
    public TextView tv_see_count;
    public TextView tv_like_count;
    public TextView tv_source;
    public View view_cover;
    public ImageView iv_video_like;
    public LottieAnimationView iv_video_like_lottie;
    public TextView tv_date;
    public FrameLayout layLike;
    public CardView mParentCard;
    public WeatherVideoBean mVideoBean;
    /**
     * True when onResume should start playback: onPause sets it to whether the video was playing,
     * and the url callback sets it when the url arrives while paused.
     */
    public boolean playFlag;
    /**
     * True between onPause and onResume; the url callback reads it to decide between playing now
     * and deferring to onResume.
     */
    private boolean mPaused;

    public NewsInfoVideoPlayHolder(Activity activity, @NonNull View view) {
        // The cover is handed to the base holder; bindData also makes it the click target, so
        // tapping it plays a row that is not the current one.
        super(view, activity, view.findViewById(com.pelvivel.jk.weabxzl.R.id.view_cover));
        new NewsInfoVideoPlayHolder_ViewBinding(this, view);
    }

    public void bindData(WeatherVideoBean bean, int position) {
        mPosition = position;
        mVideoBean = bean;
        cancelAlphaAnim();
        tv_title.setText(bean.title);
        tv_like_count.setText(String.valueOf(bean.likeNum));
        // The player is released before any setUp so a recycled row stops the previous bean's
        // video; a bean without a url leaves the player without one.
        qsVideoView.release();
        if (!TextUtils.isEmpty(bean.videoUrl)) {
            qsVideoView.setUp(bean.videoUrl);
        }
        setOnItemClickListener(view_cover);
        // Only position 0 claims the current slot, and only while no row holds it; a first row
        // bound again while another is current keeps its cover.
        if (position == 0 && sCurVideoPlayHolder == null) {
            view_cover.setVisibility(View.GONE);
            view_cover.setEnabled(false);
            sCurVideoPlayHolder = this;
            if (!TextUtils.isEmpty(qsVideoView.getUrl())) {
                qsVideoView.play();
            } else {
                // the feed is found from the row's place in it, once the row is attached
                itemView.post(this::preLoadVideoUrl);
            }
        } else {
            view_cover.setEnabled(true);
            view_cover.setVisibility(View.VISIBLE);
        }
    }

    /** Asks the feed for the video's url and plays it if this row still shows that video. */
    public void preLoadVideoUrl() {
        WeatherVideoBean bean = mVideoBean;
        // Nothing is requested when there is no bean, the url is already known, or there is no
        // videoId to ask with.
        if (bean == null || !TextUtils.isEmpty(bean.videoUrl) || TextUtils.isEmpty(bean.videoId)) {
            return;
        }
        Fragment feed;
        try {
            // findFragment throws IllegalStateException when the view is not inside a fragment,
            // for example before it is attached; then no request is made this time.
            feed = FragmentManager.findFragment(itemView);
        } catch (IllegalStateException e) {
            return;
        }
        // A hosting fragment that is not a VideoContract.View2 is never asked, and the row keeps
        // showing its cover.
        if (feed instanceof VideoContract.View2) {
            ((VideoContract.View2) feed).requestVideoUrl(bean.videoId, new VideoUrlCallback() {
                @Override
                public void onResult(String videoId, String videoUrl) {
                    // The url is kept on the bean even if the row has moved on, so a later
                    // bindData of the same bean sets it up directly.
                    bean.videoUrl = videoUrl;
                    // Identity check: while the request ran, the row may have been rebound to
                    // another video, and then the late url must not replace that video.
                    if (!TextUtils.isEmpty(videoUrl) && bean == mVideoBean) {
                        qsVideoView.setUp(videoUrl);
                        if (sCurVideoPlayHolder == NewsInfoVideoPlayHolder.this) {
                            // While paused, playback is deferred: onResume plays because playFlag
                            // is now true.
                            if (mPaused) {
                                playFlag = true;
                            } else {
                                qsVideoView.play();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        mPaused = false;
        if (playFlag) {
            qsVideoView.play();
        }
    }

    @Override
    public void onPause() {
        mPaused = true;
        // Records whether the video was playing so that onResume restarts only a video that was
        // running.
        playFlag = qsVideoView.isPlaying();
        qsVideoView.pauseAuto();
    }

    @Override
    public void onResumeAuto() {
        qsVideoView.playAuto();
        startCoverAnim(false);
        // Also fetches a missing url; when the url is known, preLoadVideoUrl returns at once.
        preLoadVideoUrl();
    }

    @Override
    public void onPauseAuto() {
        qsVideoView.pauseAuto();
        startCoverAnim(true);
    }

    @Override
    public void onDestroyed() {
        qsVideoView.release();
        qsVideoView.destroy();
        // Empties the shared current-row slot so that the next row bound at position 0 can claim
        // it and autoplay.
        sCurVideoPlayHolder = null;
    }

    @Override
    public boolean onBackPressed() {
        return qsVideoView.onBackPressed();
    }
}
