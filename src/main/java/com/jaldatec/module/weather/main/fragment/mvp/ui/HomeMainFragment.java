/*
 * Runs the weather home screen: a horizontal pager with one WeatherFragment page per followed
 * city, plus the title bar, page-indicator dots, status tips, ads and dialogs around it. City
 * lists reach the fragment from the presenter (setAttentionCity, refreshAttentionCitys), from
 * location results (updateLocationSuccess, then setLocationCity), from bus events (add or switch
 * city) and from push extras (optionPush). Each of these paths edits mAttentionCityList and
 * mFragmentList together, because pager position i is read from both lists. mCurrentFragment and
 * mTargetBean follow the selected page and drive the title, background animation and notification.
 * initData creates the timer, pager adapter, receivers and location helper; onResume, onPause and
 * onDestroy then use, stop and release them.
 */
package com.jaldatec.module.weather.main.fragment.mvp.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.comm.ads.config.listener.AdConfigListener;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.event.ExitEvent;
import com.comm.common_res.entity.event.HomeTabEvent;
import com.comm.common_res.entity.event.HotStartEvent;
import com.comm.common_res.entity.event.LocationEvent;
import com.comm.common_res.entity.event.SettingsAnimEvent;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.widget.marqueeview.HomeMarqueeView;
import com.comm.widget.marqueeview.MarqueeView;
import com.common.weatheranim.bean.AnimCallback;
import com.common.weatheranim.bean.UpdateBgEntity;
import com.component.jad.JadLoadEngine;
import com.component.jad.JadLoadLifecycle;
import com.component.jad.JadResult;
import com.component.jad.callback.JadLoadCallback;
import com.component.statistic.EditcityPageStatisticUtil;
import com.component.statistic.HomePageStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.component.statistic.plus.item.MainTabItem;
import com.jaldatec.module.weather.app.MainApp;
import com.module.main.weather.helper.LocationHelper;
import com.jaldatec.module.weather.jpush.PushUtils;
import com.jaldatec.module.weather.jpush.entitys.AlertRainEntity;
import com.jaldatec.module.weather.jpush.entitys.DayWeatherDataEntity;
import com.jaldatec.module.weather.jpush.entitys.HealthConsultationEntity;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.main.adapter.WeatherAdapter;
import com.jaldatec.module.weather.main.event.AdShowEvent;
import com.jaldatec.module.weather.main.event.WeatherEvent;
import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherHomePresenter;
import com.jaldatec.module.weather.main.receiver.NetworkBroadcastReceiver;
import com.jaldatec.module.weather.main.receiver.TimeTickBroadcastReceiver;
import com.jaldatec.module.weather.modules.alertDetail.mvp.ui.AlertWarnDetailActivity;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.events.LocationCitySelectEvent;
import com.jaldatec.module.weather.modules.oss.OssService;
import com.jaldatec.module.weather.modules.share.mvp.ui.WeatherShareActivity;
import com.jaldatec.module.weather.modules.widget.PushAdFrameLayout;
import com.jaldatec.module.weather.modules.widget.viewpager2.CustomerViewPager2;
import com.jaldatec.module.weather.plugs.MainPlugin;
import com.jaldatec.module.weather.service.NotificationService;
import com.jaldatec.module.weather.tips.TipsEntity;
import com.jaldatec.module.weather.tips.TipsManager;
import com.jaldatec.module.weather.tips.TipsStatus;
import com.jaldatec.module.weather.tips.TipsTextView;
import com.jaldatec.module.weather.updateVersion.WeatherUpgradeImp;
import com.jaldatec.module.weather.utils.DeskPushPlugin;
import com.pelvivel.jk.weabxzl.R;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.agreendb.entity.event.AddAttentionDistrictEvent;
import com.service.agreendb.entity.event.SwichAttentionDistrictEvent;
import com.quatatec.locationservice.bean.LocationCityInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdEngineManager;
import unnamed.AdLog;
import unnamed.AirQualityUtils;
import unnamed.AnimSettings;
import unnamed.AqiNavigator;
import unnamed.AqiUtils;
import unnamed.AreaCacheStore;
import unnamed.AttentionCityManager;
import unnamed.CityNameUtils;
import unnamed.CitySelectManager;
import unnamed.ClickUtils;
import unnamed.ConfigStore;
import unnamed.CoordinateUtils;
import unnamed.CurrentCityManager;
import unnamed.DateUtils4;
import unnamed.DensityUtils;
import unnamed.DialogManager;
import unnamed.FadePageTransformer;
import unnamed.FloatView;
import unnamed.GsonUtils;
import unnamed.HomeBottomAdHelper;
import unnamed.HourlyWeatherLoader;
import unnamed.IpCityManager;
import unnamed.LeftDrawerListener;
import unnamed.ListUtil;
import unnamed.LocationFlowHelper;
import unnamed.LocationHelper3;
import unnamed.LocationPermissionCallback;
import unnamed.LocationPermissionCallbackDefaults;
import unnamed.LocationSettingsUtils;
import unnamed.LogUtils;
import unnamed.LottieAnimManager;
import unnamed.MessageBus;
import unnamed.MmkvStore;
import unnamed.NetworkStateListener;
import unnamed.NetworkUtils;
import unnamed.PerfTrace;
import unnamed.PermissionChecker;
import unnamed.PermissionDialogCallback;
import unnamed.PermissionDialogCallbackDefaults;
import unnamed.PermissionDialogManager;
import unnamed.PositionCityNotifier;
import unnamed.PreferenceHelper;
import unnamed.PushAdManager;
import unnamed.RealTimeCache;
import unnamed.RealTimeCacheStore;
import unnamed.RefreshTimer;
import unnamed.ScreenUtils;
import unnamed.ServerTimeHolder;
import unnamed.ServiceHub2;
import unnamed.SizeUtils;
import unnamed.StringUtils;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.WeatherFragmentCallback;
import unnamed.WeatherHomeComponent;
import unnamed.WeatherHomeContract;
import unnamed.WeatherNotificationManager;
import unnamed.WeatherPageListener;

public class HomeMainFragment extends AppBaseFragment<WeatherHomePresenter> implements WeatherHomeContract.HomeMainView, LeftDrawerListener,
        WeatherPageListener, RefreshTimer.TimerListener,
        LocationHelper.AppLocationListener, FloatView, WeatherFragmentCallback, AnimCallback {

    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment;
     * all setup happens in setupView and initData.
     */
    public HomeMainFragment() {
    }

    /**
     * Index of the selected pager page, written only by onPageSelected; share and
     * updateTitleBarColor use it to index both the city list and the page list.
     */
    public int mCurrentPageIndex = 0;
    /**
     * Callback the host activity passes to onBackDownFromActivity; it runs only when neither the
     * collapsed news title nor an open left drawer takes the back press.
     */
    public static interface BackHandler {
        public void handleBack();
    }
    /**
     * The view fields below are injected by ButterKnife from the zx_activity_weather layout
     * returned by getLayoutId; several methods null-check them before use.
     */
    @BindView(R.id.weather_main_city)
    public HomeMarqueeView cityTv;
    @BindView(R.id.news_title_tv)
    public MarqueeView newsTitleTv;
    @BindView(R.id.news_title_tv_short)
    public TextView newsTitleTvShort;
    @BindView(R.id.news_back_tv)
    public TextView newsBackTv;
    @BindView(R.id.weather_main_more)
    public ImageView moreIv;
    @BindView(R.id.weather_main_share)
    public ImageView shareIv;
    @BindView(R.id.weather_main_status)
    public TipsTextView statusTv;
    @BindView(R.id.title_location_iv)
    public ImageView location_icon;
    @BindView(R.id.newstitle_location_iv)
    public ImageView newsLocationIcon;
    @BindView(R.id.weather_main_newstitle)
    public LinearLayout newsTitleRlyt;
    @BindView(R.id.weather_main_click_rlyt)
    public RelativeLayout titleRlyt;
    @BindView(R.id.weather_main_pager)
    public CustomerViewPager2 viewPager;
    @BindView(R.id.weather_main_point)
    public LinearLayout pointLlyt;
    @BindView(R.id.weather_main_mask)
    public FrameLayout mMaskFlyt;
    @BindView(R.id.weather_main_placeholder)
    public LinearLayout placeholderLlyt;
    /**
     * Container that loadJad fills with the floating ad view; it is emptied and hidden when that
     * ad fails or is dismissed.
     */
    @BindView(R.id.home_top_banner_jad_flyt)
    public FrameLayout jadContainer;
    /**
     * 添加广告
     */
    @BindView(R.id.weather_main_hometopbanner_flyt)
    public PushAdFrameLayout mTopFloatFlyt;
    /**
     * Holds the title-bar ad that initTitleOperateConfig loads; shown on success and hidden on any
     * ad error.
     */
    @BindView(R.id.home_operation_flyt)
    public FrameLayout adOperationLayout;

    /**
     * Passed to HomeBottomAdHelper in initData as the host for the bottom ad.
     */
    @BindView(R.id.home_non_wifi_flyt)
    public FrameLayout mBottomLlyt;

    @BindView(R.id.weather_fragment)
    public FrameLayout mWeatherContainer;

    /**
     * Marquee frame shown together with newsTitleTv only when the title is longer than 13
     * characters; shorter titles use newsTitleTvShort instead.
     */
    @BindView(R.id.bd_container)
    public FrameLayout frameMarquee;

    @BindView(R.id.view_main_left)
    public LottieAnimationView locationLottieView;
    @BindView(R.id.line_view)
    public TextView lineView;
    @BindView(R.id.weather_main_newstitle_top)
    public TextView weatherTop;
    @BindView(R.id.weather_main_news_sky_temperature)
    public TextView weatherMainNewsSkyTemperature;
    @BindView(R.id.news_title_weather_iv)
    public ImageView newsTitleWeatherIv;
    @BindView(R.id.news_title_weather_tv)
    public TextView newsTitleWeatherTv;
    @BindView(R.id.frame_ad_home_bottom)
    public FrameLayout frameAdHomeBottom;
    @BindView(R.id.main_view)
    public View mainViewRlyt;

    /**
     * Page source read in onResume before it is overwritten with "home_page", then passed to
     * onViewPageEnd in onPause so the statistic records where the user came from.
     */
    public String mSourcePage = "";
    /**
     * Area code from a push; setCurrentCity(String) stores it even when no city is loaded yet, and
     * initFragments later opens the page whose area code matches it.
     */
    public String mPushAreaCode = "";
    /**
     * Tag passed with the presenter's real-time request in updateNotification.
     */
    public final String KEYS_REALTIME = "realTime";
    /**
     * Last value onNewsTitleVisible received; lets it tell the current page about a collapse
     * change only on a real transition instead of on every scroll callback.
     */
    public boolean preVisible = false;
    /**
     * True between onPause and onResume; updateAllForAd and initTitleOperate return at once while
     * it is set, and onTimeFinish also checks it.
     */
    public boolean isPause = false;
    /**
     * Set to true right after initDelayData's first config request; while it is true onRefreshData
     * does not request config again, and onRefreshFinish(true) clears it.
     */
    public boolean isConfigRequest = false;
    /**
     * Last state handed to updatePermissionUI; tapping the location status tip reopens the refuse
     * dialog with this state.
     */
    public String permissionStatus = "none";
    public WeatherFragment mCurrentFragment;
    /**
     * Followed cities in page order; index i must describe the page at mFragmentList index i, so
     * every add, remove or sort here has a matching step on mFragmentList.
     */
    public List<AttentionCityEntity> mAttentionCityList = new ArrayList<>();
    /**
     * One WeatherFragment per city, in the same order as mAttentionCityList; the adapter is told
     * to redraw after each change.
     */
    public List<WeatherFragment> mFragmentList = new ArrayList<>();
    public Gson gson = new Gson();
    public WeatherAdapter mWeatherAdapter = null;
    /**
     * Real-time weather of the selected page; feeds the collapsed title, the background animation
     * entity and default-city notifications.
     */
    public RealTimeWeatherBean mTargetBean = null;
    public TipsManager mTipsManager = null;
    /**
     * Separate followed-city list kept for merging; refreshAttentionCitys replaces it, and
     * updateLocationSuccess and receiveAddAttentionDistrictEvent build a sorted copy from it and
     * store that copy back.
     */
    public List<AttentionCityEntity> mAttentionList = new LinkedList<>();
    /**
     * Refresh timer created in initData with the configured interval; its onTimeFinish callback
     * requests config and ad refresh.
     */
    public RefreshTimer mTimeHelper = null;
    public LocationHelper mLocationHelper = null;
    public PushAdManager mTopAdHelper = null;
    /**
     * True once the floating ad has loaded; requestJadConfig stops requesting while it holds, and
     * failure or the cancel button clears it.
     */
    public boolean isRequestJadSucceed = false;
    /**
     * Time of the last floating-ad attempt in milliseconds, used by requestJadConfig for its
     * 35-second throttle.
     */
    public long mLastRequestMs = 0L;

    /**
     * Makes the first non-hot onResume skip updateAllForAd, because the page is still loading its
     * first data.
     */
    public boolean isFirstIn = true;

    /**
     * True from registration until the first network callback, so changeNetwork can treat that
     * first callback as the initial state rather than a change.
     */
    public boolean isInitNetStatus;
    /**
     * Weak reference to the host activity, kept so that long-lived helpers such as
     * HomeBottomAdHelper and the Lottie view get the activity without this field holding it alive.
     */
    public WeakReference<FragmentActivity> mActivityWeak = null;
    /**
     * Binder stored by startNotificationService's connection once the service connects and the
     * binder has the expected type.
     */
    public NotificationService.NotificationBind notificationBind = null;
    /**
     * When true, onMessage ignores requests to refresh the notification's real-time weather.
     */
    public boolean isScreen = false;

    /***
     * 首页底部插屏
     */
    public HomeBottomAdHelper mHomeBottomAdHelper;

    /**
     * Swaps the full title bar for the collapsed news title and back, and keeps the pager, the
     * collapsed weather summary and the current page in step.
     */
    @Override
    public void onNewsTitleVisible(boolean visible) {
        // Both title bars and the pager must be bound; otherwise the method does nothing.
        if (newsTitleRlyt == null || titleRlyt == null) {
            return;
        }

        if (viewPager == null) {
            return;
        }

        if (visible) {
            newsTitleRlyt.setVisibility(View.VISIBLE);
            titleRlyt.setVisibility(View.INVISIBLE);
            // Paging is locked while the news title shows, so a horizontal swipe in the news list
            // cannot switch city.
            viewPager.setUserInputEnabled(false);
            // Before the first real-time result mTargetBean is null and the collapsed bar keeps
            // its earlier text and icon.
            if (mTargetBean != null) {
                newsTitleWeatherTv.setText(mTargetBean.getWeatherDesc());
                // Temperature is rounded to a whole degree, for example 23.6 becomes "24°" and
                // 23.4 becomes "23°".
                weatherMainNewsSkyTemperature.setText(Math.round(mTargetBean.getTemperature()) + "°");
                int resId =
                        AirQualityUtils.getSkyIcon(mTargetBean.skycon, mTargetBean.isNight);
                newsTitleWeatherIv.setImageResource(resId);
            }
        } else {
            // Hiding the news title only restores paging and the normal bar; newsTitleRlyt itself
            // is hidden by updateStatusBar or changTitleBarByPush.
            viewPager.setUserInputEnabled(true);
            titleRlyt.setVisibility(View.VISIBLE);
        }
        // The page is told only when the collapsed state actually flips, not on every repeated
        // call with the same value.
        if (preVisible != visible) {
            if (mCurrentFragment != null) {
                mCurrentFragment.setIsNewsCollapsed(visible);
            }
        }
        preVisible = visible;
    }


    /**
     * Scroll ratio of the current page used directly as mask alpha: 0 leaves the background
     * visible, 1 covers it fully.
     */
    @Override
    public void onScroll(float ratio) {
        mMaskFlyt.setAlpha(ratio);
    }

    /**
     * Forwards the page's bottom scroll ratio as the alpha for the status bar, placeholder and
     * title bars.
     */
    @Override
    public void onBottomScroll(float ratio) {
        updateStatusBar(2, ratio);
    }

    /**
     * "none" clears the location tip; any other state such as "refuse" or "nerver" shows the tip
     * and is remembered in permissionStatus.
     */
    @Override
    public void onPermissionStatus(String state) {
        if ("none".equals(state)) {
            hidePermissionWarning(state);
        } else {
            showPermissionWarning(state);
        }
    }


    /**
     * Location helper callback: once the activity is still present, restores the title bar, closes
     * the drawer so the result is visible and hands the raw location to the presenter's
     * dealLocationSuccess.
     */
    @Override
    public void onLocationSuccess(LocationCityInfo locationCityInfo) {
        if (getActivity() == null) {
            return;
        }
        titleRlyt.setVisibility(View.VISIBLE);
        if (getMainDrawerLayout() != null) {
            getMainDrawerLayout().closeDrawers();
        }
        if (mPresenter != null) {
            mPresenter.dealLocationSuccess(locationCityInfo);
        }
    }

    /**
     * Overload for an already built city entity; it skips the presenter and goes straight to
     * updateLocationSuccess.
     */
    public void onLocationSuccess(AttentionCityEntity locationCity) {
        updateLocationSuccess(locationCity);
    }

    /**
     * Restores the title bar, which check hides while the first-install permission dialog is
     * shown.
     */
    @Override
    public void onLocationFailed() {
        titleRlyt.setVisibility(View.VISIBLE);
    }

    /**
     * Fits the drawer to the status bar, then sizes the placeholder to status bar height plus 44
     * dp; for example a 72 px status bar at density 3 gives 72 + 132 = 204 px.
     */
    public void setStatusBar() {
        if (getMainDrawerLayout() != null) {
            ScreenUtils.fitStatusBar(getActivity(), getMainDrawerLayout(), placeholderLlyt);
        }
        ViewGroup.LayoutParams linearParams = placeholderLlyt.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = ScreenUtils.getStatusBarHeight(getActivity()) + DensityUtils.dp2px(getActivity(), 44.0F);// 高度为状态栏高度加44dp
        placeholderLlyt.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
    }

    @Override
    public int getLayoutId() {
        return R.layout.zx_activity_weather;
    }

    /**
     * First setup step: queues startup dialogs, reads push extras from the activity intent (the
     * null argument means no new intent), prepares the notification, registers on MessageBus for
     * onMessage, installs a default uncaught-exception wrapper, records first-run values and
     * stores the current night mode.
     */
    @Override
    public void setupView(View view) {
        PerfTrace.begin(TAG + "   初始化页面View");
        Log.d(TAG, "xzbUpgrade->" + TAG + "->onCreate(): ");
        DialogManager.getInstance().showDialogs(getActivity());
        initIntent(null);
        WeatherNotificationManager.getInstance().initNotification(mContext);
        MessageBus.getInstance().register(this);
        WeatherUpgradeImp.Companion.getInstance().registerNetChangeReceiver(mContext);
        fixBug();
        initMmkvConfig();
        checkUIMode(getResources().getConfiguration());
        PerfTrace.end(TAG + "   初始化页面View");
    }

    /**
     * Builds the runtime parts in order: status bar padding, refresh timer, Lottie background
     * view, pager and title views, city-select and broadcast registration, location helper, then
     * the followed-city query whose answer arrives in setAttentionCity or noAttentionCity.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PerfTrace.begin(TAG + "   页面总的初始化时间");
        setStatusBar();
        long start = System.currentTimeMillis();
        mActivityWeak = new WeakReference<FragmentActivity>(getActivity());
        mTipsManager = new TipsManager();
        PerfTrace.begin(TAG + " 配置刷新时间");
        // Refresh interval comes from remote config and is handed to the timer as is, before start
        // makes it count.
        int configRefeshTime = AppConfigMgr.getConfigRefeshTime();
        LogUtils.i("dkk", "配置刷新时间：" + configRefeshTime);
        mTimeHelper = new RefreshTimer(configRefeshTime);
        mTimeHelper.setListener(this);
        mTimeHelper.start();
        PerfTrace.end(TAG + " 配置刷新时间");

        PerfTrace.begin(TAG + " Lottie动画");
        LottieAnimManager.getInstance().init();
        LottieAnimManager.getInstance().setAnimCallback(this);
        // The Lottie view is added behind the pages only if the manager created one for the
        // current activity.
        View animView = LottieAnimManager.getInstance().createView(mActivityWeak.get());
        if (animView != null) {
            mWeatherContainer.addView(animView);
        }
        LottieAnimManager.getInstance().setEnabled(true);
        PerfTrace.end(TAG + " Lottie动画");
        PerfTrace.begin(TAG + " 检查Lottie动画是否开启");
        // Until the user has touched the animation switch (receiveSettingsAnimEvent sets the
        // flag), a disabled system animation setting turns the app switch off; an enabled one
        // leaves the stored switch unchanged.
        if (!PreferenceHelper.getInstance().getBoolean("setting_switch_anim_operate", false)) {
            boolean isOpen = AnimSettings.isAnimEnabled(mContext);
            if (!isOpen) {
                PreferenceHelper.getInstance().putBoolean("setting_switch_anim", isOpen);
            }
        }
        PerfTrace.end(TAG + " 检查Lottie动画是否开启");
        PerfTrace.begin(TAG + "   初始化MainView");
        // The adapter must exist before the city query returns, because initFragments only appends
        // pages and selects items on it.
        initViewPager();
        initMainView();
        PerfTrace.end(TAG + "   初始化MainView");

        CitySelectManager.getInstance().register(this);
        initReceiver();
        // Creates the location helper before check runs, since check starts location through it on
        // first install.
        initLocation();
        PerfTrace.begin(TAG + "   获取关注城市列表");
        mPresenter.getAttentionCity();
        PerfTrace.end(TAG + "   获取关注城市列表");

        long end = System.currentTimeMillis();
        LogUtils.i("dkk", "启动时时长：" + (end - start));

        // Posts network requests to run after this setup pass and reports push tags; getIP then
        // fetches the IP city in the background.
        initDelayData();
        getIP();
        PerfTrace.end(TAG + "   页面总的初始化时间");

        PerfTrace.begin(TAG + " 初始化广告模块");
        // Ad helpers are built last, after views and cities are set up; requestFloatPushAd and
        // startShowTopBottomAd use them later.
        mTopAdHelper = new PushAdManager(getActivity(), mTopFloatFlyt);

        // 底部插屏广告
        mHomeBottomAdHelper = new HomeBottomAdHelper(mActivityWeak.get(), mBottomLlyt);
        PerfTrace.end(TAG + " 初始化广告模块");
    }

    /**
     * 当前获取的城市以及选择的城市列表
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initFragments(List<AttentionCityEntity> attentionCityEntityList) {
        // A fresh list replaces the old one, so later callers that kept a reference to the
        // previous list do not see these cities.
        mAttentionCityList = new ArrayList<>();
        for (AttentionCityEntity cityEntity : attentionCityEntityList) {
            if (!mAttentionCityList.contains(cityEntity)) {
                mAttentionCityList.add(cityEntity);
            }
        }
        int choose = 0;
        for (AttentionCityEntity entity : mAttentionCityList) {
            WeatherFragment fragment = WeatherFragment.newInstance(entity);
            mFragmentList.add(fragment);
            if (TextUtils.equals(mPushAreaCode, entity.getAreaCode())) {
                choose = mAttentionCityList.indexOf(entity);
            }
        }
        // mCurrentFragment is set directly so it points at the chosen page even before any
        // page-change callback runs.
        initCurrentFragment(choose);
        viewPager.setCurrentItem(choose, false);
        // Offscreen limit equals the city count, so every city page stays created while the user
        // swipes.
        setPageLimit();
        if (!ListUtil.isEmpty(mAttentionCityList)) {
            // choose is an index into the deduplicated list, so it always fits that list when the
            // list is not empty.
            AttentionCityEntity attentionCityEntity = mAttentionCityList.get(choose);
            updateTitleUI(attentionCityEntity, choose);
        }
    }

    /**
     * Presenter callback with the stored followed cities; an empty list returns early, because the
     * presenter reports that case through noAttentionCity instead.
     */
    @Override
    public void setAttentionCity(List<AttentionCityEntity> attentionCityEntityList) {
        LogUtils.i("dkk", "从数据库中获取关注城市 城市列表：" + attentionCityEntityList);
        if (attentionCityEntityList == null || attentionCityEntityList.isEmpty()) {
            return;
        }
        LogUtils.i("dkk", "从数据库中获取关注城市 " + attentionCityEntityList.size() + " 个");
        initFragments(attentionCityEntityList);

        // True when any non-null city is marked as the position city; check uses it to decide
        // which location dialogs to skip.
        boolean dingwei = false;
        for (AttentionCityEntity entity : attentionCityEntityList) {
            if (null == entity) {
                continue;
            }
            if (entity.isPositionCity()) {
                dingwei = true;
            }
        }

        check(true, dingwei);
    }

    /***
     *
     * @param data
     */
    @Override
    public void refreshAttentionCitys(List<AttentionCityEntity> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        this.mAttentionList = data;
        LogUtils.i("dkk", "刷新 " + data.size() + " 个关注城市");
        if (this.getActivity() != null) {
            CitySelectManager.getInstance().updateCityList(data);
        }
    }

    /**
     * Presenter callback after the default city changes; reorders pages and the notification
     * through notifyCity.
     */
    @Override
    public void updateDefCity() {
        notifyCity();
    }

    /**
     * Shows the notification only for a non-null bean; a null result leaves the current
     * notification as it is.
     */
    @Override
    public void refreshDefaultCityNotification(RealTimeWeatherBean realTimeBean) {
        if (null != realTimeBean) {
            WeatherNotificationManager.getInstance().update(realTimeBean);
            WeatherNotificationManager.getInstance().showNotification();
        }
    }

    /**
     * mContext is cast to Activity, so this fragment expects its context to be the hosting
     * activity.
     */
    @Override
    public Activity getParentActivity() {
        return (Activity) this.mContext;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Resume order: tell the floating-ad engine first, restart the timer, clear the AQI navigation
     * skip flag, record page statistics, refresh ads on a later cold-path resume, resume the
     * background animation and retry the floating ad.
     */
    @Override
    public void onResume() {
        PerfTrace.begin(TAG + "   onResume");
        JadLoadLifecycle.onFragmentResumed(this.requireContext().getApplicationContext(), HomeMainFragment.class.getCanonicalName());
        super.onResume();
        isPause = false;
        if (mTimeHelper != null) {
            mTimeHelper.start();
        }

        AqiNavigator.skipNavigation = false;

        PageIdInstance.getInstance().setPageId("home_page");
        NPStatistic.onViewPageStart("home_page");
        // The previous page source is read before it is replaced, so onPause can report where the
        // user came from.
        mSourcePage = WeatherDataHelper.Companion.get().getCurrentPageSource();
        WeatherDataHelper.Companion.get().setCurrentPageSource("home_page");
        // Only non-hot resumes refresh ads here; the first one is skipped through isFirstIn, later
        // ones call updateAllForAd.
        if (!MainPlugin.INSTANCE.isHotStart()) {
            if (!isFirstIn) {
                updateAllForAd();
            }
            isFirstIn = false;
        }
        LottieAnimManager.getInstance().resume();

        // 首页jad浮层广告
        requestJadConfig();
        PerfTrace.end(TAG + "   onResume");
    }

    /**
     * Asks for the floating ad at most once per 35 seconds and never again after a success.
     * Example: attempts at 10,000 ms and 30,000 ms differ by 20,000 < 35,000, so the second
     * returns; one at 46,000 ms proceeds.
     */
    private void requestJadConfig() {
        if (isRequestJadSucceed) {
            AdLog.d("ztx", "极光联盟广告请求成功");
            return;
        }

        final long time = System.currentTimeMillis();
        if (time - mLastRequestMs < 35 * 1000) {
            AdLog.d("ztx", "已经发起极光广告请求,不能重复请求");
            return;
        }
        // The attempt time is stored before the remote switch is checked, so a closed switch also
        // starts a new 35-second window.
        mLastRequestMs = time;

        boolean isOpen = AdEngineManager.getInstance().isAdOpen("jike_home_left_floatingball");
        AdLog.d("ztx", "isOpen：" + isOpen);
        if (!isOpen) {
            AdLog.e("ztx", "不满足CMS配置条件，广告不加载");
            return;
        }
        loadJad(jadContainer);
    }

    /**
     * Shows the location permission tip first, then posts the dialog to the main thread.
     * refuseFlag chooses the refuse dialog (status tip tap) over the first-ask dialog; both share
     * one callback whose settings, confirm and cancel buttons open app settings, restart location
     * or open the city picker.
     */
    private void addAndShowPermissionDialog(String statStr, boolean refuseFlag) {
        onPermissionStatus(statStr);
        //切换主线程
        MainApp.post(new Runnable() {
            @Override
            public void run() {
                LocationPermissionCallback locationPermissionCallback = new LocationPermissionCallback() {
                    @Override
                    public void onSettingsClick(String position) {
                        AqiNavigator.openAppSettings(mContext);
                    }

                    @Override
                    public void onConfirmClick(String position) {
                        if (mLocationHelper != null) {
                            mLocationHelper.startLocation();
                        }
                    }

                    @Override
                    public void clickCancel() {
                        // Cancel goes through selectCity, which opens the picker only when no city
                        // is followed yet.
                        selectCity();
                    }

                    @Override
                    public void onPermissionFailure(List<String> list) {
                        LocationPermissionCallbackDefaults.onPermissionFailure(this, list);
                    }

                    @Override
                    public void onPermissionFailureWithAskNeverAgain(List<String> list) {
                        LocationPermissionCallbackDefaults.onPermissionFailureWithAskNeverAgain(this, list);
                    }

                    @Override
                    public void onPermissionSuccess() {
                        LocationPermissionCallbackDefaults.onPermissionSuccess(this);
                    }
                };

                if (refuseFlag) {
                    DialogManager.getInstance().showRefuseDialog(HomeMainFragment.this, statStr, locationPermissionCallback);
                } else {
                    DialogManager.getInstance().showLocationDialog(HomeMainFragment.this, statStr, locationPermissionCallback);
                }
            }
        });
    }

    /**
     * Called from onUpateTitleTips after a successful refresh; the first such refresh only clears
     * isFirstRequest, and each later one refreshes the visible ads.
     */
    private void dealHomeAd() {
        if (isFirstRequest) {
            isFirstRequest = false;
        } else {
            updateAllForAd();
        }

    }

    /**
     * Non-refuse variant used by check on first install without permission.
     */
    private void showPermissionDialog(String prmissionStatus) {
        addAndShowPermissionDialog(prmissionStatus, false);
    }

    /**
     * Used when permission exists but no position city is followed; only confirm restarts
     * location, the settings and cancel buttons do nothing.
     */
    private void showPermission3days() {
        DialogManager.getInstance().showLocationTipsDialog(new LocationPermissionCallback() {
            @Override
            public void onConfirmClick(String position) {
                if (mLocationHelper != null) {
                    mLocationHelper.startLocation();
                }
            }

            @Override
            public void onSettingsClick(String position) {

            }

            @Override
            public void clickCancel() {

            }

            @Override
            public void onPermissionFailure(List<String> list) {
                LocationPermissionCallbackDefaults.onPermissionFailure(this, list);
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> list) {
                LocationPermissionCallbackDefaults.onPermissionFailureWithAskNeverAgain(this, list);
            }

            @Override
            public void onPermissionSuccess() {
                LocationPermissionCallbackDefaults.onPermissionSuccess(this);
            }
        });
    }

    /**
     * The fragment is both the permission host and the listener, so results come back to
     * onLocationSuccess and onLocationFailed.
     */
    private void initLocation() {
        mLocationHelper = new LocationHelper(this, this);
    }

    /**
     * Runs when weather data refreshes: the timer countdown restarts and config is requested again
     * only when no earlier request is still pending.
     */
    public void onRefreshData(boolean success) {
        Log.w("dkkk", "定时器：天气接口刷新");
        if (mTimeHelper != null) {
            mTimeHelper.restart();
            if (!isConfigRequest) {
                requestAllConfig(false);
            }
        }
    }

    /**
     * Requests ad config; on success, or on any failure except code 10050, the title ad is
     * reloaded, and when dingshi is true the visible ads refresh too. Nothing is requested while
     * the presenter is null.
     */
    private void requestAllConfig(boolean dingshi) {
        if (mPresenter != null) {
            AdEngineManager.getInstance().requestConfig(HomeMainFragment.this.getActivity(), "", new AdConfigListener() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    Log.w("dkkk", "定时器：请求配置失败");
                    if (errorCode == 10050) {
                        return;
                    }
                    initTitleOperate();
                    if (dingshi) updateAllForAd();

                }

                @Override
                public void onSuccess() {
                    Log.w("dkkk", "定时器：请求配置成功");
                    initTitleOperate();
                    if (dingshi) updateAllForAd();
                }
            });
        }
    }

    /**
     * Each of the delegates below needs both the adapter, meaning the pager is set up, and a
     * selected page; otherwise it does nothing.
     */
    public void updateWeatherData() {
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment == null) {
            return;
        }
        mCurrentFragment.updateWeatherData();
    }

    public void systemTimeRequestBean() {
        if (mWeatherAdapter == null) {
            return;
        }

        if (mCurrentFragment == null) {
            return;
        }

        // Used after a cancelled activity result with request code 1248 to refresh the current
        // page.
        mCurrentFragment.autoRefresh();
    }

    /**
     * Skipped while paused; the first call is delayed by 1000 ms and marks isFirstUpdateAllAd
     * false, later calls refresh at once.
     */
    private void updateAllForAd() {
        if (isPause) {
            return;
        }

        if (isFirstUpdateAllAd) {
            MainApp.postDelay(new Runnable() {
                @Override
                public void run() {
                    updateAllAd();
                }
            }, 1000L);
            isFirstUpdateAllAd = false;
        } else {
            updateAllAd();
        }
    }

    /**
     * Makes only the first ad refresh wait 1000 ms; every later call in updateAllForAd refreshes
     * immediately.
     */
    public boolean isFirstUpdateAllAd = true;

    /**
     * Refreshes only the items that are on screen on the selected page.
     */
    public void updateAllAd() {
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment == null) {
            return;
        }
        mCurrentFragment.updateVisibleItem();
    }

    /**
     * Reached from onMessage when the notification asks for new real-time weather.
     */
    public void requestRealTimeBean() {
        if (mWeatherAdapter == null) {
            return;
        }

        if (mCurrentFragment == null) {
            return;
        }
        mCurrentFragment.requestRealTimeData();

    }

    /**
     * Finds the page of the given city by its index in mAttentionCityList (equals comparison) and
     * reuses that index in mFragmentList; with a null city it refreshes the selected page.
     */
    public void updateLocationCity(AttentionCityEntity cityEntity) {
        if (mWeatherAdapter == null) {
            return;
        }

        WeatherFragment curFragment = mCurrentFragment;
        if (mAttentionCityList != null && cityEntity != null) {
            int index = mAttentionCityList.indexOf(cityEntity);
            curFragment = mFragmentList.get(index);
        }
        if (curFragment != null) {
            curFragment.locationRefresh();
        }
    }

    /**
     * Returns 0 both for page 0 and for a fragment that is not in the list.
     */
    @Override
    public int getFragmentPosition(WeatherFragment mWeatherFragment) {
        if (mFragmentList == null) {
            return 0;
        }
        int index = mFragmentList.indexOf(mWeatherFragment);
        if (index == -1) {
            return 0;
        }
        return index;
    }

    /**
     * Compares by identity, so only the exact instance held in mCurrentFragment counts.
     */
    @Override
    public boolean isCurFragment(WeatherFragment weatherFragment) {
        if (weatherFragment == mCurrentFragment) {
            return true;
        }
        return false;
    }

    /**
     * The drawer belongs to the host activity through MainPlugin; callers null-check it or catch
     * the failure.
     */
    public DrawerLayout getMainDrawerLayout() {
        return MainPlugin.INSTANCE.getMainDrawerLayout();
    }

    /**
     * true pins the drawer open, false lets it move again; a missing drawer only prints the
     * exception.
     */
    @Override
    public void lockOrOpenDrawer(boolean lock) {
        try {
            if (lock) {
                getMainDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            } else {
                getMainDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open always opens the left drawer whatever gravity is passed; false closes all drawers.
     */
    @Override
    public void operateDrawer(boolean open, int gravity) {
        try {
            if (open) {
                getMainDrawerLayout().openDrawer(Gravity.LEFT);
            } else {
                getMainDrawerLayout().closeDrawers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Location button in the left drawer: asks for location permission and, on success, records
     * "zx_permsssion_cold" as true before starting location; other callbacks keep their default
     * behaviour.
     */
    @Override
    public void leftLocationCity() {
        PermissionDialogManager.getInstance().requestLocationPermission(getActivity(), new PermissionDialogCallback() {
            @Override
            public void onPermissionSuccess() {
                if (mLocationHelper != null) {
                    PreferenceHelper.getInstance().putBoolean("zx_permsssion_cold", true);
                    mLocationHelper.startLocation();
                }
            }

            @Override
            public void onDialogShow() {
                PermissionDialogCallbackDefaults.onDialogShow(this);
            }

            @Override
            public void onDialogDismiss() {
                PermissionDialogCallbackDefaults.onDialogDismiss(this);
            }

            @Override
            public void onPermissionDenied(List<String> list) {
                PermissionDialogCallbackDefaults.onPermissionDenied(this, list);
            }

            @Override
            public void onPermissionResult(boolean granted) {
                PermissionDialogCallbackDefaults.onPermissionResult(this, granted);
            }

            @Override
            public void onNeverClick(View view) {
                PermissionDialogCallbackDefaults.onNeverClick(this, view);
            }

            @Override
            public void onOkClick(View view) {

            }

            @Override
            public void onPermissionFailure(List<String> list) {
                PermissionDialogCallbackDefaults.onPermissionFailure(this, list);
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> list) {
                PermissionDialogCallbackDefaults.onPermissionFailureWithAskNeverAgain(this, list);
            }
        });
    }

    /**
     * Asks the presenter to delete; the view is changed later in deleteAttentionCityComplete.
     */
    @Override
    public void deleteAttentionCity(AttentionCityEntity cityEntity) {
        mPresenter.deleteAttentionCity(cityEntity);
    }

    @Override
    @Deprecated
    public void deleteAttentionCitys(Map<String, AttentionCityEntity> cityEntitys) {
        // Map version, kept only for deprecated callers; its view step is deleteFragments.
        if (mPresenter != null) {
            mPresenter.deleteAttentionCitys(cityEntitys);
        }
    }


    /**
     * Removes one city and its page at the same index so the two lists stay aligned, clears that
     * area's cached district, address, real-time data and coordinates, then redraws the pager and
     * returns to page 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void deleteFragment(String areaCode) {
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        int index = 0;
        for (AttentionCityEntity entity : mAttentionCityList) {
            if (areaCode.equals(entity.getAreaCode())) {
                index = mAttentionCityList.indexOf(entity);
                break;
            }
        }

        AttentionCityEntity removeEntity = mAttentionCityList.remove(index);
        LogUtils.i("dkk", "删除城市：" + removeEntity);
        if (removeEntity != null) { //清除位置缓存
            CityNameUtils.saveDistrict(removeEntity.getAreaCode(), "");
            CityNameUtils.saveDetailAddress(removeEntity.getAreaCode(), "");
            RealTimeCacheStore.saveAreaCache(removeEntity.getAreaCode(), "");
            CoordinateUtils.clearCoordinate(removeEntity.getAreaCode(), "");

            //  当前删除的是一个 默认城市的时候
            if (removeEntity.isDefaultCity()) {
                if (null != mAttentionCityList && mAttentionCityList.size() > 0) {
                    AttentionCityEntity entity = mAttentionCityList.get(0);
                    entity.setIsDefault(1);
                }
            }
        }

        //删除数据
        if (!StringUtils.isListEmpty(mFragmentList) && index < mFragmentList.size()) {
            mFragmentList.remove(index);
        }
        if (mWeatherAdapter != null) {
            mWeatherAdapter.notifyDataSetChanged();
        }
        //删除指示器
        deletePointView(index);
        deleteCompleteSwitchToFirst();

    }

    /**
     * Presenter callback once the delete is stored; only a city with a non-empty area code removes
     * a page.
     */
    @Override
    public void deleteAttentionCityComplete(AttentionCityEntity attentionCityEntity) {
        if (attentionCityEntity == null) {
            return;
        }
        String areaCode = attentionCityEntity.getAreaCode();
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        deleteFragment(areaCode);
    }

    /**
     * Shared ending of both delete paths: forces page 0 to reload, selects it, rebuilds every dot
     * and shows the first city's title.
     */
    private void deleteCompleteSwitchToFirst() {
        LogUtils.v(TAG, TAG + "->deleteCompleteSwitchToFirst()");
        if (mFragmentList.size() <= 0) {
            return;
        }

        WeatherFragment fragment = mFragmentList.get(0);
        if (fragment != null) {
            fragment.forceUpdate();
        }
        // Runs after the removals, so index 0 here is the first remaining city.
        viewPager.setCurrentItem(0);
        setPageLimit();
        if (mFragmentList != null) {
            updatePoint(mFragmentList.size(), 0);
        }
        LogUtils.i("dkk", "---------------------------------4");
        if (mAttentionCityList != null && mAttentionCityList.size() > 0) {
            updateTitleUI(mAttentionCityList.get(0), 0);
        }

    }

    /**
     * Removes the dot of the deleted page; position 1 clears all dots and refreshes the location
     * icon of page 0. deleteCompleteSwitchToFirst rebuilds the dots right after either way.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePointView(int position) {
        int childCount = pointLlyt.getChildCount();
        if (position == 1) {
            pointLlyt.removeAllViews();
            AttentionCityEntity attentionCityEntity = mAttentionCityList.get(0);
            if (attentionCityEntity != null) {
                updateLocationIcon(0, attentionCityEntity.isPositionCity());
            }
        } else if (position < childCount) {
            View childAt = pointLlyt.getChildAt(position);
            pointLlyt.removeView(childAt);
        }
    }

    @Override
    @Deprecated
    public void deleteAttentionCitysComplete(Map<String, AttentionCityEntity> cityEntityMap) {
        if (cityEntityMap == null || cityEntityMap.isEmpty()) {
            return;
        }
        deleteFragments(cityEntityMap);
    }

    /**
     * Presenter callback when no city is stored; runs check with neither cities nor a position
     * city.
     */
    @Override
    public void noAttentionCity() {
        LogUtils.i("dkk", "关注热门城市为空，执行定位城市...");
        check(false, false);
    }


    /***
     * 删除关注的城市得数据，并且重新去加载
     * @param map
     */
    @Deprecated
    public void deleteFragments(Map<String, AttentionCityEntity> map) {
        if (mAttentionCityList == null || mAttentionCityList.isEmpty() || map == null || map.isEmpty()) {
            return;
        }

        List<AttentionCityEntity> removeList = new ArrayList<>();
        removeList.clear();

        List<WeatherFragment> removeFragments = new ArrayList<>();
        removeFragments.clear();

        for (int i = 0; i < mAttentionCityList.size(); i++) {
            AttentionCityEntity entity = mAttentionCityList.get(i);
            if (entity == null) {
                continue;
            }
            String areaCode = entity.getAreaCode();
            if (!TextUtils.isEmpty(areaCode) && map.containsKey(areaCode)) {
                // The entity taken from map, not the list entry, is what removeAll later removes,
                // so both must be equal under equals.
                removeList.add(map.get(areaCode));

                // 删除地址信息
                CityNameUtils.saveDetailAddress(areaCode, "");
                CityNameUtils.saveDistrict(areaCode, "");
                RealTimeCacheStore.saveAreaCache(areaCode, "");
                CoordinateUtils.clearCoordinate(areaCode, "");

                WeatherFragment fragment = mFragmentList.get(i);
                if (fragment != null) {
                    if (!removeFragments.contains(fragment)) {
                        removeFragments.add(fragment);
                    }
                }
                deletePointView(i);
            }
        }


        if (!removeList.isEmpty()) {
            mAttentionCityList.removeAll(removeList);
        }

        if (!removeFragments.isEmpty()) {
            mFragmentList.removeAll(removeFragments);
            if (mWeatherAdapter != null) {
                mWeatherAdapter.notifyDataSetChanged();
            }
        }
        deleteCompleteSwitchToFirst();
    }


    /**
     * Push path: opens the city's page, returns it to its top and shows the normal title bar.
     */
    private void setCurrentCityForPush(String areaCode) {
        setCurrentCity(areaCode);
        gotoTop();
        changTitleBarByPush();
    }

    /**
     * Hides the collapsed news title and shows the normal bar without waiting for a scroll
     * callback.
     */
    public void changTitleBarByPush() {
        if (newsTitleRlyt != null) {
            newsTitleRlyt.setVisibility(View.INVISIBLE);
        }
        if (titleRlyt != null) {
            titleRlyt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs once; later calls return early. The adapter is built on mFragmentList, and later code
     * edits that list and calls notifyDataSetChanged instead of creating a new adapter.
     */
    public void initViewPager() {
        if (mWeatherAdapter != null) {
            return;
        }
        mWeatherAdapter = new WeatherAdapter(this, mFragmentList);
        mWeatherAdapter.setOnChildScrollLisener(this);
        // The guide listener is attached only while the new-user guide is unfinished.
        if (!ServiceHub2.getInstance().isGuideFinished()) {
            mWeatherAdapter.setOnNewGuideListener(this);
        }
        viewPager.setAdapter(mWeatherAdapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        viewPager.setCurrentItem(0, false);
        try {
            // A transformer failure only prints the exception, so the pager still works without
            // the fade.
            viewPager.setPageTransformer(new FadePageTransformer());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page-change listener added in initViewPager; only selection is handled, scroll and state
     * callbacks are empty.
     */
    public CustomerViewPager2.OnPageChangeListener mOnPageChangeListener = new CustomerViewPager2.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * 滑动的时候进行切换
         * @param position
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onPageSelected(int position) {
            LogUtils.i("wentian", "wentian->onPageSelected()---切换页面---position:" + position);
            // The index is stored before the empty check, so mCurrentPageIndex follows the pager
            // even with no pages.
            mCurrentPageIndex = position;
            if (ListUtil.isEmpty(mFragmentList)) {
                return;
            }

            mCurrentFragment = mFragmentList.get(mCurrentPageIndex);

            if (!ListUtil.isEmpty(mAttentionCityList) && position < mAttentionCityList.size()) {
                AttentionCityEntity cityEntity = mAttentionCityList.get(position);
                if (cityEntity != null) {
                    updateTitleUI(cityEntity, position);
                    if (mCurrentFragment != null) {
                        // mTargetBean keeps the previous city's bean when the new page has none
                        // yet.
                        if (mCurrentFragment.getCurrentRealTimeBean() != null) {
                            mTargetBean = mCurrentFragment.getCurrentRealTimeBean();
                        }
                        // Switching to the default city posts its bean so the notification shows
                        // that city.
                        if (cityEntity.isDefaultCity()) {
                            MessageBus.getInstance().post("msg_update_notification", mTargetBean);
                        }
                    }
                }
            }

            if (!ListUtil.isEmpty(mFragmentList) && position < mFragmentList.size()) {
                WeatherFragment fragment = mFragmentList.get(position);
                if (null != fragment) {
                    // The newly selected page restarts its timer, and the mask and status bar take
                    // its saved scroll state so the top area matches where that page was scrolled.
                    fragment.startTimer();
                    onScroll(fragment.getAlpha());
                    onBottomScroll(fragment.getBottomAlpha());
                    LogUtils.d("dkk", "===================>>> 页面切换 <<<================");
                    // Background animation state 2 when the page allows the animated background,
                    // otherwise state 1.
                    if (fragment.enableBgAnim()) {
                        updateBackground(2);
                    } else {
                        updateBackground(1);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Needs the pager and at least one city; otherwise the current limit stays.
     */
    private void setPageLimit() {
        if (viewPager == null) {
            return;
        }
        if (ListUtil.isEmpty(mAttentionCityList)) {
            return;
        }
        viewPager.setOffscreenPageLimit(mAttentionCityList.size());
    }

    /**
     * Leaves mCurrentFragment unchanged when choose is past the end of the page list.
     */
    private void initCurrentFragment(int choose) {
        if (mFragmentList != null && mFragmentList.size() > choose) {
            mCurrentFragment = mFragmentList.get(choose);
        }
    }

    /**
     * Location failed: with no city at all it posts LocationEvent(0) and opens the city picker;
     * otherwise it refreshes the position city's page, or the selected page when there is no
     * position city.
     */
    @Override
    public void updateLocationFailure() {
        LogUtils.d("dkk", "++++>> 定位异常，请检查areaCode接口");
        List<AttentionCityEntity> attentionCityEntityList = getCity();
        if (attentionCityEntityList == null || attentionCityEntityList.isEmpty()) {
            EventBus.getDefault().post(new LocationEvent(0));
            goToSelectCity();
        } else {
            updateLocationCity(getDefLocationCity());
        }
    }

    /**
     * Location succeeded: posts LocationEvent(1), saves the city, rebuilds mAttentionList with it
     * first, asks the presenter to reload city data, rebuilds the pager through setLocationCity,
     * hides the permission tip when permission is granted and shows the result dialog.
     */
    @Override
    public void updateLocationSuccess(AttentionCityEntity locationCity) {
        LogUtils.i("dkk", "定位城市成功 locationCity = " + locationCity);
        if (locationCity == null) {
            return;
        }
        EventBus.getDefault().post(new LocationEvent(1));
        LocationHelper3.getInstance().saveLocationCity(locationCity);
        List<AttentionCityEntity> list = new LinkedList<>();
        //  定位得城市在
        List<AttentionCityEntity> attentionCityEntities = mAttentionList;

        if (attentionCityEntities != null && !attentionCityEntities.isEmpty()) {
            // Works on a copy, so mAttentionList is replaced only at the end.
            list.addAll(attentionCityEntities);   //得到当前的集合
            int index = -1;
            String areaCode = locationCity.getAreaCode();
            for (AttentionCityEntity entity : list) {
                if (entity != null && areaCode.equals(entity.getAreaCode())) {
                    index = list.indexOf(entity);
                    break;
                }
            }

            // The old entry with the same area code is dropped so the located city appears once.
            if (index >= 0) {
                list.remove(index);           // 移除
            }
            LogUtils.d("dkk", "定位成功 需要移除第" + index + "条数据");
        } else {
            LogUtils.d("dkk", "定位城市不再关注列表内");
        }

        //  当前城市是默认城市，要将其他的默认城市置为 否， 也就是0
        if (locationCity.isDefaultCity()) {
            for (AttentionCityEntity entity : list) {
                if (null == entity) {
                    continue;
                }
                entity.setIsDefault(0);
            }
        }

        list.add(0, locationCity);
        // Sorting follows AttentionCityEntity's own ordering, so index 0 after the sort need not
        // be the located city.
        Collections.sort(list);
        // 保存
        this.mAttentionList = list;

        LogUtils.d("dkk", "定位城市成功后，请求关注城市...");
        mPresenter.requestAttentionCityInfo();

        // 设置城市
        setLocationCity(locationCity);

        if (mLocationHelper != null) {
            if (mLocationHelper.isGrantedLocation(this)) {
                hidePermissionWarning("none");
            }
        }

        // Every button of the success dialog completes the location flow; the permission callbacks
        // keep their defaults.
        DialogManager.getInstance().showLocationSuccessDialog(locationCity.getDistrict(), locationCity.getDetailAddress(), new LocationPermissionCallback() {
            @Override
            public void clickCancel() {
                LocationFlowHelper.complete();
            }

            @Override
            public void onConfirmClick(String position) {
                LocationFlowHelper.complete();
            }

            @Override
            public void onSettingsClick(String position) {
                LocationFlowHelper.complete();
            }

            @Override
            public void onPermissionFailure(List<String> list) {
                LocationPermissionCallbackDefaults.onPermissionFailure(this, list);
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> list) {
                LocationPermissionCallbackDefaults.onPermissionFailureWithAskNeverAgain(this, list);
            }

            @Override
            public void onPermissionSuccess() {
                LocationPermissionCallbackDefaults.onPermissionSuccess(this);
            }
        });
    }

    /**
     * Merges the located city into mAttentionCityList. A city already listed as the position city
     * only gets new address text and its page refreshed; otherwise the old entry and an auto-added
     * former position city are dropped, the default flag moves to the new city when needed, the
     * list is sorted and every page rebuilt.
     */
    public void setLocationCity(AttentionCityEntity locationCity) {
        if (locationCity == null) {
            return;
        }

        // Creates the adapter if data arrives before initData built it.
        initViewPager();

        WeatherFragment fragment;
        String district = locationCity.getDetailAddress();
        String areaCode = locationCity.getAreaCode();

        if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            AttentionCityEntity exist = null;
            AttentionCityEntity existLocationCity = null;

            //  查看集合中是否已经存在该城市
            for (AttentionCityEntity entity : mAttentionCityList) {
                if (areaCode.equals(entity.getAreaCode())) {
                    // The reset flag of the new result is copied onto the matching entry before
                    // the checks below read it.
                    entity.setReset(locationCity.isReset());
                    exist = entity;
                }

                if (entity.isPositionCity()) {
                    existLocationCity = entity;   // 找到当前集合中的定位城市
                }
            }

            if (exist != null) {
                if (exist.isPositionCity()) {
                    //仅刷新位置数据
                    exist.setDistrict(locationCity.getDistrict());
                    exist.setDetailAddress(district);
                    exist.setIsPosition(1);
                    // && binds tighter than ||, so this means reset, or the selected page shows
                    // this area code.
                    if (exist.isReset() || mCurrentFragment != null && areaCode.equals(mCurrentFragment.getAreaCode())) {
                        exist.setReset(false);
                        viewPager.setCurrentItem(0);
                        if (mFragmentList != null) {
                            updatePoint(mFragmentList.size(), 0);
                        }
                        updateLocationIcon(0, true);
                        LogUtils.i("dkk", "=================>>>> locationCity " + locationCity);
                        updateTitle(locationCity, true);
                    }
                    // Refreshes the matching page in place; returning here keeps every other page
                    // as it was.
                    updateLocationCity(exist);
                    return;
                }
                mAttentionCityList.remove(exist);
                // The replacing entry keeps the old attention time and an insertFrom of 1, so its
                // place and origin survive the swap.
                locationCity.setAttentionTime(exist.getAttentionTime());
                if (1 == exist.getInsertFrom()) {
                    locationCity.setInsertFrom(1);
                }

                // The default flag passes from the removed entry to the located one.
                if (exist.isDefaultCity()) {
                    exist.setIsDefault(0);
                    locationCity.setIsDefault(1);
                }

                // 存在已经选中了的定位城市
                if (existLocationCity != null) {
                    existLocationCity.setIsPosition(0);
                    // The remove call only runs when getInsertFrom() is 0, and the default flag
                    // moves only when that remove succeeds and the removed city was the default.
                    // Reordering these conditions would change which entity is removed.
                    if (existLocationCity.getInsertFrom() == 0
                            && mAttentionCityList.remove(existLocationCity)
                            && existLocationCity.isDefaultCity()) {
                        existLocationCity.setIsDefault(0);
                        locationCity.setIsDefault(1);
                    }
                }
            } else if (null != existLocationCity) {
                // 集合中没有相关数据，处理原来的定位城市
                existLocationCity.setIsPosition(0);
                // A former position city with insertFrom 0 is removed and passes on its default
                // flag; otherwise it stays as a normal city and passes the flag only when its
                // defaultCityFrom is 0.
                if (existLocationCity.getInsertFrom() == 0) {
                    mAttentionCityList.remove(existLocationCity);
                    if (existLocationCity.isDefaultCity()) {
                        existLocationCity.setIsDefault(0);
                        locationCity.setIsDefault(1);
                    }
                } else if (existLocationCity.getDefaultCityFrom() == 0 && existLocationCity.isDefaultCity()) {
                    existLocationCity.setIsDefault(0);
                    locationCity.setIsDefault(1);
                }
            }

            // The located city may have gained the default flag above; all others lose it so only
            // one remains.
            if (locationCity.isDefaultCity()) {
                for (AttentionCityEntity entity : mAttentionCityList) {
                    if (entity == null) {
                        continue;
                    }
                    entity.setIsDefault(0);
                }
            }

            mAttentionCityList.add(locationCity);  // 最终添加进当前集合中
            Collections.sort(mAttentionCityList);

            if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
                // Every page is recreated from the sorted list, so page state is rebuilt, and page
                // 0 is selected with the position-city title.
                mFragmentList.clear();
                for (AttentionCityEntity entity : mAttentionCityList) {
                    fragment = WeatherFragment.newInstance(entity);
                    mFragmentList.add(fragment);
                }
                mWeatherAdapter.notifyDataSetChanged();

                viewPager.setCurrentItem(0);
                updatePoint(mFragmentList.size(), 0);
                updateLocationIcon(0, true);
                LogUtils.i("dkk", "============>>>>> setLocationCity locationCity = " + locationCity);
                updateTitle(locationCity, true);
            }

            setPageLimit();
        } else {
            // First city ever: the list is new, and the page is added through the duplicate check
            // against existing pages.
            mAttentionCityList = new ArrayList<>();
            mAttentionCityList.add(locationCity);
            fragment = WeatherFragment.newInstance(locationCity);
            deleteChongfuAddFragment(fragment);
            viewPager.setCurrentItem(0);
            updateTitle(locationCity, true);
            updateLocationIcon(0, true);
            initCurrentFragment(0);
        }
    }

    /**
     * Adds a page unless one for the same area code exists; the city is read from the "city"
     * argument. An existing page is selected instead of adding a second one.
     */
    private void deleteChongfuAddFragment(WeatherFragment fragment) {
        if (mFragmentList == null) {
            return;
        }
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(fragment);
            mWeatherAdapter.notifyDataSetChanged();
            return;
        }
        AttentionCityEntity cityEntity = fragment.getArguments().getParcelable("city");
        int index = -1;
        for (WeatherFragment item : mFragmentList) {
            AttentionCityEntity itemCity = item.getArguments().getParcelable("city");
            if (itemCity != null && cityEntity != null
                    && itemCity.getAreaCode().equals(cityEntity.getAreaCode())) {
                index = mFragmentList.indexOf(item);
                break;
            }
        }
        if (index == -1) {
            mFragmentList.add(fragment);
            mWeatherAdapter.notifyDataSetChanged();
            return;
        }
        viewPager.setCurrentItem(index);
    }

    /******************    UI操作 ***********************/

    @OnClick({R.id.weather_main_more, R.id.weather_main_city, R.id.weather_main_newstitle_top, R.id.weather_main_share, R.id.weather_main_status})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        try {
            int id = view.getId();
            if (id == R.id.weather_main_more || id == R.id.weather_main_city || id == R.id.weather_main_newstitle_top) {
                operateDrawer(true, Gravity.LEFT);
                NPStatisticHelper.homeClick("1", "add");
            } else if (id == R.id.weather_main_share) {
                NPStatisticHelper.homeClick("2", "share");
                PermissionDialogManager.getInstance().requestSharePermission(getActivity(), new PermissionDialogManager.PermissionCallback() {
                    @Override
                    public void onPermissionAllowed() {
                        share();
                    }
                });
            } else if (id == R.id.weather_main_status) {
                if (statusTv.isLocationStatus()) {
                    addAndShowPermissionDialog(permissionStatus, true);
                } else if (statusTv.isGPSStatus()) {
                    AqiNavigator.openGpsSettings(mContext);
                } else if (statusTv.isNetStatus()) {
                    mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else if (statusTv.isTimeStatus()) {
                    AqiNavigator.openNetworkSettings(mContext);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both title bars show the location icon only for the position city.
     */
    private void setLocationIcon(boolean isLocationCity) {
        if (isLocationCity) {   // 如果是定位城市，则小图标始终显示
            newsLocationIcon.setVisibility(View.VISIBLE);
            location_icon.setVisibility(View.VISIBLE);
        } else {
            newsLocationIcon.setVisibility(View.GONE);
            location_icon.setVisibility(View.GONE);
        }

    }

    /**
     * True only while the collapsed news title is visible; back presses and network changes use
     * it.
     */
    private boolean isShowNews() {
        if (newsTitleRlyt == null) {
            return false;
        }
        int visibility = newsTitleRlyt.getVisibility();
        if (visibility == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Network down adds the no-network cache tip; network up removes it.
     */
    private void checkNetStatus(boolean newWorkIsOpen) {
        TipsEntity tipsEntity = new TipsEntity();
        tipsEntity.show = newWorkIsOpen;
        tipsEntity.level = TipsStatus.unnetwork_cache.getLevel();
        tipsEntity.status = TipsStatus.unnetwork_cache;
        if (newWorkIsOpen) {
            dimissStatusTips(tipsEntity);
        } else {
            showStatusTips(tipsEntity);
        }
    }

    /**
     * Updates the tip first, then tells pages unless the news title is showing. isInit is true on
     * the first callback after registration, so pages then get false as their first argument.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void changeNetwork(boolean newWorkIsOpen, boolean isInit) {
        checkNetStatus(newWorkIsOpen);
        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }
        try {
            int visibility = newsTitleRlyt.getVisibility();
            if (visibility == View.VISIBLE) {// 如果 视觉最顶端显示 新闻，则不再进行网络状态改变
                return;
            }
            for (WeatherFragment fragment : mFragmentList) {
                if (fragment == null) {
                    return;
                }
                fragment.updateNetwork(!isInit, newWorkIsOpen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The contract's network hook is empty here; changeNetwork does the work.
     */
    @Override
    public void updateNetwork(boolean newWorkIsOpen, boolean isInit) {
    }


    /*****
     * 更新标题样式
     *
     * @param attentionCityEntity
     * @param choose
     */
    private void updateTitleUI(AttentionCityEntity attentionCityEntity, int choose) {
        if (attentionCityEntity == null) {
            return;
        }
        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }
        int size = mFragmentList.size();
        boolean isPosition = attentionCityEntity.isPositionCity();
        updateTitle(attentionCityEntity, isPosition);
        updateLocationIcon(choose, isPosition);
        updatePoint(size, choose);
    }

    /**
     * Acts only for page 0 when it is the position city, where it loads the location drawable and
     * sets its bounds.
     */
    private void updateLocationIcon(int choose, boolean isPosition) {
        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }
        if (choose == 0 && isPosition) {
            Drawable draw = BaseApplication.getContext().getResources().getDrawable(R.drawable.zx_title_location_selector);
            int imgWidth = draw.getMinimumWidth();
            int imgHeight = draw.getMinimumWidth();
            draw.setBounds(0, 0, imgWidth, imgHeight);
        }
    }

    /**
     * Rebuilds the dots: one or no page shows none, otherwise one 10 dp wide image per page.
     * Example: size 3, choose 1, layout not selected gives normal, selected, normal.
     */
    private void updatePoint(int size, int choose) {
        LogUtils.w(TAG, "zz--view--size" + size + "----choose--" + choose);
        if (size <= 1) {
            pointLlyt.removeAllViews();
            return;
        }
        if (pointLlyt == null) {
            return;
        }

        pointLlyt.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(mContext, 10.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;
            iv.setLayoutParams(layoutParams);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (i == choose) {
                if (pointLlyt.isSelected()) {
                    iv.setImageResource(R.drawable.zx_indicator_sel_selected);
                } else {
                    iv.setImageResource(R.drawable.zx_indicator_sel_selected);
                }
            } else {
                if (pointLlyt.isSelected()) {
                    iv.setImageResource(R.drawable.zx_indicator_sel_normal);
                } else {
                    iv.setImageResource(R.drawable.zx_indicator_nor_selected);
                }
            }
            pointLlyt.addView(iv);
        }
    }

    /**
     * Prefers the district and falls back to the city name; null gives "".
     */
    private String getCityName(AttentionCityEntity cityEntity) {
        if (cityEntity == null) {
            return "";
        }
        String cityName;
        if (!TextUtils.isEmpty(cityEntity.getDistrict())) {
            cityName = cityEntity.getDistrict();
        } else {
            cityName = cityEntity.getCityName();
        }
        return cityName;
    }

    /***
     * 当前正常的标题栏，切换城市的时候
     *
     * @param attentionCityEntity
     * @param isPosition
     */
    private void updateTitle(AttentionCityEntity attentionCityEntity, boolean isPosition) {
        String title;
        if (!TextUtils.isEmpty(attentionCityEntity.getDetailAddress())) {
            title = attentionCityEntity.getDistrict() + " " + attentionCityEntity.getDetailAddress();
        } else {
            title = attentionCityEntity.getCityName();
        }

        if (!TextUtils.isEmpty(attentionCityEntity.getAreaCode())) {
            CurrentCityManager.getInstance().setAreaCode(attentionCityEntity.getAreaCode());
            CurrentCityManager.getInstance().setPositionCity(attentionCityEntity.isPositionCity());
        }

        if (!TextUtils.isEmpty(title)) {
            CurrentCityManager.getInstance().setCityName(title);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        setTitleText(title, isPosition, animatorSet);
        if (!TextUtils.isEmpty(title) && title.length() > 13) {
            newsTitleTv.setVisibility(View.VISIBLE);
            frameMarquee.setVisibility(View.VISIBLE);
            newsTitleTv.setTitleColor(R.color.color_black_a80, true);
            newsTitleTv.startWithText(title, isPosition, animatorSet);
            newsTitleTvShort.setVisibility(View.GONE);
        } else {
            newsTitleTv.setVisibility(View.GONE);
            frameMarquee.setVisibility(View.GONE);
            newsTitleTvShort.setVisibility(View.VISIBLE);
            newsTitleTvShort.setText(title);
        }
        setLocationIcon(isPosition);
    }

    /**
     * @param title
     * @param isPosition
     * @param animatorSet
     */
    private void setTitleText(String title, boolean isPosition, AnimatorSet animatorSet) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        weatherTop.setVisibility(View.VISIBLE);
        weatherTop.setText(title);
    }

    /**
     * Ignores rapid repeats, then resets the animated background and paging and scrolls the
     * selected page back to its top.
     */
    public void gotoTop() {

        if (ClickUtils.isFastClick()) {
            return;
        }
        updateBackground(2);
        if (viewPager != null) {
            viewPager.setUserInputEnabled(true);
        }

        if (mCurrentFragment != null) {
            mCurrentFragment.reset();
        }
    }

    /**
     * Shares the city of the selected page; with no matching city it shows a toast asking the user
     * to locate or add a city.
     */
    private void share() {
        if (null != mAttentionCityList && !mAttentionCityList.isEmpty()
                && mCurrentPageIndex < mAttentionCityList.size()) {
            Intent intent = new Intent(mContext, WeatherShareActivity.class);
            intent.putExtra("city", mAttentionCityList.get(mCurrentPageIndex));
            mContext.startActivity(intent);
        } else {
            ToastUtil.show(Toast.makeText(mContext, "请先定位或者添加城市", Toast.LENGTH_LONG));
        }
    }

    @Override
    public void showPermissionWarning(String state) {
        updatePermissionUI(true, state);
    }

    @Override
    public void hidePermissionWarning(String state) {
        updatePermissionUI(false, state);
    }

    /**
     * Returns to the top and selects page 0.
     */
    public void switchToLocationCity() {
        gotoTop();
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Stores the adjusted color on the page at mCurrentPageIndex for that page to use.
     */
    @Override
    public void updateTitleBarColor(@NotNull String newTitleColor, boolean shouldApplyAlpha) {
        int adjustedColor = AqiUtils.getAdjustedColor(AqiUtils.parseColor(newTitleColor), shouldApplyAlpha);
        WeatherFragment weatherFragment = mFragmentList.get(mCurrentPageIndex);
        weatherFragment.currentTitleColor = adjustedColor;
    }

    /********************   UI操作   ********************************/
    /***
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onResultFromActivity(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.i("dkk", "requestCode = " + requestCode + " resultCode = " + resultCode);

        if (requestCode == 1356 && resultCode == Activity.RESULT_CANCELED) {
            if (null != mLocationHelper) {
                mLocationHelper.startLocation();
            }
        } else if (requestCode == 1248 && resultCode == Activity.RESULT_CANCELED) {
            systemTimeRequestBean();
        }
    }

    /**
     * Picks the first location step. With permission: a position city skips tip dialogs, other
     * cities show the tips dialog, and no city either opens the picker or, on first install,
     * starts location. Without permission: cities show the refuse tip, and no city opens the
     * picker or, on first install, shows a permission dialog.
     */
    private void check(boolean hasCity, boolean hasPositionCity) {
        if (PermissionChecker.getInstance().hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // 有权限
            if (hasCity) {//有城市数据
                if (hasPositionCity) {//包含定位城市
                    skipLocationTipDialog(true);
                } else {//不包含定位城市
                    DialogManager.getInstance().removeTasks(3, 4);
                    showPermission3days();
                }
            } else {//没有城市数据
                //firstAppInstall字段表明该app是不是第一次安装启动
                boolean firstAppInstall = PreferenceHelper.getInstance().getBoolean("first_app_install", true);

                if (!firstAppInstall) {//不是第一次安装启动
                    goToSelectCity();
                    skipLocationTipDialog(true);
                } else {//是第一次安装启动
                    // The first-install flag is cleared before acting, so this branch runs on one
                    // start only.
                    PreferenceHelper.getInstance().putBoolean("first_app_install", false);

                    if (mLocationHelper != null) {//定位
                        PreferenceHelper.getInstance().putBoolean("zx_permsssion_cold", false);
                        mLocationHelper.startLocation();
                    } else {//不定位，展示城市列表
                        goToSelectCity();
                        skipLocationTipDialog(true);
                    }
                }
            }
        } else {
            DialogManager.getInstance().removeTask(5);
            //无定位权限
            if (hasCity) {
                onPermissionStatus("refuse");
                skipLocationTipDialog(false);
            } else {
                boolean firstAppInstall = PreferenceHelper.getInstance().getBoolean("first_app_install", true);

                if (!firstAppInstall) {
                    goToSelectCity();
                    skipLocationTipDialog(false);
                } else {
                    PreferenceHelper.getInstance().putBoolean("first_app_install", false);
                    // The stored permission status picks the "nerver" or "refuse" variant; only
                    // the refuse variant hides the title bar until location succeeds or fails.
                    if (PreferenceHelper.getInstance().getBoolean("app_location_permission_status", false)) {
                        showPermissionDialog("nerver");
                    } else {
                        showPermissionDialog("refuse");
                        titleRlyt.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Hot start: reloads city data and may show the home interstitial dialog.
     */
    public void hotFlashRequestRefresh() {
        if (mPresenter != null) {
            mPresenter.requestAttentionCityInfo();
        }
        checkHomeInteractionAd();
    }

    public boolean isFirstRequest = true;

    /**
     * Status 2 shows the refreshing tip, 1 swaps it for the finished tip.
     */
    @Override
    public void onAutoRefresh(int status) {
        checkRefreshStatus(status);
    }

    @Override
    public void onUpdateRealTime(RealTimeWeatherBean bean) {
        mTargetBean = bean;
    }

    /**
     * Runs its body once; it posts "weather_data_complete" and shows the first guide if its
     * request came earlier. weatherEventBus covers the reverse order, so the guide appears after
     * both events in either order.
     */
    @Override
    public void onCheckGuide(boolean success) {
        if (!firstWeatherDataComplete) {
            EventBus.getDefault().post("weather_data_complete");
            firstWeatherDataComplete = true;
            if (isShowFirstGuide) {
                showFirstGuide();
            }
        }
    }

    /**
     * Applies the background only when mTargetBean belongs to the selected page's area, so another
     * city's result cannot repaint it; the mask always takes the page's background.
     */
    @Override
    public void onUpdateBackgroundAnim(boolean isCache, int status) {
        if (mCurrentFragment == null) {
            return;
        }
        String curCode = mCurrentFragment.getAreaCode();
        if (TextUtils.isEmpty(curCode)) {
            return;
        }
        if (mTargetBean != null && curCode.equals(mTargetBean.areaCode)) {
            updateBackground(isCache, status);
        }
        mMaskFlyt.setBackgroundResource(mCurrentFragment.getBackgroundResource());
    }

    /**
     * Sends cache flag, state, area, sky code and night flag to the Lottie manager; without a bean
     * nothing happens.
     */
    public void updateBackground(boolean isCache, int animStatus) {
        if (mTargetBean == null) {
            return;
        }
        UpdateBgEntity entity = new UpdateBgEntity();
        entity.isCache = isCache;
        entity.animStatus = animStatus;
        entity.areaCode = mTargetBean.areaCode;
        entity.skycon = mTargetBean.skycon;
        entity.isNight = mTargetBean.isNight;
        LogUtils.v(TAG, TAG + "->updateBackground()->isCache: " + isCache + ",animStatus:" + animStatus);
        LottieAnimManager.getInstance().applyBackground(entity);
    }

    /**
     * Same as the other overload but without the cache flag, and it also refreshes the mask from
     * the selected page.
     */
    private void updateBackground(int status) {
        LogUtils.v(TAG, TAG + "->updateBackground()->animStatus:" + status);
        if (mTargetBean == null) {
            return;
        }
        UpdateBgEntity entity = new UpdateBgEntity();
        entity.animStatus = status;
        entity.areaCode = mTargetBean.areaCode;
        entity.skycon = mTargetBean.skycon;
        entity.isNight = mTargetBean.isNight;
        LottieAnimManager.getInstance().applyBackground(entity);
        if (mCurrentFragment != null) {
            mMaskFlyt.setBackgroundResource(mCurrentFragment.getBackgroundResource());
        }
    }

    /**
     * Only a successful refresh clears isConfigRequest, so a failed one keeps config requests
     * blocked.
     */
    public void onRefreshFinish(boolean success) {
        if (success) {
            isConfigRequest = false;
        }
    }

    /**
     * Timer expiry: skipped without network, or when paused while the app is in the background;
     * otherwise config is requested and ads refresh.
     */
    @Override
    public void onTimeFinish() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }

        try {
            if (isPause) {
                if (MainApp.sBackgroudStatus) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestAllConfig(true);
    }

    // 初始化首页顶部广告运营位
    public void initTitleOperateConfig() {
        AdRequestParams adRequestParam = new AdRequestParams().setActivity((Activity) mContext)
                .setAdPosition("jike_apply_title");
        AdEngineManager.getInstance().loadAd3(adRequestParam, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                if (adOperationLayout != null) {
                    if (adCommModel != null && adCommModel.getAdView() != null) {
                        adOperationLayout.setVisibility(View.VISIBLE);
                        adOperationLayout.removeAllViews();
                        adOperationLayout.addView(adCommModel.getAdView());
                    }
                }
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMessage) {
                LogUtils.v(TAG, TAG + "->initTitleOperateConfig()->标题栏右侧广告请求失败errorCode:" + errorCode + ",errorMsg:" + errorMessage);
                adOperationLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {

            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {

            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {

            }
        });
    }

    /**
     * Shows bottom and top ads once, guarded by the "adshowevent" flag in ConfigStore; later calls
     * return early while it is true.
     */
    private void startShowTopBottomAd() {
        LogUtils.d("dialogSnow", "开始显示顶部悬浮、底部插屏、底部悬浮广告");
        if (ConfigStore.getInstance().getBoolean("adshowevent", false)) {
            return;
        }
        ConfigStore.getInstance().putBoolean("adshowevent", true);

        // 底部悬浮
        mHomeBottomAdHelper.show();
        /***
         首页底部轮播插屏*/
        requestHomeBottomAd();


        /***
         首页半屏悬浮下拉广告*/
        requestFloatPushAd();
    }

    @Override
    public void requestHomeBottomAd() {

    }

    // 顶部悬浮
    public void requestFloatPushAd() {
        if (mTopAdHelper != null) {
            mTopAdHelper.loadAd(getActivity(), "jike_apply_top_banner");
        }
    }


    // 初始化顶部广告
    private void initTitleOperate() {
        if (isPause) {
            return;
        }
        initTitleOperateConfig();
    }

    /**
     * Loads the floating ad into container. On success it marks isRequestJadSucceed and inflates
     * the float view with a close button and a GIF image. On failure it clears the flag and hides
     * the container, so requestJadConfig may retry after its 35 seconds.
     */
    public void loadJad(FrameLayout container) {
        if (container == null) {
            return;
        }
        JadLoadEngine.loadAd(container, "jike_home_left", new JadLoadCallback() {
            @Override
            public void loadSucceed(FrameLayout frameLayout, JadResult jadResult) {
                AdLog.i("ztx", "极光联盟广告加载成功");
                isRequestJadSucceed = true;
                View jadView = LayoutInflater.from(mContext).inflate(R.layout.view_jad_left_float, null, false);
                // 取消按钮
                View cancel = jadView.findViewById(R.id.iv_float_cancel);
                // Closing resets the success flag, so a later resume may request the ad again.
                cancel.setOnClickListener(v -> dismissJadContainer(frameLayout));
                // 广告图标
                ImageView adImage = jadView.findViewById(R.id.iv_float_image);
                Glide.with(requireActivity())
                        .asGif()
                        .load(jadResult.imageUrl)
                        .error(R.mipmap.jad_default)
                        .addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                AdLog.e("ztx", "广告图标加载失败");
                                // Both listeners return false, so Glide goes on with its normal
                                // handling: the error image on failure, the GIF on success.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                AdLog.i("ztx", "广告图标加载成功");
                                return false;
                            }
                        })
                        .into(adImage);
                // The container gets the new view in place of anything it held before.
                frameLayout.removeAllViews();
                frameLayout.addView(jadView);
                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(String message, String code) {
                AdLog.e("ztx", "极光联盟广告加载失败：" + message + ",code :" + code);
                isRequestJadSucceed = false;
                container.setVisibility(View.GONE);
            }

            @Override
            public void clicked(View v) {
                AdLog.i("ztx", "点击了广告");
                NPStatisticHelper.jadClick("1", "点击任意位置");
            }

            @Override
            public void renderSucceed() {
                AdLog.i("ztx", "极光联盟广告渲染成功");
            }
        });
    }

    /**
     * Also resets the success flag, like a failed load.
     */
    private void dismissJadContainer(FrameLayout container) {
        if (container != null) {
            isRequestJadSucceed = false;
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the component from the app component with this fragment as view and injects it;
     * mPresenter is set this way.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        WeatherHomeComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /*************************    事件注册     ********************************/

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveSwichDistrictEvent(@NonNull SwichAttentionDistrictEvent event) {
        StringUtils.debug("receiveSwichDistrictEvent進入");
        if (event != null) {
            StringUtils.debug("receiveSwichDistrictEvent ");
            if (getMainDrawerLayout() != null) {
                getMainDrawerLayout().closeDrawers();
            }
            AttentionCityEntity attentionCityEntity = event.getAttentionCityEntity();
            setCurrentCity(attentionCityEntity);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveHotStartEvent(HotStartEvent event) {
        hotStartGoToTop();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveAddAttentionDistrictEvent(@NonNull AddAttentionDistrictEvent event) {
        LogUtils.d("dkk", "添加城市，选择热门城市");
        if (getMainDrawerLayout() != null) {
            getMainDrawerLayout().closeDrawers();
        }
        AttentionCityEntity attentionCityEntity = event.getAttentionCityEntity();
        if (attentionCityEntity == null) {
            return;
        }

        List<AttentionCityEntity> attentionCityArrayList = new LinkedList<>();
        List<AttentionCityEntity> attentionCityEntityList = mAttentionList;
        if (attentionCityEntityList != null && !attentionCityEntityList.isEmpty()) {
            attentionCityArrayList.addAll(attentionCityEntityList);   //得到当前的集合
            int index = -1;
            int size = attentionCityArrayList.size();
            for (int i = 0; i < size; i++) {
                AttentionCityEntity entity = attentionCityArrayList.get(i);
                if (entity != null && attentionCityEntity.getAreaCode().equals(String.valueOf(entity.getAreaCode()))) {
                    index = i;//得到已经存在的下标
                    break;
                }
            }
            if (index >= 0) {
                attentionCityArrayList.remove(index);//从原来的集合中移除当前已经存在的城市。
            }
        }

        AttentionCityEntity entity = new AttentionCityEntity();
        entity.setCityName(attentionCityEntity.getDistrict());
        entity.setAreaCode(attentionCityEntity.getAreaCode());
        entity.setIsPosition(attentionCityEntity.getIsPosition());
        attentionCityArrayList.add(entity);
        Collections.sort(attentionCityArrayList);
        mAttentionList = attentionCityArrayList;

        // 请求关注城市
        mPresenter.requestAttentionCityInfo();
        //需要显示该城市
        addCity(attentionCityEntity);
        requestChangeHomeLoop(attentionCityEntity);
    }

    /**
     * Only the page with the given area code runs its top-banner loop; every other page stops its
     * loop.
     */
    public void requestChangeHomeLoop(AttentionCityEntity cityEntity) {
        if (ListUtil.isEmpty(mFragmentList)) {
            return;
        }
        if (cityEntity == null || TextUtils.isEmpty(cityEntity.getAreaCode())) {
            return;
        }
        for (int i = 0; i < mFragmentList.size(); i++) {
            WeatherFragment fragment = mFragmentList.get(i);
            if (fragment == null) {
                continue;
            }
            if (cityEntity.getAreaCode().equals(fragment.getAreaCode())) {
                // 开始首页轮询
                fragment.requestStartHomeLoop();
            } else {
                // 关闭首页轮询
                fragment.stopHomeLoop();
            }
        }
    }

    /***
     *
     * @param entity
     */
    private void addCity(AttentionCityEntity entity) {
        if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            int index = -1;
            for (AttentionCityEntity cityEntity : mAttentionCityList) {
                if (cityEntity == null) {
                    continue;
                }
                String areaCode = cityEntity.getAreaCode();
                if (StringUtils.isEmpty(areaCode)) {
                    continue;
                }
                String cc = entity.getAreaCode();
                if (areaCode.equals(cc)) {
                    index = mAttentionCityList.indexOf(cityEntity);
                    break;
                }
            }
            if (index == -1) { //当前要添加的城市可以添加
                addFollowCity(entity);
            } else {
                viewPager.setCurrentItem(index);
                updatePoint(mFragmentList.size(), index);
            }
        } else {  //现在什么数据都没有
            String district = entity.getDistrict();
            setTitleText(district, false, null);
            addFollowCity(entity);
        }

    }

    /***
     *
     * @param entity
     */
    private void addFollowCity(AttentionCityEntity entity) {
        if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            if (!mAttentionCityList.contains(entity)) {
                mAttentionCityList.add(entity);
            }
        } else {
            mAttentionCityList = new ArrayList<>();
            entity.setIsDefault(1);
            mAttentionCityList.add(entity);
        }

        Collections.sort(mAttentionCityList);
        if (ListUtil.isEmpty(mAttentionCityList)) {
            return;
        }

        int index = mAttentionCityList.indexOf(entity);
        WeatherFragment fragment;
        try {
            fragment = WeatherFragment.newInstance(entity);
            mFragmentList.add(index, fragment);
            if (mWeatherAdapter != null) {
                mWeatherAdapter.notifyDataSetChanged();
            }
            viewPager.setCurrentItem(index, false);
            viewPager.setUserInputEnabled(true);
            if (mFragmentList != null && !mFragmentList.isEmpty()) {
                if (index < mFragmentList.size()) {
                    updatePoint(mFragmentList.size(), index);
                }
            }

            // The title uses the position flag of the entry at the inserted index.
            if (index < mAttentionCityList.size()) {
                AttentionCityEntity attentionCityEntity = mAttentionCityList.get(index);
                if (attentionCityEntity.isPositionCity()) {
                    updateTitle(entity, true);
                } else {
                    updateTitle(entity, false);
                }
            } else {
                updateTitle(entity, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setPageLimit();
    }

    /**
     * Used by the "skip_main_play_voice" push target; the selected page checks storage before
     * playing.
     */
    public void startPlayCurrentVoice() {
        if (mCurrentFragment != null) {
            mCurrentFragment.getAreaCode();
            mCurrentFragment.checkStorageAndPlayVoice();
        }
    }

    /**
     * Reloads followed cities from AttentionCityManager in sorted order, sorts pages to match,
     * updates the notification from the default city, then selects page 0. The list is refilled in
     * place, so existing references see the new order.
     */
    public void notifyCity() {
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        if (mWeatherAdapter == null) {
            return;
        }

        List<AttentionCityEntity> attentionCityList = AttentionCityManager.getInstance().getAttentionCities();

        if (attentionCityList == null || attentionCityList.isEmpty()) {
            return;
        }

        Collections.sort(attentionCityList);
        mAttentionCityList.clear();
        mAttentionCityList.addAll(attentionCityList);
        List<AttentionCityEntity> attentionCityEntities = mAttentionCityList;
        if (attentionCityEntities == null || attentionCityEntities.isEmpty()) {
            return;
        }
        Collections.sort(mFragmentList);
        mWeatherAdapter.notifyDataSetChanged();
        int size = mFragmentList.size();
        WeatherFragment weatherFragment;
        for (int i = 0; i < size; i++) {
            weatherFragment = mFragmentList.get(i);
            boolean defaultCity = weatherFragment.isDefaultCity();
            if (defaultCity) {
                RealTimeWeatherBean realTimeWeatherBean = weatherFragment.getCurrentRealTimeBean();

                if (realTimeWeatherBean == null) {
                    try {
                        // Without a live bean the cached one is read through the city at the same
                        // index i, which relies on both sorts giving the same order.
                        AttentionCityEntity attentionCityEntity = attentionCityEntities.get(i);
                        if (attentionCityEntity != null) {
                            realTimeWeatherBean = RealTimeCache.getRealTime(mContext, attentionCityEntity.getAreaCode(), getCityName(attentionCityEntity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                updateMainViewNotification(realTimeWeatherBean);
            }
        }

        int choose = 0;
        viewPager.setCurrentItem(choose, false);
        try {
            // The first visible child's alpha is forced to 1, since the fade transformer may have
            // left it partly transparent; failures only print.
            viewPager.getLayoutManager().getChildAt(choose).setAlpha(1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AttentionCityEntity attentionCityEntity = attentionCityEntities.get(choose);

        updatePoint(mFragmentList.size(), choose);

        if (attentionCityEntity != null) {
            updateLocationIcon(choose, attentionCityEntity.isPositionCity());
            updateTitle(attentionCityEntity, attentionCityEntity.isPositionCity());
        }
    }

    /**
     * Posts the bean, marks it as the location city and hands it to the position-city notifier.
     */
    private void updateMainViewNotification(RealTimeWeatherBean realTimeWeatherBean) {
        if (realTimeWeatherBean == null) {
            return;
        }
        MessageBus.getInstance().post("msg_update_notification", realTimeWeatherBean);
        realTimeWeatherBean.setIsLoactionCity(true);
        PositionCityNotifier.update(realTimeWeatherBean);
    }

    /**
     * Scrolls page 0 to its top, animated only when it is the selected page, then resets every
     * page, selects page 0 and restores the animated background.
     */
    public void hotStartGoToTop() {
        if (viewPager == null) {
            return;
        }
        viewPager.setUserInputEnabled(true);

        if (null != mFragmentList && mFragmentList.size() > 0) {
            WeatherFragment weatherFragment = mFragmentList.get(0);
            if (viewPager.getCurrentItem() == 0) {
                weatherFragment.scrollToTop(true);
            } else {
                weatherFragment.scrollToTop(false);
            }
        }

        if (ListUtil.isEmpty(mFragmentList)) {
            return;
        }

        for (WeatherFragment fragment : mFragmentList) {
            if (fragment != null) {
                fragment.reset();
            }
        }

        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }

        updateBackground(2);
    }

    /**
     * Guide state: first data loaded, guide shown, and which guide steps have started; each step's
     * flag stops it from running twice.
     */
    public boolean firstWeatherDataComplete = false;
    public boolean isGuideShow = false;
    public boolean isShowFirstGuide = false;
    public boolean isShowSecondGuide = false;
    public boolean isShowThreeGuide = false;

    /**
     * Guide chain driven by bus strings. Each step waits for its target view and posts the next
     * step's string when the view is missing. The third step scrolls to the living item first.
     * "HomeMainGuideShowComplement" resets the guide and advances dialog task 9.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void weatherEventBus(String message) {
        if (TextUtils.equals("showFirstMainGuide", message) && !isShowFirstGuide) {
            isShowFirstGuide = true;
            if (firstWeatherDataComplete) {
                showFirstGuide();
            }
        } else if (TextUtils.equals("showSecondHomeMainGuide", message) && !isShowSecondGuide) {
            isShowSecondGuide = true;
            MainApp.postDelay(() -> {
                if (mCurrentFragment != null
                        && mCurrentFragment.mMultiTypeAdapter != null
                        && mCurrentFragment.mMultiTypeAdapter.getHomeItemHolder() != null
                        && mCurrentFragment.mMultiTypeAdapter.getHomeItemHolder().getRobotView() != null) {
                    ServiceHub2.getInstance().hideGuideView(mCurrentFragment.mMultiTypeAdapter.getHomeItemHolder().getRobotView(), getActivity());
                } else {
                    EventBus.getDefault().post("showThreeHomeMainGuide");
                    LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "12");
                }
            }, 500L);

        } else if (TextUtils.equals("showThreeHomeMainGuide", message) && !isShowThreeGuide) {
            isShowThreeGuide = true;
            int livingItemPosition = mCurrentFragment.getLivingItemPosition();
            // A living item index outside the data list skips straight to the fourth step.
            if (livingItemPosition < 0 || livingItemPosition >= mCurrentFragment.mDataList.size()) {
                EventBus.getDefault().post("showFourHomeMainGuide");
                return;
            }

            // Slow scrolling and a 1500 ms wait let the list settle before the grid cell's
            // visibility is measured; normal speed returns afterwards.
            mCurrentFragment.mBinding.weatherFragmentRecyclerview.setSpeedSlow(true);
            mCurrentFragment.mBinding.weatherFragmentRecyclerview.smoothScrollToPosition(livingItemPosition);
            MainApp.postDelay(() -> {
                if (mCurrentFragment != null
                        && mCurrentFragment.mMultiTypeAdapter != null
                        && mCurrentFragment.mMultiTypeAdapter.getLivingItemHolder() != null
                        && mCurrentFragment.mMultiTypeAdapter.getLivingItemHolder().mGridView != null
                        && mCurrentFragment.mMultiTypeAdapter.getLivingItemHolder().mGridView.getChildAt(0) != null
                        && !isCover(mCurrentFragment.mMultiTypeAdapter.getLivingItemHolder().mGridView.getChildAt(0))) {
                    ServiceHub2.getInstance().attachGuideView(mCurrentFragment.mMultiTypeAdapter.getLivingItemHolder().mGridView.getChildAt(0), getActivity());
                } else {
                    EventBus.getDefault().post("showFourHomeMainGuide");
                    LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "12");
                }

                if (mCurrentFragment != null) {
                    mCurrentFragment.mBinding.weatherFragmentRecyclerview.setSpeedSlow(false);
                }
            }, 1500L);
        } else if (TextUtils.equals("HomeMainGuideShowComplement", message)) {
            ServiceHub2.getInstance().resetGuide();
            DialogManager.getInstance().removeAndShowNext(9);
        }
    }

    /**
     * 判断当前是否被覆盖显示
     *
     * @param view
     * @return
     */
    public boolean isCover(View view) {
        Rect rect = new Rect();
        boolean isVisibleByUser = view.getGlobalVisibleRect(rect);  //是否用户可见
        if (!isVisibleByUser || rect.width() < view.getMeasuredWidth() || rect.height() < view.getMeasuredHeight()) {
            return true; //覆盖
        }
        return !isVisibleByUser;
    }

    /**
     * Starts the first guide once: posts "guideShow", then after 500 ms points at the voice
     * container, or posts the second step when that view is missing.
     */
    public void showFirstGuide() {
        if (isGuideShow) {
            return;
        }
        isGuideShow = true;
        EventBus.getDefault().post("guideShow");
        MainApp.postDelay(() -> {
            if (mCurrentFragment != null
                    && mCurrentFragment.mMultiTypeAdapter != null
                    && mCurrentFragment.mMultiTypeAdapter.getHomeItemHolder() != null
                    && mCurrentFragment.mMultiTypeAdapter.getHomeItemHolder().voiceContainer != null) {

                ServiceHub2.getInstance().showGuideView(mCurrentFragment.mMultiTypeAdapter.getHomeItemHolder().voiceContainer,
                        getActivity());
            } else {
                EventBus.getDefault().post("showSecondHomeMainGuide");
                LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "12");
            }
        }, 500L);

    }

    /**
     * Broadcasts each scroll state; when scrolling stops it stops the background animation, then
     * polls the robot only when no animation is running.
     */
    @Override
    public void scrollStateChanged(int newState) {
        EventBus.getDefault().post(new CommItemAdEvent(newState));
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
            LottieAnimManager.getInstance().stopAnimation();
            boolean hasAnim = LottieAnimManager.getInstance().isAnimating();
            if (mCurrentFragment != null) {
                if (hasAnim) {
                    ServiceHub2.getInstance().stopRobotPolling(mContext, mCurrentFragment.getAreaCode());
                } else {
                    ServiceHub2.getInstance().startRobotPolling(mContext, mCurrentFragment.getAreaCode());
                }
            }
        }
    }

    /**
     * Opens the picker only when no city is followed.
     */
    @Override
    public void onSelectedCity() {
        selectCity();
    }

    /**
     * Sets pageId on the shared HOME_TAB constant before reporting the tab click.
     */
    @Override
    public void onStatisticResume(String pageId) {
        MainTabItem item = MainTabItem.HOME_TAB;
        item.pageId = pageId;
        NPStatisticHelper.tabClick(item);
    }

    /**
     * 更新权限状态
     *
     * @param show
     * @param state
     */
    public void updatePermissionUI(boolean show, String state) {
        permissionStatus = state;
        TipsEntity tipsEntity = new TipsEntity();
        tipsEntity.show = show;
        tipsEntity.level = TipsStatus.location.getLevel();
        tipsEntity.status = TipsStatus.location;
        if (show) {
            LogUtils.d("dkk", "tipsText 显示 无权限...");
            showStatusTips(tipsEntity);
        } else {
            LogUtils.d("dkk", "tipsText 隐藏 无权限...");
            dimissStatusTips(tipsEntity);
        }
    }

    /**
     * @param alpha
     */
    public void updateStatusBar(int type, float alpha) {
        placeholderLlyt.setAlpha(alpha);
        if (alpha <= 0.3) {
            titleRlyt.setAlpha(0.9f - (3.0f * alpha));
        }
        newsTitleRlyt.setAlpha(alpha);
        if (alpha > 0) {
            newsTitleRlyt.setVisibility(View.VISIBLE);
        } else {
            newsTitleRlyt.setVisibility(View.INVISIBLE);
        }
        if (alpha >= 0.5) {
            ScreenUtils.setLightStatusBar(getActivity());
        } else {
            ScreenUtils.setDarkStatusBar(getActivity());
        }

    }

    /********* Home页面调用的方法 ***********/
    private void selectCity() {
        List<AttentionCityEntity> cityList = getCity();
        if (null != cityList && !cityList.isEmpty()) {
        } else {
            goToSelectCity();
        }
    }

    /**
     * 获取关注的城市
     *
     * @return
     */
    @Override
    public List<AttentionCityEntity> getCity() {
        return mAttentionCityList;
    }

    /**
     * 首页顶部index 到关注城市列表
     */
    @Override
    public void clickAddCity(boolean isLocation) {
        goToSelectCity(isLocation);
    }

    @Override
    public void goToSelectCity() {
        goToSelectCity(false);
    }

    /**
     * Opens the picker with the current cities; isLocation is passed through.
     */
    private void goToSelectCity(boolean isLocation) {
        CitySelectManager.getInstance().openSelectCity(isLocation, getCity());
    }

    /***
     *
     * @param areaCode
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void clickItem(String areaCode) {
        setItemClickCity(areaCode);
    }

    @Override
    public String getCurrentPageId() {
        return HomePageStatisticUtil.currentPageId;
    }

    /**
     * "msg_update_notification" refreshes the notification, using the bean when one is passed;
     * "msg_request_realtime_weather" refreshes the selected page, but only with network and while
     * isScreen is false.
     */
    @Override
    public void onMessage(String key, Object object) {
        if ("msg_update_notification".equals(key)) {
            if (object instanceof RealTimeWeatherBean) {
                updateNotification((RealTimeWeatherBean) object);
            } else {
                updateNotification(null);
            }
        } else if ("msg_request_realtime_weather".equals(key)) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                return;
            }
            if (isScreen) {
                return;
            }
            LogUtils.i("dkk", "请求通知栏里面的实时天气信息");
            requestRealTimeBean();
        }
    }

    /**
     * Resets the minute ticker, then checks the notification switch. Off cancels the notification
     * and stores "Keep_keepaliveOpen" as false. A null bean reuses mCurRealTime when it matches
     * the default city, or asks the presenter; a bean is cached with the default city name and
     * shown.
     */
    public void updateNotification(RealTimeWeatherBean realTimeWeatherBean) {
        LogUtils.i("dkk", "更新状态栏信息,realTimeBean:" + realTimeWeatherBean);
        if (mTimeTickReceiver != null) {
            mTimeTickReceiver.reset();
        }

        //  未开启 前台功能保活
        boolean isKeepAlive = PreferenceHelper.getInstance().getBoolean("notification_switchkey", true);
        if (!isKeepAlive) {
            //cancel通知栏
            WeatherNotificationManager.getInstance().cancelNotification();
            PreferenceHelper.getInstance().putBoolean("Keep_keepaliveOpen", false);
            return;
        }

        if (null == realTimeWeatherBean) {
            AttentionCityEntity attentionCityEntity = AttentionCityManager.getInstance().getDefaultCity();
            if (null != attentionCityEntity && !TextUtils.isEmpty(attentionCityEntity.getAreaCode())) {
                // The cache entry is removed before saving, so only the latest JSON stays under
                // that area code.
                if (mCurRealTime != null && attentionCityEntity.getAreaCode().equals(mCurRealTime.areaCode)) {
                    AreaCacheStore.removeRealTime(mCurRealTime.areaCode);
                    AreaCacheStore.saveRealTime(mCurRealTime.areaCode, gson.toJson(mCurRealTime));

                    AttentionCityEntity cityEntity = AttentionCityManager.getInstance().getDefaultCity();
                    if (cityEntity != null) {
                        AreaCacheStore.saveCityName(cityEntity.getCityName());
                    }
                    updateNotify();
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.requestRealTimeData(attentionCityEntity, KEYS_REALTIME);
                }
            }
            return;
        }
        AreaCacheStore.removeRealTime(realTimeWeatherBean.areaCode);
        AreaCacheStore.saveRealTime(realTimeWeatherBean.areaCode, gson.toJson(realTimeWeatherBean));
        AttentionCityEntity cityEntity = AttentionCityManager.getInstance().getDefaultCity();
        if (cityEntity != null) {
            AreaCacheStore.saveCityName(cityEntity.getCityName());
        }
        updateNotify();
    }

    /**
     * Shows the notification from the cached JSON of the current area code; a missing or
     * unparsable entry leaves it unchanged.
     */
    private void updateNotify() {
        boolean keepAlive = PreferenceHelper.getInstance().getBoolean("notification_switchkey", true);
        if (!keepAlive) {
            return;
        }
        try {
            String realTimeStr = AreaCacheStore.getRealTimeJson(AreaCacheStore.getCurrentAreaCode());
            RealTimeWeatherBean realTimeWeatherBean = HourlyWeatherLoader.load(getContext(), realTimeStr);
            if (realTimeWeatherBean != null) {
                //显示通知栏
                WeatherNotificationManager.getInstance().update(realTimeWeatherBean);
                WeatherNotificationManager.getInstance().showNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the drawer, finds the city's index, resets the "isneed_stop_yuyin_play" flag to true
     * and selects the page; the dots use the city count.
     */
    public void setItemClickCity(String areaCode) {
        operateDrawer(false, 0);
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        try {
            int index = 0;
            for (AttentionCityEntity entity : mAttentionCityList) {
                if (areaCode.equals(entity.getAreaCode())) {
                    index = mAttentionCityList.indexOf(entity);
                    break;
                }
            }

            if (index != -1 && index < mAttentionCityList.size()) {
                boolean isneed = AreaCacheStore.getBoolean("isneed_stop_yuyin_play", true);
                if (!isneed) {
                    AreaCacheStore.putBoolean("isneed_stop_yuyin_play", true);
                }
                viewPager.setCurrentItem(index);
                updatePoint(mAttentionCityList.size(), index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param areaCode
     */
    public void setCurrentCity(String areaCode) {
        mPushAreaCode = areaCode;
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }

        int index = -1;
        for (AttentionCityEntity entity : mAttentionCityList) {
            if (areaCode.equals(entity.getAreaCode())) {
                index = mAttentionCityList.indexOf(entity);
                break;
            }
        }

        // An unknown area code leaves the pager, title and dots unchanged.
        if (index == -1 || index >= mAttentionCityList.size()) {
            return;
        }
        viewPager.setCurrentItem(index);
        AttentionCityEntity cityEntity = mAttentionCityList.get(index);
        String title;
        if (!TextUtils.isEmpty(cityEntity.getDetailAddress())) {
            title = cityEntity.getDistrict() + " " + cityEntity.getDetailAddress();
        } else {
            title = cityEntity.getCityName();
        }

        int isPosition = mAttentionCityList.get(index).getIsPosition();
        AnimatorSet animatorSet = new AnimatorSet();
        setTitleText(title, isPosition == 1, animatorSet);
        if (!TextUtils.isEmpty(title) && title.length() > 13) {
            newsTitleTv.setVisibility(View.VISIBLE);
            frameMarquee.setVisibility(View.VISIBLE);
            newsTitleTv.setTitleColor(R.color.color_black_a80, true);
            newsTitleTv.startWithText(title, isPosition == 1, animatorSet);
            newsTitleTvShort.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            newsTitleTv.setVisibility(View.GONE);
            frameMarquee.setVisibility(View.GONE);
            newsTitleTvShort.setVisibility(View.VISIBLE);
            newsTitleTvShort.setText(title);
        }

        setLocationIcon(isPosition == 1 ? true : false);


        updatePoint(mAttentionCityList.size(), index);
    }

    /**
     * Switches to the city's page without animation when it is listed; otherwise it is added
     * through addFollowCity.
     */
    public void setCurrentCity(AttentionCityEntity attentionCityEntity) {
        if (attentionCityEntity == null) {
            return;
        }

        String areaCode = attentionCityEntity.getAreaCode();
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {  //现在集合中没有一个
            addFollowCity(attentionCityEntity);
            return;
        }
        int index = -1;
        for (AttentionCityEntity entity : mAttentionCityList) {
            if (entity == null) {
                continue;
            }
            if (areaCode.equals(entity.getAreaCode())) {
                index = mAttentionCityList.indexOf(entity);
                break;
            }
        }

        if (index < 0 || index >= mAttentionCityList.size()) { //当前列表中没有找到，需要添加
            addFollowCity(attentionCityEntity);
            return;
        }

        //只需要进行切换，不需要添加
        viewPager.setCurrentItem(index, false);
        int isPosition = mAttentionCityList.get(index).getIsPosition();
        updateTitle(mAttentionCityList.get(index), isPosition == 1);

        updatePoint(mAttentionCityList.size(), index);
    }

    /**
     * With data, dialog tasks 3, 4 and 5 are dropped; without data only 3 and 4.
     */
    public void skipLocationTipDialog(boolean isHaveData) {
        if (isHaveData) {
            DialogManager.getInstance().removeTaskGroup(3, 4, 5);
        } else {
            DialogManager.getInstance().removeTaskGroup(3, 4);
        }
    }

    /**
     * Switches to the default city when it has an area code.
     */
    public void clickDefaultCity() {
        AttentionCityEntity cityEntity = AttentionCityManager.getInstance().getDefaultCity();
        if (cityEntity != null && !TextUtils.isEmpty(cityEntity.getAreaCode())) {
            setItemClickCity(cityEntity.getAreaCode());
        }
    }

    /**
     * First position city in page order, or null when none or no cities.
     */
    public AttentionCityEntity getDefLocationCity() {
        if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            for (AttentionCityEntity entity : mAttentionCityList) {
                if (entity.isPositionCity()) {
                    return entity;
                }
            }
        }
        return null;
    }

    @Override
    public void onWeatherRefresh(boolean success) {
        onRefreshFinish(success);
    }

    /**
     * Dismisses dialogs, leaves MessageBus, unregisters both receivers and the upgrade receiver,
     * then releases location, top ad, animation and timer and stops robot polling. Unregistering a
     * receiver that is not registered throws in Android, hence the try block.
     */
    @Override
    public void onDestroy() {
        PerfTrace.begin(TAG + "   onDestroy");
        super.onDestroy();

        DialogManager.getInstance().dismissAllDialogs();

        // 解绑消息监听
        MessageBus.getInstance().unregister(this);
        try {
            if (mContext != null) {
                mContext.unregisterReceiver(mNetworkReceiver);
                mContext.unregisterReceiver(mTimeTickReceiver);
                mNetworkReceiver = null;
                mTimeTickReceiver = null;

                WeatherUpgradeImp.Companion.getInstance().unRegisterNetChangeReceiver(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLocationHelper != null) {
            mLocationHelper.destroy();
        }
        if (mTopAdHelper != null) {
            mTopAdHelper.release();
        }
        LottieAnimManager.getInstance().release();

        if (mTimeHelper != null) {
            mTimeHelper.stop();
        }

        if (mContext != null && mCurrentFragment != null) {
            ServiceHub2.getInstance().stopRobotPolling(mContext, mCurrentFragment.getAreaCode());
        }
        PerfTrace.end(TAG + "   onDestroy");
    }


    /**
     * 注册网络切换与时间变化的广播接收器
     **/
    private void initReceiver() {
        initNetworkReceiver();
        initTimeTickReceiver();
    }

    /**
     * 绑定通知栏服务
     */
    private void startNotificationService() {
        Activity mActivity = getActivity();
        if (mActivity != null) {
            Intent serviceConnectionIntent = new Intent(mActivity.getApplicationContext(), NotificationService.class);
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder iBinder) {
                    if (iBinder instanceof NotificationService.NotificationBind) {
                        notificationBind = (NotificationService.NotificationBind) iBinder;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and later a disconnect is forwarded to onBindingDied, which
                        // ServiceConnection provides from that level.
                        onBindingDied(name);
                    }
                }
            };
            mActivity.bindService(serviceConnectionIntent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * The user changed the animation setting: record that so initData stops copying the system
     * value, snapshot the current bean into mCurRealTime, and redraw the background.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveSettingsAnimEvent(SettingsAnimEvent event) {
        if (event == null) {
            return;
        }
        PreferenceHelper.getInstance().putBoolean("setting_switch_anim_operate", true);
        RealTimeWeatherBean bean = getRealTimeBean();
        if (bean != null) {
            mCurRealTime = bean;
        }
        updateBackground(2);
    }

    /**
     * 检查网络广播接受器
     **/
    private void initNetworkReceiver() {
        mNetworkReceiver = new NetworkBroadcastReceiver();
        isInitNetStatus = true;
        mNetworkReceiver.setNetworkListener(new NetworkStateListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onNetworkChanged(boolean newWorkIsOpen) {
                changeNetwork(newWorkIsOpen, isInitNetStatus);
                isInitNetStatus = false;
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        // Listens for connectivity changes on the host activity.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//匹配动作字符串
        getParentActivity().registerReceiver(mNetworkReceiver, intentFilter);//注册广播接收器
    }


    /**
     * Closes the host activity unless it is already finishing.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveExitEvent(ExitEvent event) {
        try {
            if (!getParentActivity().isFinishing()) {
                getParentActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a refresh, order matters: clock, cache, GPS tips, then timer and config; ads refresh
     * only after a successful one.
     */
    @Override
    public void onUpateTitleTips(boolean show) {
        validateDate(show);
        checkoutNetCache(show);
        checkGPS();
        onRefreshData(show);

        if (show) {
            dealHomeAd();
        }
    }

    /**
     * The timer stops only when the app is in the background, so a paused but foreground home
     * keeps refreshing. The animation and banner loops pause, and the page statistic ends.
     */
    @Override
    public void onPause() {
        JadLoadLifecycle.onFragmentPaused(requireContext().getApplicationContext(), HomeMainFragment.class.getCanonicalName());
        super.onPause();
        isPause = true;
        if (mTimeHelper != null && MainApp.sBackgroudStatus) {
            mTimeHelper.stop();
        }

        LottieAnimManager.getInstance().pause();
        stopAllHomeTopBannerLoop();
        NPStatistic.onViewPageEnd("home_page", mSourcePage);
    }

    /**
     * Stops the top-banner loop on every page.
     */
    public void stopAllHomeTopBannerLoop() {
        if (ListUtil.isEmpty(mFragmentList)) {
            return;
        }
        for (WeatherFragment fragment : mFragmentList) {
            fragment.stopHomeLoop();
        }
    }

    /**
     * The tips manager must exist first, since checkGPS reports through it.
     */
    private void initMainView() {
        mTipsManager.setTipsTextView(statusTv);
        checkGPS();
        initTitleRlyt();
    }

    /**
     * GPS off adds the GPS tip; on removes it.
     */
    public void checkGPS() {
        if (mContext == null) {
            return;
        }
        boolean gpsEnabled = LocationSettingsUtils.isGpsEnabled(mContext);
        TipsEntity tipsEntity = new TipsEntity();
        tipsEntity.show = gpsEnabled;
        tipsEntity.level = TipsStatus.gps.getLevel();
        tipsEntity.status = TipsStatus.gps;
        if (gpsEnabled) {
            dimissStatusTips(tipsEntity);
        } else {
            showStatusTips(tipsEntity);
        }

    }

    /**
     * Mirrors onResume and onPause for the floating-ad engine when visibility changes without a
     * lifecycle call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        String name = HomeMainFragment.class.getCanonicalName();
        if (isVisibleToUser) {
            JadLoadLifecycle.onFragmentResumed(requireContext().getApplicationContext(), name);
        } else {
            JadLoadLifecycle.onFragmentPaused(requireContext().getApplicationContext(), name);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Back goes to the top when the news title shows, else closes an open drawer, else lets the
     * host handle it.
     */
    public void onBackDownFromActivity(BackHandler backHandler) {
        if (isShowNews()) {
            gotoTop();
        } else if (getMainDrawerLayout() != null && getMainDrawerLayout().isDrawerOpen(Gravity.START)) {
            EditcityPageStatisticUtil.editcityBack("system");
            getMainDrawerLayout().closeDrawer(Gravity.START);
        } else if (backHandler != null) {
            backHandler.handleBack();
        }
    }

    /**
     * Requests are posted so they run after this setup pass; isConfigRequest is set after the
     * config request so onRefreshData does not repeat it.
     */
    private void initDelayData() {
        MainApp.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestCalendarBackground();
                mPresenter.requestHistoryToday();
                PerfTrace.begin(TAG + "   初始化广告运营位");
                initTitleOperate();
                PerfTrace.end(TAG + "   初始化广告运营位");
                requestAllConfig(true);
                //防止重复请求
                isConfigRequest = true;
                if (mPresenter != null) {
                    mPresenter.requestSortCacheAttentionCityDatas();
                }

                OssService.INSTANCE.checkUpdateOrDownloadFiles(getContext());
            }
        });

        if ((Activity) mActivityWeak.get() != null) {
            DialogManager.getInstance().setActivity(getActivity());
        }

        PushUtils.reportTag();

    }

    /***
     * 注册时间变化广播
     */
    private void initTimeTickReceiver() {
        mTimeTickReceiver = new TimeTickBroadcastReceiver();
        //创建意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);//添加动作值

        getParentActivity().registerReceiver(mTimeTickReceiver, intentFilter);
    }

    /**
     * The first run stores the current time under "Day_Block" once; every run stores today's date.
     */
    private void initMmkvConfig() {
        if (!PreferenceHelper.getInstance().getBoolean("Comm_In_Home", false)) {
            PreferenceHelper.getInstance().putBoolean("Comm_In_Home", true);
            long dayValue = System.currentTimeMillis();
            MmkvStore.getInstance().putLong("Day_Block", dayValue);
        }
        //    记录当前的时间
        String currentDate = DateUtils4.getCurrentDate();
        PreferenceHelper.getInstance().putString("current_app_date_time", currentDate);
    }

    /**
     * Push handling entry; null means use the activity's own intent.
     */
    public void initIntent(Intent intent) {
        optionPush(intent);
    }

    /**
     * Created in initReceiver, unregistered and set to null in onDestroy.
     */
    public NetworkBroadcastReceiver mNetworkReceiver;
    public TimeTickBroadcastReceiver mTimeTickReceiver;

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Back text, short title and marquee title all return to the top; the two back clicks are also
     * reported.
     */
    private void initTitleRlyt() {
        newsTitleRlyt.setOnClickListener(null);
        newsBackTv.setOnClickListener(v -> {
            NPStatisticHelper.infoClick("home_page", "返回按钮", IpCityManager.getInstance().getIpCity());
            gotoTop();
        });
        newsTitleTvShort.setOnClickListener(v -> {
            NPStatisticHelper.infoClick("home_page", "返回按钮", IpCityManager.getInstance().getIpCity());
            gotoTop();
        });
        newsTitleTv.setOnClickListener(v -> {
            gotoTop();
        });
    }

    public RealTimeWeatherBean getRealTimeBean() {
        return mTargetBean;
    }

    /**
     * Stores the night bits, e.g. uiMode 0x21 & 0x30 = 0x20, night yes. When a bean is cached and
     * the mode is yes or no, it is saved again and the notification refreshed.
     */
    private void checkUIMode(Configuration config) {
        if (config == null) {
            return;
        }
        int mode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        PreferenceHelper.getInstance().putInt("UI_Mode", mode);
        if (mCurRealTime == null) {
            return;
        }
        if (mode == Configuration.UI_MODE_NIGHT_YES || mode == Configuration.UI_MODE_NIGHT_NO) {
            AreaCacheStore.removeRealTime(mCurRealTime.areaCode);
            AreaCacheStore.saveRealTime(mCurRealTime.areaCode, gson.toJson(mCurRealTime));

            AttentionCityEntity cityEntity = AttentionCityManager.getInstance().getDefaultCity();
            if (cityEntity != null) {
                AreaCacheStore.saveCityName(cityEntity.getCityName());
            }
            updateNotify();
        }
    }

    /**
     * Set by receiveSettingsAnimEvent; checkUIMode and updateNotification reuse it.
     */
    public RealTimeWeatherBean mCurRealTime = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        checkUIMode(newConfig);
    }


    /**
     * Wraps the previous default handler: a TimeoutException on the FinalizerWatchdogDaemon thread
     * is dropped, everything else goes to the previous handler, and with none set it is dropped as
     * well.
     */
    private void fixBug() {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // 忽略 FinalizerWatchdogDaemon 的超时异常
                if (thread.getName().equals("FinalizerWatchdogDaemon") && ex instanceof TimeoutException) {
                } else if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    /**
     * Fetches the IP city off the main thread.
     */
    public void getIP() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // 为获取城市做铺垫
                IpCityManager.getInstance().requestIpCity(mContext, 0);
            }
        });
    }

    /**
     * Parses the "pageIntentKey" JSON. A non-empty target_type first switches to the position
     * city, or the default city, then plays voice after 200 ms or passes the JSON to
     * DeskPushPlugin for the matching route.
     */
    private void nextOptionAction(Intent intent) {
        String mJson = intent.getStringExtra("pageIntentKey");
        if (!TextUtils.isEmpty(mJson)) {
            Map<String, String> parramars = GsonUtils.getInstance().fromJson(mJson, HashMap.class);
            String targetType = parramars.get("target_type");
            if (TextUtils.isEmpty(targetType)) {
                return;
            }
            AttentionCityEntity attentionCityEntity = AttentionCityManager.getInstance().getPositionCity();
            if (attentionCityEntity == null) {
                attentionCityEntity = AttentionCityManager.getInstance().getDefaultCity();
            }
            if (attentionCityEntity != null) {
                setCurrentCityForPush(attentionCityEntity.getAreaCode());
            }

            switch (targetType) {
                case "skip_main_play_voice":
                    MainApp.postDelay(() -> startPlayCurrentVoice(), 200L);
                    break;
                case "/app/WaterDetailActivity":
                    DeskPushPlugin.INSTANCE.clickAction(getContext(), mJson, "/app/WaterDetailActivity");
                    break;
                case "/app/AlertWarnDetailActivity":
                    DeskPushPlugin.INSTANCE.clickAction(getContext(), mJson, "/app/AlertWarnDetailActivity");
                    break;
                case "/webPage/webpagenew/webpageactivity":
                    DeskPushPlugin.INSTANCE.clickAction(getContext(), mJson, "/webPage/webpagenew/webpageactivity");
                    break;
            }
        }
    }

    /**
     * Reads push extras. On a hot start it also reloads city data and runs the page target. "type"
     * and "pushData" must be present. An area code that PushUtils.isInteger accepts stops
     * processing; otherwise the page for that area code opens, and some types also open a detail
     * or web page.
     */
    private void optionPush(Intent newIntent) {
        if (getParentActivity() == null) {
            return;
        }
        Intent intent = getParentActivity().getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        //是否热启动
        String startType = bundle.getString("start_type", "");
        // On a hot start the push extras come from newIntent when it is given. When newIntent is
        // null the activity's own extras are used again.
        if ("hot".equals(startType)) {
            LogUtils.i("dkk", "---------------热启动--------------------");
            hotFlashRequestRefresh();
            nextOptionAction(intent);
            if (newIntent != null) {
                bundle = newIntent.getExtras();
            }
            if (bundle == null) {
                return;
            }
        } else {
            LogUtils.i("dkk", "==============-冷启动--------------------");
        }

        String mType = bundle.getString("type");
        if (TextUtils.isEmpty(mType)) {
            return;
        }
        String pushData = bundle.getString("pushData");
        if (TextUtils.isEmpty(pushData)) {
            return;
        }
        Log.w("dkk", "push pushData = " + pushData);
        switch (mType) {
            case "1":
                DayWeatherDataEntity dayWeatherDataEntity = gson.fromJson(pushData, DayWeatherDataEntity.class);
                if (dayWeatherDataEntity != null) {
                    if (PushUtils.isInteger(dayWeatherDataEntity.areaCode)) {

                        return;
                    }
                    EventBusManager.getInstance().post(new HomeTabEvent(0));
                    setCurrentCityForPush(dayWeatherDataEntity.areaCode);

                }
                break;
            case "2":
                DayWeatherDataEntity medicationReminderEntity = gson.fromJson(pushData, DayWeatherDataEntity.class);
                if (medicationReminderEntity != null) {
                    if (PushUtils.isInteger(medicationReminderEntity.areaCode)) {

                        return;
                    }
                    EventBusManager.getInstance().post(new HomeTabEvent(0));
                    setCurrentCityForPush(medicationReminderEntity.areaCode);

                }
                break;
            case "3":
                WarnWeatherPushEntity warnWeatherPushEntity = gson.fromJson(pushData, WarnWeatherPushEntity.class);
                if (warnWeatherPushEntity != null) {
                    try {
                        if (PushUtils.isInteger(warnWeatherPushEntity.areaCode)) {

                            return;
                        }
                        setCurrentCityForPush(warnWeatherPushEntity.areaCode);
                        ArrayList<WarnWeatherPushEntity> listWarn = new ArrayList<>();
                        listWarn.add(warnWeatherPushEntity);
                        AlertWarnDetailActivity.clickNotifyLaunch(getContext(), 0, listWarn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "4":
                DayWeatherDataEntity dayWeatherDataEntity4 = gson.fromJson(pushData, DayWeatherDataEntity.class);
                if (dayWeatherDataEntity4 != null) {
                    if (PushUtils.isInteger(dayWeatherDataEntity4.areaCode)) {

                        return;
                    }
                    // Type "4" opens the detail page only for a city that is currently followed.
                    if (!TextUtils.isEmpty(dayWeatherDataEntity4.areaCode) && checkAreaCode(dayWeatherDataEntity4.areaCode)) {
                        setCurrentCityForPush(dayWeatherDataEntity4.areaCode);
                        pushDelay(dayWeatherDataEntity4.areaCode);
                    }
                }
                break;
            case "5":
                HealthConsultationEntity healthConsultationEntity = gson.fromJson(pushData, HealthConsultationEntity.class);
                if (healthConsultationEntity != null) {
                    AqiNavigator.openWebPage(getContext(), healthConsultationEntity.title, healthConsultationEntity.url);
                }
                break;
            case "6":
                AlertRainEntity alertRainEntity = gson.fromJson(pushData, AlertRainEntity.class);
                if (alertRainEntity != null) {
                    if (PushUtils.isInteger(alertRainEntity.areaCode)) {

                        return;
                    }
                    setCurrentCityForPush(alertRainEntity.areaCode);
                }
                break;
            case "7":
                String currentPositionCitySync = AreaCacheStore.getCurrentAreaCode();
                if (currentPositionCitySync != null) {
                    setCurrentCityForPush(currentPositionCitySync);
                }
                break;
            case "8":
                AqiNavigator.openPushPage(getContext(), pushData);
                break;

            default:
                break;

        }
    }

    /**
     * Sets the current area before opening the weather detail for it.
     */
    private void pushDelay(String areaCode) {
        CurrentCityManager.getInstance().setAreaCode(areaCode);
        AqiNavigator.openWeatherDetail(mContext, "1", areaCode);
    }

    /**
     * True only when a followed city has exactly this area code; an empty code gives false.
     */
    public boolean checkAreaCode(String areaCode) {
        List<AttentionCityEntity> attentionCityEntities = AttentionCityManager.getInstance().getAttentionCities();
        if (!ListUtil.isEmpty(attentionCityEntities)) {
            for (AttentionCityEntity entity : attentionCityEntities) {
                if (!TextUtils.isEmpty(areaCode)) {
                    if (areaCode.equals(entity.getAreaCode())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void lazyFetchData() {
    }

    /**
     * A weather event refreshes the selected page's data.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveWeatherEvent(WeatherEvent event) {
        updateWeatherData();
    }

    /**
     * Like onLocationSuccess, but also records "zx_permsssion_cold" as true; it does nothing
     * without a presenter.
     */
    public void receiveLocationEvent(LocationCityInfo locationCityInfo) {
        if (mPresenter != null) {
            if (getMainDrawerLayout() != null) {
                getMainDrawerLayout().closeDrawers();
            }
            PreferenceHelper.getInstance().putBoolean("zx_permsssion_cold", true);
            mPresenter.dealLocationSuccess(locationCityInfo);
        }
    }

    /**
     * Location city picked elsewhere: return to the top and page 0.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveChangeLocationCity(LocationCitySelectEvent event) {
        switchToLocationCity();
    }

    /**
     * 检查是否展示首页插屏弹窗
     */
    private void checkHomeInteractionAd() {
        LogUtils.v(TAG, TAG + "->checkHomeInteractionAd()");
        if (!isShowTableScreenOperate()) {
            return;
        }

        DialogManager.getInstance().addTaskAndShow(8);
    }

    private boolean isShowTableScreenOperate() {
        if (DialogManager.adRequested) {
            return false;
        }
        return true;
    }

    /**
     * After a successful refresh both cache tips go away; otherwise the tip depends on whether a
     * connection exists.
     */
    private void checkoutNetCache(boolean networkEnabled) {
        TipsEntity cacheTipsEntity = new TipsEntity();
        cacheTipsEntity.show = networkEnabled;
        cacheTipsEntity.level = TipsStatus.network_cache.getLevel();
        cacheTipsEntity.status = TipsStatus.network_cache;

        TipsEntity noNetTipsEntity = new TipsEntity();
        noNetTipsEntity.show = networkEnabled;
        noNetTipsEntity.level = TipsStatus.unnetwork_cache.getLevel();
        noNetTipsEntity.status = TipsStatus.unnetwork_cache;

        if (networkEnabled) {
            dimissStatusTips(cacheTipsEntity);
            dimissStatusTips(noNetTipsEntity);
        } else {
            if (mContext != null && NetworkUtils.isConnected(mContext)) {
                LogUtils.d("dkk", "tipsText 显示 有网络，使用缓存数据");
                showStatusTips(cacheTipsEntity);
            } else {
                LogUtils.d("dkk", "tipsText 显示 无网络，使用缓存数据");
                showStatusTips(noNetTipsEntity);
            }
        }
    }

    /***
     * 检查本地时间与服务器时间的偏差
     * @param successed
     */
    private void validateDate(boolean successed) {
        long current = ServerTimeHolder.serverTimeMillis;
        if (!successed || current == 0) {
            return;
        }

        long time = System.currentTimeMillis();
        boolean show = Math.abs(time - current) > 1 * 60 * 60 * 1000;
        TipsEntity tipsEntity = new TipsEntity();
        tipsEntity.show = show;
        tipsEntity.level = TipsStatus.time_invalidate.getLevel();
        tipsEntity.status = TipsStatus.time_invalidate;
        if (show) {
            showStatusTips(tipsEntity);
        } else {
            dimissStatusTips(tipsEntity);
        }
    }

    /**
     * Hides the tip view only when the removal worked and no other tip is waiting.
     */
    public void dimissStatusTips(TipsEntity tipsEntity) {
        boolean success = mTipsManager.removeTips(tipsEntity);
        if (!success) {
            return;
        }
        boolean hanNextTips = mTipsManager.hanNextTips();
        if (!hanNextTips) {
            //隐藏控件
            mTipsManager.dismissTips(statusTv);
        }
    }

    /**
     * Adds the tip and asks the manager to show it.
     */
    public void showStatusTips(TipsEntity tipsEntity) {

        mTipsManager.addTips(tipsEntity);
        mTipsManager.showTips(tipsEntity);
    }

    /***
     * 根据刷新状态显示提示
     * status 1 刷新结束（开始刷新状态消失）2 刷新进行中（正在刷新状态显示）
     */
    private void checkRefreshStatus(int status) {
        TipsEntity refreshTipsEntity = new TipsEntity();
        refreshTipsEntity.level = TipsStatus.refresh_loading.getLevel();
        refreshTipsEntity.status = TipsStatus.refresh_loading;
        if (2 == status) {
            refreshTipsEntity.show = true;
            showStatusTips(refreshTipsEntity);
        } else if (1 == status) {
            refreshTipsEntity.show = false;
            dimissStatusTips(refreshTipsEntity);
            TipsEntity tipsEntity = new TipsEntity();
            tipsEntity.show = true;
            tipsEntity.level = TipsStatus.refresh_finish.getLevel();
            tipsEntity.status = TipsStatus.refresh_finish;
            showStatusTips(tipsEntity);
            MainApp.postDelay(new Runnable() {
                @Override
                public void run() {
                    TipsEntity tipsEntity = new TipsEntity();
                    tipsEntity.show = false;
                    tipsEntity.level = TipsStatus.refresh_finish.getLevel();
                    tipsEntity.status = TipsStatus.refresh_finish;
                    dimissStatusTips(tipsEntity);
                }
            }, 1000L);
        }
    }

    @Override
    public void onPermissionError(String s) {
    }

    @Override
    public void onTimeTick(long time) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Starts the top and bottom ads, once per the "adshowevent" flag.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void AdShowEvent(AdShowEvent event) {
        startShowTopBottomAd();
    }
}
