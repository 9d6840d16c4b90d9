/*
 * Binds one home-page list item: live weather readings, a collapsible MotionLayout header, a
 * 24-hour strip, a calendar and festival row, air-quality and typhoon entries, a flipping list of
 * weather warnings, a news strip, a voice-broadcast control, a robot view and ad slots. bindData
 * is the entry point: a full bind calls the init methods in a fixed order, while a payload bind
 * refreshes only live data or ads. Scroll progress enters through updateLayout, which moves the
 * MotionLayout and passes the progress to the typhoon and warning views through updateTyphoon and
 * updateWarningLayout. The three-argument constructor registers with the simple EventBus, so
 * onDestroy must be called to unregister it. onPause and onResume stop and restart the warning
 * flipper.
 */
package com.jaldatec.module.weather.main.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.event.HealthSelectEvent;
import com.comm.common_res.holder.CommItemHolder;
import com.daldato.calendar.data.bean.FestivalBean;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.ad.view.AdContainer;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.comm.CommTipsView;
import com.jaldatec.module.weather.helper.life.LifeIndexHelper;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.main.adapter.MultiTypeAdapter;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jaldatec.module.weather.main.event.AdShowEvent;
import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.jaldatec.module.weather.main.view.NewsFlipperViews;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.events.SYSDismissEvent;
import com.jaldatec.module.weather.modules.waterDetail.mvp.ui.TyphoonDetailActivity;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.EverydayDetailActivity;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.DeviceUtils;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.robot.listen.TipsOnclickCallBack;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdRequestHelper;
import unnamed.AdEngineManager;
import unnamed.AlertCache;
import unnamed.AqiNavigator;
import unnamed.AqiUtils;
import unnamed.AttentionCityManager;
import unnamed.AirQualityCallback;
import unnamed.CalendarHelper;
import unnamed.ClickUtils;
import unnamed.DataCallback;
import unnamed.DateUtils2;
import unnamed.DateUtils6;
import unnamed.DensityUtils;
import unnamed.DialogManager;
import unnamed.LogUtils;
import unnamed.MediaPlayerHelper;
import unnamed.PreferenceHelper;
import unnamed.ScreenUtils;
import unnamed.ServiceHub2;
import unnamed.StatisticCallback;
import unnamed.VoiceInfo;
import unnamed.VoiceLottieHelper;
import unnamed.ViewStatusListener;

/**
 * @des 主页列表
 */
public class HomeItemHolder extends CommItemHolder<HomeItemBean> implements View.OnClickListener, StatisticCallback {

    /**
     * Copied from the bean on every bind; used as the key for the warning-checked flags in
     * AlertCache and as the area passed to the detail screens and the robot view.
     */
    public String mAreaCode = "";
    public String dayDate = "";
    public String tommDate = "";
    public String tommTemper = "";
    /**
     * Set only by the three-argument constructor, so it is null for holders built with the
     * one-argument constructor; every use below checks it for null first.
     */
    public AirQualityCallback mFragmentCallback;
    @BindView(R.id.home_item_top_realtime_temp_du)
    public TextView mTextApparentTemp;
    @BindView(R.id.home_item_wind_speed_value)
    public TextView textTopWindLevel;
    @BindView(R.id.home_item_wind_direction_value)
    public TextView textDirectionWind;
    @BindView(R.id.home_item_humidity_value)
    public TextView textTopHumidity;
    @BindView(R.id.home_item_pressure_value)
    public TextView textTopPressure;
    /**
     * banner
     */
    @BindView(R.id.home_adcontainer)
    public AdContainer topBannerContainer;
    @BindView(R.id.adcontainer_textchain)
    public AdContainer textChainContainer;


    @BindView(R.id.include_home_item_motion)
    public View includeMotion;
    @BindView(R.id.home_item_root)
    public ConstraintLayout mLayoutRoot;
    @BindView(R.id.home_item_motionLayout)
    public MotionLayout motionLayout;
    @BindView(R.id.home_item_top_voice_view_container)
    public View voiceContainer;
    @BindView(R.id.home_item_voice_iv)
    public ImageView voiceIv;
    @BindView(R.id.home_item_voice_lottie_view)
    public LottieAnimationView voiceLottieView;
    @BindView(R.id.home_item_top_voice_view_title)
    public TextView voiceTipsTv;
    @BindView(R.id.home_item_warning_tips)
    public TextView warningTipsTv;
    @BindView(R.id.home_item_aqiview)
    public CommTipsView airView;
    @BindView(R.id.home_item_day_desc)
    public TextView motionTempDescTv;
    @BindView(R.id.home_item_max_temp_desc)
    public TextView motionMaxTempDescTv;
    @BindView(R.id.home_item_weatherCardView)
    public RelativeLayout mLayoutTop;   //顶部实况天气
    @BindView(R.id.home_item_middle_button_layout)
    public LinearLayout mLayoutMiddle;//中部按钮布局
    @BindView(R.id.realtime_layout)
    public View realtimeLayout;  //实况信息布局
    @BindView(R.id.home_item_top_realtime_temp)
    public TextView motionTempTv;
    @BindView(R.id.home_item_top_realtime_desc)
    public TextView motionSkyconTv;
    @BindView(R.id.home_item_24hour_view)
    public Hour24ItemView mHour24ItemView;
    @BindView(R.id.process_view_layout)
    public FrameLayout mLayoutRobot;
    @BindView(R.id.home_item_left_bottom_ad)
    public FrameLayout homeItemLeftBottomAd;
    @BindView(R.id.layout_news_container)
    public FrameLayout layoutNewsContainer; //动态新闻数据


    @BindView(R.id.llyRl)
    public LinearLayout llyRl;
    @BindView(R.id.jkrl_data)
    public TextView jkrl_data;
    @BindView(R.id.rl_year)
    public TextView rl_year;
    @BindView(R.id.jkrl_jq)
    public LinearLayout jkrl_jq;
    @BindView(R.id.jkrl_jq_tx)
    public TextView jkrl_jq_tx;

    @BindView(R.id.home_item_warningView)
    public ViewFlipper viewFlipper; //预警数据
    @BindView(R.id.home_item_warningrlyt)
    public RelativeLayout warningRlyt;
    @BindView(R.id.home_item_typhoonview)
    public CommTipsView typhoonView;//台风

    @BindView(R.id.llybottom)
    public LinearLayout llybottom;

    /**
     * Stored by setActivity and passed unchanged to the top banner request, so it holds whatever
     * setActivity last stored, or null before that.
     */
    public Activity activity;
    public VoiceLottieHelper mVoiceLottieHelper;
    /**
     * Created in the full constructor; in this class it is only used by onDestroy, which clears
     * its queue.
     */
    public Handler mHadler;
    public AdRequestHelper comRequestAdHelper;
    /**
     * Chooses the text colour of warning rows when initWarningInfo builds them: white when true,
     * dark grey otherwise. Rows that already exist keep their colour.
     */
    public boolean isWaringViewWhite = true;
    /**
     * Cached from the bean at the start of every bind; initMotionLayout and onClick read this
     * cached copy, not the bean passed to them.
     */
    public RealTimeWeatherBean mRealTimeBean;
    /**
     * Latest bean passed to bindData; the tips callback reads its area code and city name, and
     * initWarningInfo reads its invalidate flag.
     */
    public HomeItemBean mHomeItemBean = null;
    /**
     * Handed to the robot view in showRobotView; activityCallBack turns the type string it
     * receives into a screen launch or an event post.
     */
    public TipsOnclickCallBack tips = new TipsOnclickCallBack() {
        @Override
        public void onGreetVisiblity(int visibility) {
            //问候visibility
        }

        @Override
        public void activityCallBack(@NotNull String type, String code) {
            //活动 回调 引导语 type类型      code code码
            LogUtils.log(TAG, TAG + "->activityCallBack()->type:" + type + ",code:" + code);
            // An empty type is dropped before any statistics are recorded.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // Every type except the minute one is counted here as home click "7"; the minute
            // branch records its own "6" event, and only when live data exists.
            if (!TextUtils.equals("minuteleve", type)) {
                NPStatisticHelper.homeClick("7", type);
            }
            switch (type) {
                case "dailyWeatherDetailDay":
                    // The day-detail screen receives the current date parsed to epoch milliseconds
                    // and sent as a decimal string; the tomorrow branch below does the same with
                    // tomorrow's date.
                    EverydayDetailActivity.launch(mContext,"0",mHomeItemBean.areaCode,mHomeItemBean.cityName,DateUtils2.parse(DateUtils2.getCurrentDate()).getTime()+"","home_page");
                    break;
                case "dailyWeatherDetailTomorrow":
                    EverydayDetailActivity.launch(mContext,"0",mHomeItemBean.areaCode,mHomeItemBean.cityName, DateUtils2.parse(DateUtils6.getTomorrow()).getTime()+"","home_page");
                    break;
                case "weatherClock":
                    ServiceHub2.getInstance().openAlarmInfoActivity(mContext);
                    break;
                case "minuteleve":
                    if (mRealTimeBean != null) {

                        NPStatisticHelper.homeClick("6","minute");
                        if (mFragmentCallback != null) {
                            mFragmentCallback.onMinuteClick(mRealTimeBean.cityName);
                        }
                    }
                    break;
                case "lifeDetail":
                    //跳转到生活指数界面
                    LifeIndexHelper.Companion.get().goToLifeDetailActivity(mContext, code, "", "home_page");
                    break;
                // The greeting type does nothing, the same as an unknown type reaching default.
                case "defaultGreet":
                    break;
                case "decompressSleep":
                    // Health events go through EventBusManager, a different bus from the simple
                    // EventBus this holder subscribes to; sleep posts 2 and my-health posts 1.
                    EventBusManager.getInstance().post(new HealthSelectEvent(2));
                    break;
                case "myHealth":
                    EventBusManager.getInstance().post(new HealthSelectEvent(1));
                    break;
                case "aqiDetail":
                    AqiNavigator.openAqiDetail(itemView.getContext(),"0", mAreaCode);
                    break;
                case "calendarDetail":
                    CalendarHelper.openCalendarDetail(mContext, null);
                    break;
                default:
            }
        }
    };
    /**
     * Created only when the news container has no children, so later binds reuse the same view and
     * only ask it for new data.
     */
    public NewsFlipperViews newsFlipperViews = null;
    /**
     * Replaced with a new list on each initWarningInfo call and holds the warning row views built
     * in that call.
     */
    public List<CommTipsView> viewList = new ArrayList<>();
    public boolean isFirstLoad = true;

    /**
     * Given to every warning row holder. A click hides the count badge and marks this area's
     * warnings as checked in AlertCache, so a later rebind whose bean has invalidate set keeps the
     * badge hidden.
     */
    public HomeItemCallback mHomeItemCallback = new HomeItemCallback() {
        @Override
        public void onItemClick(int location) {
            if (warningTipsTv != null) {
                warningTipsTv.setVisibility(View.INVISIBLE);
            }
            AlertCache.setWarningChecked(mAreaCode, true);
            NPStatisticHelper.homeClick("3", "warning");
        }
    };

    /**
     * Binds the views only. A holder built this way is not registered with EventBus and has no
     * voice helper, handler or ad helper; the voice section of bindData and the ad loop methods
     * check those fields for null.
     */
    public HomeItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public HomeItemHolder(@NonNull View itemView, Fragment fragment, AirQualityCallback callback) {
        super(itemView, fragment);
        this.mFragmentCallback = callback;
        ButterKnife.bind(this, itemView);
        // Registration here must be matched by onDestroy, which unregisters; otherwise the bus
        // keeps a reference to this holder.
        EventBus.getDefault().register(this);
        // The helper takes views bound by ButterKnife, so it has to be created after the bind call
        // above.
        mVoiceLottieHelper = new VoiceLottieHelper(motionLayout, voiceLottieView, voiceIv);
        mHadler = new Handler();
        comRequestAdHelper = new AdRequestHelper();

        textChainContainer.setViewStatusListener(new ViewStatusListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onAttachToWindow() {

            }

            @Override
            public void onDetachFromWindow() {

            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {

            }

            @Override
            public void onDispatchTouchEvent(MotionEvent ev) {

            }
        });
    }

    /**
     * Checked only by requestStartHomeLoop; stopHomeLoop stops the ad loop whatever this flag
     * says.
     */
    public boolean homeItemVisible = true;

    public void setHomeItemVisible(boolean visible) {
        this.homeItemVisible = visible;
    }

    public void startTextChainAdFlipping() {
    }

    public void stopTextChainAdFlipping() {
    }

    /**
     * Starts the ad helper's loop only while the item is marked visible and the helper exists.
     */
    public void requestStartHomeLoop() {
        if (homeItemVisible) {
            startTextChainAdFlipping();
            if (comRequestAdHelper != null) {
                comRequestAdHelper.startLoop();
            }
        }
    }

    public void stopHomeLoop() {

        stopTextChainAdFlipping();
        if (comRequestAdHelper != null) {
            comRequestAdHelper.stopLoop();
        }
    }

    /**
     * When a SYSDismissEvent arrives on the main thread, the voice icon and animation are shown
     * again unless audio is still playing.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveSwichDistrictEvent(@NonNull SYSDismissEvent event) {
        setVoidTips();
    }

    private void setVoidTips() {
        // 停止播放
        if (!MediaPlayerHelper.isPlaying()) {
            voiceIv.setVisibility(View.VISIBLE);
            mVoiceLottieHelper.setLottieVisibility(View.VISIBLE);
        }
    }

    /**
     * Two paths. A non-empty payload list is a partial bind that handles the RealTime and Ad item types.
     * Otherwise a full bind runs only when the bean's refresh flag is set, and the flag is cleared
     * afterwards, so rebinding the same bean does not redraw it.
     */
    @Override
    public void bindData(HomeItemBean homeItemBean, List<Object> objectList) {
        // A null bean is ignored and the holder keeps the state of its previous bind.
        if (homeItemBean == null) {
            return;
        }
        mHomeItemBean = homeItemBean;
        mAreaCode = mHomeItemBean.areaCode;
        mRealTimeBean = mHomeItemBean.realTime;


        // A non-empty payload list is a partial update: each entry names a part to refresh, and
        // the full init sequence below is skipped.
        if (objectList != null && !objectList.isEmpty()) {
            try {
                for (int i = 0; i < objectList.size(); i++) {
                    // A null entry returns from bindData itself, so the voice reset and robot
                    // steps at the end are skipped as well.
                    if (objectList.get(i) == null) {
                        return;
                    }
                    // Entries must be ItemType values. Any other type throws ClassCastException,
                    // which the catch below swallows; the remaining entries are skipped, but
                    // execution still reaches the voice section.
                    MultiTypeAdapter.ItemType itemType = (MultiTypeAdapter.ItemType) objectList.get(i);
                    switch (itemType) {
                        case RealTime:
                            initRealTimeData(homeItemBean);
                            initMotionLayout(homeItemBean);
                            break;
                        case Ad:
                            initLeftBottomOperate();
                            // The left-bottom ad is always requested, but the top banner only once
                            // the guide has finished.
                            if (ServiceHub2.getInstance().isGuideFinished()) {
                                requestHomeTopBannerAd();
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without the refresh flag a plain rebind draws nothing here, but the voice and robot
            // steps below still run.
            if (!homeItemBean.refresh) {
                return;
            }
            // Order matters: initMotionLayout fills startSet and endSet, which initTyphoon and
            // initWarningInfo later change through setTyphoonVisible and setWarningVisible.
            initBaseInfo(homeItemBean, false);
            initRealTimeData(homeItemBean);
            init24HourView(homeItemBean);
            initNews(homeItemBean);
            initListener();
            initMotionLayout(homeItemBean);
            initTyphoon(homeItemBean);
            initWarningInfo(homeItemBean.warnList);
            // Cleared so that binding the same bean again returns early at the check above until a
            // new refresh is requested.
            homeItemBean.refresh = false;
        }

        // Voice state is synced only when this item's city name matches the current attention
        // city, so items for other cities keep their voice views as they are.
        AttentionCityEntity currentCity = AttentionCityManager.getInstance().getCurrentCity();
        LogUtils.d("snow", "==========HomeItemHolder====" + currentCity);
        //根据语音播报情况，重置语音状态
        if (currentCity != null && mVoiceLottieHelper != null) {
            if (TextUtils.equals(currentCity.getCityName(), homeItemBean.cityName)) {
                LogUtils.d("snow", "==========HomeItemHolder==MediaPlayerHelper.isPlaying==" + MediaPlayerHelper.isPlaying());
                // While audio is playing, the item shows the saved title, hides the animation and
                // calls playVoice with the stored URL; otherwise it stops and releases playback
                // and brings back the idle animation.
                if (MediaPlayerHelper.isPlaying()) {
                    String url = VoiceInfo.getVoiceUrl();
                    String title = VoiceInfo.getVoiceTitle();
                    mVoiceLottieHelper.setTipsVisibility(View.VISIBLE);
                    mVoiceLottieHelper.setLottieVisibility(View.GONE);
                    mVoiceLottieHelper.setVoiceTitle(title);
                    mVoiceLottieHelper.playVoice(MainApp.getContext(), null, url);
                } else {
                    mVoiceLottieHelper.stopVoice();
                    mVoiceLottieHelper.release();
                    mVoiceLottieHelper.setTipsVisibility(View.GONE);
                    mVoiceLottieHelper.setLottieVisibility(View.VISIBLE);
                }
            }
        }

        // The robot view is added now only if no dialogs are pending; otherwise the guide string
        // events or an AdShowEvent add it later through showRobotView.
        if (!DialogManager.getInstance().hasPendingDialogs()) {
            showRobotView();
        }
    }

    /**
     * Measures with UNSPECIFIED specs for both sides, so the result is the bottom block's natural
     * height whatever its parent allows.
     */
    private int getBottomHeight() {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llybottom.measure(widthMeasureSpec, heightMeasureSpec);
        int height = llybottom.getMeasuredHeight();
        return height;
    }

    /**
     * 初始化24小时预报
     *
     * @param homeItemBean
     */
    private void init24HourView(HomeItemBean homeItemBean) {
        mHour24ItemView.setHour24Callback(this);
        mHour24ItemView.initView(homeItemBean.hour24Data);
    }


    /**
     * 初始化基本信息
     */
    private void initBaseInfo(HomeItemBean mHomeItemBean, boolean netData) {
        // Null live data makes the bottom block INVISIBLE, so it keeps its space, and skips the
        // calendar and air-quality setup.
        RealTimeWeatherBean realTimeBean = mHomeItemBean.realTime;
        if (realTimeBean == null) {
            llybottom.setVisibility(View.INVISIBLE);
            return;
        }
        llybottom.setVisibility(View.VISIBLE);
        initFloatViewHeight();
        // With the calendar switch off, the calendar row is hidden and no festival request is
        // made.
        if (AppConfigMgr.getSwitchCalendar()) {
            CalendarHelper.loadFestival(mContext, new DataCallback<FestivalBean>() {
                @Override
                public void onSuccess(FestivalBean result, int code) {
                    if (result == null) {
                        return;
                    }
                    String festival = "";
                    // A traditional festival takes priority over a solar term; when both are
                    // empty, the festival text stays empty and updateCalendar hides its row.
                    if (!TextUtils.isEmpty(result.getChuantong())) {
                        festival = result.getChuantong();
                    } else if (!TextUtils.isEmpty(result.getSolarTerm24())) {
                        festival = result.getSolarTerm24();
                    }
                    String[] date = AqiUtils.getDateParts();
                    updateCalendar(festival, date);
                }

                @Override
                public void onFail(String message, String code) {
                    // On failure the date is still shown, only without a festival.
                    String[] date = AqiUtils.getDateParts();
                    updateCalendar("", date);
                }
            });
        } else {
            llyRl.setVisibility(View.GONE);
        }
        // Air quality is shown only when the description is non-empty. The value is truncated for
        // display: 57.8 becomes "57" followed by a space and the description.
        if (TextUtils.isEmpty(realTimeBean.getApiDesc())) {
            airView.setVisibility(View.INVISIBLE);
        } else {
            airView.setVisibility(View.VISIBLE);
            double aqiValue = realTimeBean.getAirQualityValue();
            int icon = AqiUtils.getAirQualityIcon(aqiValue);
            airView.setIcon(icon);
            String aqiDesc = AqiUtils.getAirQualityDesc(aqiValue);
            airView.setDesc((int) aqiValue + " " + aqiDesc);

        }
    }

    /**
     * Needs at least two date parts: part 0 fills jkrl_data and part 1 fills rl_year, which is
     * hidden when empty. A null array or one with fewer parts hides the whole row.
     */
    private void updateCalendar(String festival, String[] date) {
        // Guards the case where the festival callback arrives after the views are gone.
        if (llyRl == null) {
            return;
        }
        if (date != null && date.length > 1) {
            llyRl.setVisibility(View.VISIBLE);
            jkrl_data.setText(date[0]);
            if (!TextUtils.isEmpty(date[1])) {
                rl_year.setVisibility(View.VISIBLE);
                rl_year.setText(date[1]);
            } else {
                rl_year.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(festival)) {
                jkrl_jq.setVisibility(View.VISIBLE);
                jkrl_jq_tx.setText(festival);
            } else {
                jkrl_jq.setVisibility(View.GONE);
            }

        } else {
            llyRl.setVisibility(View.GONE);
        }
    }

    /**
     * Runs later through MainApp.post, then reports 66dp plus the measured bottom height to the
     * fragment. At density 3 with a 120px bottom block the total is 198 + 120 = 318.
     */
    private void initFloatViewHeight() {
        MainApp.post(new Runnable() {
            @Override
            public void run() {
                if (llybottom == null) {
                    return;
                }
                int height = getBottomHeight();
                int totalHeight = (int) DeviceUtils.dpToPixel(mContext, 66) + height;
                Log.w("dkk", "---------------->>>>>>>bottomHeight " + height);
                if (mFragmentCallback != null) {
                    mFragmentCallback.onBottomHeightChanged(totalHeight);
                }
            }

        });


    }

    /**
     * 顶部方块入口  跳转到对应的界面
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Taps that ClickUtils treats as too fast are ignored.
        if (ClickUtils.isFastClick()) { //防止快速点击
            return;
        }
        int viewId = view.getId();
        // The city name is empty when no live data has been bound yet.
        String city = mRealTimeBean != null ? mRealTimeBean.cityName : "";
        // The voice icon, its container and its title all lead to the same action: the fragment
        // callback receives the area code.
        if (viewId == voiceIv.getId() || viewId == voiceContainer.getId() || viewId == voiceTipsTv.getId()) {
            Log.d(TAG, TAG + "->onClick()->voiceIv");
            if (mFragmentCallback != null) {
                mFragmentCallback.onVoiceClick(mAreaCode);
            }
            NPStatisticHelper.homeClick("5", "voice");
        } else if (viewId == airView.getId()) {
            if (itemView != null && itemView.getContext() != null) {
                AqiNavigator.openAqiDetail(itemView.getContext(),"0",mAreaCode);
            }
        } else if (viewId == llyRl.getId()) {
            CalendarHelper.openCalendar(itemView.getContext());
        } else if (viewId == realtimeLayout.getId() || viewId == mLayoutMiddle.getId() || viewId == mHour24ItemView.getId()) {
            NPStatisticHelper.homeClick("4", "temperature");
            EverydayDetailActivity.launch(mContext, "0", mAreaCode, city, dayDate, "home_page");
        }
    }

    /**
     * 初始化实况天气
     *
     * @param mHomeItemBean
     */
    private void initRealTimeData(HomeItemBean mHomeItemBean) {
        // Each field is filled from a ready-made description string on the live bean; nothing is
        // updated when the bean has no live data.
        RealTimeWeatherBean realTimeBean = mHomeItemBean.realTime;
        if (realTimeBean != null) {
            //顶部实况天气数据
            mTextApparentTemp.setText(realTimeBean.getApparentTemperatureDesc());
            textTopWindLevel.setText(realTimeBean.getWindSpeedDesc());
            textDirectionWind.setText(realTimeBean.getWindDirectionDesc());
            textTopHumidity.setText(realTimeBean.getHumidityDesc());
            textTopPressure.setText(realTimeBean.getPressureNoDesc());
        }
    }

    private void initMotionLayout(HomeItemBean homeItemBean) {
        if (mRealTimeBean != null) {
            // Math.round rounds halves up: 23.5 shows as 24 and -0.5 shows as 0.
            long temp = Math.round(mRealTimeBean.getTemperature());
            motionTempTv.setText(temp + "");
            motionSkyconTv.setText(mRealTimeBean.getWeatherDesc());
        }

        ArrayList<D45WeatherX> dayList = homeItemBean.day2List;
        // Today's minimum and maximum come from the first entry of day2List, each followed by the
        // degree string; with no entries both show "-".
        if (dayList != null && dayList.size() > 0) {
            motionTempDescTv.setText(homeItemBean.day2List.get(0).getMinTemp()
                    + MainApp.getContext().getResources().getString(R.string.du));
            motionMaxTempDescTv.setText(homeItemBean.day2List.get(0).getMaxTemp()
                    + MainApp.getContext().getResources().getString(R.string.du));
        } else {
            motionTempDescTv.setText("-");
            motionMaxTempDescTv.setText("-");
        }

        // The sets are fetched on every call, and their end-state top margins are set to the
        // fields below: 100dp for the temperature and apparent-temperature views and 122dp for the
        // typhoon view.
        startSet = motionLayout.getConstraintSet(R.id.start);
        endSet = motionLayout.getConstraintSet(R.id.end);
        endSet.getConstraint(R.id.home_item_top_realtime_temp).layout.topMargin = topMargin;
        endSet.getConstraint(R.id.home_item_top_realtime_temp_du).layout.topMargin = topMargin;
        endSet.getConstraint(R.id.home_item_typhoonview).layout.topMargin = typhoonMargin;

        //加载MotionLayout的侦听器
        if (mTransitionListener != null) {
            return;
        }
        mTransitionListener = new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // When a transition settles, its final progress is passed on so the typhoon and
                // warning views match the resting state.
                float progress = motionLayout.getProgress();
                Log.w("dkkkk", "onTransitionCompleted progress = " + progress);
                updateTyphoon(progress);

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        };
        motionLayout.addTransitionListener(mTransitionListener);
    }

    private MotionLayout.TransitionListener mTransitionListener = null;

    /**
     * Computed once per holder from the application context when the holder is created.
     */
    public int topMargin = DensityUtils.dpToPx(MainApp.getContext(), 100);
    public int typhoonMargin = DensityUtils.dpToPx(MainApp.getContext(), 122);
    public int waningMargin = DensityUtils.dpToPx(MainApp.getContext(), 2);

    /**
     * Both stay null until the first initMotionLayout call; until then, setWarningVisible and
     * setTyphoonVisible skip their constraint changes.
     */
    public ConstraintSet startSet = null;
    public ConstraintSet endSet = null;

    /**
     * Runs only when the home-news switch is on and the bean holds network data.
     */
    private void initNews(HomeItemBean mHomeItemBean) {

        if(!AppConfigMgr.getSwitchHomenewsStart()){
            return;
        }

        if (mHomeItemBean == null || !mHomeItemBean.isNetData) {
            return;
        }

        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) layoutNewsContainer.getLayoutParams();
        // With no hourly data the news strip gets a 15dp bottom margin, otherwise none.
        if (mHomeItemBean.hour24Data == null || mHomeItemBean.hour24Data.isEmpty()) {
            bottomParams.bottomMargin = DensityUtils.dpToPx(mContext, 15f);
        } else {
            bottomParams.bottomMargin = 0;
        }
        layoutNewsContainer.setLayoutParams(bottomParams);
        if (layoutNewsContainer.getChildCount() == 0) {
            newsFlipperViews = new NewsFlipperViews(mContext);
            layoutNewsContainer.addView(newsFlipperViews);
        }
        if (newsFlipperViews != null) {
            newsFlipperViews.requestData();
        }
    }

    /**
     * Registers this holder as the click handler for the voice, air, calendar, live-data and
     * middle-button views handled in onClick.
     */
    private void initListener() {
        voiceContainer.setOnClickListener(this);
        voiceTipsTv.setOnClickListener(this);
        voiceIv.setOnClickListener(this);
        airView.setOnClickListener(this);
        llyRl.setOnClickListener(this);
        realtimeLayout.setOnClickListener(this);
        mLayoutMiddle.setOnClickListener(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 左下角投放位置
     */
    private void initLeftBottomOperate() {
        // Casts the holder's context to Activity, so this item must be inflated with an Activity
        // context.
        AdRequestParams params = new AdRequestParams()
                .setActivity((Activity) mContext).setAdPosition("jike_apply_left_icon");
        AdEngineManager.getInstance().loadAd3(params, new AdListener() {

            @Override
            public void onAdClose(AdCommModel iAdRealData) {
                // Close and error callbacks whose ad source is "bxm" leave the container as it is;
                // for any other source the container is hidden.
                if (iAdRealData != null && TextUtils.equals(iAdRealData.getAdSource(), "bxm")) {
                    return;
                }
                if (homeItemLeftBottomAd != null)
                    homeItemLeftBottomAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdError(AdCommModel iAdRealData, int errorCode, String message) {
                if (iAdRealData != null && TextUtils.equals(iAdRealData.getAdSource(), "bxm")) {
                    return;
                }
                if (homeItemLeftBottomAd != null)
                    homeItemLeftBottomAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdSuccess(AdCommModel iAdRealData) {
                // A successful load replaces any earlier ad view in the container and shows it.
                if (homeItemLeftBottomAd != null && iAdRealData != null && iAdRealData.getAdView() != null) {
                    homeItemLeftBottomAd.removeAllViews();
                    homeItemLeftBottomAd.setVisibility(View.VISIBLE);
                    homeItemLeftBottomAd.addView(iAdRealData.getAdView());

                }
            }

            @Override
            public void onAdClicked(AdCommModel iAdRealData) {

            }

            @Override
            public void onAdExposed(AdCommModel iAdRealData) {

            }
        });
    }


    /**
     * Does nothing for holders built without the ad helper, which means the one-argument
     * constructor.
     */
    private void requestHomeTopBannerAd() {
        if (comRequestAdHelper == null) {
            return;
        }
        comRequestAdHelper.requestBannerAd(activity, mFragment, topBannerContainer, "jike_apply_topfixed_banner", true);
    }

    /**
     * 根据进度更新折叠布局
     *
     * @param progress
     */
    public void updateLayout(float progress) {
        // An unchanged progress returns early, so the robot tips and typhoon and warning views are
        // not updated again for the same value.
        if (motionLayout == null) {
            return;
        }
        if (motionLayout != null) {
            float progresscur = motionLayout.getProgress();
            if (progresscur == progress) {
                return;
            }
        }
        motionLayout.setProgress(progress);
        ServiceHub2.getInstance().changeRobotTips(mContext, progress, mAreaCode);

        updateTyphoon(progress);
    }


    /**
     * The typhoon view and every warning row follow the same collapse progress.
     */
    public void updateTyphoon(float progress) {
        if (typhoonView != null) {
            typhoonView.updateProgress(progress);
        }
        updateWarningLayout(progress);
    }

    /**
     * Changes only the two constraint sets, not the view itself; initWarningInfo also sets the
     * container visible directly when there are warnings.
     */
    private void setWarningVisible(int visible) {
        if (startSet == null || endSet == null) {
            return;
        }
        startSet.getConstraint(R.id.home_item_warningrlyt).propertySet.visibility = visible;
        endSet.getConstraint(R.id.home_item_warningrlyt).propertySet.visibility = visible;
    }

    /**
     * Sets both the view and the two constraint sets, because MotionLayout applies a constraint
     * set's visibility when it moves between states.
     */
    private void setTyphoonVisible(int visible) {

        typhoonView.setVisibility(visible);
        if (startSet == null || endSet == null) {
            return;
        }
        startSet.getConstraint(R.id.home_item_typhoonview).propertySet.visibility = visible;
        endSet.getConstraint(R.id.home_item_typhoonview).propertySet.visibility = visible;
    }


    private void initTyphoon(HomeItemBean homeItemBean) {
        boolean isOpenTyphoon = AppConfigMgr.getSwitchTyphoon();
        // The description is set even when the typhoon switch is off and the view is hidden.
        typhoonView.setDesc("台风路径");

        if (!isOpenTyphoon) {
            setTyphoonVisible(View.GONE);
            return;
        }
        setTyphoonVisible(View.VISIBLE);
        typhoonView.setIcon(R.mipmap.ic_typhoon);
        typhoonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) { //防止快速点击

                    return;
                }
                Intent intent = new Intent(mContext, TyphoonDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 预警无数据 预警主题
     *
     * @param list
     */
    private void initWarningInfo(List<WarnWeatherPushEntity> list) {
        // No warnings hides the section in the constraint sets and returns, leaving any earlier
        // flipper rows in place.
        if (list == null || list.isEmpty()) {
            setWarningVisible(View.GONE);
            return;
        }
        setWarningVisible(View.VISIBLE);

        warningRlyt.setVisibility(View.VISIBLE);
        viewList = new ArrayList<>();
        warningTipsTv.setVisibility(View.VISIBLE);
        // Every row holder gets this copy of the list together with its own index.
        ArrayList<WarnWeatherPushEntity> tempList = new ArrayList<>();
        tempList.addAll(list);
        try {
            // One CommTipsView is built for each warning, styled as a warning row with
            // left-aligned text and a 4dp left margin.
            int aType = list.size();
            viewFlipper.removeAllViews();
            for (int i = 0; i < aType; i++) {
                CommTipsView view = new CommTipsView(itemView.getContext());
                view.setWarningStyle();
                view.getTextView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getTextView().getLayoutParams();
                lp.setMargins((int) DeviceUtils.dpToPixel(mContext, 4), 0, 0, 0);
                view.getTextView().setLayoutParams(lp);
                view.getTextView().setTextColor(mContext.getResources().getColor(isWaringViewWhite ? R.color.white : R.color.color_262626));
                CommRightHolder holder = new CommRightHolder(view);
                holder.setHomeItemCallback(mHomeItemCallback);
                holder.initData(tempList, i, mAreaCode);
                viewFlipper.addView(view);
                viewList.add(view);
            }

            // A bean without the invalidate flag counts as fresh data, so the checked flag is
            // reset and the count badge can appear again.
            if (!mHomeItemBean.invalidate) {
                // 拉取数据 是否刷新状态
                AlertCache.setWarningChecked(mAreaCode, false);
            }
            if (!AlertCache.isWarningChecked(mAreaCode)) {
                // 是否点击，预警信息
                int warningCount = viewFlipper.getChildCount();
                // The badge appears only for more than one warning: 3 warnings show "3", while a
                // single warning leaves it hidden. The 8dp margin is applied in every branch.
                if (warningCount > 1) {
                    warningTipsTv.setVisibility(View.VISIBLE);
                    warningTipsTv.setText(String.valueOf(warningCount));
                    setWarningTipsMargin();
                } else {
                    warningTipsTv.setVisibility(View.INVISIBLE);
                    setWarningTipsMargin();
                }

            } else {
                warningTipsTv.setVisibility(View.INVISIBLE);
                setWarningTipsMargin();
            }

            // 设置默认状态
            onResume();
            // If the header is already fully collapsed, the new rows receive progress 1.0 so they
            // start with the collapsed style.
            if (motionLayout != null && motionLayout.getProgress() == 1.0f) {
                updateWarningLayout(1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 设置预警视图的上边距
     */
    private void setWarningTipsMargin() {
        // Gives the flipper an 8dp top margin; it needs RelativeLayout parameters and does nothing
        // if they are missing.
        if (viewFlipper == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewFlipper.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.topMargin = DensityUtils.dpToPx(MainApp.getContext(), 8);
        viewFlipper.setLayoutParams(lp);
    }


    @Override
    public void clickStatistic(int location) {
        onClick(mHour24ItemView);
    }

    @Override
    public void showStatistic() {

    }

    @Override
    public void slidStatistic() {

    }

    private void resetHeight(float progress) {
        ViewGroup.LayoutParams paramsRoot = mLayoutRoot.getLayoutParams();
        int h = (int) (DeviceUtils.getRealScreenHeight(MainApp.getContext()) - ScreenUtils.getStatusBarHeight(MainApp.getContext()) - MainApp.getContext().getResources().getDimension(R.dimen.top_head_height)
                - MainApp.getContext().getResources().getDimension(R.dimen.dimen_bottom_bar)
                - (PreferenceHelper.getInstance().getBoolean("isNavigationBar", false) ? DeviceUtils.getNavigationBarHeight(MainApp.getContext()) : 0));
        h += progress;
        if (paramsRoot != null) {
            paramsRoot.height = h;
        } else {
            paramsRoot = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        }
        mLayoutRoot.setLayoutParams(paramsRoot);
    }

    /**
     * Each warning row gets the progress. Flipping runs only at rest states 0 or 1 and only with
     * more than one row, so a progress of 0.4 stops it.
     */
    private void updateWarningLayout(float progress) {
        if (viewFlipper != null) {
            int countAll = viewFlipper.getChildCount();
            for (int i = 0; i < countAll; i++) {
                View view = viewFlipper.getChildAt(i);
                if (view instanceof CommTipsView) {
                    CommTipsView tipsView = (CommTipsView) view;
                    tipsView.updateProgress(progress);
                }
            }
            if (countAll > 1 && (progress == 0.0f || progress == 1.0f)) {
                viewFlipper.startFlipping();//开启闪动
            } else {
                viewFlipper.stopFlipping();
            }
        }
    }

    // 获取机器人界面
    public View getRobotView() {
        // Asks ServiceHub2 for the robot image view for the current area code each time it is
        // called; nothing is cached.
        View view = null;
        view = ServiceHub2.getInstance().getRobotImageView(mAreaCode);
        return view;
    }

    /**
     * Either guide string event adds the robot view if it is not already there.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void weatherEventBus(String type) {
        if (TextUtils.equals("showFirstMainGuide", type) || TextUtils.equals("showSecondHomeMainGuide", type)) {
            showRobotView();
        }
    }

    /**
     * Stops the warning flipper; onResume starts it again when there is more than one row.
     */
    public void onPause() {
        LogUtils.log(TAG, TAG + "->onPause()");
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
        }
    }

    public void onResume() {
        LogUtils.log(TAG, TAG + "->onResume()");
        if (viewFlipper != null) {
            if (viewFlipper.getChildCount() > 1) {
                viewFlipper.startFlipping();//开启闪动
            } else {
                viewFlipper.stopFlipping();
            }
        }
    }

    /**
     * Stops flipping, clears anything queued on the handler and unregisters from the simple
     * EventBus registered in the constructor.
     */
    public void onDestroy() {
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
        }
        if (mHadler != null) {
            mHadler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }


    public ViewGroup robotView;

    /**
     * The robot view is created once and cached, then added only while its container is empty, so
     * repeated calls never add it twice.
     */
    public void showRobotView() {
        if (robotView == null) {
            robotView = ServiceHub2.getInstance().getHomeRobotView(mContext, tips, mAreaCode);
        }
        if (robotView != null && mLayoutRobot.getChildCount() == 0) {
            mLayoutRobot.addView(robotView);
        }
    }

    /**
     * Exposes the helper created by the full constructor; it is null for holders built with the
     * one-argument constructor.
     */
    public VoiceLottieHelper getVoiceLottieHelper() {
        return mVoiceLottieHelper;
    }

    /**
     * Implemented by mHomeItemCallback above and passed to each warning row holder to report a row
     * click.
     */
    public interface HomeItemCallback {
        void onItemClick(int location);
    }

    /**
     * An AdShowEvent also triggers showRobotView, which covers the case where bindData skipped the
     * robot while dialogs were pending.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void AdShowEvent(AdShowEvent adShowEvent) {
        showRobotView();
    }

}
