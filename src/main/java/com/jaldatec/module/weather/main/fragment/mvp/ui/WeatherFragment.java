/*
 * Shows one city's weather page: a nested pull-to-refresh list filled by a presenter, plus a
 * second-floor ad header, a floating ad, voice playback and a repeating refresh timer. Refreshes
 * enter through autoRefresh, userRefresh or the location listener and end in requestData, which
 * sends the forecast request and the real-time request side by side. onResponseData and
 * initRealTimeData each mark their half finished, and updateBackground acts only once both flags
 * are set. Scroll callbacks derive perc, mAlpha and mBottiomAlpha from the top row and the news
 * row and push them to the FloatView listener, which also decides whether this page is the current
 * one. Lifecycle methods start and stop the timer, banners and voice, and compareTo orders pages
 * by position flag, default flag and attention time.
 */
package com.jaldatec.module.weather.main.fragment.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.config.bean.ConfigEntity;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.component.statistic.ErrorPageStatisticUtil;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.databinding.ZxWeatherFragmentLayoutBinding;
import com.module.main.weather.helper.LocationHelper;
import com.jaldatec.module.weather.main.adapter.MultiTypeAdapter;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.jaldatec.module.weather.main.bean.SpeechAudioEntity;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jaldatec.module.weather.main.bean.item.LivingItemBean;
import com.jaldatec.module.weather.main.bean.item.WeatherVideoBannerItemBean;
import com.jaldatec.module.weather.main.event.AlarmEvent;
import com.jaldatec.module.weather.main.event.HomeIsShowInfoEvent;
import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter;
import com.jaldatec.module.weather.main.holder.HomeItemHolder;
import com.jaldatec.module.weather.main.holder.WeatherComNewsItemHolder;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.jaldatec.module.weather.plugs.MainPlugin;
import com.jaldatec.module.weather.utils.DeskPushPlugin;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ToastUtils;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.snews.NewsServerDelegate;
import com.quatatec.locationservice.bean.LocationCityInfo;
import com.quatatec.osstool.listener.MediaVoicePlayListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdEngineManager;
import unnamed.AppBarStateChangeListener;
import unnamed.AqiNavigator;
import unnamed.AirQualityCallback;
import unnamed.NavUtil;
import unnamed.AirQualityUtils;
import unnamed.ColorConstants;
import unnamed.CommDialog;
import unnamed.CoordinateUtils;
import unnamed.CityInfoBuilder;
import unnamed.CityStore;
import unnamed.DelayedTaskHelper;
import unnamed.DensityUtils;
import unnamed.DualCountDownTimer;
import unnamed.FloatAdAnimManager;
import unnamed.FloatView;
import unnamed.FloorCloseDelay;
import unnamed.FragmentComponentBuilder;
import unnamed.LivingDialogFactory;
import unnamed.LogUtils;
import unnamed.MessageBus;
import unnamed.NetworkUtils;
import unnamed.NewsManager;
import unnamed.OnMultiListener;
import unnamed.OnNewGuideListener;
import unnamed.OnRefreshListener;
import unnamed.OnTwoLevelListener;
import unnamed.PermissionDialogManager;
import unnamed.PreferenceHelper;
import unnamed.RefreshHeader;
import unnamed.RefreshLayout;
import unnamed.RefreshState;
import unnamed.RetryListener;
import unnamed.RxPermissionHelper;
import unnamed.SecondFloorHelper;
import unnamed.ServiceHub2;
import unnamed.SpeechAudioManager;
import unnamed.StatusViewController;
import unnamed.StoragePermissionChecker;
import unnamed.SwitchHolder;
import unnamed.ToastHelper;
import unnamed.VoiceInfo;
import unnamed.VoiceLottieHelper;
import unnamed.VoiceView;
import unnamed.WeatherContract;
import unnamed.ScreenUtils;

/**
 * 天气页面
 */
public class WeatherFragment extends AppBaseFragment<WeatherPresenter> implements WeatherContract.WeatherView, OnRefreshListener, RetryListener, DualCountDownTimer.TimerListener, VoiceView, Comparable<WeatherFragment> {
    /**
     * Comma-separated data keys passed with the city to the presenter's forecast request in
     * requestWeatherData.
     */
    public static final String KEYS_OTHER = "d45_home_page,h24_weather,alert,living_list,typhoon";
    /**
     * Key passed with the city to the presenter's real-time request in requestRealTimeData.
     */
    public static final String KEYS_REALTIME = "realTime";
    /**
     * Voice entity built by assembleVoiceEntity through updateAudioUrls; updateAudioUrls ignores
     * null, and nothing in this class clears it, so once set it is reused for every later
     * playback.
     */
    @NonNull
    public SpeechAudioEntity mSpeechAudioEntity;
    public ZxWeatherFragmentLayoutBinding mBinding;
    public AttentionCityEntity mWeatherCity;
    public RealTimeWeatherBean mRealTimeBean;
    /**
     * Top-row fade value set in onScrolled and read through getAlpha; it is 1 once the first row
     * is off screen.
     */
    public float mAlpha = 0f;
    /**
     * Bottom fade value set in onScrolled from the news row's top edge and read through
     * getBottomAlpha; it is 0 when no news holder is last visible.
     */
    public float mBottiomAlpha = 0;
    /**
     * Created in onViewCreated around the floating ad layout; scroll callbacks turn its animation
     * on and off and show or hide the ad.
     */
    public FloatAdAnimManager mHomeFloatAnimManager;
    /**
     * True between onResume and onStop; requestMinutelyRainonEvent ignores alarm events while it
     * is false.
     */
    public boolean mFragmentState = true;
    /**
     * True for refreshes started by autoRefresh and false for pull-to-refresh; onResponseData
     * sends onAutoRefresh(1) to the listener only when it is true.
     */
    public boolean mAutoRefresh = false;
    /**
     * Set from the list's scroll state (false when idle) and compared with isCurrentStatus so the
     * float animation is toggled only on a change.
     */
    public boolean isScroll = false;
    public boolean isCurrentStatus = false;//当前状态
    public int currentTitleColor = ColorConstants.TITLE_COLOR;//字体颜色
    public StatusViewController mUnNetworkHelper = null;
    public MultiTypeAdapter mMultiTypeAdapter = null;
    public List<CommItemBean> mDataList = new ArrayList<>();
    public List<D45WeatherX> mDays2List = new ArrayList<>();
    /**
     * Repeating timer created in initPre; each time it finishes, onTimeFinish calls autoRefresh,
     * and onResponseData restarts it so the interval counts from the latest data.
     */
    public DualCountDownTimer mTimeHelper = null;
    public CommDialog mLivingDialog = null;
    public LocationHelper mLocationHelper = null;
    public RxPermissionHelper mRxPermissions;
    /**
     * View type of the first visible row, updated in onScrolled; complete keeps pull-to-refresh
     * disabled while it is 7.
     */
    public int viewType = 0;
    /**
     * Worked example for the snap in the scroll listener: if this value is 300 px and the top row
     * sits at -90 px, perc becomes 0.3.
     */
    public int screenHeight = ScreenUtils.dp2px(MainApp.getContext(), 100f);//标题透明度渐变距离
    /**
     * Fraction of screenHeight the top row has scrolled past, from 0 to 1, computed in
     * updateLayout and used by the idle-state snap.
     */
    public float perc = 0;
    /**
     * Last state sent by updateBackgroudForCache; repeated values are dropped, and both refresh
     * paths reset it to 0 so the next scroll sends its state again.
     */
    public int curAnimState = 0;
    /**
     * Set by initRealTimeData; requestData clears both flags so the background waits for a fresh
     * pair.
     */
    public boolean realTimeFinish = false;
    public boolean weatherDataFinish = false;
    /**
     * Guard for initFloatingOperate so the floating ad loads once; updateVisibleItem sets it back
     * to true before it asks for a reload.
     */
    public boolean isFirstRequestFloatAd = true;
    /**
     * Host-side listener set through setOnChildScrollLisener; it receives the fade values, refresh
     * states and background updates, and answers isCurFragment and getFragmentPosition.
     */
    public FloatView mChildScrollLisener = null;
    public OnNewGuideListener mOnNewGuideListener = null;
    /**
     * Resolved lazily through ARouter in getNewsServerDelegate and then cached here.
     */
    public NewsServerDelegate newsServerDelegate;

    /**
     * 天气视频、生活指数、资讯tab等条目回调
     */
    public AirQualityCallback mCallback = new AirQualityCallback() {
        // Tapping the voice icon goes through the permission dialog; on approval
        // assembleVoiceEntity builds the audio if needed and auto-plays it.
        @Override
        public void onVoiceClick(String videoId) {
            checkStorageAndPlayVoice();

        }

        @Override
        public void onPageSelected(int currentPosition) {
            ZxWeatherFragmentLayoutBinding baseBinding = mBinding;
            if (null == baseBinding) {
                return;
            }

        }

        @Override
        public void onVideoClick(WeatherVideoBean entity, boolean isCollection) {
            // The list first jumps to its last row, and the news detail opens 200 ms later; the
            // delegate is looked up inside the delayed task and skipped if ARouter returns null.
            if (entity == null) {
                return;
            }
            //处理视频一级页面跳转
            mBinding.weatherFragmentRecyclerview.scrollToPosition(mDataList.size() - 1);
            DelayedTaskHelper.postDelayed(() -> {
                NewsServerDelegate newsServerDelegate = getNewsServerDelegate();
                if (newsServerDelegate != null) {
                    newsServerDelegate.openNewsDetail(
                            getCurrentFlag(),
                            2,
                            entity.videoId
                    );
                }
            }, 200L);
        }

        @Override
        public void onLivingClick(LivingEntity living) {
            if (null == mContext) {
                return;
            }
            // The dialog text is the real-time description followed by a space and the first day's
            // temperature range; for example "Sunny" and "18~26" give "Sunny 18~26". A part is
            // left out when its data is missing.
            StringBuffer weatherDesc = new StringBuffer();
            if (mRealTimeBean != null) {
                weatherDesc.append(mRealTimeBean.getWeatherDesc());
            }
            if (mDays2List != null && mDays2List.size() > 0) {
                D45WeatherX d45Weather50 = mDays2List.get(0);
                if (d45Weather50 != null) {
                    weatherDesc.append(" " + d45Weather50.getTempScopeValue());
                }
            }
            // The dialog is kept in mLivingDialog so onDestroyView can dismiss it if it is still
            // showing.
            mLivingDialog = LivingDialogFactory.createLivingDialog(mContext, living, getCityName(), weatherDesc.toString(), mWeatherCity.isPositionCity(), living.backgroundImg);
        }

        @Override
        public void onPhoneClick(String phone) {
            // The phone string is opened through AqiNavigator only after the phone permission is
            // granted and only if the string is non-empty.
            PermissionDialogManager.getInstance().requestPhonePermission(getActivity(), new PermissionDialogManager.PermissionCallback() {
                @Override
                public void onPermissionAllowed() {
                    if (!TextUtils.isEmpty(phone)) {
                        AqiNavigator.openWebPage(getActivity(), phone);
                    }
                }
            });
        }

        @Override
        public void onScrollStateChanged(int newState) {
            LogUtils.i("dkk", "====>>>>>>><<<<++++ " + newState);
            if (mHomeFloatAnimManager != null) {
                // Idle turns the float animation on and dragging turns it off; the settling state
                // leaves it as it was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHomeFloatAnimManager.setAnimationEnabled(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHomeFloatAnimManager.setAnimationEnabled(false);
                }
            }
        }

        @Override
        public void onClickTabForMore() {
            RecyclerView childRecyclerView = mBinding.weatherFragmentRecyclerview;
            if (childRecyclerView == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = childRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // Smooth scrolling to the last visible row moves the list forward by about one
                // screen; nothing happens if the layout manager is not a LinearLayoutManager.
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                mBinding.weatherFragmentRecyclerview.smoothScrollToPosition(lastVisibleItem);
            }
        }

        @Override
        public void onOperationClick(ConfigEntity.AttributeMapBean attributeMapBean) {

        }

        @Override
        public void onMinuteClick(String cityName) {
            // the robot's minute-rain item opens the minute-rain page of the city
            NavUtil.openWaterDetail(mContext, cityName);
        }

    };
    /**
     * Makes sure the new-user guide check runs on the first non-empty weather result only.
     */
    public boolean firstWeatherDataComplete = false;
    /**
     * Receives results from the LocationHelper started by autoRefresh or userRefresh; on failure
     * or a permission error it falls back to requestData with the stored city.
     */
    public LocationHelper.AppLocationListener mLocationListener = new LocationHelper.AppLocationListener() {

        @Override
        public void onLocationSuccess(LocationCityInfo locationCityInfo) {
            LogUtils.d("dkk", "下拉刷新-定位成功...");
            // The presenter takes over from here; with no presenter the refresh ends and no data
            // is requested.
            if (mPresenter != null) {
                mPresenter.dealLocationSuccess(locationCityInfo);
            }
        }


        @Override
        public void onLocationFailed() {
            requestData();
        }

        @Override
        public void onPermissionStatus(@Nullable String status) {

        }

        @Override
        public void onPermissionError(@Nullable String message) {
            requestData();
        }

        @Override
        public void onSelectedCity() {

        }
    };

    /**
     * 创建天气页面
     *
     * @param weatherCity 城市信息
     */
    public static WeatherFragment newInstance(AttentionCityEntity weatherCity) {

        // The city goes into the arguments under "city" so setupView can read it back, also after
        // the fragment is recreated from saved state.
        WeatherFragment fragment = new WeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", weatherCity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mWeatherCity = (AttentionCityEntity) bundle.getSerializable("city");
            // Only a position city gets a LocationHelper; for other cities mLocationHelper stays
            // null and both refresh paths skip location and request data directly.
            if (mWeatherCity != null && mWeatherCity.isPositionCity()) {
                mLocationHelper = new LocationHelper(this, mLocationListener);
                mLocationHelper.setShowDialog(false);
            }
            // Pages at position 0 are skipped, so only a default city on a later page fetches
            // real-time data during setup; with no scroll listener attached yet this request is
            // not made.
            if (mChildScrollLisener != null && mChildScrollLisener.getFragmentPosition(this) != 0 && mWeatherCity.isDefaultCity()) {//非第一个Fragment且为默认则请求实时数据
                requestRealTimeData();//请求实时数据
            }
            //存入desktop
            if (mWeatherCity != null && mWeatherCity.isDefaultCity()) {
                // Default-city info is stored for the desktop push plugin each time the view is
                // set up.
                DeskPushPlugin.INSTANCE.saveCityInfo(CityInfoBuilder.getInstance().build(mWeatherCity));
            }
        }
    }

    @Override
    public void setData(@androidx.annotation.Nullable Object data) {

    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        initPre();
        LogUtils.d("tttttttttttttttttttttttttttttttt", "density:" + getResources().getDisplayMetrics().density);
    }

    private void initPre() {
        // A configured interval of zero or less falls back to 300 before the timer is built.
        int weatherRefeshTime = AppConfigMgr.getWeatherRefeshTime();
        if (weatherRefeshTime <= 0) {
            weatherRefeshTime = 300;
        }
        LogUtils.i("dkk", "天气刷新时间：" + weatherRefeshTime);
        // lazyFetchData calls initPre only when the adapter does not exist yet, so this setup
        // runs once.
        mTimeHelper = new DualCountDownTimer(weatherRefeshTime, 1);
        // startTimer sets the listener again before each start, so the timer still reports to this
        // fragment after a reset.
        mTimeHelper.setTimerListener(this);

        // The adapter must exist before initListener runs, because the nested-scroll hook and the
        // scroll callbacks read mMultiTypeAdapter.
        initRecyclerView();
        initListener();
        // Pull-to-refresh is switched off while the floating ad is being touched, so dragging the
        // ad does not start a refresh; it is switched back on when the touch ends.
        mBinding.weatherFloatingLlyt.setFloatTouchListener(new FloatAdLayout.FloatTouchListener() {

            @Override
            public void onTouchStart() {
                SmartRefreshLayout smartRefreshLayout = mBinding.weatherFragmentRefreshlayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.setEnableRefresh(false);
                }
            }

            @Override
            public void onTouchEnd() {
                if (null != mBinding) {
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
                }

            }
        });

    }

    private void initRecyclerView() {
        mBinding.weatherFragmentRecyclerview.initLayoutManager(getContext());
        mMultiTypeAdapter = new MultiTypeAdapter(getActivity(), this, mDataList, getCurrentFlag());
        mMultiTypeAdapter.setFragmentCallback(mCallback);
        mBinding.weatherFragmentRecyclerview.setAdapter(mMultiTypeAdapter);
        // Keeps three off-screen row views cached so rows scrolled just out of view are not
        // rebuilt.
        mBinding.weatherFragmentRecyclerview.setItemViewCacheSize(3);
    }

    public void initListener() {
        // Blocks list interaction while a refresh is running.
        mBinding.weatherFragmentRefreshlayout.setDisableContentWhenRefresh(true);
        mBinding.weatherFragmentRefreshlayout.setOnMultiListener(new OnMultiListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                LogUtils.w(TAG, TAG + "->onHeaderReleased()->headerHeight:" + headerHeight + ",maxDragHeight:" + maxDragHeight);
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                LogUtils.w(TAG, TAG + "->onHeaderFinish()->success:" + success);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.w(TAG, TAG + "->onLoadMore()");
                // Load-more has no data source here; it just finishes after 2000 ms.
                mBinding.weatherFragmentRefreshlayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.w(TAG, TAG + "->onRefresh()->下拉刷新-请求数据...");
                // Only closes the header after 2000 ms; the data reload runs through onRefresh of
                // this fragment, which is set with setOnRefreshListener below.
                mBinding.weatherFragmentRefreshlayout.finishRefresh(2000);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (newState == RefreshState.TwoLevel) {
                }
            }

        });
        /***
         * 2级刷新
         */
        mBinding.twoLevelHeader
                .setOnTwoLevelListener(new OnTwoLevelListener() {
                    @Override
                    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
                        // When the second-floor ad position is open, a first pull shows the ad
                        // into the secondFloor container and returns true; once the ad has been
                        // shown, a pull opens AQI page type 10 and returns false. With the
                        // position closed it returns false.
                        LogUtils.w(TAG, TAG + "->onTwoLevel()->触发二楼事件，这里请求广告");
                        //开屏二楼广告请求
                        if (AdEngineManager.getInstance().isAdOpen("jike_home_2F_bigpig")) {
                            if (SecondFloorHelper.getInstance().isShown("jike_home_2F_bigpig")) {//已经请求完广告,则进入广告页
                                AqiNavigator.openAqiPageByType(getActivity(), 10);
                                return false;
                            } else {
                                SecondFloorHelper.getInstance().show(
                                        getActivity(),
                                        mBinding.secondFloor,
                                        "jike_home_2F_bigpig",
                                        WeatherFragment.this
                                );
                                return true;//拦截二楼事件，不展开二楼布局
                            }
                        }
                        return false;
                    }
                });


        // Pull-to-refresh on this layout calls onRefresh of this fragment, which runs userRefresh.
        mBinding.weatherFragmentRefreshlayout.setOnRefreshListener(this);
        // The parent list asks the adapter for the current inner list so nested scrolling can pass
        // to it.
        mBinding.weatherFragmentRecyclerview.setEnableListener(new ParentRecyclerView.EnableListener() {
            @Override
            public ChildRecyclerView getCurrentChildRecyclerView() {
                return mMultiTypeAdapter.getCurrentChildRecyclerView();
            }
        });
        //主页面头部下拉刷新问题
        mBinding.weatherFragmentRecyclerview.setChangeListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                super.onStateChanged(state);
                // Pull-to-refresh works only while the header is fully expanded and is switched
                // off once it collapses; other states leave it unchanged.
                if (state == State.EXPANDED) {
                    Log.w("dkk", "==> 展开");
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
                } else if (state == State.COLLAPSED) {
                    Log.w("dkk", "==> 折叠");
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(false);
                }
            }
        });
        mBinding.weatherFragmentRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mChildScrollLisener != null) {
                    mChildScrollLisener.scrollStateChanged(newState);
                }
                // On idle the list snaps so the top row is either fully shown or fully past the
                // fade distance.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //滑动停止
                    isScroll = false;
                    //卡位置
                    int screenHeight = WeatherFragment.this.screenHeight;
                    float perc = WeatherFragment.this.perc;
                    // Below half, scroll back up: perc 0.3 with screenHeight 300 scrolls by -90.
                    // At 0.7 it scrolls forward by 90 instead. At 0 or 1 it does not move.
                    if (perc > 0 && perc < 0.5) {
                        mBinding.weatherFragmentRecyclerview.smoothScrollBy(0, -Math.round(perc * screenHeight));
                    } else if (perc >= 0.5 && perc < 1) {
                        mBinding.weatherFragmentRecyclerview.smoothScrollBy(0, Math.round((1 - perc) * screenHeight));
                    }

                } else { //滑动中
                    isScroll = true;
                }
                // The XOR is true only when the scroll state changed, so the float animation is
                // set once per change rather than on every callback.
                if (isCurrentStatus ^ isScroll) {
                    isCurrentStatus = isScroll;
                    mHomeFloatAnimManager.setAnimationEnabled(!isCurrentStatus);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // All fades and news states below depend on the host listener and the adapter;
                // without both, scrolling updates nothing.
                if (mChildScrollLisener != null && mMultiTypeAdapter != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
                    if (linearLayoutManager == null) {
                        return;
                    }
                    // updateLayout must run first so perc is current for the header and for the
                    // idle snap.
                    updateLayout(linearLayoutManager);
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A negative position means no row is laid out, so there is nothing to
                    // measure.
                    if (firstVisibleItem < 0) {
                        return;
                    }
                    if (firstVisibleItem == 0) {
                        View topView = linearLayoutManager.findViewByPosition(0);
                        if (topView == null) {
                            return;
                        }
                        // Worked example for a 1000 px top row: the fade range is 800 px and the
                        // ad-hide line is 700 px.
                        int nintyTopPercentView = (int) (topView.getHeight() * 0.8);    //底部向上透明度渐变区域
                        int thirthBottomPercentView = (int) (topView.getHeight() * 0.7);    //浮窗隐藏区域
                        int moveY = topView.getTop();
                        if (moveY < nintyTopPercentView) {
                            final float total = (float) nintyTopPercentView;
                            int offset = nintyTopPercentView + moveY;
                            // This reduces to -moveY / 800 for that row: top at -200 gives offset
                            // 600 and alpha 0.25, top at 0 gives 0, and -800 gives 1. A top lower
                            // than -800 gives a value above 1.
                            mAlpha = 1f - (float) offset / total;
                        } else {
                            mAlpha = 1f;
                        }
                        // 控制首页悬浮广告位被遮挡的时候，需要进行隐藏
                        if (moveY < -thirthBottomPercentView) {
                            // With the same 1000 px row, the floating ad hides once the row's top
                            // passes -700 and shows again above that.
                            mHomeFloatAnimManager.hideFloatAd();
                        } else {
                            mHomeFloatAnimManager.showFloatAd();
                        }
                        try {
                            // State 2 is sent while the top row is visible and state 1 once it is
                            // gone; updateBackgroudForCache drops repeats.
                            updateBackgroudForCache(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mAlpha = 1f;
                        updateBackgroudForCache(1);
                        mHomeFloatAnimManager.hideFloatAd();
                        // The first scroll past the top row also triggers the one-time floating ad
                        // load.
                        initFloatingOperate(false);
                    }
                    mChildScrollLisener.onScroll(mAlpha);

                    //底部透明度变化距离
                    int bottomTopPercentView = DensityUtils.dp2px(MainApp.getContext(), 100f);
                    // The bottom fade is based on the last visible row, and only when its holder
                    // is a WeatherComNewsItemHolder.
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    RecyclerView.ViewHolder viewHolder = view.findViewHolderForLayoutPosition(lastVisibleItem);
                    View bottomView = null;
                    if (viewHolder instanceof WeatherComNewsItemHolder) {
                        bottomView = viewHolder.itemView;
                    }
                    if (bottomView != null) {
                        float bottomY = bottomView.getTop();
                        if (bottomY <= bottomTopPercentView) {
                            // With a 300 px distance, a news row top at 150 px gives 0.5 and at 0
                            // gives 1; above the distance the value is 0.
                            mBottiomAlpha = 1f - (bottomY / bottomTopPercentView);
                        } else {
                            mBottiomAlpha = 0;
                        }
                    } else {
                        mBottiomAlpha = 0;
                    }
                    //底部背景透明度变化调用
                    mChildScrollLisener.onBottomScroll(mBottiomAlpha);
                    // The first and last visible view types drive the news visibility flags below.
                    viewType = mMultiTypeAdapter.getItemViewType(firstVisibleItem);
                    final int lastViewType = mMultiTypeAdapter.getItemViewType(lastVisibleItem);
                    // The news manager is told whether the last visible row has type 7, keyed by
                    // this page's news flag.
                    if (lastViewType == 7) {
                        NewsManager.getInstance().setNewsVisible(true, getCurrentFlag());
                    } else {
                        NewsManager.getInstance().setNewsVisible(false, getCurrentFlag());
                    }
                    // When the first visible row has type 7, the news background and title turn
                    // on, the host tab bar is hidden and permission dialogs are prepared; any
                    // other type reverses the first three.
                    if (viewType == 7) {
                        mMultiTypeAdapter.setNewsBackground(true);
                        mChildScrollLisener.onNewsTitleVisible(true);
                        MainPlugin.INSTANCE.onTabVisibility(false);
                        PermissionDialogManager.getInstance().prepareDialogs(getActivity());
                    } else {
                        mMultiTypeAdapter.setNewsBackground(false);
                        mChildScrollLisener.onNewsTitleVisible(false);
                        MainPlugin.INSTANCE.onTabVisibility(true);
                    }
                    // The adapter may have no tab status object, so the update is skipped when it
                    // returns null.
                    if (mMultiTypeAdapter.getCurrentTabStatus() != null) {
                        mMultiTypeAdapter.getCurrentTabStatus().updateStatus(viewType == 7 ? true : false);
                    }


                    int position = linearLayoutManager.findLastVisibleItemPosition();
                    if (position >= 0 && position < mMultiTypeAdapter.getItemCount()) {
                        int viewType2 = mMultiTypeAdapter.getItemViewType(position);
                        // Type 5 in either the first or the last visible row opens the home ad
                        // page, which may happen on every scroll callback while such a row is on
                        // screen.
                        if (viewType == 5 || viewType2 == 5) {
                            LogUtils.w("balala", TAG + "->onScrolled()->首页生活建议,这里触发请求热启动开屏广告，position:" + firstVisibleItem);
                            AqiNavigator.openHomeAdPage(getActivity());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The injector fills mPresenter for this fragment; the permission helper is created right
        // after.
        FragmentComponentBuilder.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build().inject(this);
        mRxPermissions = new RxPermissionHelper(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onTimeTick(long millis) {

    }

    @Override
    public void onTimeFinish() {
        // A timer tick does nothing without a context, without network or while the app is in the
        // background; the next repeat tries again.
        if (null == mContext) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        //后台不去更新天气数据
        if (MainApp.sBackgroudStatus) {
            return;
        }
        if (mPresenter != null && mWeatherCity != null) {
            LogUtils.w("dkk", "定时请求天气数据 详细地址 = " + mWeatherCity.getDetailAddress());
            autoRefresh();
        }
    }

    /**
     * Used by the host to resume the repeating refresh for this page.
     */
    public void startTimer() {
        if (mTimeHelper != null) {
            mTimeHelper.setTimerListener(this);
            mTimeHelper.startRepeatTimer();
        }
    }

    /**
     * reset stops the countdown; onPause and onDestroy call it too.
     */
    public void stopTimer() {
        if (mTimeHelper != null) {
            mTimeHelper.reset();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View getBindView(LayoutInflater inflater, ViewGroup container) {
        // The binding is created here and kept in mBinding; all view access in this class goes
        // through it.
        mBinding = ZxWeatherFragmentLayoutBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The error-view helper and the EventBus subscription are set up after the base class has
        // inflated the binding; onDestroy unregisters the subscription.
        View bindView = super.onCreateView(inflater, container, savedInstanceState);
        mUnNetworkHelper = new StatusViewController(mContext, mBinding.commNetworkErrorview);
        mUnNetworkHelper.setRetryListener(this);
        EventBus.getDefault().register(this);
        return bindView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The float animation manager wraps the floating ad layout from the binding.
        mHomeFloatAnimManager = new FloatAdAnimManager(mBinding.weatherFloatingLlyt);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentState = true;
        // The timer restarts only for the current page; with no host listener isCurrentFragment
        // returns true.
        if (mTimeHelper != null && isCurrentFragment()) {
            mTimeHelper.startRepeatTimer();
        }

        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.startBanner(getAreaCode());
        }
        // 修复上次激励视频没有关闭完成，热启动时只看得到二楼，可见时关闭二楼
        fixTwoLevelClose();

        // Runs last so the tips view is hidden each time the page comes back.
        showEnvironmentHint();
    }

    /**
     * 环境更改提示
     */
    private void showEnvironmentHint() {
        mBinding.weatherFragmentTips.setVisibility(View.GONE);
    }

    /**
     * 修复二楼未关闭
     */
    private void fixTwoLevelClose() {
        // Closes the second-floor header if it is still open when the page resumes.
        if (mBinding.twoLevelHeader != null) {
            mBinding.twoLevelHeader.finishTwoLevel();
            LogUtils.w("twoLevel", TAG + "->onScrolled()->防止上次激励视频没有关闭完成，热启动时只看得到二楼，可见时关闭二楼");
        }
    }

    @Override
    public void onFloorComplete(int type) {
        LogUtils.w("twoLevel", TAG + "->onFloorComplete()->enter");
        if (mBinding != null) {
            // The close waits 3000 ms when FloorCloseDelay asks for it and runs at once otherwise.
            long delay = FloorCloseDelay.shouldDelay() ? 3000L : 0L;
            MainApp.postDelay(() -> {
                TwoLevelHeader twoLevelHeader = mBinding.twoLevelHeader;
                if (twoLevelHeader != null) {
                    twoLevelHeader.finishTwoLevel();
                    LogUtils.w("twoLevel", TAG + "->onScrolled()->关闭二楼");
                }
                FrameLayout secondFloor = mBinding.secondFloor;
                // The second-floor container is emptied and hidden only when it holds any child
                // views.
                if (secondFloor != null && secondFloor.getChildCount() > 0) {
                    mBinding.secondFloor.removeAllViews();
                    mBinding.secondFloor.setVisibility(View.GONE);
                }
            }, delay);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        mFragmentState = false;
        if (mBinding.commNetworkErrorview.getVisibility() == View.VISIBLE) {
            // Records the end of an error-page view when the network error view is still visible
            // as the page stops.
            ErrorPageStatisticUtil.errorShowPageEnd("home_page", "neterror");
        }
    }

    @Override
    public void forceUpdate() {
        // The base class's enableLazyFetch decides whether this forced refresh is skipped.
        if (enableLazyFetch()) {
            return;
        }
        LogUtils.d("dkk", "强制刷新....");
        autoRefresh();
    }

    public void forceUpdateForNetwork() {
        // Same as forceUpdate but gated by enableLazyFetchForNetwork; reached when updateNetwork
        // is called with msgCode true and the network is up.
        if (enableLazyFetchForNetwork()) {
            return;
        }
        LogUtils.d("dkk", "网络切换强制刷新....");
        autoRefresh();
    }

    public int getLivingItemPosition() {
        // Returns the index of the first LivingItemBean in mDataList, or -1 when there is none or
        // the list is empty.
        int position = -1;
        int i = 0;
        int count = mDataList.size();
        while (i < count) {
            CommItemBean bean = mDataList.get(i);
            if (bean instanceof LivingItemBean) {
                position = i;
                break;
            } else {
                i++;
            }
        }
        return position;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void lazyFetchData() {
        LogUtils.d("dkk", hashCode() + " lazyFetchData ==>>> 请求数据...");
        LogUtils.d("dkk", "isCurrent = " + isCurrentFragment());
        if (mChildScrollLisener != null) {
            // With the switch on, the video list is fetched from the presenter (arguments 1 and
            // 5); with it off, the cached list is read instead.
            if (SwitchHolder.getInstance().isEnabled()) { //如果开关打开，调用接口
                // With the switch on, initPre runs here only if it has not run yet, before the
                // video list is requested.
                if (mMultiTypeAdapter == null) {
                    initPre();
                }
                if (mWeatherCity != null && mPresenter != null) {
                    mPresenter.requestVideoData(mWeatherCity.getAreaCode(), 1, 5);  //请求视频列表
                }
            } else {
                if (mWeatherCity != null && mPresenter != null) {
                    mPresenter.readCacheWeatherVideoList(mWeatherCity.getAreaCode()); //读取缓存视频列表
                }
            }

            if (mWeatherCity != null && mPresenter != null) {
                //预加载缓存数据
                mPresenter.initCacheData(mWeatherCity.getAreaCode(), mWeatherCity.getDistrict());
            }
        }
        // Runs even without a host listener, so every lazy fetch ends with a refresh.
        autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the timer, voice playback and this city's banner; onResume restarts the
        // timer and the banner.
        if (mTimeHelper != null) {
            mTimeHelper.reset();
        }
        stopVoice();
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.stopBanner(getAreaCode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTimeHelper != null) {
            mTimeHelper.reset();
        }
        if (mMultiTypeAdapter != null) {
            // Lets the adapter release what it holds once the fragment is destroyed.
            mMultiTypeAdapter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A living dialog that is still open is dismissed so it does not outlive the view.
        if (mLivingDialog != null) {
            if (mLivingDialog.isShowing()) {
                mLivingDialog.dismiss();
            }
        }
        if (null != mBinding) {
            // The floating ad layout is hidden when the view goes away.
            mBinding.weatherFloatingLlyt.setVisibility(View.GONE);
        }
    }

    public void autoRefresh() {
        // Marks this refresh as automatic and resets curAnimState to 0 so the next scroll sends
        // its background state again.
        mAutoRefresh = true;
        curAnimState = 0;
        if (null != mChildScrollLisener) {
            mChildScrollLisener.onAutoRefresh(2);
        }
        // While the "zx_permsssion_cold" preference is false, a position city tries location
        // first; when it is true the preference is cleared and data is requested directly.
        boolean firstSettingPermission = PreferenceHelper.getInstance().getBoolean("zx_permsssion_cold", false);
        if (!firstSettingPermission && mWeatherCity != null && mWeatherCity.isPositionCity()) {
            LogUtils.d("dkk", "自动刷新-启动定位城市....");
            // With location granted, location starts unless it is already running, the listener
            // gets state 1 and the method returns; data then comes through mLocationListener.
            // Without the helper or the permission, it falls through to requestData.
            if (mLocationHelper != null && mLocationHelper.isGrantedLocation(this)) {
                if (!mLocationHelper.isLocationRunning()) {
                    mLocationHelper.startLocation();
                }
                if (null != mChildScrollLisener) {
                    mChildScrollLisener.onAutoRefresh(1);
                }
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean("zx_permsssion_cold", false);
            LogUtils.d("dkk", "自动刷新城市....");
        }
        // Preloads the robot for this area code before the data requests go out.
        ServiceHub2.getInstance().preloadRobot(mContext, getAreaCode());
        requestData();
    }

    public void locationRefresh() {
        // Requests data for the stored city without a new location attempt.
        LogUtils.i("dkk", "定位成功后，刷新城市....");
        requestData();
    }

    private void userRefresh() {
        // Pull-to-refresh works like autoRefresh but leaves mAutoRefresh false, restarts location
        // even if it is already running, and sends no onAutoRefresh states.
        mAutoRefresh = false;
        curAnimState = 0;
        boolean firstSettingPermission = PreferenceHelper.getInstance().getBoolean("zx_permsssion_cold", false);
        if (!firstSettingPermission && mWeatherCity.isPositionCity()) {
            LogUtils.d("dkk", "手动刷新-启动定位城市....");
            if (mLocationHelper != null && mLocationHelper.isGrantedLocation(this)) {
                mLocationHelper.startLocation();
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean("zx_permsssion_cold", false);
            LogUtils.i("dkk", "手动刷新城市....");
        }
        ServiceHub2.getInstance().preloadRobot(mContext, getAreaCode());
        requestData();
    }

    public void refreshData() {
        // Re-enables pull-to-refresh before forcing the update, in case it was disabled by no
        // network or by a type-7 first row.
        if (mBinding.weatherFragmentRefreshlayout != null) {
            mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
        }
        forceUpdate();
    }

    @Override
    public void retry() {
        // The retry button of the error view re-enables pull-to-refresh and forces a new load.
        if (mBinding != null) {
            mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
        }
        forceUpdate();
    }

    private void requestData() {
        // Without a city or a presenter nothing is sent and the finished flags keep their old
        // values.
        if (mWeatherCity == null || mPresenter == null) {
            return;
        }

        // Both flags are cleared before the two requests go out, so updateBackground waits until
        // both new answers have arrived.
        realTimeFinish = false;
        weatherDataFinish = false;
        requestWeatherData();
        requestRealTimeData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("dkk", "手动下拉刷新-请求数据...");
        userRefresh();
    }

    private void requestWeatherData() {
        // The district is read before the null checks, so this method expects mWeatherCity to be
        // set, as requestData makes sure.
        LogUtils.i("dkk", "请求天气数据...:" + mWeatherCity.getDistrict());
        if (mPresenter != null) {
            if (mWeatherCity != null) {
                mPresenter.requestWeatherData(mWeatherCity, KEYS_OTHER);
            }
        }
    }

    @Override
    public void onResponseData(List<CommItemBean> dataList, boolean isSuccess) {
        LogUtils.d("dkk", "onResponseData:" + isSuccess + "   city:" + getCityName());
        // An empty or null result still ends the refresh: it updates the network state, closes the
        // header with the success flag and reports the weather as refreshed, but keeps the old
        // list.
        if (dataList == null || dataList.isEmpty()) {
            if (null != mChildScrollLisener && mAutoRefresh) {
                mChildScrollLisener.onAutoRefresh(1);
            }
            complete();
            if (null != mBinding) {
                mBinding.weatherFragmentRefreshlayout.finishRefresh(isSuccess);
            }
            weatherDataFinish = true;
            if (null != mChildScrollLisener) {
                mChildScrollLisener.onWeatherRefresh(true);
            }
            return;
        }
        // The guide check runs once, on the first non-empty result, and only while the guide is
        // not finished.
        if (null != mOnNewGuideListener && !firstWeatherDataComplete && !ServiceHub2.getInstance().isGuideFinished()) {
            firstWeatherDataComplete = true;
            mOnNewGuideListener.onCheckGuide(isSuccess);
        }
        if (mTimeHelper != null) {
            // A fresh result restarts the repeating timer so the next automatic refresh counts
            // from now.
            mTimeHelper.restartRepeatTimer();
        }
        // The new list replaces the field and the adapter's data; the old list is no longer used.
        mDataList = dataList;
        mMultiTypeAdapter.replace(mDataList);
        // The first-row bean provides the real-time data and the two-day list that the voice and
        // the notification code use.
        HomeItemBean homeItemBean = mMultiTypeAdapter.getHomeItemBean();
        if (homeItemBean != null) {
            mRealTimeBean = homeItemBean.realTime;
            mDays2List = homeItemBean.day2List;
        }
        // The first entry of the two-day list is sent to the main plugin as today's weather for
        // this area.
        if (null != mWeatherCity && mDays2List != null && !mDays2List.isEmpty()) {
            MainPlugin.INSTANCE.refreshTodayWeather(mWeatherCity.getAreaCode(), mDays2List.get(0));
        }
        if (isSuccess && null != mWeatherCity && mWeatherCity.isPositionCity()) {
            //更新分钟降雨缓存
            CityStore.saveMinutelyDescription(mWeatherCity.getAreaCode(), "");
            // Overwrites the cached minutely description, then asks for minutely rain with the
            // flag true; the alarm event path sends false.
            mPresenter.requestMinutelyRain(mWeatherCity.getAreaCode(), CoordinateUtils.getLongitude(), CoordinateUtils.getLatitude(), true);
        }
        // Builds the voice data without playing it and without a toast; it returns early if the
        // entity already exists.
        assembleVoiceEntity(false, false);
        if (null != mChildScrollLisener) {
            if (mAutoRefresh) {
                mChildScrollLisener.onAutoRefresh(1);
            }
            // Title tips and the weather-refresh state reach the listener 500 ms later; the
            // refresh counts as latest only when the first-row bean came from the network.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChildScrollLisener.onUpateTitleTips(isSuccess);
                    //只有最新天气数据是网络返回的才更新数据
                    boolean isLatest = homeItemBean != null ? homeItemBean.isNetData : false;
                    mChildScrollLisener.onWeatherRefresh(isLatest);
                }
            }, 500L);
        }
        LogUtils.d("dkk", "数据刷新完成.....");
        LogUtils.d("dkk", "----- weatherfragment 数据请求成功 执行通知动画#################");
        weatherDataFinish = true;
        // This half is marked finished first, so the background update runs only if the real-time
        // half has already arrived.
        updateBackground(2);
        complete();
        SmartRefreshLayout refreshLayout = mBinding.weatherFragmentRefreshlayout;
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(isSuccess);
        }
    }

    private void assembleVoiceEntity(boolean isAutoPlay, boolean showToast) {
        // 只有完成判断完存储权限问题，才做语音数据下载
        if (!StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            LogUtils.d("ztx", "没有存储权限，不能下载语音文件信息，请检查存储权限是否开启");
            return;
        }

        // An existing entity is reused: with auto-play it toggles playback, otherwise nothing
        // happens.
        if (mSpeechAudioEntity != null) {
            if (isAutoPlay) {
                startPlayVoice();
            }
            return;
        }

        if (mWeatherCity == null) {
            LogUtils.d("ztx", "当前城市天气数据为空,不能下载语音文件信息");
            return;
        }

        // Voice audio is built from the city and the two-day list, so an empty list stops here
        // without a request.
        if (null == mDays2List || mDays2List.isEmpty()) {
            LogUtils.d("ztx", "当前城市今、明两天天气数据为空,不能下载语音文件信息");
            return;
        }

        if (showToast) {
            ToastUtils.setToastStrShort("开始下载语音文件");
        }

        // The audio is created asynchronously; the callback stores the merged URL and sentence
        // URLs as the entity and, with auto-play, starts playback.
        SpeechAudioManager.getInstance().createAudio(mWeatherCity, mDays2List, new SpeechAudioManager.CallBack() {
            @Override
            public void responseUrls(String mergeUrl, List<String> sentenceUrls) {
                SpeechAudioEntity entity = new SpeechAudioEntity();
                entity.setMergeUrl(mergeUrl);
                entity.setSpeechContentUrls(sentenceUrls);
                updateAudioUrls(entity);
                if (isAutoPlay) {
                    startPlayVoice();
                }
            }
        });
    }

    /**
     * 播放语音，已在播报中则停止播报
     */
    private void startPlayVoice() {
        // Acts as a toggle: if stopVoice reports that audio was playing, playback stops and
        // nothing new starts; otherwise the entity is played.
        if (mSpeechAudioEntity == null) {
            return;
        }
        if (mPresenter != null) {
            if (stopVoice()) {
                LogUtils.w(TAG, TAG + "->语音播报已经在播报中则停止播报");
                return;
            }
            playVoice(mSpeechAudioEntity);
        }
    }

    /**
     * 检测存储权限，存在，播放，不存在，申请权限去播放
     */
    public void checkStorageAndPlayVoice() {
        // The voice permission dialog comes first; on approval the audio is built if needed, a
        // toast is shown and playback starts.
        PermissionDialogManager.getInstance().requestVoicePermission(getActivity(), new PermissionDialogManager.PermissionCallback() {
            @Override
            public void onPermissionAllowed() {
                assembleVoiceEntity(true, true);
            }
        });
    }

    private void complete() {
        // Without a connection the page goes through updateNetwork's offline branch and shows a
        // toast.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            updateNetwork(false, false);
            ToastHelper.showShortToastCenter(mContext.getResources().getString(R.string.comm_network_error_tips));
        } else {
            // msgCode is false here, so updateNetwork does not start another refresh from within a
            // refresh.
            updateNetwork(false, true);
            if (null != mBinding.weatherFragmentRefreshlayout) {
                // Pull-to-refresh is turned back on unless the first visible row has type 7.
                if (viewType != 7) {
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
                } else {
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(false);
                }
            }
        }
    }

    /**
     * Without a host listener every page counts as current, so the timer still runs in onResume.
     */
    private boolean isCurrentFragment() {
        if (mChildScrollLisener != null) {
            return mChildScrollLisener.isCurFragment(this);
        } else {
            return true;
        }
    }

    private void updateBackground(int animState) {
        // Needs real-time data and both finished flags; whichever half arrives second triggers the
        // listener updates.
        if (mRealTimeBean == null) {
            return;
        }
        // updateBackground is called from onResponseData and initRealTimeData: the background
        // updates once both halves are marked finished.
        if (realTimeFinish && weatherDataFinish) {
            LogUtils.d("dkk", "----- weatherfragment 天气数据请求成功后更新动画： entity.skycon " + mRealTimeBean.skycon);
            if (mChildScrollLisener != null) {
                mChildScrollLisener.onUpdateRealTime(mRealTimeBean);
                mChildScrollLisener.onUpdateBackgroundAnim(false, animState);
            }
        }
    }

    private void updateBackgroudForCache(int curAnimState) {
        // Only a change of state reaches the listener; the new state is stored even when real-time
        // data is still missing.
        if (this.curAnimState == curAnimState) {
            return;
        }
        this.curAnimState = curAnimState;
        LogUtils.i("dkk", "----- weatherfragment 天气页面上下滑动-使用缓存动画开启或关闭 curAnimState = " + this.curAnimState);
        if (mRealTimeBean == null) {
            return;
        }
        if (mChildScrollLisener != null) {
            mChildScrollLisener.onUpdateBackgroundAnim(true, curAnimState);
        }
    }

    @Override
    public void playVoice(@NonNull SpeechAudioEntity speechAudioEntity) {
        // Playback needs the home row holder, because the voice animation helper comes from it.
        if (null == mMultiTypeAdapter) {
            return;
        }

        HomeItemHolder homeItemHolder = mMultiTypeAdapter.getHomeItemHolder();
        if (homeItemHolder != null) {
            try {
                // The holder's animation helper is stored so mediaVoicePlayListener can show and
                // hide the animation while the audio plays.
                mLottieHelper = homeItemHolder.getVoiceLottieHelper();
                if (mSpeechAudioEntity == null) {
                    LogUtils.w(TAG, TAG + "->playVoice()->voiceUrl为空");
                } else {
                    LogUtils.w(TAG, TAG + "->playVoice()->voiceUr不为空，url为：" + mSpeechAudioEntity.getMergeUrl());
                }
                // The entity passed in is what plays; any exception from playback is caught and
                // printed.
                SpeechAudioManager.getInstance().play(mContext, speechAudioEntity, mediaVoicePlayListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止播放语音
     *
     * @return true 表示语音正在播报中
     */
    @Override
    public boolean stopVoice() {
        LogUtils.w(TAG, TAG + "->stopVoice()->1111");
        // Returns whether audio was playing, which startPlayVoice uses to decide between stopping
        // and starting.
        return SpeechAudioManager.getInstance().stop(mediaVoicePlayListener);
    }

    @Override
    public void updateAudioUrls(SpeechAudioEntity entity) {
        // A null entity is ignored, so the stored entity is not lost.
        if (entity != null) {
            this.mSpeechAudioEntity = entity;
        }
    }

    /**
     * 语音播报监听，控制语音动画的显示和隐藏
     */
    public VoiceLottieHelper mLottieHelper = null;
    /**
     * Drives the voice animation from player events: on prepare it shows the animation and hides
     * the icon; on completion or stop it does the reverse.
     */
    public MediaVoicePlayListener mediaVoicePlayListener = new MediaVoicePlayListener() {
        @Override
        public void onVoicePrepared(MediaPlayer mp) {
            // Skipped when no helper is set or the animation is already playing, so a second
            // prepare does not restart it.
            if (mLottieHelper == null || mLottieHelper.isPlaying()) {
                return;
            }
            String voiceText = VoiceInfo.getVoiceText();
            String voiceUrl = VoiceInfo.getVoiceUrl();
            //显示语音动画
            mLottieHelper.setLottieVisibility(View.VISIBLE);
            mLottieHelper.setIconVisibility(View.GONE);
            mLottieHelper.setAnimationUrl(voiceUrl);
            mLottieHelper.play(MainApp.getContext(), null, voiceText);
        }


        @Override
        public void onVoiceCompletion(MediaPlayer mp) {
            if (mLottieHelper == null) {
                return;
            }
            //停止动画、隐藏动画、显示小喇叭
            mLottieHelper.stopPlaying();
            mLottieHelper.setLottieVisibility(View.GONE);
            mLottieHelper.setIconVisibility(View.VISIBLE);
        }

        @Override
        public void onStopIsPlayingBackMusic(MediaPlayer mediaPlayer) {
            // A stop only hides the animation when it is playing; completion hides it either way.
            if (mLottieHelper == null || !mLottieHelper.isPlaying()) {
                return;
            }
            //停止动画、隐藏动画、显示小喇叭
            mLottieHelper.stopPlaying();
            mLottieHelper.setLottieVisibility(View.GONE);
            mLottieHelper.setIconVisibility(View.VISIBLE);
        }
    };

    public String getAreaCode() {
        // Returns an empty area code when no city is set.
        String areaCode = "";
        if (null != mWeatherCity) {
            areaCode = mWeatherCity.getAreaCode();
        }
        return areaCode;
    }

    private String getCurrentFlag() {
        // The area code makes this flag unique per city page; the adapter, the news manager and
        // the news delegate all receive it.
        return "news_home_main_" + getAreaCode();
    }

    public void updateWeatherData() {
        // Returns quietly until the city, the presenter and the adapter exist.
        if (mWeatherCity == null || mPresenter == null || mMultiTypeAdapter == null) {
            LogUtils.i("dkk", "日期发生变更更新..." + (mWeatherCity != null ? mWeatherCity.getCity() : ""));
            return;
        }
        String areaCode = mWeatherCity.getAreaCode();
        // The 16-day row is rebuilt from the presenter's cache without a network request and
        // pushed into the adapter.
        Days16ItemBean days16ItemBean = mPresenter.refreshCacheDays16(areaCode);
        if (days16ItemBean != null) {
            mMultiTypeAdapter.updateItemBeanData(days16ItemBean);
        }
    }

    public boolean enableBgAnim() {
        if (mBinding == null) {
            return false;
        }
        // True only while the first row is visible in the list.
        return mBinding.weatherFragmentRecyclerview.isVisibleItem(0);
    }

    public void setOnChildScrollLisener(FloatView listener) {
        // The host must call this before setup and scrolling to get fades and refresh states;
        // without it most listener updates are skipped.
        mChildScrollLisener = listener;
    }

    public void setOnNewGuideListener(OnNewGuideListener mOnNewGuideListener) {
        this.mOnNewGuideListener = mOnNewGuideListener;
    }

    @Override
    public void showWeatherForecastBanner(List<WeatherVideoBean> list) {
        // Video lists are dropped when there is no view or no list data yet.
        if (list == null || null == mBinding) {
            return;
        }
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            CommItemBean itemBean = mDataList.get(i);
            // Only the first row with view type 41 gets the videos; the loop stops after updating
            // it.
            if (itemBean != null && itemBean.getViewType() == 41) {
                WeatherVideoBannerItemBean weatherForecastBanner = (WeatherVideoBannerItemBean) itemBean;
                weatherForecastBanner.setWeatherVideoLists(list);
                weatherForecastBanner.setAreaCode(getAreaCode());
                int finalI = i;
                // The row change is posted to the UI thread, so this method can be called from a
                // background thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMultiTypeAdapter.notifyItemChanged(finalI);
                    }
                });
                break;
            }
        }
    }


    /**
     * 请求实时天气数据
     */
    public void requestRealTimeData() {
        // Sends the real-time request only when both the presenter and the city are set.
        if (mPresenter != null && mWeatherCity != null) {
            mPresenter.requestRealTimeData(mWeatherCity, KEYS_REALTIME);
        }
    }

    /**
     * 实时天气数据
     *
     * @param bean 实时天气数据
     */
    @Override
    public void initRealTimeData(RealTimeWeatherBean bean) {
        // A null bean changes nothing.
        if (bean == null) {
            return;
        }
        mRealTimeBean = bean;
        // Both bus messages go out before the adapter check, so they are posted even before the
        // list exists; the notification message is sent only for the default city.
        MessageBus.getDefault().post("msg_update_realtimebean", mRealTimeBean);
        if (null != mWeatherCity && mWeatherCity.isDefaultCity()) {
            MessageBus.getDefault().post("msg_update_notification", mRealTimeBean);
        }
        // realTimeFinish is set only once the adapter exists, so a result that arrives before the
        // list is built does not count toward the background update.
        if (mMultiTypeAdapter == null) {
            return;
        }
        realTimeFinish = true;
        // the half that arrives last shows the sky's background
        updateBackground(2);
        // Without a first-row bean the real-time data is stored only in mRealTimeBean; otherwise
        // it is written into the bean and row 0 is refreshed with the RealTime payload.
        HomeItemBean homeItemBean = mMultiTypeAdapter.getHomeItemBean();
        LogUtils.d("dkk", "=====>> 更新实时数据 homeItemBean " + homeItemBean);
        if (homeItemBean == null) {
            LogUtils.d("dkk", "=====>> 更新实时数据 homeItemBean 为 <<=====");
            return;
        }
        homeItemBean.realTime = mRealTimeBean;
        mMultiTypeAdapter.notifyItemChanged(0, MultiTypeAdapter.ItemType.RealTime);
        LogUtils.d("dkk", "实时数据请求完成.....");
        LogUtils.d("dkk", "----- weatherfragment 实时请求成功 执行通知动画#################");
        if (null == mBinding) {
            isCurrentFragment();
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.weatherFragmentRecyclerview.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The first visible position is checked only to log whether the updated top row is on
        // screen.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == 0) {
            LogUtils.i("dkk", "=== HomeItem 可见 更新 ===");
            isCurrentFragment();
        } else {
            LogUtils.i("dkk", "--- HomeItem 不可见 无需更新 ---");
        }
    }

    /**
     * 是否是默认城市
     *
     * @return true 为默认城市
     */
    public boolean isDefaultCity() {
        // Returns false when no city is set.
        if (mWeatherCity != null) {
            return mWeatherCity.isDefaultCity();
        }
        return false;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void isShowNews(HomeIsShowInfoEvent event) {
        // Refreshes the adapter's news row when the show-news event arrives.
        mMultiTypeAdapter.notifyNewsItem();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void requestMinutelyRainonEvent(AlarmEvent event) {
        Log.d("alarm_receive", "闹铃响了, refershIcononEvent~~");
        // Alarm events are ignored while the fragment is stopped.
        if (!mFragmentState) {
            return;
        }
        // Only a position city asks for minutely rain here, with the flag false.
        if (mWeatherCity != null && mPresenter != null && mWeatherCity.isPositionCity()) {
            LogUtils.i("dkk", "请求常驻通知栏分钟级降雨样式");
            mPresenter.requestMinutelyRain(mWeatherCity.getAreaCode(), CoordinateUtils.getLongitude(), CoordinateUtils.getLatitude(), false);
        }
    }

    @Override
    public void updateLocationFailure() {
        LogUtils.d("dkk", "下拉刷新-定位失败-areaCode 获取异常");
        // A failed location still loads data for the stored city.
        requestData();
    }

    @Override
    public void updateLocationSuccess(AttentionCityEntity locationCity) {
        LogUtils.i("dkk", "下拉刷新定位城市成功 locationCity = " + locationCity);
        if (locationCity == null) {
            return;
        }
        // The located city goes to the host listener; a null city is dropped.
        if (mChildScrollLisener != null) {
            mChildScrollLisener.updateLocationSuccess(locationCity);
        }
    }

    /**
     * 更新天气网络连接提示状态
     *
     * @param msgCode 有网络时是否刷新数据
     * @param result  是否有网络
     */
    @Override
    public void updateNetwork(boolean msgCode, boolean result) {
        // Without a city the error view is hidden and nothing else changes.
        if (mBinding.commNetworkErrorview == null) {
            return;
        }
        if (mWeatherCity == null) {
            mBinding.commNetworkErrorview.setCurViewGone();
            return;
        }

        // Online, the error view is hidden and pull-to-refresh is enabled; msgCode true also
        // forces a network refresh.
        if (result) {
            //有网络
            mBinding.commNetworkErrorview.setCurViewGone();
            updateNetworkUI();
            if (msgCode) {
                //刷新数据
                forceUpdateForNetwork();
            }
        } else {
            // Offline with cached data for this area, the page stays usable; otherwise the error
            // view shows and pull-to-refresh is disabled.
            if (VoiceInfo.isCached(mWeatherCity.getAreaCode())) {
                updateNetworkUI();
                mBinding.commNetworkErrorview.setCurViewGone();
            } else {
                updateNoNetworkUI();
                mBinding.commNetworkErrorview.showErrorView();
            }
        }
    }

    public void updateNetworkUI() {
        mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
    }

    public void updateNoNetworkUI() {
        mBinding.weatherFragmentRefreshlayout.setEnableRefresh(false);
    }


    /**
     * 根据首项位置计算头部渐变比例
     *
     * @param layoutManager
     */
    private void updateLayout(LinearLayoutManager layoutManager) {
        // No laid-out row leaves perc unchanged.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem < 0) {
            return;
        }
        if (firstVisibleItem == 0) {
            View topView = layoutManager.findViewByPosition(0);
            if (topView == null) {
                return;
            }
            int topY = topView.getTop();
            int bottomHeight = screenHeight;
            if (topY < bottomHeight) {
                // This equals -topY / screenHeight: with 300, a top at -90 gives 0.3 and a top at
                // 0 gives 0. A top below the line gives a negative value.
                perc = 1 - (float) (topY + bottomHeight) / (float) bottomHeight;
            } else {
                perc = 1;
            }
        } else {
            // Any first row other than row 0 means the header is fully past the fade distance.
            perc = 1;
        }
        if (perc >= 1) {
            perc = 1;
        }
        // The home row holder receives perc to adjust its layout when it exists.
        if (mMultiTypeAdapter != null && mMultiTypeAdapter.getHomeItemHolder() != null) {
            mMultiTypeAdapter.getHomeItemHolder().updateLayout(perc);
        }
    }

    public float getAlpha() {
        return mAlpha;
    }

    public float getBottomAlpha() {
        return mBottiomAlpha;
    }

    /**
     * 获取城市名称
     */
    private String getCityName() {
        // Without a city a fixed placeholder name is returned; a detail address, when present,
        // follows the city name after a space.
        if (mWeatherCity == null) {
            return "未知";
        } else {
            if (!TextUtils.isEmpty(mWeatherCity.getDetailAddress())) {
                return mWeatherCity.getCityName() + " " + mWeatherCity.getDetailAddress();
            } else {
                return mWeatherCity.getCityName();
            }
        }
    }

    /**
     * 实时天气数据
     *
     * @return 实时天气数据
     */
    public RealTimeWeatherBean getCurrentRealTimeBean() {
        return mRealTimeBean;
    }

    public int getBackgroundResource() {
        if (mRealTimeBean != null) {
            // The background comes from the sky condition and the night flag; without real-time
            // data a fixed day resource is used.
            return AirQualityUtils.getBackgroundResource(mRealTimeBean.skycon, mRealTimeBean.isNight);
        } else {
            return R.mipmap.jk_details_clear_day;
        }
    }

    /**
     * 重置页面
     */
    public void reset() {
        // Refreshes the visible news rows, then resets the list's scroll position.
        updateNewsItemHolder();
        if (null != mBinding) {
            mBinding.weatherFragmentRecyclerview.reset();
        }
    }

    /**
     * 刷新新闻Item数据
     */
    public void updateNewsItemHolder() {
        if (null == mMultiTypeAdapter) {
            return;
        }
        if (null == mBinding) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.weatherFragmentRecyclerview.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // Worked example: first 2 and last 5 refresh 4 rows with the News payload; when both are
        // equal only that one row is refreshed.
        if (firstVisibleItemPosition == lastVisibleItemPosition) {
            mMultiTypeAdapter.notifyItemChanged(firstVisibleItemPosition, MultiTypeAdapter.ItemType.News);
        } else {
            mMultiTypeAdapter.notifyItemRangeChanged(firstVisibleItemPosition, lastVisibleItemPosition - firstVisibleItemPosition + 1, MultiTypeAdapter.ItemType.News);
        }
    }

    /**
     * 刷新可视区域Item数据
     */
    public void updateVisibleItem(){
        if (null == mBinding) {
            return;
        }
        if (null == mBinding) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.weatherFragmentRecyclerview.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // 可视区域刷新一遍广告
        LogUtils.i("dkk", "updateVisibleAd firstPosition = " + firstVisibleItemPosition);
        LogUtils.i("dkk", "updateVisibleAd lastPosition - firstPosition = " + (lastVisibleItemPosition - firstVisibleItemPosition));
        // Refreshes the visible rows with the Ad payload, counted the same way as the news rows.
        if (firstVisibleItemPosition == lastVisibleItemPosition) {
            mMultiTypeAdapter.notifyItemChanged(firstVisibleItemPosition, MultiTypeAdapter.ItemType.Ad);
        } else {
            mMultiTypeAdapter.notifyItemRangeChanged(firstVisibleItemPosition, lastVisibleItemPosition - firstVisibleItemPosition + 1, MultiTypeAdapter.ItemType.Ad);
        }
        // The once-only guard is cleared so the floating ad can load again when the manager asks
        // for it.
        isFirstRequestFloatAd = true;
        //没有显示则重新请求
        if (mHomeFloatAnimManager.shouldRequestAd()) {
            initFloatingOperate(true);
        }
    }

    /**
     * 开启自动轮播
     */
    public void requestStartHomeLoop() {
        Log.d(TAG, TAG + "->requestStartHomeLoop()");
        // The carousel starts only when the adapter has a home row holder.
        if (mMultiTypeAdapter != null && mMultiTypeAdapter.getHomeItemHolder() != null) {
            Log.d(TAG, TAG + "->requestStartHomeLoop()->进入");
            mMultiTypeAdapter.getHomeItemHolder().requestStartHomeLoop();
        }
    }

    /**
     * 停止自动轮播
     */
    public void stopHomeLoop() {
        Log.d(TAG, TAG + "->stopHomeLoop()");
        if (mMultiTypeAdapter != null && mMultiTypeAdapter.getHomeItemHolder() != null) {
            Log.d(TAG, TAG + "->stopHomeLoop()->进入");
            mMultiTypeAdapter.getHomeItemHolder().stopHomeLoop();
        }
    }


    /**
     * 滚到顶部
     */
    public void scrollToTop(boolean refreshData) {
        if (null != mBinding) {
            mBinding.weatherFragmentRecyclerview.reset();
        }
        // Sets the inherited lazy-fetch flags before starting an automatic refresh from the top.
        if (refreshData) {
            hasFetchData = true;
            forceUpdate = false;
            autoRefresh();
        }
    }

    public void setIsNewsCollapsed(boolean isCollapsed) {
        DelayedTaskHelper.post(new Runnable() {
            @Override
            public void run() {
                // The last row is refreshed with the collapsed or expanded payload; the update is
                // posted so it runs after the current call returns.
                mMultiTypeAdapter.notifyItemChanged(mDataList.size() - 1, isCollapsed ? MultiTypeAdapter.ItemType.NewsCollapsed : MultiTypeAdapter.ItemType.NewsExpanded);
            }
        });
    }

    public NewsServerDelegate getNewsServerDelegate() {
        // ARouter is asked once; the result, even null, is kept and a null is looked up again on
        // the next call.
        if (newsServerDelegate == null) {
            newsServerDelegate = ARouter.getInstance().navigation(NewsServerDelegate.class);
        }
        return newsServerDelegate;
    }

    /**
     * 请求分钟降雨回调
     *
     * @param entity 分钟降雨
     */
    @Override
    public void showMinutelyRain(WaterEntity entity) {
        // Minutely rain is applied only when there is an entity, a city, a view and list data,
        // only for a position city, and only while the first row is visible.
        if (entity == null || mWeatherCity == null || mBinding == null) {
            return;
        }
        if (null == mDataList || mDataList.isEmpty()) {
            return;
        }
        //判断首位是否是首页，首位item数据为首页面数据
        if (!mBinding.weatherFragmentRecyclerview.isVisibleItem(0)) {
            return;
        }
        //仅处理定位城市
        if (!mWeatherCity.isPositionCity()) {
            return;
        }
        //首页天气只显示分钟级降雨，且常驻通知栏与首页保持一致
        String oldDesc = CityStore.getMinutelyDescription(mWeatherCity.getAreaCode());
        // The new description is stored first; the notification message is posted only for a
        // default city with real-time data and only when the text changed.
        CityStore.saveMinutelyDescription(mWeatherCity.getAreaCode(), entity.getDescription());
        if (mWeatherCity.isDefaultCity() && mRealTimeBean != null && !TextUtils.equals(oldDesc, entity.getDescription())) {
            MessageBus.getDefault().post("msg_update_notification", mRealTimeBean);
        }
        // The rain data is attached to the first row when it is a HomeItemBean, and only that row
        // is refreshed.
        CommItemBean commItemBean = mDataList.get(0);
        if (commItemBean != null && commItemBean instanceof HomeItemBean) {
            ((HomeItemBean) commItemBean).waterEntity = entity;
            mMultiTypeAdapter.notifyItemChanged(0, MultiTypeAdapter.ItemType.MinutelyRain);
        }
    }

    private void initFloatingOperate(boolean isChanged) {
        // 保证只调用一次(重新请求时例外)
        if (!isFirstRequestFloatAd && !isChanged) {
            return;
        }
        // The guard is cleared before the request, so a second call while loading is also ignored.
        isFirstRequestFloatAd = false;
        // The context is cast to Activity for the ad request, so the fragment must be attached to
        // an Activity when this runs.
        AdRequestParams adRequestParams = new AdRequestParams()
                .setActivity((Activity) mContext)
                .setAdPosition("jike_weather_float_banner");
        AdEngineManager.getInstance().loadAd(adRequestParams, new AdListener() {

            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                // The ad view is shown only when the layout exists and the model carries a view.
                if (null != mBinding.weatherFloatingLlyt && adCommModel != null && adCommModel.getAdView() != null) {
                    mHomeFloatAnimManager.showAdView(adCommModel.getAdView());
                    LogUtils.d("txs", "首页悬浮请求成功");
                }
            }

            @Override
            public void onAdError(AdCommModel baseEntity, int errorCode, String message) {
                // Errors and closes both remove the floating ad through the manager.
                if (mHomeFloatAnimManager != null) {
                    mHomeFloatAnimManager.dismissAd();
                }
            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                if (mHomeFloatAnimManager != null) {
                    mHomeFloatAnimManager.dismissAd();
                }
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {
            }

            @Override
            public void onAdExposed(AdCommModel baseEntity) {
            }

        });
    }


    /**
     * 按城市选前后顺序
     *
     * @param another 条目
     * @return int
     */
    @Override
    public int compareTo(WeatherFragment another) {
        int comp = 0;
        // A null argument counts as equal.
        if (another == null) return comp;
        if (another.mWeatherCity == null || this.mWeatherCity == null) {
            return comp;
        }

        // Sort order puts a higher isPosition first, then a higher isDefault, then attention time
        // compared as strings, larger first. A missing time sorts after a present one, and two
        // missing times compare as equal. A null argument or a null city on either side compares
        // as equal.
        if ((another.mWeatherCity.getIsPosition() - this.mWeatherCity.getIsPosition()) == 0) {
            if ((another.mWeatherCity.getIsDefault() - this.mWeatherCity.getIsDefault()) == 0) {
                if (TextUtils.isEmpty(another.mWeatherCity.getAttentionTime()) || TextUtils.isEmpty(this.mWeatherCity.getAttentionTime()))
                    return Boolean.compare(TextUtils.isEmpty(this.mWeatherCity.getAttentionTime()), TextUtils.isEmpty(another.mWeatherCity.getAttentionTime()));
                comp = another.mWeatherCity.getAttentionTime().compareTo(this.mWeatherCity.getAttentionTime());
            } else {
                comp = another.mWeatherCity.getIsDefault() - this.mWeatherCity.getIsDefault();
            }
        } else {
            // Worked example: another with isPosition 1 and this with 0 gives 1, so this page
            // sorts after the position city.
            comp = another.mWeatherCity.getIsPosition() - this.mWeatherCity.getIsPosition();
        }

        return comp;
    }

}
