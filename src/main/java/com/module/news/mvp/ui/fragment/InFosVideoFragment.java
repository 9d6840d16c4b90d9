/*
 * Shows a vertically scrolling, paged list of weather videos and auto-plays the item that crosses
 * a fixed height in the list. requestVideoData asks the presenter for page 1 on refresh or
 * mCurPageNum on load-more, and mIsLoadData blocks a second request while one is in flight. The
 * presenter answers through onLoadDataFinish, which replaces or appends adapter data, moves the
 * page counter, ends the refresh and load-more states and, via mHandler, fades the loading header
 * and shows a count tip. Scroll events drive changePlayItem, which prefetches the next page near
 * the end and hands playback through static state shared by every BaseVideoHolder. Lifecycle,
 * visibility and detach callbacks set isPaused and pause the playing holder.
 */
package com.module.news.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.common_res.helper.AnimUtils;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.ForecastVideoStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.module.news.adapter.NewsInfoVideoAdapter;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.WeatherVideoBean;
import com.jaldatec.module.weather.modules.forecast.adapter.holder.BaseVideoHolder;
import com.module.news.mvp.presenter.InFosVideoPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.news.databinding.FragmentNewsInfosLayoutBinding;
import com.quatatec.statusview.StatusView;
import com.quatatec.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

import org.song.videoplayer.ConfigManage;

import unnamed.LoadMoreListener;
import unnamed.DelayedTaskHelper;
import unnamed.BaseView;
import unnamed.FastClickHelper;
import unnamed.LottieHelper;
import unnamed.ViewStatusListener2;
import unnamed.NetworkUtil;
import unnamed.NewsScrollListener;
import unnamed.StatisticUtil;
import unnamed.LogUtils;
import unnamed.VideoContract;
import unnamed.DensityUtils;
import unnamed.RefreshLayout;
import unnamed.VideoUrlCallback;
import unnamed.DaggerVideosComponent;

/**
 * 描述：天气预报页的资讯模块
 */

public class InFosVideoFragment extends AppBaseFragment<InFosVideoPresenter> implements VideoContract.View2 {
    public static final String TAG = "XzbInFosVideoFragment";
    /**
     * Argument keys read by initData(); newInstance writes only "mStatisticType", so the others
     * fall back to null, false or "" unless the caller puts them into the arguments.
     */
    public static final String weatherForecastResponseEntityKey = "WeatherForecastResponseEntity";
    public static final String weatherForecastPublishTimeKey = "WeatherForecastPublishTime";
    public static final String ISSHOWMORE = "isShowMore";
    public static final String CURRENT_VIDEO_ID_KEY = "currentVideoIdKey";
    public static final String MISHOME = "isHome";
    /**
     * Message codes handled by mHandler: MSG_HIDE fades out the refresh tip, MSG_LOADING_HIDE
     * fades out the loading header and then shows the tip.
     */
    public static final int MSG_HIDE = 123;
    public static final int MSG_LOADING_HIDE = 124;
    /**
     * Milliseconds between showing the refresh tip and sending MSG_HIDE.
     */
    public static final int DELAY_TIME = 2000; // 下拉刷新显示的时间
    /*当前页码*/
    public int mCurPageNum = 1;
    /**
     * Holder that was playing when onPauseFragment last ran; onDestroy destroys it.
     */
    public BaseVideoHolder mCurVideoHolder;            // 当前页面上的holder
    public BaseVideoHolder mCurrentHolder;
    /*首次切入的天气实况视频实体*/
    public WeatherVideoBean weatherForecastBean;
    /*列表滑动时候切换的高度阀值*/
    public int changeHeight;
    public FragmentNewsInfosLayoutBinding itemBinding;

    /**
     * 推荐区域刷新按钮
     */
    public ImageView refreshIV;
    public AdRelativeLayoutContainer videoContainer;
    public TextView refreshTipsTv;
    public LottieAnimationView mLottieView;
    /**
     * Created lazily in startLoadingAnimation and cleared in onCreateView, so a recreated view
     * gets a helper for its own lottie view.
     */
    public LottieHelper mLottieHelper;
    /**
     * While true, changePlayItem neither prefetches nor switches playback.
     */
    public boolean isPaused;

    /**
     * Must be set through setIsWeatherHot before initData runs to hide the refresh button; it is
     * also read after each successful refresh to load the top banner ad.
     */
    public boolean isWeatherHot = false;
    public NewsInfoVideoAdapter videoAdapter;
    /**
     * 显示统计时，上报的key值
     */
    public String mStatisticType = "";
    /**
     * 新闻滑动的监听
     */
    public NewsScrollListener mNewsScrollListener = null;
    public ChildRecyclerView mRecyclerView;
    /*总共的天气视频数据*/
    public List<WeatherVideoBean> mDatas;
    public String publishSource;
    /**
     * False until the first onResume, so that first call leaves isPaused as it is and only later
     * resumes clear it.
     */
    public boolean isFirstResume = false;
    /*点赞数*/
    public int mLikeNum;
    public boolean isHome;
    /**
     * True until the first onLoadDataFinish; while true, requests show the loading view and a
     * failed result falls back to weatherForecastBean.
     */
    public boolean mFirstRequest = true;
    /**
     * Set when a request starts and cleared in onLoadDataFinish; while set, requestVideoData
     * returns at once.
     */
    public boolean mIsLoadData;
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Cleared when a page comes back empty; changePlayItem only prefetches while it is true.
     */
    public boolean mHasMoreData = false;
    public String currentVideoId; //传递过来的视频id
    public RelativeLayout srlClassicsCenter;
    public ImageView srlClassicsIcon;
    public StatusView statusView;
    public boolean isMore;
    /**
     * True until the user first drags the list; scrollToOuterClickPosition only scrolls while it
     * holds.
     */
    public boolean firstAdShow = true;
    public int mNewState;
    /**
     * Target of smoothMoveToPosition; -1 until a move is requested.
     */
    public int mToPosition = -1;
    /**
     * Set when the target lies past the last visible item, so the scroll listener repeats the move
     * once scrolling stops.
     */
    public boolean mShouldScroll;
    /**
     * True from a detach of the video container until it attaches again; the delayed check in
     * initViewListener reads it.
     */
    public boolean isVideoDetach = false;

    /**
     * Header height in pixels used to clamp the offset reported to mNewsScrollListener.
     */
    public int firstTopDistance;

    /**
     * When false, a non-empty result hides the tip instead of animating it in.
     */
    public boolean isFirstShowRemind = true;

    /**
     * Only the statistic type is put into the arguments; the other keys read in initData stay
     * absent.
     */
    public static InFosVideoFragment newInstance(String statisticType) {
        InFosVideoFragment fragment = new InFosVideoFragment();
        Bundle bundle = new Bundle();

        bundle.putString("mStatisticType", statisticType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_infos_layout;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the Dagger component, which injects mPresenter and the other fields marked for
        // injection.
        DaggerVideosComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setupView(View rootView) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before initRecyclerView attaches it; the listeners set up next
        // use views bound in onCreateView, so that must have run first.
        videoAdapter = new NewsInfoVideoAdapter(getActivity());
        initListener();
        // Runs before initRecyclerView so changeHeight and the holder flags are set before the
        // first scroll event.
        initData();
        initRecyclerView();
        initRefreshView();
        initStatusView();
        initViewListener();

    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        itemBinding = FragmentNewsInfosLayoutBinding.inflate(inflater, container, false);
        // A view made again gets a loading helper bound to its own lottie view.
        mLottieHelper = null;
        initViewId();
        return itemBinding.getRoot();
    }

    private void initViewId() {
        statusView = itemBinding.statusView;
        mRecyclerView = itemBinding.videoRecyclerView;
        mSmartRefreshLayout = itemBinding.smartRefreshLayout;
        refreshIV = itemBinding.newsRecommendsRefresh;
        videoContainer = itemBinding.videoContainer;
        refreshTipsTv = itemBinding.newsRecommendsRefreshTips;
        srlClassicsIcon = itemBinding.srlClassicsIcon;
        srlClassicsCenter = itemBinding.srlClassicsCenter;
    }

    private void initListener() {
        refreshIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are ignored so they do not queue duplicate refreshes.
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                // 点击统计
                String plateId = StatisticUtil.getPlateId();
                NPStatisticHelper.infoClick(PageIdInstance.getInstance().getPageId(), "刷新按钮", plateId);
                // A refresh always restarts from page 1.
                requestVideoData(true);
            }
        });

    }

    private void initRecyclerView() {
        firstTopDistance = (int) getContext().getResources().getDimension(R.dimen.news_switch_shield_height);
        // layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // adapter
        mRecyclerView.setAdapter(videoAdapter);

        // scroll listener
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of a move whose target was off screen: once the first scroll settles
                // the target is visible, so smoothMoveToPosition now aligns it.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }

                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // Any user drag ends the one-time automatic move of
                    // scrollToOuterClickPosition.
                    firstAdShow = false;
                }
                // Stored before changePlayItem because that method reads mNewState.
                mNewState = newState;
                // Exceptions from the play switch are logged and swallowed so a scroll callback
                // never crashes the list.
                try {
                    changePlayItem(recyclerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mNewsScrollListener != null) {
                    mNewsScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    changePlayItem(recyclerView);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // null once adapter position 0 is laid out off screen; then no offset is
                    // reported.
                    View firstView = layoutManager.findViewByPosition(0);
                    if (firstView != null) {
                        int top = firstView.getTop();
                        if (top < 0 && mNewsScrollListener != null) {
                            // Clamps the offset: with firstTopDistance 100, top -40 reports (-40,
                            // 100) and top -150 reports (-100, 100); a top at or below zero offset
                            // reports nothing.
                            if (top > -firstTopDistance) {
                                mNewsScrollListener.onScroll(top, firstTopDistance);
                            } else {
                                mNewsScrollListener.onScroll(-firstTopDistance, firstTopDistance);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initRefreshView() {

        // Touches on the content are blocked while a refresh runs.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh stays off and load-more is only enabled by onLoadDataFinish after the
        // first response.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshListener(new BaseView() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestVideoData(true); // 下拉，刷新
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestVideoData(false); // 上拉，加载更多
            }
        });

        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initStatusView() {
        statusView.setLoadingView(R.layout.jk_common_loading_layout);
        statusView.config(new StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    if (FastClickHelper.isFastClick()) {
                        return;
                    }
                })
                .setOnErrorRetryClickListener(v -> {
                    if (FastClickHelper.isFastClick()) {
                        return;
                    }
                    requestVideoData(true);
                })
                .build());

    }

    /**
     * 视频容器脱离窗口时暂停播放
     */
    private void initViewListener() {
        videoContainer.setViewStatusListener(new ViewStatusListener2() {
            @Override
            public void onAttachToWindow() {
                isVideoDetach = false;
            }

            @Override
            public void onDetachFromWindow() {
                // The pause waits 200 ms and runs only if the container is still detached, so a
                // brief detach and reattach (for example during relayout) does not stop playback.
                videoContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVideoDetach) {
                            onPauseFragment();
                        }
                    }
                }, 200L);
                isVideoDetach = true;
            }

            @Override
            public void onDispatchTouchEvent(MotionEvent event) {

            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {

            }
        });
    }

    /**
     * 处理视频播放
     */
    private void changePlayItem(@NonNull RecyclerView mListView) {
        // A paused fragment neither prefetches nor changes the playing item.
        if (isPaused) return;
        LinearLayoutManager linearManager = (LinearLayoutManager) mListView.getLayoutManager();
        int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();

        // 提前加载更多数据
        int itemCount = videoAdapter.getItemCount() - 1;
        if (lastVisibleItemPosition + 2 >= itemCount && mHasMoreData) {
            requestVideoData(false);
        }

        // Static flags on BaseVideoHolder are shared by every holder; while disabled, no switch
        // happens.
        if (BaseVideoHolder.sIsDisable) {
            return;
        }


        // After an item was clicked, stopping the scroll keeps that item playing instead of
        // switching.
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && BaseVideoHolder.sIsClicked) {
            return;
        }

        // While dragging at the bottom nothing switches; otherwise the drag clears the click lock
        // so auto-play resumes.
        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (!mListView.canScrollVertically(1)) {
                // 滑动到底
                return;
            }
            if (mListView.computeVerticalScrollExtent() + mListView.computeVerticalScrollOffset() >= mListView.computeVerticalScrollRange()) {
                // 滑动到底
                return;
            }
            BaseVideoHolder.sIsClicked = false;
        }

        // When stopped at the bottom and the last item is already playing, playback stays on it.
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && !mListView.canScrollVertically(1)) {
            // 滑动到底
            if (BaseVideoHolder.sCurVideoPlayHolder != null) {
                if (BaseVideoHolder.sCurVideoPlayHolder.mPosition == videoAdapter.getItemCount() - 1) {
                    return;
                }
            }
        }

        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING ||
                mNewState == RecyclerView.SCROLL_STATE_IDLE) {
            // 在停止滑动或正在滑动的时候进行的自动播放，判断新Item是否可以自动播放
            View willShowView = null;
            // getChildAt takes a child index, so this walks the visible children from 0 to last -
            // first rather than adapter positions.
            for (int i = 0; i <= lastVisibleItemPosition - firstVisibleItemPosition; i++) {
                View view = mListView.getChildAt(i);
                if (view == null) {
                    continue;
                }
                int viewTop = view.getTop();
                int viewBottom = view.getBottom();

                if (viewTop <= changeHeight && viewBottom >= changeHeight) {
                    willShowView = view;
                    break;
                }
            }

            // 自动播放即将要出现的Item
            if (willShowView != null && willShowView.getTag() instanceof BaseVideoHolder) {
                BaseVideoHolder videoHolder = (BaseVideoHolder) willShowView.getTag();
                // A disabled or missing cover means the holder is not switched to its player view.
                if (videoHolder.mCoverView != null && videoHolder.mCoverView.isEnabled()) {
                    videoHolder.changePlayerView();
                }
            }
        }
    }

    public void initData() {
        if (getArguments() != null) {
            weatherForecastBean = (WeatherVideoBean) getArguments().getSerializable(weatherForecastResponseEntityKey);
            isHome = getArguments().getBoolean(MISHOME, false);
            isMore = getArguments().getBoolean(ISSHOWMORE, false);
            mStatisticType = getArguments().getString("mStatisticType", "");
            currentVideoId = getArguments().getString(CURRENT_VIDEO_ID_KEY, ""); // 传递过来的视频id
        }
        if (isWeatherHot) {
            refreshIV.setVisibility(View.GONE);
        }
        // Sets isNewData and mLikeNum from the passed bean before any data arrives.
        setIntentVideoInfo();
        // Clears state shared by all holders so a holder or flag left by another list does not
        // affect this one.
        BaseVideoHolder.sCurVideoPlayHolder = null;
        BaseVideoHolder.sIsClicked = false;
        BaseVideoHolder.sIsDisable = false;
        changeHeight = (DensityUtils.getScreenWidth(mContext) * 9 / 16); //列表滑动时候切换的高度阀值
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that creates the
     * fragment.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE:
                    // hideTips can return null; the tip is then left as it is.
                    ObjectAnimator hideAnimator = AnimUtils.hideTips(refreshTipsTv);
                    if (hideAnimator != null) {
                        hideAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (refreshTipsTv == null) {
                                    return;
                                }
                                refreshTipsTv.setVisibility(View.GONE);
                            }
                        });
                    }

                    break;
                case MSG_LOADING_HIDE:
                    ObjectAnimator animator = AnimUtils.hideTips(srlClassicsCenter);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (srlClassicsCenter == null){
                                    return;
                                }
                                srlClassicsCenter.setVisibility(View.GONE);
                                // The count tip is shown only after the loading header has faded
                                // out.
                                showFinishTips(mDatas);

                            }
                        });
                    }

                    break;
            }
        }
    };

    /**
     * 获取的实况视频数据刷新UI
     */
    @Override
    public void onLoadDataFinish(boolean isRefresh, final List<WeatherVideoBean> datas) {
        // Responses that arrive before the view is bound or after it is gone are dropped.
        if (mSmartRefreshLayout == null) {
            return;
        }

        mIsLoadData = false;
        // Reset to true on every response and cleared below only for an empty page.
        mHasMoreData = true;
        // A null list means failure; an empty list is a success with no more pages.
        boolean isSuccess = datas != null;
        mDatas = datas;
        if (isRefresh) {
            // Removing first keeps a single hide message queued when refreshes overlap.
            mHandler.removeMessages(MSG_LOADING_HIDE);
            mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
        }

        if (isSuccess) {
            if (datas.size() <= 0) {
                mHasMoreData = false;
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore(true);
            }
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }

        mSmartRefreshLayout.finishRefresh(isSuccess);
        // Load-more is enabled from the first response on, whether it succeeded or not.
        mSmartRefreshLayout.setEnableLoadMore(true);
        stopLoadingView();

        if (mNewsScrollListener != null){
            mNewsScrollListener.onRefresh(isSuccess);
        }

        if (isSuccess) {
            if (isRefresh) {
                setIntentVideoInfo();

                // Page 1 was just loaded, so the next load-more asks for page 2.
                mCurPageNum = 2;

                videoAdapter.replace(datas);

                // The playing holder belonged to the replaced rows, so it is destroyed and the
                // shared pointer cleared.
                if (BaseVideoHolder.sCurVideoPlayHolder != null) {
                    BaseVideoHolder.sCurVideoPlayHolder.onDestroyed();
                    BaseVideoHolder.sCurVideoPlayHolder = null;
                }

                if (isWeatherHot) {
                    // 下拉刷新 首页加载 广告
                    mPresenter.loadHotWeatherFirstAd(getActivity(), 0, "jike_hot_topbanner", mStatisticType);
                }

                // After a refresh the list starts again at the top.
                mRecyclerView.scrollToPosition(0);
            } else {
                videoAdapter.addData(datas);
                mCurPageNum++;
            }
        } else {
            // Only on the first request: the passed bean is shown alone so the list is not blank.
            if (mFirstRequest && weatherForecastBean != null) {
                List<WeatherVideoBean> data = new ArrayList<>();
                data.add(weatherForecastBean);
                videoAdapter.replace(data);
            }
        }

        // With nothing to show, network availability chooses between the empty view (network up)
        // and the error view (network down).
        if (videoAdapter.getItemCount() == 0 && statusView != null) {
            updateErrorUI(NetworkUtil.isNetWorkAvailable(getActivity()));
        }

        mFirstRequest = false;
    }

    /**
     * Puts weatherForecastBean first in the given list: removes the first item with the same
     * videoId, then inserts the bean at index 0, so the list must be mutable. Returns without
     * change if either is null.
     */
    private void firstRequestCheckIsRepeatData(List<WeatherVideoBean> list) {
        if (list == null || weatherForecastBean == null) {
            return;
        }

        int size = list.size();
        Log.w("dkk", "===============>>>> size = " + size);
        WeatherVideoBean newData = null;
        for (int i = 0; i < size; i++) {
            WeatherVideoBean bean = list.get(i);
            if (weatherForecastBean != null && TextUtils.equals(bean.videoId, weatherForecastBean.videoId)) {
                newData = bean;
                break;
            }
        }

        if (newData != null) {
            list.remove(newData);
        }

        list.add(0, weatherForecastBean);
    }

    private void setIntentVideoInfo() {
        if (weatherForecastBean != null) {
            // Shown from home the bean is marked not new, otherwise new; the like count is copied
            // either way.
            if (isHome) {
                weatherForecastBean.isNewData = false;
            } else {
                weatherForecastBean.isNewData = true;
            }
            mLikeNum = weatherForecastBean.likeNum;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        VideoContract.View2.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        // The error-page back event is reported only when the error view is showing.
        if (statusView.isErrorState()) {
            ErrorPageStatisticUtil.errorBack(new ErrorPageStatisticUtil.ParameterDataBean("forecast_video", "neterror", "app"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume keeps isPaused; later resumes clear it so scrolling can switch playback
        // again.
        if (isFirstResume) {
            isPaused = false;
        }
        isFirstResume = true;

        // Resumes the holder that was playing when the fragment was paused.
        if (BaseVideoHolder.sCurVideoPlayHolder != null) {
            BaseVideoHolder.sCurVideoPlayHolder.onResume();
        }

        ForecastVideoStatisticUtil.videoShowPageStart();
        NPStatistic.onViewPageStart("forecast_video");
        String plateId = StatisticUtil.getPlateId();
        NPStatisticHelper.showEvent("info_show", plateId, "视频");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured before onPauseFragment pauses it.
        mCurrentHolder = BaseVideoHolder.sCurVideoPlayHolder;

        onPauseFragment();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closes the error-page display statistic only if the error view is showing.
        if (statusView.isErrorState()) {
            ErrorPageStatisticUtil.errorShowPageEnd("forecast_video", "neterror");
        }
    }

    /**
     * Called from onPause, a container detach, visibility loss and lastViewHolderIsNews; each call
     * records a page-end statistic and pauses the playing holder.
     */
    private void onPauseFragment() {
        isPaused = true;

        NPStatistic.onViewPageEnd("forecast_video", "home_page"); // 统计
        if (BaseVideoHolder.sCurVideoPlayHolder != null) {
            mCurVideoHolder = BaseVideoHolder.sCurVideoPlayHolder;
            BaseVideoHolder.sCurVideoPlayHolder.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is released and nulled so later callbacks such as insertHotWeatherFirstAd
        // and closeAd skip it.
        if (videoAdapter != null) {
            videoAdapter.onDestroy();
            videoAdapter = null;
        }

        if (mCurVideoHolder != null) {
            mCurVideoHolder.onDestroyed();
            mCurVideoHolder = null;
        }

        // Releases player resources held by the video player library.
        ConfigManage.releaseAll();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Callers pass network availability: true shows the empty view, false the error view.
     */
    private void updateErrorUI(boolean isNetError) {
        if (isNetError) {
            statusView.showEmptyView();
        } else {
            statusView.showErrorView();
        }
    }

    @Override
    public void hideLoading() {
        stopLoadingView();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    private void showLoadingView() {
        if (statusView != null) {
            statusView.showLoadingView();
        }
        startLoadingAnimation();
    }

    private void startLoadingAnimation() {
        if (statusView != null) {
            // The lottie view lives in the loading layout set in initStatusView.
            mLottieView = statusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder("loading");
            mLottieView.setRepeatCount(ValueAnimator.INFINITE);
            // One helper is reused for the view it was built with.
            if (mLottieHelper == null) {
                mLottieHelper = new LottieHelper(mLottieView);
            }
            mLottieHelper.startAnimation(mContext, null, "loading.json");
        }
    }

    private void stopLoadingView() {
        if (mLottieHelper != null) {
            mLottieHelper.stopAnimation();
        }
        if (statusView != null) {
            // Hides the whole status view, not only the loading animation.
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateNetwork(boolean hasNet, boolean isReconnect) {

    }


    @Override
    public void requestVideoUrl(String videoId, VideoUrlCallback callback) {
        // Lookups before injection are skipped and the callback is never invoked.
        if (mPresenter != null) {
            mPresenter.requestVideoUrl(videoId, callback);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Losing visibility pauses playback; gaining it only clears isPaused, and playback
        // restarts on the next scroll switch.
        if (!isVisibleToUser) {
            onPauseFragment();
            isPaused = true;
        } else {
            isPaused = false;
        }
    }

    private void requestVideoData(boolean headFlag) {
        // Ignores calls while a request is in flight, so pull, button, retry and prefetch cannot
        // overlap.
        if (mIsLoadData) {
            return;
        }

        mIsLoadData = true;
        // The full loading view appears only until the first response.
        if (mFirstRequest) {
            showLoading();
        }

        if (headFlag) {
            // 分页Index重置
            mPresenter.requestVideoData(headFlag, 1);
        } else {
            mPresenter.requestVideoData(headFlag, mCurPageNum);
        }
    }

    /**
     * Runs the move once, only while firstAdShow is still true and a positive target was set;
     * either way it then ends firstAdShow.
     */
    public void scrollToOuterClickPosition() {
        if (mToPosition > 0 && firstAdShow) {
            smoothMoveToPosition(mRecyclerView, mToPosition);
        }

        firstAdShow = false;
    }

    public void scrollToCurrentItem(String videoId) {

        if (videoAdapter == null || videoAdapter.getVideoDataList() == null) {
            return;
        }

        isPaused = false;
        // An id not found in the list leaves pos at 0, so the list moves to the top.
        int pos = 0;
        List<Object> list = videoAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            if (obj instanceof WeatherVideoBean) {
                WeatherVideoBean bean = (WeatherVideoBean) obj;
                if (TextUtils.equals(bean.videoId, videoId)) {
                    pos = i;
                    break;
                }
            }
        }

        LogUtils.d("sdsdsgfsdf", "===当前的item==========" + pos);

        int targetPos = pos;
        // The move waits 200 ms before running, checking that the view and adapter still exist.
        DelayedTaskHelper.postDelayed(() -> {

            if (targetPos >= 0 && mRecyclerView != null && videoAdapter != null) {
                // 移动到当前的item
                smoothMoveToPosition(mRecyclerView, targetPos);

                // At position 0 the list may not scroll, so the playing holder is resumed
                // directly.
                if (targetPos == 0 && videoAdapter != null) {
                    BaseVideoHolder videoHolder = BaseVideoHolder.sCurVideoPlayHolder;
                    if (videoHolder != null) {
                        videoHolder.onResumeAuto();
                    }
                }
            }
        }, 200L);
    }

    /**
     * 设置刷新提示
     *
     * @param data
     */
    private void showFinishTips(List<WeatherVideoBean> data) {
        if (refreshTipsTv == null) {
            return;
        }

        if (data == null) {
            return;
        }

        if (getActivity() == null){
            return;
        }

        // The count is formatted into comm_refresh_tips; an empty result uses the failure string
        // instead.
        int size = data.size();
        String finishTips = String.format(getActivity().getResources()
                .getString(R.string.comm_refresh_tips), ""+size);

        if (data.size() == 0) {
            finishTips = getActivity().getResources().getString(R.string.water_refresh_failed);
        }
        refreshTipsTv.setText(finishTips);

        boolean canAnim = false;

        // The tip is animated in for empty results or while isFirstShowRemind holds; otherwise it
        // is hidden.
        if (!isFirstShowRemind && data.size() > 0){
            refreshTipsTv.setVisibility(View.GONE);
        }else {
            canAnim = AnimUtils.showTips(refreshTipsTv, null);
        }

        // If the show animation did not start, no hide is scheduled.
        if (!canAnim){
            return;
        }

        // Restarts the DELAY_TIME countdown so a new result gets the full display time.
        mHandler.removeMessages(MSG_HIDE);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE, DELAY_TIME);

    }

    public void setIsWeatherHot(boolean isHot) {
        this.isWeatherHot = isHot;
    }

    public void setOnNewsScrollListener(NewsScrollListener listener) {
        this.mNewsScrollListener = listener;
    }

    public ChildRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void insertHotWeatherFirstAd(InfoStreamAd adBean) {
        if (adBean != null && videoAdapter != null) {
            videoAdapter.insertFirstPositionAd(adBean);
        }
    }

    /**
     * Called with whether the last holder is a news item; if not, playback is paused.
     */
    public void lastViewHolderIsNews(boolean result) {
        // 不是新闻
        if (!result) {
            onPauseFragment();
        }
    }

    @Override
    public void lazyFetchData() {
        // The first visible load fetches page 1.
        requestVideoData(true);
    }

    @Override
    public void closeAd(InfoStreamAd adBean) {
        if (adBean != null && videoAdapter != null) {
            videoAdapter.closeAd(adBean);
        }
    }

    public void refreshData() {
        requestVideoData(true);
    }

    /**
     * Three cases, e.g. with items 3 to 7 visible: a target of 1 scrolls up to it; 5 is child
     * index 2, and scrolling by its top puts it at the top; 10 scrolls until it appears and sets
     * mShouldScroll so the idle callback calls this again, now hitting the middle case.
     */
    public void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // With no laid-out children the visible range is unknown, so nothing moves.
        if (recyclerView == null || recyclerView.getChildCount() <= 0) {
            return;
        }
        mToPosition = position; // 把目标位置转换成成员变量，在监听器中使用

        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Target is on screen, so its child index is its offset from the first visible item.
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            // 记录需要在监听器中滚动的bool表量
            mShouldScroll = true;
        }
    }
}
