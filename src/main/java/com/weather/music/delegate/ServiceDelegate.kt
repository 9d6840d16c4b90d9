/*
 * Provides the music service at this route. It wraps the Ximalaya player, inflates a bottom
 * mini-player bar into a host container, and reports a listening task to the energy task service
 * when the player listener's callback fires. The SDK request object is set up by initMusicPlayer.
 * initMediaPlayer gets the player and builds the bar once the player connects, showBottomItemView
 * supplies the container, and onResume attaches the bar. openMusicDetailPage stores the album id
 * and task code used elsewhere, and finishTask clears the code so later callbacks skip the reward.
 * onPause and onResume share two flags, so playback is paused while the host is hidden and resumed
 * afterwards.
 */
package com.weather.music.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.music.service.DeviceInfoProviderDefault
import com.comm.music.service.MusicService
import com.jess.arms.integration.EventBusManager
import com.service.energytask.EnergyTaskService
import com.service.sginin.SignInServerDelegate
import com.service.sginin.event.ClearSignInDataEvent
import com.service.sginin.event.SignInEvent
import com.weather.music.databinding.MusicLayoutBottomPlayerBinding
import com.weather.music.mvp.ui.activity.MusicPlayMainActivity
import com.weather.music.util.PlayerStatusListener
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
import com.ximalaya.ting.android.opensdk.model.PostResponse
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import unnamed.CorrectToast
import unnamed.ToastUtils2

@Route(path = "/weather/music")
class ServiceDelegate : MusicService {

    /**
     * Resolved through ARouter on first use and may be null; then the sign-in check fails and no
     * task is reported.
     */
    private val signInService: SignInServerDelegate? by lazy {
        ARouter.getInstance().navigation(SignInServerDelegate::class.java)
    }

    private val energyTaskService: EnergyTaskService? by lazy {
        ARouter.getInstance().navigation(EnergyTaskService::class.java)
    }

    /**
     * Set only in initMediaPlayer and cleared in onDestroy; the other methods do nothing while it
     * is null.
     */
    private var mPlayerManager: XmPlayerManager? = null

    /**
     * 是否关闭掉了
     */
    private var isClose: Boolean = false

    /**
     * 添加音频底部区域
     */
    private fun addBottomMusicView() {
        // Adds the bar only into an empty container, so repeated onResume calls never add it
        // twice; a null container yields -1 and is skipped.
        if ((bottomViewContainer?.childCount ?: -1) == 0 && bottomPlayView != null) {
            bottomViewContainer?.addView(bottomPlayView)
        }
    }

    /**
     * Given by showBottomItemView; the bar view is built lazily and set back to null there and in
     * reset to force a new inflate.
     */
    private var bottomViewContainer: ViewGroup? = null
    private var bottomPlayView: View? = null
    private var mPlayStatusListener: PlayerStatusListener? = null
    /**
     * Album of the last openMusicDetailPage call; clicking the bar reopens the detail page with
     * it.
     */
    private var currentAlbumId: String = ""

    /**
     * 创建音频播放监听
     */
    private fun createPlayListener(
        mPlayerManager: XmPlayerManager,
        context: Context,
        binding: MusicLayoutBottomPlayerBinding,
        isNeedCallback: Boolean
    ): PlayerStatusListener {
        // Reports only while a task code is stored and the user is signed in; a false isFinishTask
        // means the code is non-empty, so the !! cannot fail. Code 0 passes the returned value to
        // finishMusicTask, 1004 posts ClearSignInDataEvent, and any other code is ignored.
        val listener = PlayerStatusListener(mPlayerManager, context, {
            if (!isFinishTask()) {
                if (signInService?.getIsSignIn() == true) {
                    energyTaskService?.taskSuccess(currentTaskCode!!) { data: Int?, code: Int ->
                        when (code) {
                            0 -> {
                                finishMusicTask(data, context)
                            }
                            1004 -> {
                                EventBusManager.getInstance().post(ClearSignInDataEvent(1))
                            }
                        }
                    }
                }
            }
        }, null)
        listener.textMusicTitle = binding.textMusicName
        listener.imageMusicCover = binding.imageMusicCover
        listener.imageCoverRadius = 3
        listener.buttonPlay = binding.imageMusicButton
        listener.textCurrentDuration = binding.textMusicCurrentTime
        listener.textTotalDuration = binding.textMusicTotalTime
        listener.circleProgressBar = binding.musicCircleProgressBar
        listener.musicButtonPause = com.pelvivel.jk.weabxzl.R.mipmap.music_button_health_pause
        listener.musicButtonPlay = com.pelvivel.jk.weabxzl.R.mipmap.music_button_health_play
        listener.isNeedCallback = isNeedCallback

        return listener

    }

    /**
     * 是否有保存的播放任务
     */
    private fun havePlayList(mPlayerManager: XmPlayerManager?): Boolean {
        // True only when a play list exists and has at least one entry.
        return mPlayerManager?.playList != null && mPlayerManager.playList.isNotEmpty()
    }

    /**
     * 回调出去，结束任务成功
     */
    private fun finishMusicTask(data: Int?, context: Context) {
        try {
            // Null means the task was already done and shows a toast. A positive value other than
            // -1107 is shown in the floating popup, which is created once and then updated. It
            // also clears the task code and posts SignInEvent(false). For example, 20 shows "20".
            // Zero and negative values do nothing.
            if (data == null) {
                ToastUtils2.showShortToastCenter("该任务已完成!")
            } else if (data != -1107 && data > 0) {
                if (dialogPopup == null) {
                    dialogPopup = CorrectToast(context, "$data")
                } else {
                    dialogPopup!!.updateText(context,"$data")
                }
                finishTask()
                EventBusManager.getInstance().post(SignInEvent(false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 底部view
     */
    private fun setBottomMusicView(context: Context, xmPlayerManager: XmPlayerManager) {
        // Returns early while a bar exists; only a null bar, set by showBottomItemView or reset,
        // causes a rebuild.
        if (bottomPlayView != null) {
            return
        }
        val binding = MusicLayoutBottomPlayerBinding.inflate(LayoutInflater.from(context))

        // The old listener is removed first so status and ad events no longer update views of an
        // earlier binding.
        mPlayStatusListener?.let {
            xmPlayerManager.removePlayerStatusListener(it)
            xmPlayerManager.removeAdsStatusListener(it)
        }
        mPlayStatusListener = createPlayListener(xmPlayerManager, context, binding, true)
        xmPlayerManager.addPlayerStatusListener(mPlayStatusListener)
        xmPlayerManager.addAdsStatusListener(mPlayStatusListener)

        // 控制播放暂停
        binding.viewMusicControl.setOnClickListener {
            // Uses the field rather than the passed manager, so after onDestroy the click does
            // nothing.
            if (mPlayerManager?.isPlaying == true) {
                mPlayerManager?.pause()
            } else {
                mPlayerManager?.play()
            }
        }

        // 跳转到播放页面
        binding.layoutMusicContainer.setOnClickListener {
            openMusicDetailPage(context, currentAlbumId, currentTaskCode)
        }

        // 关闭按钮
        binding.iconClose.setOnClickListener {
            // Closing detaches the bar, stops playback and sets isClose, which keeps onResume from
            // re-adding it until openMusicDetailPage clears the flag.
            bottomPlayView?.parent?.let {(it as ViewGroup).removeView(bottomPlayView) }
            mPlayerManager?.stop()
            isClose = true
        }

        bottomPlayView = binding.root
    }

    /**
     * Null or empty means no pending task, as isFinishTask checks.
     */
    private var currentTaskCode: String? = ""

    // 悬浮提示
    private var dialogPopup: CorrectToast? = null

    /**
     * Set when the detail page is opened, so the host's next onPause keeps playing; cleared in
     * onResume.
     */
    private var isClickMusicPage = false

    /**
     * Records that onPause paused playback, so onResume resumes only what it paused.
     */
    private var isPausedByPage = false

    override fun init(context: Context?) {

    }

    override fun isFinishTask(): Boolean {
        // TextUtils.isEmpty counts null as empty too.
        return TextUtils.isEmpty(currentTaskCode)
    }

    override fun finishTask() {
        currentTaskCode = ""
    }

    override fun albumBrowseRecords(params: MutableMap<String, String>) {
        try {
            // Both callbacks ignore the outcome; exceptions are only printed.
            CommonRequest.albumBrowseRecords(params, object : IDataCallBack<PostResponse> {
                override fun onSuccess(response: PostResponse?) {
                }

                override fun onError(code: Int, message: String?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 本页面播放
    override fun initMediaPlayer(context: Activity) {
        // Reuses an existing manager; the connected listener is added before init() and builds the
        // bar once the player connects.
        if (mPlayerManager == null) {
            mPlayerManager = XmPlayerManager.getInstance(context)
        }
        mPlayerManager?.addOnConnectedListerner {
            mPlayerManager?.apply {
                setBottomMusicView(context, this)
            }
        }
        mPlayerManager!!.init()
    }

    override fun onPause() {
        if (mPlayerManager == null) {
            return
        }

        // 通过跳转音频播放页面触发的pause，不暂停播放
        if (isClickMusicPage) {
            return
        }

        try {
            if (mPlayerManager?.isPlaying == true) {
                mPlayerManager?.pause()
                isPausedByPage = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        // 因为界面跳转，非退出播放停止后isClickMusicPage不会设置false，所以在onResume设置。
        isClickMusicPage = false
        if (mPlayerManager == null) {
            return
        }

        try {
            // 播放器还存在，按钮也存在，则显示到view中
            if (bottomViewContainer != null && havePlayList(mPlayerManager) && !isClose) {
                addBottomMusicView()
                if (isPausedByPage) {
                    isPausedByPage = false
                    mPlayerManager?.play()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showBottomItemView(parentView: ViewGroup) {
        // Dropping the old bar makes setBottomMusicView inflate a new one for this container; if
        // the player is not yet connected, the connected listener builds it later.
        bottomPlayView = null
        this.bottomViewContainer = parentView
        mPlayerManager?.apply {
            if (this.isConnected) {
                val context = parentView.context
                setBottomMusicView(context, this)
            }
        }
    }

    override fun onDestroy() {
        // The listener is removed before the player and request singletons are released; a later
        // initMediaPlayer gets a new manager.
        mPlayerManager?.removePlayerStatusListener(mPlayStatusListener)
        mPlayerManager?.removeAdsStatusListener(mPlayStatusListener)
        mPlayerManager = null
        XmPlayerManager.release()
        CommonRequest.release()
    }

    override fun reset() {
        // Pauses and empties player and play list, drops the bar and removes every child of the
        // container.
        mPlayerManager?.pause()
        mPlayerManager?.resetPlayer()
        mPlayerManager?.resetPlayList()
        bottomPlayView = null
        bottomViewContainer?.removeAllViews()
    }

    override fun openMusicDetailPage(context: Context, albumId: String, taskId: String?) {
        val intent = Intent(context, MusicPlayMainActivity::class.java)
        // Stored before launching so the bar's click and the task callback use this album and
        // task; a null taskId means no task is reported.
        currentAlbumId = albumId
        currentTaskCode = taskId
        intent.putExtra("albumId", albumId)
        intent.putExtra("taskCode", taskId)
        context.startActivity(intent)

        // 监听是否需要立即关闭
        isClose = false
        // Clearing isClose lets onResume show the bar again; the flag keeps the onPause caused by
        // this launch from pausing playback.
        isClickMusicPage = true
    }

    override fun initMusicPlayer(
        context: Context,
        appKey: String,
        appSecret: String,
        packId: String,
        oaidProvider: DeviceInfoProviderDefault
    ) {
        try {
            // 初始化SDK
            val commonRequest = CommonRequest.getInstanse()
            // App key and pack id are set and debug is turned off before init; the device info
            // provider forwards oaid to the one passed in.
            commonRequest.appkey = appKey
            commonRequest.packid = packId
            // 设置为非Debug模式，减少日志输出
            ConstantsOpenSdk.isDebug = false
            commonRequest.init(context, appSecret, object : com.ximalaya.ting.android.opensdk.datatrasfer.DeviceInfoProviderDefault(context) {
                override fun oaid(): String {
                    return oaidProvider.oaid()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
