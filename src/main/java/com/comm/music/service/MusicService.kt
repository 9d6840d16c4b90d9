package com.comm.music.service

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The music module's service (ARouter "/weather/music"): the player's SDK set-up, the health
 * tab's bottom player bar and its life cycle, the album page, and the music task of the energy
 * tasks (open while a task code is held).
 */
interface MusicService : IProvider {
    fun initMusicPlayer(context: Context, appKey: String, appSecret: String, packId: String, oaidProvider: DeviceInfoProviderDefault)

    fun initMediaPlayer(context: Activity)

    fun showBottomItemView(parentView: ViewGroup)

    fun openMusicDetailPage(context: Context, albumId: String, taskId: String?)

    fun albumBrowseRecords(params: MutableMap<String, String>)

    fun isFinishTask(): Boolean

    fun finishTask()

    fun onPause()

    fun onResume()

    fun onDestroy()

    fun reset()
}
