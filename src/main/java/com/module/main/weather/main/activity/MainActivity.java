/*
 * Hosts the weather app's main screen: a bottom tab bar driving a ViewPager2 of fragments, a left
 * drawer, and an exit-ad dialog. initData builds the two fixed tabs (home at 0, a second weather
 * page at 1), then may insert hot-news and health tabs at slots 2 and 3, with healthPosition
 * recording where the health tab landed or -1. The tab listener keeps the pager, the drawer lock
 * and the page's initCurrentData call in step. Event-bus messages, new intents and back presses
 * all steer the screen by selecting tabs, so most flows end in that listener. The activity
 * subscribes to the event bus in initData and unsubscribes in onDestroy.
 */
package com.module.main.weather.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.event.HealthSelectEvent;
import com.comm.common_res.entity.event.HomeTabEvent;
import com.comm.common_res.entity.event.LocationEvent;
import com.comm.common_res.entity.event.WeatherDetailRefEvent;
import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.daldato.calendar.toolkit.downloaderhelper.DownloadHelper;
import com.component.statistic.EditcityPageStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.main.weather.databinding.ActivityWeatherMainBinding;
import com.pelvivel.main.weather.plugs.WeatherForecastPlugin;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.hotnews.fragment.NewsFragment;
import com.module.main.weather.main.adapter.BaseFragmentPagerAdapter;
import com.module.main.weather.main.bean.BottomTabBean;
import com.module.main.weather.modules.bean.AppWidgetShowBean;
import com.module.main.weather.modules.desktoptools.act.DispatcherActivity;
import com.module.main.weather.modules.widget.BottomTab;
import com.module.main.weather.utils.AnalysisUtil;
import com.service.agreendb.entity.AttentionCityEntity;
import com.tencent.mmkv.MMKV;

import java.util.LinkedList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ActivityRecorder;
import unnamed.AdManager;
import unnamed.BottomTabAnimator;
import unnamed.ChannelInitializer;
import unnamed.DrawerStatusHelper;
import unnamed.ExitAdHelper;
import unnamed.GsonUtils;
import unnamed.ImageChooseManager;
import unnamed.LeftDrawerManager;
import unnamed.LogUtils;
import unnamed.MediaPlayerHelper2;
import unnamed.NavUtil;
import unnamed.NetworkUtils3;
import unnamed.PhoneP2pClientManager;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;
import unnamed.PushNotificationManager;
import unnamed.ResourceLoader;
import unnamed.ServiceManager;
import unnamed.TraceLogger;

/**
 * 天气根视图
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseBusinessPresenterActivity
        implements SimpleTabItemSelectedListener {

    public static final String FROM_KEY = "from";
    public static final String TAG = MainActivity.class.getSimpleName() + "   ";
    public static final String CLICK_NOTIFICATION_ENTER = "click_notification_enter";
    public static final String CLICK_NOTIFICATION_DAY15 = "click_notification_day15";
    public static final String CLICK_LOCK_WATERDETAIL = "click_lock_waterDetail";

    /**
     * Static, so one value is shared by every instance; nothing in this class writes it.
     */
    public static String currentSelectTab = "home_page";

    public ActivityWeatherMainBinding mBinding;
    public BaseTabItem mainTabItem;
    /**
     * The health tab bean stays null when ServiceManager supplies no health fragment class, and
     * showTabHealthy then adds no tab.
     */
    public BottomTabBean hotNewsTabItem,healthyTabItem;

    /**
     * 视频
     **/
    public static final String CITY_CODE = "cityCode";
    public BottomTab mVideoItem;
    public BottomTabBean mVideoTab;


    public NavigationController navigationController;
    public List<AttentionCityEntity> mAttentionList = new LinkedList();

    /**
     * Index of the last selected tab, written by the tab listener; 0 is the home tab.
     */
    public int mCurPosition;
    public long exitTime = System.currentTimeMillis();
    public BaseFragmentPagerAdapter mBaseFragmentPagerAdapter;
    public ExitAdHelper mExitHelper;
    public FrameLayout leftDrawerView;
    /**
     * Slot of the health tab in both the bar and the pager, or -1 when that tab is absent.
     * showHotNewsTab and showTabHealthy overwrite the default of 3 during initData.
     */
    public int healthPosition = 3;
    /**
     * Set by the "guideShow" message; once true, checkMainGuideView's delayed check no longer
     * posts the completion message, and nothing here sets it back to false.
     */
    public  boolean guideShow = false;

    @Override
    public void setStatusBar() {
        // 去掉默认状态栏
    }


    /**
     * Returns 0 because the root view comes from getBindingView's inflated binding.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View getBindingView(@Nullable Bundle savedInstanceState) {
        mBinding = ActivityWeatherMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Left empty, so nothing is written to outState; the annotation silences lint about super not
     * being called.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Shared singletons are cleared before super.onCreate, so a recreated activity starts without
     * leftover image choices, queued downloads, dialog state or a closed-ad flag.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AnalysisUtil.print(TAG);
        AnalysisUtil.startTime(TAG + "首页初始化");
        AnalysisUtil.startTime(TAG + "首页启动到用户可见");
        ImageChooseManager.clearSelected();
        DownloadHelper.getInstance().clearAllRequest();

        WeatherForecastPlugin.INSTANCE.resetDialogManager();
        AdManager.getInstance().resetCloseAd();
        // Kept null until initLeftView assigns it, so refreshTodayWeather and setHomeStatusBar do
        // nothing until then.
        leftDrawerView = null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy; every @Subscriber method here
        // receives events only between the two.
        EventBus.getDefault().register(this);
        setNotiCheckButton();

        AnalysisUtil.startTime("判断是否有底部导航按键");
        DeviceUtils.isNavigationBarExist(MainActivity.this, isExist -> {
            PreferenceHelper.getInstance().putBoolean("isNavigationBar", isExist);
        });
        ActivityRecorder.record(this, MainActivity.class);
        // 初始化推送
        PushNotificationManager.getInstance().init(this);

        // 添加左侧抽屉
        initLeftView();
        // Must run after initLeftView, since setHomeStatusBar returns early while leftDrawerView
        // is null.
        try {
            setHomeStatusBar();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initDrawerLayout();

        // Tag 1 marks the bottom bar as shown and 0 as hidden; tabViewAnim reads this tag to
        // animate only when the state changes.
        mBinding.relBottomTab.setTag(1);
        mainTabItem = newItem(R.mipmap.icon_tab_weather_prediction_normal,
                "weather_prediction",
                getResources().getString(R.string.tab_weather_prediction), false);
        // Requested slot 2, right after the two fixed tabs; addOrRemoveFragment clamps it if fewer
        // tabs exist.
        hotNewsTabItem = new BottomTabBean(2, NewsFragment.class,
                getResources().getString(R.string.tab_hotNews),
                "hot_news",
                "", R.mipmap.icon_tab_hot_news_normal);

        // The health tab depends on a fragment class from ServiceManager; with null,
        // healthyTabItem stays null.
        Class fragT3 = ServiceManager.getInstance().getHealthView(this);
        if(null != fragT3){
            healthyTabItem = new BottomTabBean(3, fragT3,
                    getResources().getString(R.string.tab_synthesis_atmosphere),
                    "mine_health",
                    "", R.mipmap.icon_tab_mine_health_normal);
        }
        // Only the two fixed tabs are built here; the optional tabs are inserted later by
        // addCustomItem so the bar and pager indices stay aligned.
        navigationController = mBinding.navTab
                .custom()
                .addItem(mainTabItem)
                .addItem(newItem(R.mipmap.icon_tab_synthesis_atmosphere_normal,
                        "synthesis_atmosphere",
                        getResources().getString(R.string.tab_15days), false))
                .build();


        mBaseFragmentPagerAdapter = new BaseFragmentPagerAdapter(this);
        Class fragT2 = ServiceManager.getInstance().getMajorWeatherFragment(this);
        Class fragT1 = WeatherForecastPlugin.INSTANCE.getHomeMainFragment(this);

        // fragT1 backs tab 0 and fragT2 backs tab 1, matching the order of the two items added to
        // the bar.
        mBaseFragmentPagerAdapter.setList(fragT1, fragT2);
        mBinding.viewPager.setAdapter(mBaseFragmentPagerAdapter);
        // With at most four tabs (two fixed plus two optional), a limit of 4 keeps every page
        // alive, so switching tabs does not recreate fragments.
        mBinding.viewPager.setOffscreenPageLimit(4);
        // Swiping is disabled; pages change only through the tab listener's setCurrentItem.
        mBinding.viewPager.setUserInputEnabled(false);

        // Order matters: showHotNewsTab sets healthPosition to 3 or 2 first, then showTabHealthy
        // may reset it to -1 and inserts the health tab at index 3, clamped to 2 when hot news is
        // absent.
        showHotNewsTab();
        showTabHealthy();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                mCurPosition = index;
                // The left drawer can be opened only on the home tab; every other tab locks it
                // closed.
                if (mCurPosition == 0) {
                    mBinding.weatherDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
                } else {
                    mBinding.weatherDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                // false switches without the scroll animation.
                mBinding.viewPager.setCurrentItem(index, false);
                if (mBaseFragmentPagerAdapter == null) {
                    return;
                }
                if (isEvent) {//由事件触发的切换跳过一次初始化
                    isEvent = false;
                    return;
                }
                //初始化刷新
                AppBaseFragment appBaseFragment = (AppBaseFragment) mBaseFragmentPagerAdapter.getPrimaryItem(mCurPosition);
                // jupgType is handed to the page once and reset to 0, so a value from
                // HealthSelectEvent affects only the next selection that reaches here.
                if (appBaseFragment != null) {
                    appBaseFragment.initCurrentData(jupgType);
                    jupgType = 0;
                }
                // Leaving or never reaching the health slot tells ServiceManager to unselect it;
                // with healthPosition -1 this runs on every selection.
                if (index != healthPosition){
                    ServiceManager.getInstance().unselectHealthFragment();
                }
                // The page being left supplies its page id, so the new page's statistics record
                // where the user came from.
                AppBaseFragment primaryItem = (AppBaseFragment) mBaseFragmentPagerAdapter.getPrimaryItem(old);
                if (appBaseFragment != null && primaryItem != null) {
                    appBaseFragment.onStatisticResume(primaryItem.getCurrentPageId());
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // Runs after the tabs exist, since it may open a day page from a widget tap.
        jugeGoto15Days();
        // The helper holds the exit-ad dialog; confirming it calls exit() through mExitCallback,
        // and refreshAd loads the ad ahead of the first back press.
        mExitHelper = new ExitAdHelper(this);
        mExitHelper.setListener(mExitCallback);
        mExitHelper.refreshAd();
        AdManager.getInstance().setBaiduConfig(false);
        PhoneP2pClientManager.getInstance().checkAvailableDevices();
        AnalysisUtil.endTime(TAG + "首页初始化");

        ResourceLoader.load(this);
        ChannelInitializer.init(getApplicationContext());
    }

    /**
     * Acts only when the intent's KEY_SOURCE extra equals
     * DispatcherActivity.fromDispatcherActivity. After 1.5 s it parses the saved widget JSON,
     * takes the date at the intent's KEY_INDEX, and opens that day's info page. getIntent() is
     * read inside the delayed task, so a newer intent set by onNewIntent in the meantime is the
     * one used.
     */
    private void jugeGoto15Days(){
        if (getIntent() != null && getIntent().getExtras() != null) {
            String goto15Days = getIntent().getExtras().getString(DispatcherActivity.KEY_SOURCE);
            if (TextUtils.equals(goto15Days, DispatcherActivity.fromDispatcherActivity)) {
                MainApp.postDelay(()->{
                    // An empty or unparseable preference yields a null bean, and nothing is
                    // opened.
                    AppWidgetShowBean bean = GsonUtils.getInstance().fromJson(PrefsHelper.getString("new_widget4x2_datainfo_key", ""), AppWidgetShowBean.class);
                    if (bean != null) {
                        WeatherDetailRefEvent mWeatherEvent = new WeatherDetailRefEvent();
                        String date = "" + bean.getCurrentDate(getIntent().getExtras().getInt(DispatcherActivity.KEY_INDEX));
                        mWeatherEvent.setDate(date);
                        WeatherDataHelper.Companion.get().turnToDayInfoPage(this, date,"desk_page");
                    }
                },1500);

            }
        }
    }

    @Override
    public void onSelected(int index, int old) {
    }

    /**
     * Builds a static-icon tab item; animal only adds the padding that lottie tabs use.
     */
    private BottomTab newItem(int drawable, String tag, String title, boolean animal) {
        BottomTab bottomTab = new BottomTab(this);
        bottomTab.setIconAndTitle(drawable, tag, title);
        bottomTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.home_bottom_tab_default_color));
        bottomTab.setTextCheckedColor(ContextCompat.getColor(this, R.color.home_bottom_tab_checked_color));
        if (animal) {
            bottomTab.setLottiePadding();
        }
        return bottomTab;
    }

    /**
     * Builds a tab item from a drawable plus two animation names, as used for the optional tabs
     * from BottomTabBean.
     */
    private BottomTab newItem(int drawable, String lottie, String normal, String tag, boolean animal) {
        BottomTab bottomTab = new BottomTab(this);
        bottomTab.setAnimatedItem(drawable, lottie, normal, tag);
        bottomTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.home_bottom_tab_default_color));
        bottomTab.setTextCheckedColor(ContextCompat.getColor(this, R.color.home_bottom_tab_checked_color));
        if (animal) {
            bottomTab.setLottiePadding();
        }
        return bottomTab;
    }

    /**
     * Set by changeTabbyEvent so the next tab-listener call returns right after switching the
     * page, skipping initCurrentData, the health unselect and the statistics call.
     */
    public boolean isEvent = false;

    /**
     * Switches tabs on request from other screens.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeTabbyEvent(HomeTabEvent event) {
        // Only an index below the item count is passed on to setSelect. The try block keeps any
        // failure there from escaping.
        if (navigationController != null && navigationController.getItemCount() > event.tabIndex) {
            // Index 2 leaves isEvent false, so a switch to slot 2 still runs the page's
            // initCurrentData.
            if (event.tabIndex != 2) {//切到非2号栏时跳过一次初始化
                isEvent = true;
            }
            try {
                navigationController.setSelect(event.tabIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 天气事件分发
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void weatherEventBus(String type) {
        // Dispatches guide and data-ready messages sent as plain strings on the event bus; unknown
        // strings and null are ignored.
        if (type == null) {
            return;
        }
        switch (type) {
            case "showFirstMainGuide": {
                checkMainGuideView();
                break;
            }
            case "weather_data_complete": {//天气数据初始化完成
                checkMainGuideView();
                break;
            }
            case "showFourHomeMainGuide": {
                // The 500 ms delay lets the bar lay out before the view at child 1 of the item
                // layout, the second tab, is handed to the guide.
                MainApp.postDelay(()->{
                    View childAt = ((CustomItemLayout) mBinding.navTab.getChildAt(0)).getChildAt(1);
                    ServiceManager.getInstance().showGuideView(childAt, this);
                },500);
                break;
            }
            case "showSixHomeMainGuide":
                //显示健康图标底部tab栏引导
                int healthTabPosition = getHealthTabPosition();
                // A health position of -1 fails this check, so the guide sequence ends at once by
                // posting the completion message.
                if (healthTabPosition >= 0 && healthTabPosition < mBaseFragmentPagerAdapter.getCount()) {
                    MainApp.postDelay(()->{
                        View childAt2 = ((CustomItemLayout) mBinding.navTab.getChildAt(0)).getChildAt(healthTabPosition);//健康tab
                        ServiceManager.getInstance().dismissGuideView(childAt2, this);
                    },500);
                }else {
                    EventBus.getDefault().post("HomeMainGuideShowComplement");
                }
                break;
            case "HomeMainGuideShowComplement":
                break;
            case "guideShow":
                guideShow = true;
                break;
            default:
                break;
        }
    }

    /**
     * Forces the home tab, then after 15 s posts "HomeMainGuideShowComplement" unless a
     * "guideShow" message arrived first.
     */
    public void checkMainGuideView() {
        if (navigationController.getSelected() != 0) {
            navigationController.setSelect(0);
        }
        MainApp.postDelay(()->{
            if(!guideShow){
                EventBus.getDefault().post("HomeMainGuideShowComplement");
            }
        },15000);
    }
    //退出接口回调
    public ExitAdHelper.ExitAdCallback mExitCallback = new ExitAdHelper.ExitAdCallback() {
        // Called when the exit dialog is confirmed; cancelling leaves the activity as it is.
        @Override
        public void onConfirm() {
            exit();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Holds the last intent that had a non-empty "type" extra, so a later hot-start intent can be
     * swapped for it.
     */
    public Intent pushIntent = null;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent() so jugeGoto15Days and later reads see this intent's extras.
        setIntent(intent);
        if (null == intent) {
            return;
        }

        // An intent with a "type" extra is kept as pushIntent; when it is itself a hot start, the
        // swap below reuses it.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            pushIntent = intent;
        }

        //重新激活
        LogUtils.log("devlog", "########################### onNewIntent #############");
        jugeGoto15Days();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if ("hot".equals(bundle.getString("start_type", ""))) {
                LogUtils.log("devlog", "---------------热启动--------------------");

                // A hot start with no pending push resets the screen to the home tab and shows the
                // bottom bar.
                if (null == pushIntent) {
                    if (null != navigationController) {
                        navigationController.setSelect(0);
                        tabViewAnim(true);
                        setBottomTabVisible(true);
                    }
                } else {
                    // The pending push intent replaces the current one for the plugin and the
                    // "from" handling below, and is consumed so it is used only once.
                    intent = pushIntent;
                    pushIntent = null;
                }
            }
        }

        WeatherForecastPlugin.INSTANCE.onNewIntent(intent);

        // A non-empty "from" extra closes the drawer and then picks a tab: the enter value selects
        // 0, the 15-day value selects 1, the water-detail value selects 0 and opens the water
        // detail for the "cityCode" extra.
        String from = intent.getStringExtra(FROM_KEY);
        if (!TextUtils.isEmpty(from)) {
            if (getDrawerLayout() != null) {
                getDrawerLayout().closeDrawer(GravityCompat.START);
            }
            if (from.equals(CLICK_NOTIFICATION_ENTER)) {
                if (navigationController != null) {
                    navigationController.setSelect(0);
                }
            } else if (from.equals(CLICK_NOTIFICATION_DAY15)) {
                if (navigationController != null) {
                    navigationController.setSelect(1);
                }
            }else if (from.equals(CLICK_LOCK_WATERDETAIL)) {
                String cityCode = intent.getStringExtra("cityCode");
                navigationController.setSelect(0);
                NavUtil.openWaterDetailFromNotification(this, cityCode,true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An exit dialog left open when the user came back is dismissed.
        if (mExitHelper != null && mExitHelper.isDialogShowing()) {
            mExitHelper.dismissDialog();
        }

        // Cleared on every return to this screen.
        NavUtil.isEnabled = false;

        AnalysisUtil.endTime(TAG + "首页启动到用户可见");
    }

    private void showExit() {
        if (mExitHelper != null) {
            mExitHelper.showExit();
        }
    }

    /**
     * When the ad position is open the exit dialog is shown and exit() waits for its confirmation;
     * otherwise exit() runs at once.
     */
    private void exitDealWith() {
        if (AdManager.getInstance().isOpenForPosition("jike_apply_back")) {
            showExit();
        } else {
            exit();
        }
    }

    /**
     * Releases the media player and dismisses any dialog, then NavUtil.goToHome; the activity is
     * finished only if that throws.
     */
    private void exit() {
        MediaPlayerHelper2.release();
        try {
            if (mExitHelper != null) {
                mExitHelper.dismissDialog();
            }
            NavUtil.goToHome(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Reached for back presses that onKeyDown did not consume; an open drawer is closed first,
     * then any tab other than home returns to home, and only on the home tab does the default
     * handling run.
     */
    @Override
    public void onBackPressed() {
        //判断左侧抽屉是否打开
        if (mBinding.weatherDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            //抽屉打开时的返回统计
            EditcityPageStatisticUtil.editcityBack("system");
            mBinding.weatherDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (navigationController.getSelected() != 0) {
            if (!isFinishing()) {
                navigationController.setSelect(0);
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * The menu key is swallowed. A first back-key event while not finishing is consumed: on the
     * home tab the plugin decides first and calls exitDealWith through the callback, and on any
     * other tab the home tab is selected.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {//屏蔽Menu键
            return true;
        }
        // Repeated back events from a held key skip this block and go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            try {
                if (!isFinishing()) {
                    //到首页 不是继续执行 系统后续逻辑
                    if (navigationController.getSelected() == 0) {
                        // The lambda returns null as its value once exitDealWith has run.
                        WeatherForecastPlugin.INSTANCE.onBackDownFromActivity(()->{
                            exitDealWith();
                            return null;
                        });
                        return true;
                    }
                    //判断是否与首页相同，不同跳转到首页
                    if (navigationController.getSelected() != 0) {
                        navigationController.setSelect(0);
                        return true;
                    }

                    exitDealWith();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Exceptions above fall through to here as well.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With no network the health tab is not added and healthPosition becomes -1.
     */
    private void showTabHealthy() {
        if (!NetworkUtils3.isNetworkConnected(this)) {
            healthPosition = -1;
            return;
        }

        boolean isShowHealthyTab = AppConfigMgr.getSwitchTabHealthy();
        // When the config switch is off, addOrRemoveFragment receives false and adds nothing, so
        // -1 matches the bar.
        if (!isShowHealthyTab || null == healthyTabItem) {
            healthPosition = -1;
        }
        if (null != healthyTabItem) {
            addOrRemoveFragment(isShowHealthyTab, healthyTabItem, false);
        }

    }
    /**
     * Connects a drawer toggle with no toolbar to the drawer and records the edit-city page view
     * while the drawer is open; this listener and the one from initLeftView both receive drawer
     * events.
     */
    private void initDrawerLayout() {
        LogUtils.log("devlog" ,"initDrawerLayout");
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mBinding.weatherDrawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mBinding.weatherDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        mBinding.weatherDrawerLayout.closeDrawers();
        // The empty listener makes the drawer layout clickable.
        mBinding.weatherDrawerLayout.setOnClickListener(v -> {
        });
        mBinding.weatherDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                EditcityPageStatisticUtil.editcityShowPageStart();
                NPStatistic.onViewPageStart("editcity_page");//编辑城市页

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                EditcityPageStatisticUtil.editcityShowPageEnd();
                NPStatistic.onViewPageEnd("editcity_page", "home_page");//编辑城市页

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


    }

    /**
     * The shared drawer also used by onNewIntent and onBackPressed.
     */
    public DrawerLayout getDrawerLayout() {
        return mBinding.weatherDrawerLayout;
    }

    /**
     * Inserts the drawer content from LeftDrawerManager into the left container and relays open
     * and close events to it and DrawerStatusHelper. A failure is logged, and leftDrawerView may
     * stay null, which turns off refreshTodayWeather and setHomeStatusBar.
     */
    private void initLeftView() {
        try {
            leftDrawerView = LeftDrawerManager.getInstance().createDrawerView(this);
            LeftDrawerManager.getInstance().setDrawerCallback(null);
            // A transparent scrim keeps the main content from darkening while the drawer is open.
            mBinding.weatherDrawerLayout.setScrimColor(Color.TRANSPARENT);
            if (leftDrawerView != null) {
                mBinding.weatherLeftdrawer.removeAllViews();
                mBinding.weatherLeftdrawer.addView(leftDrawerView);
            }

            mBinding.weatherDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    DrawerStatusHelper.onDrawerClosed(MainActivity.this);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    LeftDrawerManager.getInstance().onDrawerOpened();
                    DrawerStatusHelper.onDrawerOpened(MainActivity.this);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "==mainActivity==添加左侧抽屉异常====" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reads the notification switch from the package-named multi-process MMKV store. Only a stored
     * false changes anything: then isPushEnabled is true, PreferenceHelper gets false and MMKV is
     * rewritten to true. A stored true or a missing key leaves both stores untouched, and
     * exceptions are ignored.
     */
    private void setNotiCheckButton() {
        try {
            // 跨进程修改数据
            MMKV preferences = MMKV.mmkvWithID(getPackageName(), MMKV.MULTI_PROCESS_MODE);
            boolean isPushEnabled = false;
            if (preferences.containsKey("notification_switchkey")) {
                isPushEnabled = !preferences.decodeBool("notification_switchkey");
            }
            if (isPushEnabled) {
                PreferenceHelper.getInstance().putBoolean("notification_switchkey", !isPushEnabled);
                preferences.encode("notification_switchkey", isPushEnabled);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards today's weather to the drawer, and only when a city name is given and the drawer
     * view exists.
     */
    public void refreshTodayWeather(@NonNull String city, @NonNull D45WeatherX weather) {
        if (TextUtils.isEmpty(city) || leftDrawerView == null) {
            return;
        }
        LeftDrawerManager.getInstance().refreshTodayWeather(city, weather);
    }

    /**
     * Styles the status bar through DrawerStatusHelper, and only once the drawer view exists.
     */
    public void setHomeStatusBar() {
        try {
            if (leftDrawerView == null) {
                return;
            }
            DrawerStatusHelper.setStatusBar(MainActivity.this, mBinding.weatherDrawerLayout, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every location event makes the P2P client manager send its message.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveLocationEvent(LocationEvent event) {
        PhoneP2pClientManager.getInstance().sendMsg();
    }

    /**
     * Dismisses the exit dialog and releases the receiver and event-bus registration taken in
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExitHelper != null) {
            mExitHelper.dismissDialog();
        }
        PhoneP2pClientManager.getInstance().unregisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        TraceLogger.log("tracelog", "MainActivity 进入后台");
    }


    /**
     * Written by receiveChangeHealthCity and consumed, then reset to 0, by the tab listener.
     */
    public int jupgType = 0; //传给当前页 initCurrentData 的类型
    private int getHealthTabPosition() {
        return healthPosition;
    }

    /**
     * Stores the event's jupgType and selects the health tab so the tab listener passes that type
     * to the page; with healthPosition -1 only the type is kept.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveChangeHealthCity(HealthSelectEvent event) {
        if (event != null) {
            jupgType = event.jupgType;
        }
        if (null != navigationController) {
            try {
                int healthPosition = getHealthTabPosition();
                if (healthPosition != -1) {
                    navigationController.setSelect(healthPosition);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 热门推荐
     * */
    private void showHotNewsTab() {
        if (!NetworkUtils3.isNetworkConnected(this)) {
            return;
        }
        boolean showHotNewsTab = AppConfigMgr.getSwitchTabHotNews();
        if(showHotNewsTab){
            // healthPosition follows whether hot news takes slot 2: it is 3 with hot news and 2
            // without. showTabHealthy may later overwrite it with -1. With no network this
            // method returns early, and showTabHealthy sets the value to -1.
            healthPosition = 3;
        }else {
            healthPosition = 2;
        }
        addOrRemoveFragment(showHotNewsTab, hotNewsTabItem, false);
    }


    /**
     * Inserts a tab and its fragment at the bean's index when the flag is true; with false nothing
     * changes.
     */
    public void addOrRemoveFragment(boolean addFromation, BottomTabBean bottomTabBean, boolean lionAnimate) {
        if (addFromation) {
            // An index past the end is clamped and written back into the bean; e.g. the health
            // bean's 3 becomes 2 when only two tabs exist.
            if (bottomTabBean.index > navigationController.getItemCount()) {
                bottomTabBean.index = navigationController.getItemCount();
            }
            BottomTab bottomTab = newItem(bottomTabBean.tabLogo, bottomTabBean.animationName,
                    bottomTabBean.normalAnimationName,
                    bottomTabBean.tabName, lionAnimate);
            // The tab built for mVideoTab is kept in mVideoItem.
            if (bottomTabBean == mVideoTab) {
                mVideoItem = bottomTab;
            }
            navigationController.addCustomItem(bottomTabBean.index, bottomTab);
            // The fragment is inserted at the same index as the tab, so bar and pager positions
            // stay in step.
            mBaseFragmentPagerAdapter.appendList(bottomTabBean.index, bottomTabBean.currentFragment);
        }
    }

    /**
     * Shows (true) or hides (false) the bottom bar with an animation, using the tag from initData
     * as the current state; a call matching the current state does nothing.
     */
    public void tabViewAnim(boolean animal) {
        if (null == mBinding.relBottomTab) {
            return;
        }

        if (!animal) {
            if (Integer.parseInt(mBinding.relBottomTab.getTag().toString()) == 1) {

                mBinding.relBottomTab.setTag(0);
                BottomTabAnimator.animate(mBinding.relBottomTab, false, navigationController);
            }
        } else {
            if (Integer.parseInt(mBinding.relBottomTab.getTag().toString()) == 0) {
                mBinding.relBottomTab.setTag(1);

                BottomTabAnimator.animate(mBinding.relBottomTab, true, navigationController);
            }
        }
    }

    /**
     * False when the binding has no drawer layout; otherwise whether the left drawer is open.
     */
    public boolean isShowDrawer() {
        if (null == mBinding.weatherDrawerLayout) {
            return false;
        }
        return mBinding.weatherDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WeatherForecastPlugin.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    public void setBottomTabVisible(boolean visible) {
    }



    public interface Callback2 {
        void onComplete();
    }
}
