/*
 * Shows a vertically scrolling list of weather forecast videos, opened through launch with the
 * video the user tapped. initData reads the intent and resets BaseVideoHolder's static play state.
 * requestVideoData then asks the presenter for page 1, and the presenter answers through
 * onLoadDataFinish, which fills the adapter and advances mCurPageNum. While the list scrolls,
 * changePlayItem picks the item crossing the changeHeight line and tells its holder to take over
 * playback; near the end of the list it also requests the next page. mIsLoadData keeps one request
 * in flight at a time, and the lifecycle callbacks pause, resume and destroy whichever holder is
 * playing.
 */
package com.jaldatec.module.weather.modules.forecast.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.ForecastVideoStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.jaldatec.module.weather.modules.forecast.adapter.WeatherVideoAdapter;
import com.jaldatec.module.weather.modules.forecast.adapter.holder.BaseVideoHolder;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.forecast.mvp.presenter.WeatherForecastPresenter;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.jk.weabxzl.R2;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.statusview.StatusView;
import com.quatatec.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

import org.song.videoplayer.ConfigManage;

import unnamed.StatusBarUtil;
import unnamed.LoadMoreListener;
import unnamed.BaseView;
import unnamed.LottieHelper;
import unnamed.ForecastComponent;
import unnamed.ClickUtils;
import unnamed.VideoUrlCallback;
import unnamed.WeatherVideoContract;
import unnamed.DensityUtils;
import unnamed.RefreshLayout;

/**
 * 天气预报视频页面
 */
public class WeatherForecastActivity extends BaseBusinessPresenterActivity<WeatherForecastPresenter>
        implements WeatherVideoContract.View2 {
    public static final String TAG = "WeatherForecastActivity";

    public static final String weatherForecastResponseEntityKey = "WeatherForecastResponseEntity";
    public static final String weatherForecastPublishTimeKey = "WeatherForecastPublishTime";
    public static final String MISHOME = "isHome";
    public static final String ISSHOWMORE = "isShowMore";

    @BindView(R2.id.rl_weather_forecast_back)
    public RelativeLayout rlWeatherForecastBack;
    @BindView(R2.id.statusView)
    public StatusView statusView;

    @BindView(R2.id.video_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;


    public WeatherVideoBean weatherForecastBean;

    public WeatherVideoAdapter videoAdapter = new WeatherVideoAdapter(this);
    /**
     * Set in onPause and cleared in onResume. While it is true, changePlayItem does nothing, so
     * scroll events cannot switch videos while the page is paused.
     */
    public boolean isPaused;

    // 视频播放容器的高度
    public int changeHeight;

    /**
     * changePlayItem switches items only when this is DRAGGING or IDLE, so events during SETTLING
     * never start a different video.
     */
    public int mNewState;   //RecyclerView 滑动过程中，当前状态
    /**
     * Next page to request on load-more. It is set to 2 after a successful refresh and incremented
     * after each successful load-more.
     */
    public int mCurPageNum = 1;

    //页面是否是第一次加载数据
    public boolean mFirstRequest = true;

    //是否正在加载数据
    public boolean mIsLoadData;

    //是否还有更多的数据
    public boolean mHasMoreData = false;
    public boolean isHome;
    public boolean isMore;
    /**
     * Like count of the launching video, captured in initData and written back onto
     * weatherForecastBean on each successful refresh.
     */
    public int mLikeNum;
    public LottieAnimationView mLottieView;
    public LottieHelper mLottieHelper;
    public String publishSource;
    /**
     * Holder that was playing when the page last paused; onDestroy calls onDestroyed on it.
     */
    public BaseVideoHolder mCurVideoHolder;

    /**
     * 外部启动入口.
     */
    public static void launch(@NonNull Context context, boolean isHome, boolean isShowMore, @NonNull WeatherVideoBean weatherForecastBean) {
        // Despite the annotations, null arguments are ignored and nothing is started.
        if (context == null || weatherForecastBean == null) {
            return;
        }

        Intent intent = new Intent(context, WeatherForecastActivity.class);
        intent.putExtra(weatherForecastResponseEntityKey, weatherForecastBean);
        intent.putExtra(MISHOME, isHome);
        intent.putExtra(ISSHOWMORE, isShowMore);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ForecastComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_weather_forecast;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_1a1a1a), 0);
        // Intent extras and static holder state are set before the list is wired. The first
        // request comes last, after statusView and the refresh layout are configured to receive
        // its result.
        initData();
        initRecyclerView();
        initRefreshView();
        initStatusView();
        setClickListener();
        requestVideoData(true);
    }

    @Override
    public void requestVideoUrl(String videoId, VideoUrlCallback videoUrlCallback) {
        if (mPresenter != null) {
            mPresenter.requestVideoUrl(videoId, videoUrlCallback);
        }
    }

    public void initData() {
        // A missing extra falls back to an empty bean, so later code can use weatherForecastBean
        // without null checks.
        weatherForecastBean = (WeatherVideoBean) getIntent().getSerializableExtra(weatherForecastResponseEntityKey);
        if (weatherForecastBean == null) {
            weatherForecastBean = new WeatherVideoBean();
        }
        isHome = getIntent().getBooleanExtra(MISHOME, false);
        isMore = getIntent().getBooleanExtra(ISSHOWMORE, false);
        // isNewData is false when launched from home and true otherwise. onLoadDataFinish
        // reapplies the same rule on each refresh because the bean is reinserted into the new
        // list.
        if (isHome) {
            weatherForecastBean.isNewData = false;
        } else {
            weatherForecastBean.isNewData = true;
        }
        mLikeNum = weatherForecastBean.likeNum;

        // These statics are shared by all holders. Clearing them here keeps state from an earlier
        // instance of the page from disabling playback or suppressing the first switch.
        BaseVideoHolder.sCurVideoPlayHolder = null;
        BaseVideoHolder.sIsClicked = false;
        BaseVideoHolder.sIsDisable = false;
        // The playback line sits at the height of a 16:9 video spanning the screen width. For
        // example, a 1080 px wide screen gives 1080 * 9 / 16 = 607 in integer division.
        changeHeight = DensityUtils.getScreenWidth(this) * 9 / 16;

    }

    private void showLoadingView() {
        if (statusView != null) {
            statusView.showLoadingView();
        }
        startLoadingAnimation();
    }

    private void initRefreshView() {
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh always reloads page 1, and load-more asks for mCurPageNum. Both go
        // through requestVideoData, so they share its single-request guard.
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

        //关闭自动加载更多
        mSmartRefreshLayout.setEnableAutoLoadMore(false);

        //默认没数据情况下，禁止加载更多
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(videoAdapter);
        // Both scroll callbacks funnel into changePlayItem. Any exception it throws is only
        // printed, so scrolling continues.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    changePlayItem(recyclerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The state is stored before the call because changePlayItem reads mNewState, not
                // a parameter.
                mNewState = newState;
                try {
                    changePlayItem(recyclerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void changePlayItem(RecyclerView recyclerView) {
        if (isPaused) {
            return;
        }

        // The cast relies on the LinearLayoutManager set a few lines above in initRecyclerView.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

        // Prefetch trigger. With 10 items, totalCount is 9, so a lastItem of 7 or more (7 + 2 >=
        // 9) requests the next page, but only while mHasMoreData is true.
        int totalCount = videoAdapter.getItemCount() - 1;
        if (lastItem + 2 >= totalCount && mHasMoreData) {
            //接近列表末尾时，请求接口拼接下一页数据
            requestVideoData(false);
        }

        //如果禁用了播放，直接返回
        if (BaseVideoHolder.sIsDisable) {
            return;
        }
        //停止滑动且点击过时返回,优化点击事件
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && BaseVideoHolder.sIsClicked) {
            return;
        }
        //表示正在滑动
        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // While dragging, extent plus offset reaches the scroll range only at the very bottom.
            // Below that, the click flag is cleared so that later IDLE events can switch items
            // again.
            int i = recyclerView.computeVerticalScrollExtent() +
                    recyclerView.computeVerticalScrollOffset();
            if (!recyclerView.canScrollVertically(1)) {
                //已经滑动到底部,可能有header、footer
                return;
            }
            if (i < recyclerView.computeVerticalScrollRange()) {
                BaseVideoHolder.sIsClicked = false;
            } else {//已经滑动到底部。
                //如果是最后一个不继续
                return;
            }

        }

        //要切换播放的Item
        View itemView = null;
        // At the bottom while idle, the method stops if the current player is the last adapter
        // item, so the last video keeps playing.
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {//已经滑动到底部。
            //当前播放的是否为最后一个
            boolean haveFooter = BaseVideoHolder.sCurVideoPlayHolder != null && BaseVideoHolder.sCurVideoPlayHolder.mPosition == videoAdapter.getItemCount() - 1;
            //如果是最后一个不继续
            if (haveFooter) {
                return;
            }
        }

        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING || mNewState == RecyclerView.SCROLL_STATE_IDLE) {
            // getChildAt indexes the attached children from the top, and lastItem - firstItem + 1
            // of them are visible. The first child with top <= changeHeight and bottom >=
            // changeHeight wins. For example, with changeHeight 607, a child spanning 400..1000 is
            // picked.
            for (int i = 0, count = lastItem - firstItem; i <= count; i++) {
                View view = recyclerView.getChildAt(i);
                if (view != null) {
                    int top = view.getTop();
                    int bottom = view.getBottom();
                    //获取播放的Item
                    if (top <= changeHeight && bottom >= changeHeight) {
                        itemView = view;
                        break;
                    }
                }
            }

            if (itemView != null) {
                // Holders are found through the item view's tag; views without a BaseVideoHolder
                // tag are skipped.
                if (itemView.getTag() instanceof BaseVideoHolder) {
                    BaseVideoHolder vh = (BaseVideoHolder) itemView.getTag();
                    // A missing or disabled cover view means the item should not take over
                    // playback now, so the switch is skipped.
                    if (vh.mCoverView == null || !vh.mCoverView.isEnabled()) {
                        return;
                    }
                    vh.changePlayerView();
                }
            }
        }
    }


    private void initStatusView() {
        statusView.config(new StatusViewBuilder.Builder()
                //数据为空
                .setOnEmptyRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                })
                //网络错误
                .setOnErrorRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    requestVideoData(true);
                })
                .build());
    }

    private void requestVideoData(boolean isRefresh) {
        // One request at a time; onLoadDataFinish clears this flag when the presenter answers.
        if (mIsLoadData) {
            return;
        }

        mIsLoadData = true;
        // The loading overlay appears only before the first result; later requests show no
        // overlay.
        if (mFirstRequest) {
            showLoading();
        }

        if (isRefresh) {
            mPresenter.requestVideoData(isRefresh, 1);
        } else {
            mPresenter.requestVideoData(isRefresh, mCurPageNum);
        }
    }

    private void setClickListener() {
        // The on-screen back button reports an "app" error-back event when the page is in the
        // error state, then closes the page.
        rlWeatherForecastBack.setOnClickListener(view -> {
            if (statusView.isErrorState()) {
                ErrorPageStatisticUtil.ParameterDataBean parameterDataBean = new ErrorPageStatisticUtil.ParameterDataBean("forecast_video", "neterror", "app");
                ErrorPageStatisticUtil.errorBack(parameterDataBean);
            }
            finish();
        });
    }

    @Override
    public void onLoadDataFinish(boolean isRefresh, List<WeatherVideoBean> forecastList) {
        // Results that arrive after the page is destroyed are dropped.
        if (isDestroyed() || mSmartRefreshLayout == null) {
            return;
        }
        mIsLoadData = false;
        mHasMoreData = true;
        // A null list means the request failed. An empty list means success with no further pages,
        // which sets mHasMoreData to false and stops the scroll-triggered prefetch.
        boolean isSuccess = forecastList != null;
        if (isSuccess) {
            if (forecastList.size() <= 0) {
                mHasMoreData = false;
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore(true);
            }
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }

        mSmartRefreshLayout.finishRefresh(isSuccess);
        // Load-more stays disabled from initRefreshView until the first result arrives, whether it
        // succeeded or failed.
        mSmartRefreshLayout.setEnableLoadMore(true);
        stopLoadingView();

        if (isSuccess) {
            if (isRefresh) {
                if (isHome) {
                    weatherForecastBean.isNewData = false;
                } else {
                    weatherForecastBean.isNewData = true;
                }
                weatherForecastBean.likeNum = mLikeNum;
                // The launching video is moved to the front of the refreshed list, and page 2 is
                // requested next.
                firstRequestCheckIsRepeatData(forecastList);
                mCurPageNum = 2;
                videoAdapter.replace(forecastList);

                //刷新的时候停止所有视频的播放
                if (BaseVideoHolder.sCurVideoPlayHolder != null) {
                    // A refresh replaces every item, so the playing holder is destroyed and the
                    // static reference cleared.
                    BaseVideoHolder.sCurVideoPlayHolder.onDestroyed();
                    BaseVideoHolder.sCurVideoPlayHolder = null;
                }
            } else {
                videoAdapter.addData(forecastList);
                // Advance only after a successful append. A failed load-more leaves mCurPageNum
                // unchanged, so the same page is asked for again.
                mCurPageNum++;
            }
        } else if (mFirstRequest) {
            // If the very first request fails, the list still shows the launching video on its
            // own.
            List<WeatherVideoBean> forecastList2 = new ArrayList<>();
            forecastList2.add(weatherForecastBean);
            videoAdapter.replace(forecastList2);
        }

        // Set after any result, so a later failure never falls back to the single-item list.
        mFirstRequest = false;
    }

    /**
     * 首次请求，过滤当前视频ID，并将当前视频放在首位
     */
    private void firstRequestCheckIsRepeatData(List<WeatherVideoBean> data) {
        if (data == null) {
            return;
        }

        int size = data.size();
        Log.w("dkk", "===============>>>> size = " + size);
        WeatherVideoBean removeBean = null;
        WeatherVideoBean tmpVideoNewsBean;

        // Only the first entry with the same videoId is removed, and the launching bean is then
        // inserted at index 0; the caller's list is changed in place. For example, ids [b, a, c]
        // with launching id a become [a, b, c], where the first a is the launching bean object.
        for (int i = 0; i < size; i++) {
            tmpVideoNewsBean = data.get(i);
            if (weatherForecastBean != null && TextUtils.equals(tmpVideoNewsBean.videoId, weatherForecastBean.videoId)) {
                removeBean = tmpVideoNewsBean;
                break;
            }
        }

        if (removeBean != null) {
            data.remove(removeBean);
        }

        data.add(0, weatherForecastBean);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing marks the page as paused for changePlayItem and remembers the playing holder so
        // onDestroy can release it.
        isPaused = true;
        NPStatistic.onViewPageEnd("forecast_video", "home_page");
        if (BaseVideoHolder.sCurVideoPlayHolder != null) {
            mCurVideoHolder = BaseVideoHolder.sCurVideoPlayHolder;
            BaseVideoHolder.sCurVideoPlayHolder.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // The holder that is current at resume time gets onResume, and the page-view statistics
        // restart.
        if (BaseVideoHolder.sCurVideoPlayHolder != null) {
            BaseVideoHolder.sCurVideoPlayHolder.onResume();
        }
        ForecastVideoStatisticUtil.videoShowPageStart();
        NPStatistic.onViewPageStart("forecast_video");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onDestroy releases the adapter, then the holder saved in onPause, then calls
        // ConfigManage.releaseAll.
        if (null != videoAdapter) {
            videoAdapter.onDestroy();
            videoAdapter = null;
        }

        if (mCurVideoHolder != null) {
            mCurVideoHolder.onDestroyed();
            mCurVideoHolder = null;
        }

        ConfigManage.releaseAll();
    }

    /**
     * 启动加载动画
     */
    private void startLoadingAnimation() {
        if (statusView != null) {
            // The Lottie view lives inside statusView. The helper is created once and reused, and
            // each call plays loading.json with infinite repeat.
            mLottieView = statusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder("loading");
            mLottieView.setRepeatCount(LottieDrawable.INFINITE);
            if (mLottieHelper == null) {
                mLottieHelper = new LottieHelper(mLottieView);
            }
            mLottieHelper.playAnimation(this, null, "loading.json");
        }
    }

    private void stopLoadingView() {
        if (mLottieHelper != null) {
            mLottieHelper.stopAnimation();
        }
        if (statusView != null) {
            // Hiding statusView removes the loading overlay. onLoadDataFinish calls this on both
            // success and failure.
            statusView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {
        //退出页面
        if (statusView.isErrorState()) {
            ErrorPageStatisticUtil.ParameterDataBean parameterDataBean = new ErrorPageStatisticUtil.ParameterDataBean("forecast_video", "neterror", "app");
            ErrorPageStatisticUtil.errorBack(parameterDataBean);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The playing holder handles the back press first; if it consumes the press, the page
        // stays open.
        if (BaseVideoHolder.sCurVideoPlayHolder != null && BaseVideoHolder.sCurVideoPlayHolder.onBackPressed()) {
            return;
        }

        super.onBackPressed();

        //返回
        if (statusView.isErrorState()) {
            // System back reports source "system", while the on-screen back button and killMyself
            // report "app".
            ErrorPageStatisticUtil.ParameterDataBean parameterDataBean = new ErrorPageStatisticUtil.ParameterDataBean("forecast_video", "neterror", "system");
            ErrorPageStatisticUtil.errorBack(parameterDataBean);
        }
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
    public void onStop() {
        super.onStop();
        //展示时长埋点
        if (statusView.isErrorState()) {
            // While the page is in the error state, each stop closes the error-page display-time
            // measurement.
            ErrorPageStatisticUtil.errorShowPageEnd("forecast_video", "neterror");
        }

    }
}
