/*
 * A video feed fragment that loads pages of videos through its presenter, shows them in a vertical
 * list, and auto-plays the item that crosses a fixed line on screen. The refresh button, error
 * retry, lazy fetch and load-more each call requestVideoData, and the presenter answers through
 * onLoadDataFinish, which fills the adapter, settles the refresh layout and the status view, and
 * posts handler messages that fade the loading header and then the count tip. Scroll callbacks run
 * changePlayItem, which also starts the next page load near the end of the list. Playback state is
 * shared with the list items through static fields on BaseVideoHolder. The view fields must be
 * bound in onCreateView before the init methods run.
 */
package com.module.news.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import com.airbnb.lottie.LottieDrawable;
import com.comm.common_res.helper.AnimUtils;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.ErrorPageStatisticUtil;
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

import unnamed.BaseView;
import unnamed.ClickUtils;
import unnamed.DelayedTaskHelper;
import unnamed.DensityUtils;
import unnamed.LoadMoreListener;
import unnamed.LogUtils;
import unnamed.LottieHelper;
import unnamed.NetworkUtil;
import unnamed.DaggerVideosComponent;
import unnamed.NewsScrollListener;
import unnamed.RefreshLayout;
import unnamed.StatisticIdUtil;
import unnamed.VideoContract;
import unnamed.VideoUrlCallback;
import unnamed.ViewStatusListener2;

/**
 * 首页 -视频
 *
 */
@Deprecated
public class MajorInFosVideoFragment extends AppBaseFragment<InFosVideoPresenter> implements VideoContract.View2 {
    /**
     * Log tag used by the scroll listener's offset trace.
     */
    public static final String TAG = "WeatherForecastActivity";

    /**
     * Argument key under which initData reads a serializable WeatherVideoBean used as the local
     * fallback item.
     */
    public static final String weatherForecastResponseEntityKey = "WeatherForecastResponseEntity";
    public static final String weatherForecastPublishTimeKey = "WeatherForecastPublishTime";
    //首页
    public static final String MISHOME = "isHome";
    //显示更多
    public static final String ISSHOWMORE = "isShowMore";

    /**
     * Argument key for the video id; initData reads it with "" as the default.
     */
    public static final String CURRENT_VIDEO_ID_KEY = "currentVideoIdKey";

    /**
     * Milliseconds the refresh count tip stays visible before MSG_HIDE fades it.
     */
    public static final int DELAY_TIME = 2000;// 延时
    /**
     * Handler message that fades the refresh count tip.
     */
    public static final int MSG_HIDE = 123;
    /**
     * Handler message that fades the loading header and then shows the count tip.
     */
    public static final int MSG_LOADING_HIDE = 124;

    public WeatherVideoBean weatherForecastBean;
    public boolean isHome;
    public boolean isMore;
    public ImageView refreshIV;
    public StatusView statusView;
    public ChildRecyclerView mRecyclerView; // 主流recyclerView
    public FragmentNewsInfosLayoutBinding itemBinding;
    public SmartRefreshLayout mSmartRefreshLayout;//刷新
    public NewsInfoVideoAdapter videoAdapter;//数据适配器
    public LottieAnimationView mLottieView;//动画
    public LottieHelper mLottieHelper;//动画
    public String currentVideoId;//视频Id
    public String publishSource;
    /**
     * Page to request on the next load-more. A fresh load fetches page 1 and sets this to 2, and
     * each successful append adds one, so the value goes 2, 3, 4 and so on.
     */
    public int mCurPageNum = 1;//当前页面
    /**
     * Vertical line, in list coordinates, that picks the item to play. It is set to screen width *
     * 9 / 16, so a 1080 px wide screen gives 607 px.
     */
    public int changeHeight;
    /**
     * While true, changePlayItem does nothing, so scrolling neither switches playback nor triggers
     * load-more.
     */
    public boolean isPaused;
    public List<WeatherVideoBean> mDatas;//数据
    /**
     * Holder that was playing when onPauseFragment ran; onDestroy destroys it.
     */
    public BaseVideoHolder mCurVideoHolder;
    public BaseVideoHolder mCurrentHolder;
    /**
     * When true, initData hides the refresh button and each fresh load requests the top ad. It
     * must be set through setIsWeatherHot before initData runs.
     */
    public boolean isWeatherHot = false;
    public String mStatisticType = "";
    public int mLikeNum;//点赞数量

    /**
     * Target position of the last smoothMoveToPosition call. It is -1 until such a call is made.
     */
    public int mToPosition = -1;//点击外界 跳转的做置
    /**
     * Set when the target lies below the visible range; the next idle scroll state then repeats
     * the move so the target lines up with the top.
     */
    public boolean mShouldScroll;//需要滑动

    /**
     * While true, the count tip is shown even when the page has items; once false, non-empty
     * results hide the tip.
     */
    public boolean isFirstShowRemind = true;//是否展示刷新挂件
    public TextView refreshTipsTv;
    public AdRelativeLayoutContainer videoContainer;

    public ImageView srlClassicsIcon;//图标
    public RelativeLayout srlClassicsCenter;//中级布局

    /**
     * Two fade-outs run in sequence. MSG_LOADING_HIDE fades the loading header, and its end
     * callback calls showFinishTips, which posts MSG_HIDE after DELAY_TIME to fade the tip.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE:
                    // hideTips may return null; then no end listener is attached and the view is
                    // not set to GONE here.
                    ObjectAnimator objectAnimator = AnimUtils.hideTips(refreshTipsTv);
                    if (objectAnimator != null) {
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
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
                    ObjectAnimator o = AnimUtils.hideTips(srlClassicsCenter);
                    if (o != null) {
                        o.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (srlClassicsCenter == null) {
                                    return;
                                }
                                srlClassicsCenter.setVisibility(View.GONE);
                                // Uses the mDatas field as last stored by onLoadDataFinish, so the
                                // tip counts the latest page.
                                showFinishTips(mDatas);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tracks whether the video container is attached; the delayed check in onDetachFromWindow
     * reads it.
     */
    public boolean isDetach = true;

    /**
     * Optional outer listener that receives the refresh result, scroll states and the clamped
     * header offset.
     */
    public NewsScrollListener mNewsScrollListener = null;

    /**
     * Latest scroll state; changePlayItem branches on it.
     */
    public int mNewState;//滚动状态

    /**
     * 是否第一次Resume
     */
    public boolean isFirstResume = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects the presenter.
        DaggerVideosComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Stores only the statistic type, so isHome, isMore, the bean and the video id take their
     * defaults in initData.
     */
    public static MajorInFosVideoFragment newInstance(String mStatisticType) {
        MajorInFosVideoFragment majorInFosVideoFragment = new MajorInFosVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mStatisticType", mStatisticType);
        majorInFosVideoFragment.setArguments(bundle);
        return majorInFosVideoFragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化数据
        videoAdapter = new NewsInfoVideoAdapter(getActivity());
        // The adapter is created before initRecyclerView attaches it. The listeners reference
        // views that initViewId bound in onCreateView.
        initListener();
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
        // Inflates without attaching to the container; the root becomes the fragment view.
        itemBinding = FragmentNewsInfosLayoutBinding.inflate(inflater, container, false);
        // A view made again gets a loading helper bound to its own lottie view.
        mLottieHelper = null;
        // Copies the binding's views into the fields that the init methods and callbacks use.
        initViewId();
        return itemBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_infos_layout;
    }

    @Override
    public void setupView(View view) {

    }

    @Override
    public void setData(@Nullable Object data) {


    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        stopLoadingView();
    }

    @Override
    public void onLoadDataFinish(boolean isFresh, List<WeatherVideoBean> mDatas) {
        // If the views were never bound, nothing is updated.
        if (mSmartRefreshLayout == null) {
            return;
        }
        // Clears the in-flight flag so later requests are accepted again.
        mIsLoadData = false;
        mHasMoreData = true;
        //是否加载成功
        boolean isLoadSuc = mDatas != null;
        this.mDatas = mDatas;
        if (isFresh) {
            // Removes any pending copy first so only one fade of the loading header runs.
            mHandler.removeMessages(MSG_LOADING_HIDE);
            mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
        }
        if (isLoadSuc) {
            if (mDatas.size() <= 0) {
                // Stops changePlayItem from requesting further pages.
                mHasMoreData = false;
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore(true);
            }
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
        mSmartRefreshLayout.finishRefresh(isLoadSuc);
        // Load-more stays disabled from initRefreshView until the first response arrives.
        mSmartRefreshLayout.setEnableLoadMore(true);
        stopLoadingView();
        // The outer listener receives the same success flag given to finishRefresh.
        if (mNewsScrollListener != null) {
            mNewsScrollListener.onRefresh(isLoadSuc);
        }
        if (isLoadSuc) {
            if (isFresh) {
                setIntentVideoInfo();
                // Page 1 has just been loaded, so the next load-more asks for page 2.
                mCurPageNum = 2;
                videoAdapter.replace(mDatas);
                // Releases the player of the previously playing item, because the list it belonged
                // to has been replaced.
                if (BaseVideoHolder.sCurVideoPlayHolder != null) {
                    BaseVideoHolder.sCurVideoPlayHolder.onDestroyed();//释放资源
                    BaseVideoHolder.sCurVideoPlayHolder = null;
                }
                //显示热门天气第一个广告位
                if (isWeatherHot) {
                    mPresenter.loadHotWeatherFirstAd(getActivity(), 0, "jike_hot_topbanner", mStatisticType);
                }
                // Returns the list to the top after a fresh page.
                mRecyclerView.scrollToPosition(0);
            } else {
                videoAdapter.addData(mDatas);
                // For example, after a fresh load the value is 2; appending page 2 makes it 3.
                mCurPageNum++;
            }
        } else {
            //首次请求回来添加本地数据
            if (mFirstRequest && weatherForecastBean != null) {
                List<WeatherVideoBean> videoBeanList = new ArrayList<>();
                videoBeanList.add(weatherForecastBean);
                videoAdapter.replace(videoBeanList);
            }
        }
        // An empty adapter shows the empty view when the network is up and the error view when it
        // is down.
        if (videoAdapter.getItemCount() == 0 && statusView != null) {//缺省页面
            updateErrorUI(NetworkUtil.isNetWorkAvailable(getActivity()));
        }
        // Only the first request shows the loading view; see requestVideoData.
        mFirstRequest = false;
    }

    @Override
    public void killMyself() {
        // Records an error-page back event only while the error view is shown.
        if (statusView.isErrorState()) {
            ErrorPageStatisticUtil.errorBack(new ErrorPageStatisticUtil.ParameterDataBean("forecast_video", "neterror", "app"));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Reads the arguments, marks the passed bean, resets the shared static playback flags, and
     * computes the play line.
     */
    public void initData() {
        if (getArguments() != null) {
            weatherForecastBean = (WeatherVideoBean) getArguments().getSerializable(weatherForecastResponseEntityKey);
            isHome = getArguments().getBoolean(MISHOME, false);
            isMore = getArguments().getBoolean(ISSHOWMORE, false);
            // Defaults are false and "", so a fragment built by newInstance without these keys is
            // treated as a non-home screen.
            mStatisticType = getArguments().getString("mStatisticType", "");
            //赋值
            currentVideoId = getArguments().getString(CURRENT_VIDEO_ID_KEY, "");
        }
        if (isWeatherHot) {
            // Requires refreshIV to be bound already.
            refreshIV.setVisibility(View.GONE);
        }

        setIntentVideoInfo();

        // Clears the static holder state so a holder left from another list is neither treated as
        // playing nor kept blocked.
        BaseVideoHolder.sCurVideoPlayHolder = null;
        BaseVideoHolder.sIsClicked = false;
        BaseVideoHolder.sIsDisable = false;

        // Height of a 16:9 frame at full screen width.
        changeHeight = DensityUtils.getScreenWidth(mContext) * 9 / 16;
    }

    @Override
    public void updateNetwork(boolean isConnected, boolean isWifi) {

    }

    public void refreshData() {
        requestVideoData(true);
    }

    private void initListener() {
        refreshIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast clicks are dropped. Otherwise a click statistic is recorded before a fresh
                // request is sent.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String networkRequestId = StatisticIdUtil.getId();//埋点Id
                NPStatisticHelper.infoClick(PageIdInstance.getInstance().getPageId(), "刷新按钮", networkRequestId);
                requestVideoData(true);
            }
        });
    }

    private void initRecyclerView() {
        // Cap, in pixels, for the header offset reported to the outer listener.
        firstTopDistance = (int)getContext().getResources().getDimension(R.dimen.news_switch_shield_height);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(videoAdapter);
        // Drops earlier scroll listeners so running this setup again does not stack duplicates.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second phase of smoothMoveToPosition: once the first scroll settles, the target
                // is visible and can be aligned.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // A user drag cancels any later scrollToOuterClickPosition jump.
                    firstAdShow = false;
                }
                // 滚动状态
                mNewState = newState;
                // Errors from switching the player are printed and swallowed so scroll handling
                // continues.
                try {
                    //播放处理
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
                    //播放处理
                    changePlayItem(recyclerView);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (null == linearLayoutManager) return;
                    // Works only while item 0 is laid out. Its negative top is reported, clamped
                    // at -firstTopDistance; with a distance of 100, a top of -40 reports -40 and a
                    // top of -250 reports -100.
                    View view = linearLayoutManager.findViewByPosition(0);
                    if (null != view) {
                        int firstTop = view.getTop();
                        Log.d(TAG, "onScrolled->firstTop: " + firstTop + ",firstTopDistance:"+firstTopDistance);
                        if(firstTop<0 && mNewsScrollListener != null){
                            if(firstTop > -firstTopDistance) {
                                mNewsScrollListener.onScroll(firstTop, firstTopDistance);
                            }else{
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

    /**
     * True while a request is in flight; requestVideoData drops calls until onLoadDataFinish
     * clears it.
     */
    public boolean mIsLoadData;
    public boolean mFirstRequest = true;
    public boolean mHasMoreData = false;

    /**
     * A fresh request always asks for page 1; load-more asks for mCurPageNum.
     */
    private void requestVideoData(boolean isFresh) {
        if (mIsLoadData) {
            return;
        }
        mIsLoadData = true;
        if (mFirstRequest){
            showLoading();
        }
        if (isFresh) {
            mPresenter.requestVideoData(isFresh, 1);
        } else {
            mPresenter.requestVideoData(isFresh, mCurPageNum);
        }
    }

    private void initRefreshView() {
        // Content input is blocked during a refresh. Pull-to-refresh and automatic load-more are
        // off, and load-more starts disabled; changePlayItem drives paging instead.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshListener(new BaseView() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestVideoData(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestVideoData(false);
            }
        });
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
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

    /**
     * 初始化状态页面
     */
    private void initStatusView() {
        // The error retry ignores fast clicks and otherwise sends a fresh request.
        statusView.setLoadingView(R.layout.jk_common_loading_layout);
        statusView.config(new StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {

                    }
                }).setOnErrorRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    requestVideoData(true);
                }).build());
    }

    /**
     * 更新错误页面
     */
    private void updateErrorUI(boolean hasNetwork) {
        // Chooses between the empty view and the error view based on network availability.
        if (hasNetwork) {
            statusView.showEmptyView();
        } else {
            statusView.showErrorView();
        }
    }

    public ChildRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnNewsScrollListener(NewsScrollListener listener) {
        this.mNewsScrollListener = listener;
    }

    private void showLoadingView() {
        // Shows the status view's loading layout and starts the animation inside it.
        if (statusView != null) {
            statusView.showLoadingView();
        }
        startLoadingAnimation();
    }

    private void stopLoadingView() {
        //取消动画
        if (mLottieHelper != null) {
            // Stops the animation and hides the whole status view.
            mLottieHelper.cancelAnimation();
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * 启动动画
     */
    private void startLoadingAnimation() {
        if (statusView != null) {
            // Finds the animation view inside the loading layout set in initStatusView. The helper
            // is built once per view creation, because onCreateView clears it.
            mLottieView = statusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder("loading");
            mLottieView.setRepeatCount(LottieDrawable.INFINITE);
            if (mLottieHelper == null) {
                mLottieHelper = new LottieHelper(mLottieView);
            }
            mLottieHelper.playAnimation(mContext, null, "loading.json");
        }
    }

    /**
     * Set in initRecyclerView from a dimension resource.
     */
    public int firstTopDistance;

    /**
     * 设置意图中的视频信息
     */
    private void setIntentVideoInfo() {
        // Marks the passed bean as new data unless the fragment is on the home screen, and copies
        // its like count.
        if (weatherForecastBean != null) {
            if (isHome) {
                weatherForecastBean.isNewData = false;
            } else {
                weatherForecastBean.isNewData = true;
            }
            mLikeNum = weatherForecastBean.likeNum;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume keeps isPaused as it is; each later resume clears it so playback
        // switching works again.
        if(isFirstResume){
            isPaused = false;
        }
        isFirstResume = true;

        // Resumes the player shared through the static holder, if one exists.
        if (BaseVideoHolder.sCurVideoPlayHolder != null) {
            BaseVideoHolder.sCurVideoPlayHolder.onResume();
        }
        NPStatistic.onViewPageStart("forecast_video");
        NPStatisticHelper.showEvent("info_show", StatisticIdUtil.getId(), "视频");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the playing holder before pausing it.
        mCurrentHolder = BaseVideoHolder.sCurVideoPlayHolder;
        onPauseFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initViewListener() {
        // After a detach, waits 300 ms and pauses only if the container is still detached, so a
        // quick re-attach does not pause playback.
        videoContainer.setViewStatusListener(new ViewStatusListener2() {
            @Override
            public void onAttachToWindow() {
                isDetach = false;
            }

            @Override
            public void onDetachFromWindow() {
                isDetach = true;
                DelayedTaskHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDetach) {
                            onPauseFragment();
                        }
                    }
                }, 300);
            }

            @Override
            public void onDispatchTouchEvent(MotionEvent ev) {

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {

            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {

            }
        });

    }

    private void onPauseFragment() {
        // Blocks changePlayItem, ends the page statistic, and pauses the current player,
        // remembering it so onDestroy can release it.
        isPaused = true;
        NPStatistic.onViewPageEnd("forecast_video", "home_page");
        if (BaseVideoHolder.sCurVideoPlayHolder != null) {
            mCurVideoHolder = BaseVideoHolder.sCurVideoPlayHolder;
            BaseVideoHolder.sCurVideoPlayHolder.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAdapter != null) {
            // The adapter is nulled afterwards; the ad callbacks and scrollToCurrentItem check for
            // null before using it.
            videoAdapter.onDestroy();
            videoAdapter = null;
        }
        if (mCurVideoHolder != null) {
            mCurVideoHolder.onDestroyed();
            mCurVideoHolder = null;
        }
        // Releases every player through the video library's config manager.
        ConfigManage.releaseAll();
    }

    @Override
    public void insertHotWeatherFirstAd(InfoStreamAd infoStreamAd) {
        if (infoStreamAd != null && videoAdapter != null) {//插入
            // Places the ad at the first list position.
            videoAdapter.insertFirstPositionAd(infoStreamAd);
        }
    }

    @Override
    public void closeAd(InfoStreamAd infoStreamAd) {
        if (infoStreamAd != null && videoAdapter != null) {
            videoAdapter.closeAd(infoStreamAd);
        }
    }

    @Override
    public void requestVideoUrl(String videoId, VideoUrlCallback callback) {
        // If no presenter is injected, the request is not made and the callback is never called.
        if (mPresenter != null) {
            mPresenter.requestVideoUrl(videoId, callback);
        }
    }

    public void setIsWeatherHot(boolean isWeatherHot) {
        this.isWeatherHot = isWeatherHot;
    }

    /**
     * True until the first drag or the first call to scrollToOuterClickPosition, so the outer jump
     * can happen at most once.
     */
    public boolean firstAdShow = true;

    /**
     * 滑到上次广告点击页
     */
    public void scrollToOuterClickPosition() {
        // Moves only for a positive target, so position 0 or the unset -1 does nothing.
        if (this.mToPosition > 0 && firstAdShow) {
            smoothMoveToPosition(mRecyclerView, mToPosition);
        }
        firstAdShow = false;
    }

    public void scrollToCurrentItem(String videoId) {
        if (this.videoAdapter == null || this.videoAdapter.getVideoDataList() == null) {
            return;
        }
        isPaused = false;
        // Searches the adapter list for the first video bean whose id matches. If none matches,
        // the position stays 0 and the list scrolls to the top. Unpausing lets playback switch
        // after the move.
        List<Object> objectList = videoAdapter.getList();
        int position = 0;
        for (int i = 0; i < objectList.size(); i++) {
            Object object = objectList.get(i);
            if (object instanceof WeatherVideoBean) {
                String vId = ((WeatherVideoBean) object).videoId;
                if (TextUtils.equals(vId, videoId)) {
                    position = i;
                    break;
                }
            }
        }
        LogUtils.d("sdsdsgfsdf", "===当前的item==========" + position);
        int finalPosition = position;
        // The move runs after 200 ms and checks again that the list and the adapter still exist.
        DelayedTaskHelper.postDelayed(() -> {
            if (finalPosition >= 0 && mRecyclerView != null && videoAdapter != null) {
                smoothMoveToPosition(mRecyclerView, finalPosition);
            }
        }, 200);
    }

    /**
     * 移动到指定位置
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int toPosition) {
        // Example with items 3 to 7 visible: a target of 1 scrolls up directly; a target of 5
        // scrolls by the top of child 5 - 3 = 2, bringing it to the top; a target of 10 scrolls
        // until 10 is visible, then the idle callback aligns it.
        if (mRecyclerView == null || mRecyclerView.getChildCount() <= 0) {
            return;
        }
        mToPosition = toPosition;
        // 第一个可见position
        int firstItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见position
        int lastItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (toPosition < firstItemPosition) {// 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(toPosition);
        } else if (toPosition <= lastItemPosition) {// 第二种可能:跳转位置在第一个可见位置之后
            // 移动到指定位置
            int movePosition = toPosition - firstItemPosition;
            int top = mRecyclerView.getChildAt(movePosition).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {// 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(toPosition);
            mShouldScroll = true;
        }
    }

    /**
     * Loads the next page near the end of the list, then picks the child straddling changeHeight
     * and makes its holder the player. The static flags can veto the switch.
     */
    private void changePlayItem(RecyclerView recyclerView) {
        if (isPaused) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = videoAdapter.getItemCount() - 1;
        // With 20 items the last index is 19, so a last visible position of 17 gives 17 + 2 >= 19
        // and triggers load-more.
        if (lastItemPosition + 2 >= totalItemCount && mHasMoreData) {
            requestVideoData(false);
        }
        if (BaseVideoHolder.sIsDisable) {
            return;
        }
        // When the list is idle after an item was clicked, the clicked video keeps playing.
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && BaseVideoHolder.sIsClicked) {
            return;
        }
        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A drag at the bottom edge keeps the current player; any other drag clears the
            // clicked flag.
            if (!recyclerView.canScrollVertically(1)) {
                return;
            }
            if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                return;
            }
            BaseVideoHolder.sIsClicked = false;
        }
        // When the list is idle at the bottom and the last item already plays, nothing is
        // switched.
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            BaseVideoHolder sCurVideoPlayHolder = BaseVideoHolder.sCurVideoPlayHolder;
            if (sCurVideoPlayHolder != null && sCurVideoPlayHolder.mPosition == videoAdapter.getItemCount() - 1) {
                return;
            }
        }
        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING || mNewState == RecyclerView.SCROLL_STATE_IDLE) {
            int visibleCount = lastItemPosition - firstItemPosition;
            View playItemView = null;
            // Scans visible children from the top; the first whose span covers changeHeight wins,
            // and its holder is read from the view tag.
            for (int i = 0; i <= visibleCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child == null) {
                    continue;
                }
                int top = child.getTop();
                int bottom = child.getBottom();
                if (top <= changeHeight && bottom >= changeHeight) {
                    playItemView = child;
                    break;
                }
            }
            if (playItemView == null || !(playItemView.getTag() instanceof BaseVideoHolder)) {
                return;
            }
            BaseVideoHolder baseMajorNewsInfoVideoHolder = (BaseVideoHolder) playItemView.getTag();
            // Items whose cover view is missing or disabled are skipped.
            if (baseMajorNewsInfoVideoHolder.mCoverView == null || !baseMajorNewsInfoVideoHolder.mCoverView.isEnabled()) {
                return;
            }
            baseMajorNewsInfoVideoHolder.changePlayerView();
        }
    }

    /**
     * 最后一个view是否为资讯
     */
    public void lastViewHolderIsNews(boolean isNews) {
        // Pauses playback when the last view holder is not a news item.
        if (!isNews) {
            onPauseFragment();
        }
    }

    @Override
    public void lazyFetchData() {
        // The first lazy fetch is a fresh load, which also shows the loading view.
        requestVideoData(true);
    }

    /**
     * Formats the tip with the page size, or uses the failure text for an empty page; a null list
     * shows nothing. For example, 8 items fill the count string with "8".
     */
    private void showFinishTips(List<WeatherVideoBean> infoList) {
        if (refreshTipsTv == null || getActivity() == null) {
            return;
        }
        int freshSize = 0;
        if (infoList == null) {
            return;
        }
        freshSize = infoList.size();
        String tipsPre = getActivity().getResources().getString(R.string.comm_refresh_tips);
        String tips = String.format(tipsPre, freshSize + "");
        if (infoList.size() == 0) {
            tips = getActivity().getResources().getString(R.string.water_refresh_failed);
        }
        refreshTipsTv.setText(tips);
        boolean showTips = false;
        if (!isFirstShowRemind && infoList.size() > 0) {
            refreshTipsTv.setVisibility(View.GONE);
        } else {
            showTips = AnimUtils.showTips(refreshTipsTv, null);
        }
        // Only a tip that was actually shown gets a fade scheduled DELAY_TIME later, replacing any
        // pending one.
        if (!showTips) {
            return;
        }
        mHandler.removeMessages(MSG_HIDE);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE, DELAY_TIME);
    }
}
