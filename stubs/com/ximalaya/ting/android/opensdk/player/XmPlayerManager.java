package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the player of the music content SDK (an outside service, not served here). It
 * plays no sound: it keeps the play list, the current track and its position, lets the position
 * run on the main looper while playing (one step a second) and reports each change to the status
 * listeners: switch, prepared, start, progress, pause, stop, completion, after which the play
 * mode picks the next track. It connects (as the SDK's player service does) on {@link #init()}.
 */
public class XmPlayerManager {
    private static final int STEP = 1000;
    private static XmPlayerManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> listeners = new ArrayList<>();
    /**
     * These listeners are stored but never called in this stub, while the SDK's player reports its
     * audio ads to them.
     */
    private final List<IXmAdsStatusListener> adsListeners = new ArrayList<>();
    private final List<IConnectListener> connectListeners = new ArrayList<>();
    private final Random random = new Random();
    private List<Track> playList = new ArrayList<>();
    private TrackList commonTrackList;
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP;
    private int index = -1;
    private int position;
    private boolean playing;
    private boolean connected;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(getDuration(), position + STEP);
            for (IXmPlayerStatusListener l : copy(listeners)) {
                l.onPlayProgress(position, getDuration());
            }
            if (position >= getDuration()) {
                playing = false;
                for (IXmPlayerStatusListener l : copy(listeners)) {
                    l.onSoundPlayComplete();
                }
                int next = nextIndex(true);
                if (next >= 0) {
                    play(next);
                }
            } else {
                main.postDelayed(this, STEP);
            }
        }
    };

    public interface IConnectListener {
        void onConnected();
    }

    /**
     * The context is ignored in this stub, while the SDK's player keeps it to bind its player
     * service.
     */
    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    /** Stops playing and drops the player; the next getInstance makes a new one. */
    public static synchronized void release() {
        if (instance != null) {
            instance.playing = false;
            instance.main.removeCallbacks(instance.tick);
            instance = null;
        }
    }

    public void init() {
        main.post(() -> {
            connected = true;
            for (IConnectListener l : copy(connectListeners)) {
                l.onConnected();
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void addOnConnectedListerner(IConnectListener l) {
        connectListeners.add(l);
    }

    public void removeOnConnectedListerner(IConnectListener l) {
        connectListeners.remove(l);
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener l) {
        listeners.remove(l);
    }

    public void addAdsStatusListener(IXmAdsStatusListener l) {
        if (l != null && !adsListeners.contains(l)) {
            adsListeners.add(l);
        }
    }

    public void removeAdsStatusListener(IXmAdsStatusListener l) {
        adsListeners.remove(l);
    }

    /** Plays the given tracks from startIndex; a null list plays nothing. */
    public void playList(TrackList list, int startIndex) {
        if (list == null) {
            return;
        }
        commonTrackList = list;
        playList = new ArrayList<>(list.getTracks());
        play(startIndex);
    }

    public TrackList getCommonTrackList() {
        return commonTrackList;
    }

    public List<Track> getPlayList() {
        return playList;
    }

    public int getPlayListSize() {
        return playList.size();
    }

    public int getCurrentIndex() {
        return index;
    }

    public PlayableModel getCurrSound() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Milliseconds. */
    public int getDuration() {
        PlayableModel sound = getCurrSound();
        return sound instanceof Track ? ((Track) sound).getDuration() * 1000 : 0;
    }

    /** Milliseconds. */
    public int getPlayCurrPositon() {
        return position;
    }

    public boolean hasPreSound() {
        return index > 0;
    }

    public boolean hasNextSound() {
        return index >= 0 && index < playList.size() - 1;
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    public XmPlayListControl.PlayMode getPlayMode() {
        return playMode;
    }

    /** Resumes the current track, or starts the first one. */
    public void play() {
        if (playing || playList.isEmpty()) {
            return;
        }
        if (index < 0) {
            play(0);
            return;
        }
        start();
    }

    /** Switches to the track at i and plays it from its start. */
    public void play(int i) {
        if (i < 0 || i >= playList.size()) {
            return;
        }
        PlayableModel last = getCurrSound();
        main.removeCallbacks(tick);
        playing = false;
        index = i;
        position = 0;
        for (IXmPlayerStatusListener l : copy(listeners)) {
            l.onSoundSwitch(last, getCurrSound());
        }
        for (IXmPlayerStatusListener l : copy(listeners)) {
            l.onSoundPrepared();
        }
        start();
    }

    private void start() {
        playing = true;
        for (IXmPlayerStatusListener l : copy(listeners)) {
            l.onPlayStart();
        }
        main.postDelayed(tick, STEP);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        main.removeCallbacks(tick);
        for (IXmPlayerStatusListener l : copy(listeners)) {
            l.onPlayPause();
        }
    }

    public void stop() {
        playing = false;
        position = 0;
        main.removeCallbacks(tick);
        for (IXmPlayerStatusListener l : copy(listeners)) {
            l.onPlayStop();
        }
    }

    public void playNext() {
        int next = nextIndex(false);
        if (next >= 0) {
            play(next);
        }
    }

    public void playPre() {
        if (hasPreSound()) {
            play(index - 1);
        } else if (playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP && !playList.isEmpty()) {
            play(playList.size() - 1);
        }
    }

    /** The next track: the same one in single loop once it completes, a random other one in random mode. */
    private int nextIndex(boolean completed) {
        if (playList.isEmpty()) {
            return -1;
        }
        switch (playMode) {
            case PLAY_MODEL_SINGLE_LOOP:
                return completed ? index : (index + 1) % playList.size();
            case PLAY_MODEL_RANDOM:
                if (playList.size() == 1) {
                    return 0;
                }
                int next = random.nextInt(playList.size() - 1);
                return next >= index ? next + 1 : next;
            default:
                return (index + 1) % playList.size();
        }
    }

    public void seekToByPercent(float percent) {
        position = (int) (getDuration() * Math.max(0f, Math.min(1f, percent)));
        for (IXmPlayerStatusListener l : copy(listeners)) {
            l.onPlayProgress(position, getDuration());
        }
    }

    public void resetPlayer() {
        playing = false;
        position = 0;
        main.removeCallbacks(tick);
    }

    public void resetPlayList() {
        playList = new ArrayList<>();
        commonTrackList = null;
        index = -1;
    }

    private static <T> List<T> copy(List<T> list) {
        return new ArrayList<>(list);
    }
}
