/*
 * Drives the shared player on a music screen: it loads an album's tracks through the Ximalaya open
 * SDK, hands them to XmPlayerManager, and wires the playback buttons, seek bar, play mode toggle
 * and a bottom-sheet track list. A PlayerStatusListener, built lazily from the view binding,
 * reflects player state in the views and runs two callbacks: the first may report a task through
 * the presenter, and the second re-highlights the current item in the list. The presenter's answer
 * arrives in finishSuccess, which shows the reward and stops further reporting. getBindingView
 * must run before initData, because initData registers the listener and that reads binding;
 * onDestroy removes every registration.
 */
package com.weather.music.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.music.service.MusicService
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.service.sginin.SignInServerDelegate
import com.service.sginin.event.SignInEvent
import com.weather.music.databinding.MusicActivityPlayMainBinding
import com.weather.music.di.module.MainModule
import com.weather.music.mvp.contract.MainContract
import com.weather.music.mvp.presenter.MainPresenter
import com.weather.music.mvp.ui.adapter.MusicListAdapter
import com.weather.music.util.PlayerStatusListener
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.model.track.TrackList
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl
import unnamed.BottomDialog
import unnamed.CorrectToast
import com.weather.music.di.component.DaggerMainComponent
import unnamed.ImageLoadUtil
import unnamed.MusicUtils
import unnamed.StatusBarHelper
import unnamed.ToastUtils2

/**
 * 音乐播放界面
 */
class MusicPlayMainActivity : BaseBusinessPresenterActivity<MainPresenter>(), MainContract.View {

    /**
     * Assigned only in getBindingView; reading it earlier, including by creating
     * mPlayStatusListener, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MusicActivityPlayMainBinding
    /**
     * Set by finishSuccess whatever the result, so dealTaskFinishEvent never reports again for
     * this screen instance.
     */
    var isFinished = false
    /**
     * Created on the first reward and then reused through updateText, so repeated rewards don't
     * stack new toasts.
     */
    var dialogPopup: CorrectToast? = null
    // 播放列表数据
    private var mTrackHotList: TrackList? = null
    // 当前请求页索引
    private var mPageId = 1
    // 是否正在请求
    private var mLoading = false
    // 播放列表Adapter
    var musicListAdapter: MusicListAdapter? = null


    /**
     * Player singleton shared with the rest of the app; it outlives this activity, which is why
     * listeners are removed in onDestroy.
     */
    private val mPlayerManager by lazy { XmPlayerManager.getInstance(this@MusicPlayMainActivity) }

    /**
     * Created on first access in initData, after binding exists, because createPlayListener reads
     * binding views.
     */
    private val mPlayStatusListener by lazy { createPlayListener() }

    /**
     * Kept so onDestroy can unregister it if onConnected never ran and so never removed itself.
     */
    private var mConnectListener: XmPlayerManager.IConnectListener? = null

    /**
     * Resolved through ARouter on first use; the result may be null, which dealTaskFinishEvent
     * checks.
     */
    private val signInService by lazy {
        ARouter.getInstance()
            .navigation(SignInServerDelegate::class.java)
    }

    private val musicService by lazy {
        ARouter.getInstance()
            .navigation(MusicService::class.java)
    }

    // 动态任务
    private var taskCode: String? = ""

    /**
     * The first lambda tries to report the task; the second syncs the list dialog's highlight with
     * the player's currentIndex and redraws every row.
     */
    private fun createPlayListener(): PlayerStatusListener {
        val listener = PlayerStatusListener(mPlayerManager, this, {
            dealTaskFinishEvent()
        }, {
            musicListAdapter?.setCurrentSelectItem(mPlayerManager.currentIndex)
            musicListAdapter?.notifyDataSetChanged()
        })
        // 设置相关View
        listener.buttonNext = binding.buttonNext
        listener.seekBarPlay = binding.seekBarPlay
        listener.textMusicTitle = binding.textMusicTitle
        listener.imageMusicCover = binding.imageMusicCover
        // Same corner radius that resetMusicInfo passes to loadRoundImage, so the cover looks the
        // same whichever path draws it.
        listener.imageCoverRadius = 8
        listener.buttonPrevious = binding.buttonPrevious
        listener.buttonNext = binding.buttonNext
        listener.buttonPlay = binding.buttonPlay
        listener.textCurrentDuration = binding.textCurrentDuration
        listener.textTotalDuration = binding.textTotalDuration
        return listener
    }

    /**
     * 处理动态任务
     */
    private fun dealTaskFinishEvent() {
        // Local copy so the mutable property can be smart-cast after the null check.
        val taskCode = taskCode
        // Nothing is reported without a task code from the intent, or once finishSuccess has
        // already run.
        if (taskCode == null || isFinished || TextUtils.isEmpty(taskCode)) {
            return
        }
        // Reporting also needs a resolved sign-in service whose getIsSignIn is not false.
        if (signInService == null || signInService?.getIsSignIn() == false) {
            return
        }
        // The presenter's reply comes back through finishSuccess.
        mPresenter?.finishMusicTask(taskCode)
    }

    private fun initListener() {
        binding.imageBack.setOnClickListener {
            finish()
        }
        binding.buttonPrevious.setOnClickListener { mPlayerManager.playPre() }
        // Toggles based on the player's current state; any exception from the player is printed
        // and the click is ignored.
        binding.buttonPlay.setOnClickListener {
            try {
                println("MainFragmentActivity.onClick   " + mPlayerManager.isPlaying)
                if (mPlayerManager.isPlaying) {
                    mPlayerManager.pause()
                } else {
                    mPlayerManager.play()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.buttonNext.setOnClickListener { mPlayerManager.playNext() }

        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops the listener from moving the thumb while the user drags it.
                mPlayStatusListener.mUpdateProgress = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                try {
                    // Converts the thumb position to a fraction, e.g. progress 30 of max 100 gives
                    // 0.3, so the seek works for any max.
                    mPlayerManager.seekToByPercent(seekBar.progress / seekBar.max.toFloat())
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }

                // Resumes progress updates even if the seek threw.
                mPlayStatusListener.mUpdateProgress = true
            }
        })

        binding.buttonList.setOnClickListener { showMusicListDialog() }
        binding.buttonCircle.setOnClickListener {
            try {
                // switchPlayMode changes the player's mode and updates this button's icon.
                MusicUtils.switchPlayMode(mPlayerManager, binding.buttonCircle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(albumId: String?) {
        // If the player already holds this album's list, playback is left untouched: the views are
        // refreshed from the current sound and the task may be reported right away.
        val commonTrackList = mPlayerManager.commonTrackList
        if (commonTrackList != null) {
            val param = commonTrackList.params;
            if (param != null && TextUtils.equals(param["album_id"], albumId)) {
                resetMusicInfo()
                dealTaskFinishEvent()
                return
            }
        }

        if (mPlayerManager.isConnected) {
            // 恢复上一次播放模式
            val mode = MusicUtils.getCurrentPlayMode()
            binding.buttonCircle.setImageResource(MusicUtils.getPlayModeIcon(mode))
            mPlayerManager.setPlayMode(mode)
        }

        // A request is sent only while no other request is marked as in flight.
        if (mLoading) return
        mLoading = true
        val params = HashMap<String, String>()
        // Pages are requested 100 tracks at a time, starting at mPageId 1.
        params.put("page", mPageId.toString() + "")
        params.put("count", "100")
        // A missing albumId is sent as an empty string.
        params.put("album_id", albumId ?: "")

        CommonRequest.getTracks(params, object : IDataCallBack<TrackList> {
            override fun onError(errorCode: Int, errorMsg: String?) {
                mLoading = false
            }

            override fun onSuccess(result: TrackList?) {
                // An empty or null result leaves mTrackHotList and mPageId as they were.
                if (result != null && result.tracks != null && result.getTracks().size != 0) {
                    mPageId++
                    if (mTrackHotList == null) {
                        mTrackHotList = result

                    } else {
                        // Earlier tracks go in front of the new page, so order is kept: 100 held
                        // plus 100 new gives 200, with the new page at indexes 100 to 199.
                        result.tracks.addAll(0, mTrackHotList?.tracks!!)
                        mTrackHotList = result
                    }
                }
                // Starts from index 0 with whatever list is held; if not connected, onConnected
                // plays it later if the player's list is still empty.
                if (mPlayerManager.isConnected) {
                    mPlayerManager.playList(mTrackHotList, 0)
                }
            }
        })
    }

    /**
     * 重置当前播放信息
     */
    private fun resetMusicInfo() {
        // The title and cover come from the sound's type; any other type leaves both null.
        val sound = mPlayerManager.currSound
        if (sound != null) {
            var coverLarge: String? = null
            var title: String? = null
            if (sound is Track) {
                title = sound.trackTitle
                coverLarge = sound.coverUrlLarge
            } else if (sound is Schedule) {
                title = sound.relatedProgram.programName
                coverLarge = sound.relatedProgram.backPicUrl
            } else if (sound is Radio) {
                title = sound.radioName
                coverLarge = sound.coverUrlLarge
            }
            // 设置标题
            binding.textMusicTitle.text = title
            // 设置封面
            ImageLoadUtil.loadRoundImage(coverLarge, binding.imageMusicCover, 8)
            // 设置进度
            val currPosition = mPlayerManager.playCurrPositon
            val totalDuration = mPlayerManager.duration
            binding.textCurrentDuration.setText(
                MusicUtils.formatMillis(
                    currPosition.toLong()
                )
            )
            binding.textTotalDuration.setText(
                MusicUtils.formatMillis(
                    totalDuration.toLong()
                )
            )
            // Skipped when duration is 0 to avoid dividing by zero; e.g. 45000 ms of 180000 ms
            // sets progress 25, matching a 0 to 100 bar.
            if (mPlayerManager.duration != 0) {
                binding.seekBarPlay.progress =
                    ((currPosition * 100).toFloat() / totalDuration).toInt()

            }
        }
    }

    /**
     * 显示播放列表
     */
    private fun showMusicListDialog() {
        val playList = mPlayerManager.playList
        // Returns early only for a non-null empty list.
        if (playList != null && playList.isEmpty()) return
        val dialog = BottomDialog(
            this,
            R.layout.music_dialog_music_list
        )
        dialog.onWindowAttached(window)
        dialog.setTextById(
            R.id.text_list_numbers,
            String.format("(%s)", playList?.size)
        )
        dialog.findViewById<TextView>(R.id.text_list_button_close)!!
            .setOnClickListener { dialog.dismiss() }
        // A new adapter is made each time the dialog opens; the field points to it so the index
        // callback refreshes the open list.
        musicListAdapter = MusicListAdapter(playList)
        musicListAdapter!!.setCurrentSelectItem(mPlayerManager.currentIndex)
        // Tapping a row plays that index in the player's list and closes the sheet.
        musicListAdapter!!.setOnItemClickListener { adapter, view, position ->
            mPlayerManager.play(position)
            dialog.dismiss()
        }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerViewMusic)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = musicListAdapter
        // Opens scrolled to the playing track.
        recyclerView.scrollToPosition(mPlayerManager.currentIndex)

        dialog.show()
    }

    override fun getActivity(): Activity? {
        return this
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent
            .builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {

    }

    /**
     * A null result means the task was already done; a positive value other than -1107 shows the
     * reward, notifies the music service and posts SignInEvent(false). Zero, other negatives and
     * -1107 show nothing. Exceptions are printed and swallowed.
     */
    override fun finishSuccess(data: Int?) {
        isFinished = true
        try {
            if (data == null) {
                ToastUtils2.showShortToastCenter("该任务已完成!")
            } else if (data != -1107 && data > 0) {
                if (dialogPopup == null) {
                    dialogPopup = CorrectToast(
                        this@MusicPlayMainActivity,
                        data.toString() + ""
                    )
                } else {
                    dialogPopup!!.updateText(
                        this@MusicPlayMainActivity,
                        data.toString() + ""
                    )
                }

                musicService?.finishTask()
                // 更新视图
                EventBusManager.getInstance().post(SignInEvent(false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        // 统计
        NPStatistic.onViewPageEnd("music_page", "health_page")
    }

    override fun onResume() {
        super.onResume()
        // 统计
        NPStatistic.onViewPageStart("music_page")
    }

    /**
     * All registrations are removed so the player manager no longer refers to this activity after
     * it is destroyed.
     */
    override fun onDestroy() {
        if (mPlayerManager != null) {
            mPlayerManager.removePlayerStatusListener(mPlayStatusListener)
            mPlayerManager.removeAdsStatusListener(mPlayStatusListener)
            // Only registered in initData, so this does nothing if the activity was destroyed
            // first.
            mConnectListener?.let { mPlayerManager.removeOnConnectedListerner(it) }
        }
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun getBindingView(savedInstanceState: Bundle?): View {
        // Must run before initData, which forces the lazy status listener that reads this binding.
        binding = MusicActivityPlayMainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Order matters: extras are read, listeners are registered, then loadData may start playback,
     * and the click handlers are bound last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 初始化路由
        ARouter.init(application)
        // 设置标题栏
        binding.commonTitleLayout
            .setTextColorRes(R.color.white)
            .setBackgroundColorRes(R.color.public_color_transparent)
            .applyStyle()
            .setSpecialLeftFinish {
                // 统计
                NPStatisticHelper.backClick("music_page")
                finish()
            }
        StatusBarHelper.setStatusBarColor(
            this@MusicPlayMainActivity,
            0,
            binding.commonTitleLayout
        )
        val albumId = intent.getStringExtra("albumId")
        taskCode = intent.getStringExtra("taskCode")

        mPlayerManager.addPlayerStatusListener(mPlayStatusListener)
        mPlayerManager.addAdsStatusListener(mPlayStatusListener)
        // 注册 连接成功 监听回调
        mPlayerManager.addOnConnectedListerner(object : XmPlayerManager.IConnectListener {
            override fun onConnected() {
                // One-shot: it removes itself on the first connection.
                mPlayerManager.removeOnConnectedListerner(this)
                //  设置播放模式
                mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP)
                //  如果播放列表为空则播放已加载的列表
                if (mPlayerManager.playListSize <= 0) {
                    mPlayerManager.playList(mTrackHotList, 0)
                }
            }
        }.also { mConnectListener = it })
        // 正在播放时显示暂停按钮
        if (mPlayerManager.isConnected && (mPlayerManager.isPlaying)) {
            binding.buttonPlay.setImageResource(R.mipmap.music_button_pause)
        }
        // Needs the extras read above, and the status listener must already be registered so that
        // resulting playback events reach the views.
        loadData(albumId)
        initListener()
    }


}
