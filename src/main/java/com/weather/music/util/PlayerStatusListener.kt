/*
 * Connects the player's status and ad callbacks to whatever playback views the host assigns to the
 * nullable view fields, so a screen sets those fields and then registers this object with the
 * player manager. Playback events switch the play button between the two configurable icon
 * resources and enable or disable the play button and seek bar. Progress events fill the title,
 * the time texts and both progress bars. Track switches reload the title and cover, refresh
 * previous/next availability and, when isNeedCallback is set, report a browse record through the
 * routed music service.
 */
package com.weather.music.util

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.comm.music.service.MusicService
import com.pelvivel.jk.weabxzl.R
import com.weather.music.bean.AlbumBrowseRecord
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.advertis.Advertis
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import com.ximalaya.ting.android.opensdk.util.NetworkType

import unnamed.ImageLoadUtil
import unnamed.JsonUtils
import unnamed.LogUtils
import unnamed.MusicUtils
import unnamed.ToastUtil

/**
 * taskFinish runs on every onPlayStart and musicChange on every onSoundSwitch; either may be null
 * and is then skipped.
 */
class PlayerStatusListener(private val mPlayerManager: XmPlayerManager, val context: Context
                           , val taskFinish: (() -> Unit)?
                           , val musicChange: (() -> Unit)?
) : IXmPlayerStatusListener, IXmAdsStatusListener {

    /**
     * Looked up through ARouter only on first access, which happens on the first track switch with
     * isNeedCallback set; its use goes through a safe call.
     */
    private val musicService by lazy {
        ARouter.getInstance().navigation(MusicService::class.java)
    }

    companion object {
        const val TAG = "PlayerStatusListener"
    }

    var buttonPlay: ImageView? = null
    var buttonNext: ImageView? = null
    var buttonPrevious: ImageView? = null

    /**
     * Called after each sound switch so the previous/next buttons follow the availability the
     * manager reports for the current playlist position.
     */
    private fun updateButtonStatus() {
        buttonPrevious?.isEnabled = mPlayerManager.hasPreSound()
        buttonNext?.isEnabled = mPlayerManager.hasNextSound()
    }

    var seekBarPlay: SeekBar? = null
    var textMusicTitle: TextView? = null
    var textCurrentDuration: TextView? = null
    var textTotalDuration: TextView? = null
    /**
     * When false, onPlayProgress leaves seekBarPlay untouched, for example while the user drags
     * it; circleProgressBar keeps updating either way.
     */
    var mUpdateProgress = true
    var imageMusicCover: ImageView? = null
    var circleProgressBar: ProgressBar? = null
    /**
     * Passed to ImageLoadUtil.loadCover together with the cover URL on each switch.
     */
    var imageCoverRadius = 0
    var musicButtonPlay = R.mipmap.music_button_play
    var musicButtonPause = R.mipmap.music_button_pause
    /**
     * Gates the browse-record report in onSoundSwitch and starts as false.
     */
    var isNeedCallback: Boolean = false

    override fun onAdsStartBuffering() {
        LogUtils.log(TAG, "onAdsStartBuffering")
    }

    override fun onAdsStopBuffering() {
        LogUtils.log(TAG, "onAdsStopBuffering")
    }

    override fun onBufferProgress(position: Int) {
        println("MainFragmentActivity.onBufferProgress   " + position)
    }

    /**
     * The seek bar stays disabled while buffering until onBufferingStop or onSoundPrepared enables
     * it again.
     */
    override fun onBufferingStart() {
        LogUtils.log(TAG, "onBufferingStart   " + XmPlayerManager.getInstance(context).isPlaying)
        seekBarPlay?.isEnabled = false
    }

    override fun onBufferingStop() {
        LogUtils.log(TAG, "onBufferingStop")
        seekBarPlay?.isEnabled = true
    }

    /**
     * Re-enables the controls that onStartGetAdsInfo disabled.
     */
    override fun onCompletePlayAds() {
        LogUtils.log(TAG, "onCompletePlayAds")
        buttonPlay?.isEnabled = true
        seekBarPlay?.isEnabled = true
    }

    /**
     * Resets the icon to play and returns false; the toast is shown only when no network
     * connection is detected.
     */
    override fun onError(exception: XmPlayerException?): Boolean {
        LogUtils.log(TAG, "XmPlayerException = onError " + exception?.message + "   " + XmPlayerManager.getInstance(context).isPlaying)
        buttonPlay?.setImageResource(musicButtonPlay)
        if (!NetworkType.isConnectTONetWork(context)) {
            ToastUtil.show(Toast.makeText(context, "没有网络导致停止播放", Toast.LENGTH_SHORT))
        }
        return false
    }

    override fun onPlayPause() {
        LogUtils.log(TAG, "onPlayPause")
        buttonPlay?.setImageResource(musicButtonPlay)
    }

    /**
     * The title is read again from the current sound on every tick, using the same
     * Track/Schedule/Radio cases as onSoundSwitch.
     */
    override fun onPlayProgress(currPos: Int, duration: Int) {
        LogUtils.log(TAG, "progress  currPos:" + currPos + "   duration:" + duration + "      time:" + MusicUtils.formatMillis(currPos.toLong()))
        val mPlayableModel = this.mPlayerManager.currSound
        var musicTitle: String? = ""
        if (mPlayableModel != null) {
            if (mPlayableModel is Track) {
                musicTitle = mPlayableModel.trackTitle
            } else if (mPlayableModel is Schedule) {
                musicTitle = mPlayableModel.getRelatedProgram().programName
            } else if (mPlayableModel is Radio) {
                musicTitle = mPlayableModel.radioName
            }
        }
        this.textMusicTitle?.text = musicTitle
        val currPosLong = currPos.toLong()
        this.textCurrentDuration?.text = MusicUtils.formatMillis(currPosLong)
        this.textTotalDuration?.text = MusicUtils.formatMillis(duration.toLong())
        // Converts position to a percent, e.g. currPos 30000 of duration 120000 gives 3000000f /
        // 120000 = 25; the zero check skips the division when the duration is not yet known.
        if (this.mUpdateProgress && duration != 0) {
            this.seekBarPlay?.progress = ((currPos * 100).toFloat() / duration).toInt()
        }
        // Falls back to 0 when the duration is 0 instead of dividing.
        this.circleProgressBar?.progress = if (duration != 0) ((currPos * 100).toFloat() / duration).toInt() else 0

        if (mPlayableModel is Track) {
            println("MainFragmentActivity.onPlayProgress  " + currPos + "   " + duration + "   " + mPlayableModel.duration)
        }
    }

    override fun onPlayStart() {
        LogUtils.log(TAG, "onPlayStart")
        taskFinish?.invoke()
        buttonPlay?.setImageResource(musicButtonPause)
    }

    override fun onPlayStop() {
        LogUtils.log(TAG, "onPlayStop")
        buttonPlay?.setImageResource(musicButtonPlay)
    }

    override fun onSoundPlayComplete() {
        LogUtils.log(TAG, "onSoundPlayComplete")
        buttonPlay?.setImageResource(musicButtonPlay)
    }

    override fun onSoundPrepared() {
        LogUtils.log(TAG, "onSoundPrepared")
        seekBarPlay?.isEnabled = true
    }

    /**
     * Both parameters are only logged; the title and cover come from currSound, and for a Schedule
     * they come from its related program. If currSound is null the views keep their old content,
     * but musicChange and the button refresh still run.
     */
    override fun onSoundSwitch(laModel: PlayableModel?, curModel: PlayableModel?) {
        LogUtils.log(TAG, "onSoundSwitch index:" + curModel)
        val playableModel = mPlayerManager.currSound
        var musicTitle: String? = null
        var url: String? = null
        // 这里需要转型
        if (playableModel != null) {
            if (playableModel is Track) {
                musicTitle = playableModel.trackTitle
                url = playableModel.getCoverUrlLarge()
            } else if (playableModel is Schedule) {
                musicTitle = playableModel.getRelatedProgram().programName
                url = playableModel.getRelatedProgram().backPicUrl
            } else if (playableModel is Radio) {
                musicTitle = playableModel.radioName
                url = playableModel.getCoverUrlLarge()
            }
            textMusicTitle?.text = musicTitle
            ImageLoadUtil.loadCover(url, imageMusicCover, imageCoverRadius)

            // Sends a one-element list serialized to JSON under "browse_records"; any exception
            // while building or sending it is caught and printed, so the switch handling below
            // still runs.
            if (playableModel is Track && isNeedCallback) {
                val map: MutableMap<String, String> = mutableMapOf()
                val record: MutableList<AlbumBrowseRecord> = mutableListOf()
                val itemBean: AlbumBrowseRecord
                try {
                    itemBean = AlbumBrowseRecord(
                            album_id = (playableModel as Track).album?.albumId.toString(),
                            track_id = (playableModel as Track).dataId.toString(),
                            browsed_at = System.currentTimeMillis().toString(),
                            business_type = (playableModel as Track).businessType.toString())
                    record.add(itemBean)
                    map["browse_records"] = JsonUtils.toJson(record)
                    musicService?.albumBrowseRecords(map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        musicChange?.invoke()
        updateButtonStatus()
    }

    /**
     * Controls stay locked until ad playback starts or completes.
     */
    override fun onStartGetAdsInfo() {
        LogUtils.log(TAG, "onStartGetAdsInfo")
        buttonPlay?.isEnabled = false
        seekBarPlay?.isEnabled = false
    }

    override fun onGetAdsInfo(ads: AdvertisList?) {

    }

    /**
     * Shows the pause icon while the ad plays and makes the button usable again.
     */
    override fun onStartPlayAds(ad: Advertis?, position: Int) {
        LogUtils.log(TAG, "onStartPlayAds, Ad:" + ad?.name + ", pos:" + position)
        buttonPlay?.isEnabled = true
        buttonPlay?.setImageResource(musicButtonPause)
    }

    /**
     * This overload does nothing; UI changes on errors happen only in the exception-based onError.
     */
    override fun onError(what: Int, extra: Int) {

    }
}
