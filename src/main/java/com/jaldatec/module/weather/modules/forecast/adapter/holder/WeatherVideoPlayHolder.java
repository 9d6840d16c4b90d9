/*
 * Row holder that shows one WeatherVideoBean: title, counts, source, date, like state and an
 * embedded player. bindData fills in the text, then initVideoPlayer prepares the player. Row 0
 * starts playing when no row is active yet; every other row waits behind an enabled cover, and a
 * tap on it goes through doItemClick to changePlayerView and onResumeAuto. A video with no URL
 * gets one from the activity if the activity implements WeatherVideoContract.View2. A finished
 * video advances to the next row, and onPause and onResume use playFlag and mPaused to decide
 * whether playback resumes.
 */
package com.jaldatec.module.weather.modules.forecast.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.component.statistic.ForecastVideoStatisticUtil;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.utils.ThirdViewUtil;

import org.song.videoplayer.JKQSVideoView;
import org.song.videoplayer.PlayListener;
import org.song.videoplayer.media.AndroidMedia;

import unnamed.DensityUtils;
import unnamed.LottieHelper;
import unnamed.VideoLikeManager;
import unnamed.VideoUrlCallback;
import unnamed.WeatherVideoContract;

public class WeatherVideoPlayHolder extends BaseVideoHolder {
    /**
     * Whether onResume should start playback: onPause records whether the player was playing, and
     * a URL that arrives while paused sets it.
     */
    public boolean playFlag;
    /**
     * True between onPause and onResume; read by the URL callback in preLoadVideoUrl.
     */
    private boolean mPaused;
    @BindView(R.id.qsvideoplayer)
    public JKQSVideoView qsVideoView;
    @BindView(R.id.view_cover)
    public View view_cover;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_see_count)
    public TextView tv_see_count;
    @BindView(R.id.tv_like_count)
    public TextView tv_like_count;
    @BindView(R.id.iv_video_like)
    public ImageView iv_video_like;
    @BindView(R.id.tv_source)
    public TextView tv_source;
    @BindView(R.id.tv_date)
    public TextView tv_date;

    @BindView(R.id.iv_video_like_lottie)
    public LottieAnimationView iv_video_like_lottie;
    /**
     * Lottie animation file and its image folder, played when the like button is pressed.
     */
    public String assetName;
    public String imageAssetsFolder;
    public LottieHelper mLottieHelper = null;

    public Context context;

    @BindView(R.id.layLike)
    public FrameLayout layLike;


    public WeatherVideoBean mWeatherEntity;

    public WeatherVideoPlayHolder(Activity activity, @NonNull View view) {
        super(view, activity, view.findViewById(R.id.view_cover));
        ThirdViewUtil.bindTarget(this, view);
        assetName = "likes/clicklike.json";
        imageAssetsFolder = "likes/clicklike/";
        iv_video_like_lottie.setImageAssetsFolder(imageAssetsFolder);
        mLottieHelper = new LottieHelper(iv_video_like_lottie);
    }


    public void bindData(WeatherVideoBean entity, int position) {
        if (entity == null) {
            return;
        }
        // Rebinding the same entity is skipped so the running player isn't released; isNewData
        // forces a full bind.
        if (!entity.isNewData && entity == mWeatherEntity) {
            return;
        }


        // A locally liked video gets one extra like on its first bind only, because isNewData is
        // cleared below; a count of 10 shows as 11 and stays 11 on later binds.
        boolean like = VideoLikeManager.getInstance().isLike(entity.videoId, false);
        if (like && entity.isNewData) {
            entity.likeNum++;
        }

        entity.isNewData = false;
        this.mPosition = position;
        this.mWeatherEntity = entity;
        cancelAlphaAnim();

        tv_title.setText(entity.subTitle);
        tv_see_count.setText("" + entity.pageView);
        tv_like_count.setText("" + entity.likeNum);
        tv_source.setText(entity.mediaName);
        tv_date.setText(entity.publishDate + " " + entity.publishTime);
        iv_video_like.setImageResource(like ? R.mipmap.icon_video_like_selected : R.mipmap.icon_video_like_normal);
        iv_video_like.setSelected(like);

        iv_video_like.setVisibility(View.VISIBLE);
        iv_video_like_lottie.setVisibility(View.INVISIBLE);


        initVideoPlayer(entity, position);

    }

    public void initVideoPlayer(WeatherVideoBean entity, int position) {

        Activity activity = mWeakReference.get();
        // Same 16:9 height as mChangeHeight.
        qsVideoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenWidth(activity) * 9 / 16));
        // Releases whatever the recycled view played before the new URL is set.
        qsVideoView.release();
        qsVideoView.setDecodeMedia(AndroidMedia.class);
        qsVideoView.setUp(entity.videoUrl, "");
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop())
                .placeholder(R.color.transparent)
                .fallback(R.color.transparent)
                .error(R.color.transparent).transform(new RoundedCorners(2));
        Glide.with(activity).load(entity.videoCover).apply(options).into(qsVideoView.getCoverImageView());

        qsVideoView.setPlayListener(new PlayListener() {
            @Override
            public void onStatus(int status) {
                // 5: 播放完成
                if (status == 5) {
                    // After a video finishes, the next row is activated; when the player had to
                    // leave window fullscreen, this waits 500 ms first.
                    boolean change = qsVideoView.quitWindowFullscreen();

                    if (change) {
                        MainApp.postDelay(new Runnable() {
                            @Override
                            public void run() {
                                autoPlayTargetPosition(mPosition, mPosition + 1);
                            }
                        }, 500);
                    } else {
                        autoPlayTargetPosition(mPosition, mPosition + 1);
                    }

                }
                // Statuses 2 and 4 only report the video_play and video_stop statistics events.
                if (status == 2) {
                    ForecastVideoStatisticUtil.videoPlay("video_play");
                }
                if (status == 4) {
                    ForecastVideoStatisticUtil.videoPlay("video_stop");
                }
            }

            @Override
            public void onEvent(int event, Integer... args) {
            }

            @Override
            public void onMode(int mode) {
                // 101: 全屏模式
                sIsDisable = mode == 101;
            }
        });
        setOnItemClickListener(view_cover);
        setLikeClickListener();

        qsVideoView.enterFullMode = 0;
        // Row 0 becomes active only if no holder is current, so binding it again later does not
        // take playback from another row.
        if (position == 0 && sCurVideoPlayHolder == null) {//第一个元素，自动加载播放视频
            view_cover.setVisibility(View.GONE);
            view_cover.setEnabled(false);
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_e8e8e8);
            sCurVideoPlayHolder = this;
            // Plays at once when a URL is already set; otherwise it asks for one, and the callback
            // starts playback.
            if (!TextUtils.isEmpty(qsVideoView.getUrl())) {
                Log.w("dkk", "==============>>> qsVideoView.getUrl() = " + qsVideoView.getUrl());
                qsVideoView.play();
            } else {
                preLoadVideoUrl();
            }
        } else {
            // Idle rows get the color_515151 cover image and an enabled cover, so a tap can select
            // them.
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_515151);
            view_cover.setEnabled(true);
            view_cover.setVisibility(View.VISIBLE);
        }
    }

    private void setLikeClickListener() {
        Activity activity = mWeakReference.get();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like only goes one way here: a selected button does nothing; otherwise the
                // count rises by one, the like is stored in VideoLikeManager and the Lottie
                // animation replaces the icon.
                boolean like = iv_video_like.isSelected();
                if (like) {

                } else {
                    int likeNum = mWeatherEntity.likeNum;
                    iv_video_like.setVisibility(View.INVISIBLE);
                    iv_video_like_lottie.setVisibility(View.VISIBLE);
                    iv_video_like.setSelected(true);
                    iv_video_like.setImageResource(R.mipmap.icon_video_like_selected);
                    likeNum++;
                    mWeatherEntity.likeNum = likeNum;
                    tv_like_count.setText("" + likeNum);
                    VideoLikeManager.getInstance().setLike(mWeatherEntity.videoId, true);


                    if (mLottieHelper != null) {
                        mLottieHelper.startAnimation(activity, null, assetName);
                    }
                }

            }
        };
        // The like area and the count text share the same handler.
        layLike.setOnClickListener(onClickListener);
        tv_like_count.setOnClickListener(onClickListener);
    }

    /**
     * Fetches the URL only when the entity has an id, has no URL yet, and the activity implements
     * View2. The result plays at once if the row still shows the same video and is the current
     * one; if the page is paused by then, it plays on resume.
     */
    public void preLoadVideoUrl() {
        Activity activity = mWeakReference.get();
        if (mWeatherEntity != null && TextUtils.isEmpty(mWeatherEntity.videoUrl) && !TextUtils.isEmpty(mWeatherEntity.videoId) && activity instanceof WeatherVideoContract.View2) {
            WeatherVideoBean entity = mWeatherEntity;
            WeatherVideoContract.View2 view2 = (WeatherVideoContract.View2) activity;
            view2.requestVideoUrl(entity.videoId, new VideoUrlCallback() {
                @Override
                public void onResult(String videoId, String videoUrl) {
                    // The URL is stored on the fetched entity even if this row now shows another
                    // video, so that entity needs no new request when it is bound again.
                    entity.videoUrl = videoUrl;
                    if (!TextUtils.isEmpty(videoUrl) && videoId.equals(mWeatherEntity.videoId)) {
                        qsVideoView.setUp(videoUrl);
                        if (sCurVideoPlayHolder == WeatherVideoPlayHolder.this) {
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

    /**
     * Same request as preLoadVideoUrl, but the result plays only if this row is current and the
     * player is waiting to prepare; mPaused is not checked.
     */
    public void autoLoadVideoUrl() {
        Activity activity = mWeakReference.get();
        if (mWeatherEntity != null && TextUtils.isEmpty(mWeatherEntity.videoUrl) && !TextUtils.isEmpty(mWeatherEntity.videoId) && activity instanceof WeatherVideoContract.View2) {
            WeatherVideoBean entity = mWeatherEntity;
            WeatherVideoContract.View2 view2 = (WeatherVideoContract.View2) activity;
            view2.requestVideoUrl(entity.videoId, new VideoUrlCallback() {
                @Override
                public void onResult(String videoId, String videoUrl) {
                    entity.videoUrl = videoUrl;
                    if (!TextUtils.isEmpty(videoUrl) && videoId.equals(mWeatherEntity.videoId)) {
                        qsVideoView.setUp(videoUrl);
                        if (WeatherVideoPlayHolder.this == sCurVideoPlayHolder && qsVideoView.isWaitPreparing()) {
                            //只有当前播放的holder且在等待准备时才自动播放
                            qsVideoView.play();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        mPaused = false;
        // Restarts only if playback was running at onPause, or a URL arrived while paused.
        if (playFlag) {
            if (qsVideoView != null) {
                qsVideoView.play();
            }
        }
    }

    @Override
    public void onPause() {
        mPaused = true;
        if (qsVideoView != null) {
            // Recorded before pauseAuto, so onResume restores only a video that was playing.
            playFlag = qsVideoView.isPlaying();
            qsVideoView.pauseAuto();
        }
    }

    @Override
    public void onResumeAuto() {
        if (qsVideoView != null) {
            // Becoming active: switches to the color_e8e8e8 cover image, starts playback, fades
            // the cover out and fetches the URL if the video has none, since preLoadVideoUrl does
            // nothing once a URL is set.
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_e8e8e8);

            qsVideoView.playAuto();
            startCoverAnim(false);
            preLoadVideoUrl();
        }
    }

    @Override
    public void onPauseAuto() {
        if (qsVideoView != null) {
            // Mirror of onResumeAuto: switches to color_515151, pauses and fades the cover back in
            // so a tap can reactivate this row.
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_515151);
            qsVideoView.pauseAuto();
            startCoverAnim(true);
        }
    }

    @Override
    public void onDestroyed() {
        if (qsVideoView != null) {
            qsVideoView.release();
            qsVideoView.destroy();
        }
        // Clearing the shared current holder lets row 0 auto-play again on its next bind.
        sCurVideoPlayHolder = null;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the player does not handle back, so the caller can handle it instead.
        return qsVideoView != null && qsVideoView.onBackPressed();
    }
}
