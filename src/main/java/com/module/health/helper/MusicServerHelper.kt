/*
 * Forwards the app's music calls to a MusicService looked up once through ARouter. This covers
 * lifecycle events, player setup, the bottom item view, opening a detail page and reporting
 * browsed albums. Every method first checks the service and returns silently when it is null, so a
 * missing service turns all calls into no-ops. The service reference is a public var shared by all
 * callers; replacing it redirects every later call.
 */
package com.module.health.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.music.service.DeviceInfoProviderDefault
import com.comm.music.service.MusicService
import com.module.health.bean.HealthMusicBean
import com.weather.music.bean.AlbumBrowseRecord
import unnamed.ClickUtils2
import unnamed.JsonUtils

/**
 * Description: music
 */
object MusicServerHelper {
    var musicService: MusicService? = null

    /**
     * Runs once, when the object is first accessed; a null result is never looked up again.
     */
    init {
        musicService = ARouter.getInstance().navigation(MusicService::class.java)
    }

    /**
     * 生命周期方法
     *
     */
    fun onDestroy() {
        if (musicService == null) {
            return
        }
        musicService!!.onDestroy()
    }

    /**
     * 生命周期方法
     *
     */
    fun onPause() {
        if (musicService == null) {
            return
        }
        musicService!!.onPause()
    }

    /**
     * 生命周期方法
     *
     */
    fun onResume() {
        if (musicService == null) {
            return
        }
        musicService!!.onResume()
    }
    /**
     * 重置
     *
     */
    fun reset() {
        if (musicService == null) {
            return
        }
        musicService!!.reset()
    }

    /**
     * 初始化音乐播放器
     *
     * @param application
     * @param appKey
     * @param appSecret
     * @param oaId
     */
   fun initApplication(
        application: Application,
        appKey: String,
        appSecret: String,
        oaId: String?
    ) {
        if (musicService == null) {
            return
        }
        // The package name is read from the application, not passed in by the caller.
        val packageName = application.packageName
        musicService!!.initMusicPlayer(
            application,
            appKey,
            appSecret,
            packageName, object : DeviceInfoProviderDefault {
                override fun oaid(): String {
                    // A null oaId is reported as an empty string, because the provider must return
                    // a non-null String.
                    return oaId ?: ""
                }
            })
    }

    /**
     * 初始化MediaPlayer
     *
     * @param context Activity
     */
    fun initMediaPlayer(context: Activity) {
        if (musicService == null) {
            return
        }
        musicService!!.initMediaPlayer(context)
    }

    /**
     * 展示底部条目视图
     *
     * @param parentView
     *
     */
    fun showBottomItemView(parentView: ViewGroup) {
        if (musicService == null) {
            return
        }
        musicService!!.showBottomItemView(parentView)
    }

    /**
     * 跳转到音乐详情的页面
     *
     * @param context
     * @param albumId
     * @param taskId
     */
    fun openMusicDetailPage(
        context: Context,
        albumId: String,
        taskId: String?
    ) {
        if (musicService == null) {
            return
        }
        // A click judged too fast by ClickUtils2 returns without opening the page.
        if (ClickUtils2.isFastClick()) { //防快速点击
            return
        }
        musicService!!.openMusicDetailPage(context, albumId, taskId)
    }

    /**
     * 记录已经浏览过的专辑的id值
     *
     * @param albumList
     */
    fun albumBrowseRecords(albumList: List<HealthMusicBean>?) {
        if (musicService == null) {
            return
        }
        // A null or empty list sends nothing to the service.
        if (albumList == null || albumList.isEmpty()) {
            return
        }
        val hashMap: MutableMap<String, String> = HashMap()
        val recordList: MutableList<AlbumBrowseRecord> = ArrayList()
        // Adds one record per bean in list order, keeping duplicate album ids.
        for (mTuiKeShowBean in albumList) {
            val albumBrowseRecord = AlbumBrowseRecord(mTuiKeShowBean.albumId)
            recordList.add(albumBrowseRecord)
        }
        val json = JsonUtils.toJson(recordList)
        // For two beans with album ids a and b, the map gets the single key browse_records,
        // holding the JSON of both records.
        hashMap["browse_records"] = json
        musicService!!.albumBrowseRecords(hashMap)
    }
}
