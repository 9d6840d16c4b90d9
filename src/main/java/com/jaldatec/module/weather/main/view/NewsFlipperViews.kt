/*
 * Fetches a page of news from a network service, turns each entry into a flipper item, and shows
 * the items as rotating child views inside a flipper in an inflated binding layout. requestData
 * only lets a request through when more than three seconds have passed since the last one. Each
 * successful response replaces newsList, and refreshFlipperData then reuses or rebuilds the child
 * views. Window focus changes on the root item start or stop rotation, and rotation only starts
 * with more than one item. An empty response or a failed request hides the root item.
 */
package com.jaldatec.module.weather.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.comm.common_sdk.base.response.BaseResponse
import com.jaldatec.module.weather.databinding.JkLayoutItemMiddleNewsBinding
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.AskNewsBean
import com.quatatec.netlibrary.XNOkHttpWrapper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber
import java.util.Date
import java.util.concurrent.TimeUnit
import unnamed.FlipperNewsInfo
import unnamed.ListUtil
import unnamed.LogUtils
import unnamed.ResponseTransformer
import unnamed.TyphoonNewsService
import unnamed.ViewStatusListener

class NewsFlipperViews : FrameLayout {
    /**
     * Delegates to the two-argument constructor, so initView runs whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)

    private var bindingView: JkLayoutItemMiddleNewsBinding? = null

    /**
     * Copy of the items from the last successful response, cleared and refilled each time one
     * arrives.
     */
    private val flipperNewsList = ArrayList<FlipperNewsInfo.FlipperNewsItem>()

    /**
     * Wall-clock milliseconds of the last request that passed the throttle; starting at 0 lets the
     * first call through.
     */
    private var lastRequestTime: Long = 0
    private var requestSuccessDate: Date? = null
    /**
     * Items currently bound to the flipper's children; also handed to startFlipping when the root
     * regains window focus.
     */
    private val newsList = ArrayList<FlipperNewsInfo.FlipperNewsItem>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * Set by subscribeActual to the downstream observer, so calling onNext on it feeds values into
     * the chain built in init; stays null until init subscribes.
     */
    private var mObserver: Observer<in Int>? = null
    /**
     * The getter builds a new Observable on every access, so mObserver always points at the most
     * recent subscription.
     */
    private val observable: Observable<Int>
        get() = object : Observable<Int>() {
            public override fun subscribeActual(observer: Observer<in Int>) {
                mObserver = observer
            }
        }

    @SuppressLint("CheckResult")
    private fun init() {
        // Debounce collapses bursts: several attach events within 700 ms emit only the last value,
        // once; only the value 1 is logged.
        observable.debounce(700, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(integer: Int) {
                    if (integer == 1) {
                        LogUtils.d("ttttttttssssssssss", "show")
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}

            });

    }


    /**
     * Converts seconds to milliseconds, falling back to 3 for non-positive input: 0 becomes 3000
     * ms and 5 becomes 5000 ms.
     */
    private fun initFlipper(intervalTime: Int) {
        var time = intervalTime
        if (time <= 0) {
            time = 3
        }
        bindingView?.middleNewsFlipper?.flipInterval = time * 1000
    }


    private fun initListener() {
        bindingView?.run {
            rlNewsItemRoot.setViewStatusListener(object : ViewStatusListener {
                override fun onAttachToWindow() {
                    LogUtils.d("ttttttttssssssssss", "onAttachToWindow")
                    // Pushes 1 into the debounced chain; does nothing if mObserver is still null.
                    mObserver?.onNext(1)
                }

                override fun onDetachFromWindow() {
                    LogUtils.d("ttttttttssssssssss", "onDetachToWindow")
                }

                override fun onWindowVisibilityChanged(visibility: Int) {}

                // Gaining focus resumes rotation over newsList, and losing it stops rotation.
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        startFlipping(newsList)
                    } else {
                        stopFlipping()
                    }
                }

                override fun onDispatchTouchEvent(event: MotionEvent) {}
            })
        }
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        bindingView = JkLayoutItemMiddleNewsBinding.inflate(inflater, this, true)

        // init must run before initListener so that mObserver exists before any attach event is
        // forwarded.
        init()
        initListener()
    }

    private val DEFAULT_REFRESH_TIME = 3


    private fun refreshFlipperData(list: List<FlipperNewsInfo.FlipperNewsItem>) {
        // An empty input hides the root and returns without touching newsList or the children.
        if (ListUtil.isEmpty(list)) {
            LogUtils.d("tttttssssssssssssssssss", " firstGone")
            bindingView?.run {
                rlNewsItemRoot.visibility = View.GONE
            }
            return
        }
        newsList.clear()
        newsList.addAll(list)
        if (ListUtil.isEmpty(newsList)) {
            LogUtils.d("tttttssssssssssssssssss", " 2Gone")
            bindingView?.run {
                rlNewsItemRoot.visibility = View.GONE
            }
            return
        }

        // Returns when the binding is absent, after newsList has already been replaced.
        val flipperCount = bindingView?.middleNewsFlipper?.childCount ?: return
        // Children are rebuilt only when their count differs from the item count. For example, 3
        // children and 3 items reuse the views by index, while 2 children and 3 items remove
        // everything and add 3 new views.
        if (flipperCount != newsList.size) {
            bindingView!!.middleNewsFlipper.removeAllViews()
            for (data in newsList) {
                val childView = NewsFlipperChildView(context)
                childView.setData(data)
                bindingView!!.middleNewsFlipper.addView(childView)
            }
            LogUtils.d("tttttssssssssssssssssss", " view Add")
        } else {
            for (i in 0 until flipperCount) {
                val childView =
                    bindingView!!.middleNewsFlipper.getChildAt(i) as NewsFlipperChildView
                childView.setData(newsList[i])
            }
            LogUtils.d("tttttssssssssssssssssss", " view SetData")
        }
        LogUtils.d("tttttssssssssssssssssss", " view visible")
        bindingView?.run {
            // Shows the root 500 ms later, re-reading bindingView when the posted action runs.
            flMiddleNewsRootLayout.postDelayed({
                bindingView?.run {
                    rlNewsItemRoot.visibility = View.VISIBLE
                }
            }, 500)
        }

        // With a single item rotation is stopped so that view stays still; with more items the
        // interval is set to 3 seconds.
        if (newsList.size > 1) {
            initFlipper(DEFAULT_REFRESH_TIME)
        } else {
            stopFlipping()
        }

        // startFlipping itself ignores lists of one item or fewer, so this call only matters when
        // there are several.
        startFlipping(newsList)
    }


    /**
     * 从网络获取数据
     */
    private fun requestFlipperNews(pageNum: Int, pageSize: Int) {
        // Each step returns silently on null, so the root's visibility is left as it was.
        val retrofit = XNOkHttpWrapper.getInstance().retrofit ?: return
        val typhoonNewsService = retrofit.create(TyphoonNewsService::class.java) ?: return
        val flipperNews = typhoonNewsService.getNews("", 4, pageNum, pageSize) ?: return
        val newsFlowable =
            flipperNews.compose(ResponseTransformer.applySchedulers()) ?: return
        newsFlowable.subscribeWith(object :
            ResourceSubscriber<BaseResponse<List<AskNewsBean>>>() {
            // A null or empty payload hides the root and leaves newsList and the existing children
            // unchanged.
            override fun onNext(askNewsBeanList: BaseResponse<List<AskNewsBean>>) {
                val info = FlipperNewsInfo()
                val askNewsBeans = askNewsBeanList.data
                val itemsList = ArrayList<FlipperNewsInfo.FlipperNewsItem>()
                if (askNewsBeans == null || askNewsBeans.isEmpty()) {
                    bindingView?.run {
                        rlNewsItemRoot.visibility = View.GONE
                    }
                    return
                }
                info.loopTime = DEFAULT_REFRESH_TIME
                for (bean in askNewsBeans) {
                    val item = FlipperNewsInfo.FlipperNewsItem()

                    // Title and url are copied only when non-empty; otherwise the item keeps its
                    // own defaults.
                    if (!TextUtils.isEmpty(bean.title)) {
                        item.title = bean.title
                    }
                    if (!TextUtils.isEmpty(bean.url)) {
                        item.url = bean.url
                    }
                    item.channel = bean.channel
                    item.readNum = bean.readNum
                    item.shareNum = bean.shareNum
                    item.zanNum = bean.zanNum
                    item.id = bean.id
                    itemsList.add(item)
                }
                flipperNewsList.clear()
                flipperNewsList.addAll(itemsList)
                this@NewsFlipperViews.requestSuccessDate = Date()
                // Passes the freshly built list, so refreshFlipperData copies it into newsList.
                refreshFlipperData(itemsList)
            }

            // A failure only hides the root; newsList and the children stay as they were.
            override fun onError(t: Throwable) {
                bindingView?.run {
                    rlNewsItemRoot.visibility = View.GONE
                }
            }

            override fun onComplete() {}
        })
    }

    /**
     * 停止视图轮播
     */
    private fun stopFlipping() {
        val flipper = bindingView?.middleNewsFlipper
        // Calls stopFlipping only while the flipper is running, so repeated calls are harmless.
        if (flipper != null && flipper.isFlipping) {
            flipper.stopFlipping()
        }
    }

    /**
     * 开始加载数据
     */
    fun requestData() {
        // Throttle example: with the last request at 8000 ms, a call at 10000 ms gives a gap of
        // 2000 and is skipped, while a call at 11500 ms gives 3500 and sends a request.
        val currentTime = System.currentTimeMillis()
        // 距上次请求超过3s才重新请求
        if (currentTime <= 0 || currentTime - lastRequestTime > 3000) {
            lastRequestTime = currentTime
            this.requestFlipperNews(1, 3)
        }

        // The click listener is set on every call, replacing the previous one; a click on the root
        // is forwarded to the child view currently shown.
        bindingView?.rlNewsItemRoot?.setOnClickListener {

            this.bindingView?.middleNewsFlipper?.currentView?.performClick()
        }
    }

    /**
     * 开始轮播
     */
    fun startFlipping(lists: List<FlipperNewsInfo.FlipperNewsItem>) {
        if (ListUtil.isEmpty(lists)) {
            return
        }
        // Starts the flipper only for two or more items and only if it is not already running.
        if (lists.size > 1) {
            val flipper = bindingView?.middleNewsFlipper
            if (flipper != null && !flipper.isFlipping) {
                flipper.startFlipping()
            }
        }

    }
}
