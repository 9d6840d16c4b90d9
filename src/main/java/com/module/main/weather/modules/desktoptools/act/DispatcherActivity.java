/*
 * Routes taps on the 4x2 desktop widget to the matching action, then closes itself. onCreate runs
 * initData inside a try block. initData reads the source and index extras and sends users who have
 * not accepted the agreement (preference user_click_protocol) to FlashActivity. Otherwise, unless
 * ClickDebouncer reports a rapid click, it branches on the source string to refresh the widget,
 * open MainActivity, open the rainfall detail, broadcast a voice request back to
 * AppWidget4X2Receiver, or fall back to FlashActivity. Most branches record a click statistic
 * under a label named for the action.
 */
package com.module.main.weather.modules.desktoptools.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.event.HomeTabEvent;
import com.component.statistic.DeskPageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.jess.arms.integration.EventBusManager;
import com.module.main.weather.flash.FlashActivity;
import com.module.main.weather.main.activity.MainActivity;
import com.module.main.weather.modules.desktoptools.receiver.AppWidget4X2Receiver;
import com.service.agreendb.entity.AttentionCityEntity;

import unnamed.ActivityRecorder;
import unnamed.PreferenceHelper;
import unnamed.WidgetConfig;
import unnamed.WidgetDataRefresher;
import unnamed.LogUtils;
import unnamed.ClickDebouncer;
import unnamed.AttentionCityManager;
import unnamed.AppWidgetDataHelper;
import unnamed.PermissionHelper;
import unnamed.NavUtil;

/**
 * Sets no content view; it only dispatches one widget tap and finishes, whether the tap is handled
 * or dropped.
 */
public class DispatcherActivity extends FragmentActivity {

    /**
     * Extra keys read by initData and also forwarded to MainActivity, so senders and MainActivity
     * must use these exact strings.
     */
    public static String KEY_SOURCE = "key_source";
    public static String KEY_INDEX = "key_index";

    // 15天 多日更多天气
    public static String goToMainActivity = "goToMainActivity";
    // 降雨量
    public static String goToRainActivity = "goToRainActivity";
    // 点击进入首页进入APP
    public static String goToFlashActivty = "goToFlashActivty";
    // 天气播报
    public static String clickPlayYuYin = "playYuYin";
    // 刷新按钮
    public static String clickRefresh = "clickRefresh";

    /**
     * Value put under KEY_SOURCE when opening MainActivity, marking that launch as coming from
     * this activity.
     */
    public static String fromDispatcherActivity = "fromDispatcherActivity";
    /**
     * Set to true whenever an intent with extras arrives and not reset anywhere in this class;
     * being static, it stays true for the rest of the process.
     */
    public static boolean isFromDispatcherActivity = false;

    /**
     * Copied from the launching intent; sourceAct is null when the extra is missing, and index is
     * 0 because Bundle.getInt returns 0 for an absent key.
     */
    public String sourceAct = "";
    public int index = 0;

    /**
     * Reads the extras and dispatches at most one action; an intent without extras skips every
     * branch and goes straight to finish.
     */
    public void initData(@Nullable Bundle savedInstanceState) {
        if(getIntent() != null && getIntent().getExtras() != null) {
            sourceAct = getIntent().getExtras().getString(KEY_SOURCE);
            index = getIntent().getExtras().getInt(KEY_INDEX);
            isFromDispatcherActivity = true;
            LogUtils.debug("devlog", "==========DispatcherActivity=====sourceAct==" + sourceAct);

            // Until the user accepts the agreement, widget actions must not run directly, so the
            // splash screen takes over.
            boolean isClickProtocol = PreferenceHelper.getInstance().getBoolean("user_click_protocol", false);

            //没有同意协议则进入闪屏页面
            if(!isClickProtocol) {
                // An existing splash screen means the recorded activity stack is closed first, so
                // only the new FlashActivity remains.
                if (ActivityRecorder.isActivityExist(FlashActivity.class)) {
                    ActivityRecorder.finishAllActivities();
                }

                Intent intent = new Intent(this, FlashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                    // Returning here on success keeps every widget action from running for a user
                    // who has not accepted.
                    finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }

            // Rapid repeated taps are dropped, but the activity still finishes at the end of the
            // method.
            if(!ClickDebouncer.isRapidClick()) {
                //刷新功能
                if(TextUtils.equals(sourceAct, DispatcherActivity.clickRefresh)) {
                    // The loading view is shown on the 4x2 layout before resetAndRefresh starts
                    // reloading the data.
                    WidgetDataRefresher.getInstance().showLoading(this,  WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class);
                    AppWidgetDataHelper.resetAndRefresh(this);
                    DeskPageStatisticUtil.widgetsClick("refresh");
                    NPStatisticHelper.widgetsClick("refresh");
                } else if(TextUtils.equals(sourceAct, DispatcherActivity.goToMainActivity)) {
                    Intent intent = new Intent(this, com.module.main.weather.main.activity.MainActivity.class);
                    intent.putExtra(KEY_SOURCE, fromDispatcherActivity);
                    intent.putExtra(KEY_INDEX, index);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    // Index 0 is counted as the 15-day forecast and any other value as multi-day
                    // weather; for example, index 2 records multi_dayweather.
                    DeskPageStatisticUtil.widgetsClick(index==0?"15day_forecast":"multi_dayweather");
                    if (index==0) {
                        NPStatisticHelper.widgetsClick("15day_forecast");
                    } else {
                        NPStatisticHelper.widgetsClick("multi_dayweather");
                    }

                } else if(TextUtils.equals(sourceAct, DispatcherActivity.goToRainActivity)) {
                    //分钟级降雨！ 只有定位成功的情况下才能跳转到分钟级降雨
                    AttentionCityEntity attentionCityEntity = AttentionCityManager.getInstance().getDefaultCity();
                    // With no default city, or a default that is not the located city, nothing
                    // opens and no statistic is recorded.
                    if (attentionCityEntity != null) {
                        boolean isPositionCity = attentionCityEntity.isPositionCity();
                        String cityName = attentionCityEntity.getCityName();
                        if (isPositionCity) {
                            if (!TextUtils.isEmpty(cityName)) {
                                NavUtil.openWaterDetail(this, cityName);
                            }
                            // The statistic is recorded for a located city even when its name is
                            // empty and no page opens.
                            DeskPageStatisticUtil.widgetsClick("minute_rainfall");
                            NPStatisticHelper.widgetsClick("minute_rainfall");
                        }
                    }
                } else if(TextUtils.equals(sourceAct, DispatcherActivity.clickPlayYuYin)) {
                    LogUtils.debug("devlog", "==========DispatcherActivity==播放語音===permission==");
                    // Voice playback depends on the storage permission; without it the user is
                    // sent to the splash screen and no statistic is recorded.
                    boolean permission = PermissionHelper.getInstance().isActivityPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if(!permission) {
                        LogUtils.debug("devlog", "==========DispatcherActivity==播放語音222222===permission==");
                        Intent intent = new Intent(this, FlashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        LogUtils.debug("devlog", "==========DispatcherActivity==isActivityExist==" + ActivityRecorder.isActivityExist(MainActivity.class));
                        // The request is an explicit broadcast to AppWidget4X2Receiver with the
                        // PLAYVOICEWEATHER action, which toggles playback there.
                        Intent intent = new Intent(this, AppWidget4X2Receiver.class);
                        intent.setAction("android.appwidget.action.PLAYVOICEWEATHER");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendBroadcast(intent);
                        NPStatisticHelper.widgetsClick("voicebroadcast");
                    }
                } else {
                    //点击了 功能未知区域
                    Intent intent = new Intent(this, FlashActivity.class);
                    // Any other source, including null, opens the splash screen and posts
                    // HomeTabEvent(0) so the main screen switches to its first tab.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    //发送事件切换tab页到首页
                    HomeTabEvent homeTabEvent = new HomeTabEvent(0);
                    EventBusManager.getInstance().post(homeTabEvent);
                    DeskPageStatisticUtil.widgetsClick("widgets");
                    NPStatisticHelper.widgetsClick("widgets");
                }
            }
        }
        // Reached on every path except a successful splash launch in the agreement check, which
        // has already finished and returned.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes any result straight back to this activity's own caller before closing.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception thrown while dispatching is printed and the activity is still closed, so a
        // failure does not leave this screen open.
        try {
            initData(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
