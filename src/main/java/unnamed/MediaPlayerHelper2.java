/*
 * Plays a spoken audio clip from a URL with looping background music under it, using two
 * process-wide MediaPlayer instances kept in static fields. voicePlay stops any earlier playback,
 * then resets and prepares both players asynchronously. The music starts only once both players
 * are prepared and the voice is playing. Before playback, voicePlay may raise the music stream
 * volume and record the old level; restoreVolumeState puts that level back and gives up audio
 * focus on stop, error or completion. Completion, or an error that falls through to it, releases
 * both players and nulls them, so the next voicePlay builds new ones.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivel.jk.weabxzl.R;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.main.bean.SpeechAudioEntity;
import com.module.main.weather.modules.oss.OssService;
import com.quatatec.osstool.listener.MediaVoicePlayListener;

import java.io.IOException;

/**
 * 媒体播放工具类
 */
public class MediaPlayerHelper2 {

    public static final String tag = "MediaPlayerHelper";
    //定义一个媒体播放器，作为播报的全局静态变量
    public static volatile MediaPlayer voicePlayer;
    //背景音乐
    public static volatile MediaPlayer musicPlayer;
    //播放器使用的资源回收
    public static ReleasableListener releaser;

    /**
     * Set only when voicePlay raised the music stream volume; restoreVolumeState reads it to
     * decide whether to put originalVolume back.
     */
    public static boolean volumeLowered;
    public static int originalVolume;
    public static int maxMusicVolume;
    /**
     * Set to half the max stream volume once voicePlay has run. The starting value of -1 never
     * equals a real volume, so restoreVolumeState changes nothing before the first play.
     */
    public static int expectVolume = -1;
    // Set once the background music has finished its async prepare.
    private static volatile boolean musicPrepared;

    /**
     * The same listener is passed to requestAudioFocus and abandonAudioFocus so that the same
     * registration is released. Because its body is empty, nothing here pauses or stops playback
     * when focus is lost.
     */
    public static AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // 可保持空实现，如果需要可添加自定义逻辑
        }
    };

    // 恢复音量并放弃音频焦点
    public static void resetAudioState() {
        restoreVolumeState();
    }

    /**
     * 判断播放器的状态,默认是否正在播放中
     */
    public static boolean isVoicePlaying() {
        // Reads the shared voicePlayer only, so background music playing on its own does not count
        // as playing.
        boolean result = false;
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            result = true;
        }
        LogUtils.debug(tag, tag + "->isPlaying()->result:" + result);
        return result;
    }

    /**
     * 播报的实现
     */
    public static void voicePlay(@NonNull final SpeechAudioEntity audioEntity,
                                  @Nullable final MediaVoicePlayListener voiceListener, AssetFileDescriptor assetFileDescriptor) {
        LogUtils.debug(tag, tag + "->voicePlay()");
        // 校验参数 - audioEntity/mergeUrl 均不能为空
        String mergeUrl = audioEntity != null ? audioEntity.getMergeUrl() : null;
        // audioEntity is checked despite its NonNull mark. When the clip is missing, a download
        // still in progress gets the downloading hint, and any other case gets the generic fail
        // hint; neither player is touched.
        if (audioEntity == null || TextUtils.isEmpty(mergeUrl)) {
            //播放资源错误,提示用户等待
            boolean oss = OssService.INSTANCE.isAudioDownloadState();
            if (oss) {
                ToastUtils2.showLongToastWithGravity(MainApp.getContext().getResources().getString(R.string.speech_file_downloading_hint),
                        Gravity.CENTER);
            } else {
                showPlayFailHint(null);
            }
            return;
        }

        //语音播报
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        }

        //背景音乐播放
        if (musicPlayer == null) {
            musicPlayer = new MediaPlayer();
        }

        //停止上一次播放(同时重置音频状态)
        stopVoice(voiceListener);

        // stopVoice has already handed back the earlier clip's raised volume and audio focus, so
        // the original volume recorded below is the level that was set before this clip.
        try {
            //语音播放
            // 播放前先重置播放器，避免上一次播放残留的状态影响当前播放
            voicePlayer.reset();
            //设置音频流类型:音乐音量
            voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置播放源
            voicePlayer.setDataSource(audioEntity.getMergeUrl());
            //异步准备
            voicePlayer.prepareAsync();

            // Music setup has its own try, so any failure here only drops the music through
            // handleMusicError. The voice, already preparing, still plays alone.
            try {
                String musicPath = OssService.INSTANCE.getBgFilePathName();
                //背景音乐播放
                musicPlayer.reset();
                musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (!TextUtils.isEmpty(musicPath)) {
                    musicPlayer.setDataSource(musicPath);
                } else if (assetFileDescriptor != null) {
                    // If this descriptor is also null, no source is set at all. prepareAsync below
                    // then throws IllegalStateException on the idle player, which also ends in
                    // handleMusicError.
                    musicPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                }
                // musicPrepared and the two onPrepared listeners form a handshake. Whichever
                // player finishes preparing second starts the music, so the music never starts
                // before the voice has been started.
                musicPrepared = false;
                musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        musicPrepared = true;
                        // If the voice is already playing, the music starts now.
                        if (voicePlayer != null && voicePlayer.isPlaying()) {
                            mp.start();
                        }
                    }
                });
                musicPlayer.prepareAsync();
                //循环播放
                musicPlayer.setLooping(true);
                // Scales the music player's own output to half on both channels, separate from the
                // stream volume adjusted below.
                musicPlayer.setVolume(0.50f, 0.50f);
            } catch (IOException e) {
                handleMusicError(e);
            } catch (IllegalArgumentException e) {
                handleMusicError(e);
            } catch (IllegalStateException e) {
                handleMusicError(e);
            } catch (SecurityException e) {
                handleMusicError(e);
            } catch (Exception e) {
                handleMusicError(e);
            }
            volumeLowered = false;
            //android 设备上同时播放语音和后台音乐问题处理
            originalVolume = AudioVolumeUtils.getMusicVolume(MainApp.getContext());
            maxMusicVolume = AudioVolumeUtils.getMaxMusicVolume(MainApp.getContext());
            // Example: with a max of 15, expectVolume is (int) 7.5 = 7 and the threshold is 4.5. A
            // current level of 3 is raised to 7 and sets volumeLowered, while a level of 5 is left
            // alone.
            expectVolume = (int) (maxMusicVolume * 0.50f);
            LogUtils.debug(tag, tag + "->currentMusicStreamVolume:" + originalVolume +
                    ",currentMaxMusicStreamVolume:" + maxMusicVolume + ",expectVolume:" + expectVolume);
            //音量低于最大音量的30%时，调到50%
            if (originalVolume < maxMusicVolume * 0.30f) {
                volumeLowered = true;
                AudioVolumeUtils.setMusicVolume(MainApp.getContext(), expectVolume);
            }
            //监听播报的预加载
            voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtils.info("snow", "==========mediaPlayer===onPrepared====");
                    // Focus is requested only once the voice is ready, as a transient gain on the
                    // music stream, and is abandoned again in restoreVolumeState.
                    requestAudioFocus(MainApp.getContext());
                    mediaPlayer.start();
                    // musicPlayer is null here if its setup failed; if it is still preparing,
                    // its own onPrepared starts it.
                    if (musicPlayer != null && musicPrepared){
                        musicPlayer.start();
                    }
                    if (voiceListener != null) {
                        voiceListener.onVoicePrepared(mediaPlayer);
                    }
                }
            });
            //监听播放出错
            MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ToastUtils2.showLongToastWithGravity("语音播放失败~", Gravity.CENTER);
                    resetAudioState();
                    if (voiceListener != null) {
                        voiceListener.onVoiceError(mp, what, extra);
                    }
                    // Returning false tells MediaPlayer the error was not handled, so it then
                    // calls the completion listener, which releases both players.
                    return false;
                }
            };
            voicePlayer.setOnErrorListener(onErrorListener);
            //监听播放完成
            MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    LogUtils.info("snow", "==========mediaPlayer===onCompletion====");
                    LogUtils.debug(tag, tag + "->onCompletion()");
                    try {
                        //播放完成之后，重置MediaPlayer
                        mediaPlayer.reset();
                        // The listener is notified after the reset. Both players are then released
                        // and nulled, so the next voicePlay starts with new MediaPlayer objects.
                        if (voiceListener != null) {
                            voiceListener.onVoiceCompletion(mediaPlayer);
                        }
                        resetAudioState();
                        if (voicePlayer != null) {
                            voicePlayer.release();
                            voicePlayer = null;
                        }

                        if (musicPlayer != null) {
                            musicPlayer.release();
                            musicPlayer = null;
                        }
                    } catch (IllegalArgumentException e) {
                        showPlayFailHint(e);
                    } catch (IllegalStateException e) {
                        showPlayFailHint(e);
                    } catch (SecurityException e) {
                        showPlayFailHint(e);
                    } catch (Exception e) {
                        showPlayFailHint(e);
                    }
                }
            };
            voicePlayer.setOnCompletionListener(onCompletionListener);
        } catch (Exception e) {
            showPlayFailHint(e);
        }
    }

    /**
     * 主页去释放播放器的资源
     */
    public static void release() {
        // The registered releaser runs first, then both players are stopped and freed. The next
        // voicePlay recreates them.
        if (releaser != null) {
            releaser.release();
        }

        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
        }

        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }

    }

    /**
     * 停止正在播放的语音
     */
    public static boolean stopVoice(@Nullable final MediaVoicePlayListener voiceListener) {
        // The listener's stopPlay and the volume and focus restore run on every call, even when
        // nothing is playing. The result is true only when a playing voice was stopped here, and
        // only then is onVoiceCompletion reported.
        LogUtils.info("snow", "==========mediaPlayer===========停止播放======stopVoice====");
        if (voiceListener != null) voiceListener.stopPlay();
        restoreVolumeState();
        // Music is stopped only if it is playing, and the listener hears about it before the stop.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            if (voiceListener != null) {
                voiceListener.onStopIsPlayingBackMusic(musicPlayer);
            }
            musicPlayer.stop();
        }

        if (voicePlayer == null || !voicePlayer.isPlaying()) {
            return false;
        }
        LogUtils.debug(tag, tag + "->stopVoice()->已经在播放中，先停止，再返回啦！");
        voicePlayer.stop();
        if (voiceListener != null) voiceListener.onVoiceCompletion(voicePlayer);

        return true;
    }

    /**
     * 集中处理恢复音量、放弃音频焦点
     */
    public static void restoreVolumeState() {
        int currentVolume = AudioVolumeUtils.getMusicVolume(MainApp.getContext());
        // Restores only if voicePlay raised the volume and the level is still exactly the one it
        // set. In the example of 3 raised to 7, a level still at 7 goes back to 3, but a level the
        // user moved to 9 stays at 9.
        if (volumeLowered && currentVolume == expectVolume) {
            AudioVolumeUtils.setMusicVolume(MainApp.getContext(), originalVolume);
        }
        // Runs whether or not the volume was restored, so every stop path also hands back audio
        // focus.
        abandonAudioFocus(MainApp.getContext());
    }

    //丢弃语音播音频的Focus
    public static void abandonAudioFocus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    /**
     * 申请获取音频的Focus
     */
    public static void requestAudioFocus(Context context) {
        //注册语音播放的Focus
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * 设置播放器的资源回收实例
     */
    public static void setReleaser(ReleasableListener releaser) {
        // Only one releaser is kept. A new call replaces the previous one, and passing null means
        // release skips this step.
        MediaPlayerHelper2.releaser = releaser;
    }

    /**
     * 背景音乐异常处理：置空背景音乐播放器并打印日志
     */
    public static void handleMusicError(@Nullable Exception e) {
        // With musicPlayer null, onPrepared and stopVoice skip the music.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = null;
        if (e != null) {
            LogUtils.debug(tag, tag + "->resetMusicMediaPrintLog()->:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 播放失败时，提示用户
     */
    public static void showPlayFailHint(@Nullable Exception e) {
        ToastUtils2.showLongToastWithGravity(MainApp.getContext().getResources().getString(R.string.speech_play_fail_hint),
                Gravity.CENTER);
        if (e != null) {
            LogUtils.debug(tag, tag + "->speechPlayFailHintPrintLog()->:" + e.getMessage());
            e.printStackTrace();
        }
    }

}
