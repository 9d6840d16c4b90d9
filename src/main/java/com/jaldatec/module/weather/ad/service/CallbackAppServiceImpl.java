/*
 * Supplies app-side answers to an ad SDK through the CallbackAppService interface: request
 * headers, the page ID for each ad slot key, per-slot display rules, and actions that download a
 * file, open a web page and post an ad log. Slot keys are matched as exact strings, and a key
 * missing from a method's list gets that method's default result, so adding a slot means updating
 * each relevant method separately. The class holds no state; every method either delegates to
 * another component or answers from its literal key lists.
 */
package com.jaldatec.module.weather.ad.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.config.CallbackAppService;
import com.jaldatec.module.weather.app.MainApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AdsRepository;
import unnamed.DownloadDispatcher;
import unnamed.DownloadRequest;
import unnamed.HeaderProvider2;
import unnamed.LogUtils;
import unnamed.AqiNavigator;

/**
 * Registered with ARouter under this path so the SDK can look up the implementation by path
 * instead of by class.
 */
@Route(path = "/weatherServer/callback", name = "回调业务接口")
public class CallbackAppServiceImpl implements CallbackAppService {

    /**
     * Nothing to set up, since the class keeps no state.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 返回请求头数据
     */
    @Override
    @Nullable
    public Object getHeaders() {
        // Delegates to the shared HeaderProvider2 instance, passing "weather" and an empty string.
        return HeaderProvider2.getInstance().getHeader("weather", "");
    }

    /**
     * 根据广告位返回所在页面的pageID
     *
     * @param pageKey 广告位
     * @return 页面ID, 未匹配时为空串
     */
    @Nullable
    @Override
    public String getPageId(@NotNull String pageKey) {
        // The empty string is returned both for an empty key and for any key without a case, such
        // as jike_home_halfinsert, which other methods here do check.
        String pageId = "";
        if (TextUtils.isEmpty(pageKey)) {
            return pageId;
        }
        // Several slots share one page ID; jike_desktop_insert and jike_recharge both resolve to
        // charging_screen, and both weathervideo slots resolve to forecast_video.
        switch (pageKey) {
            case "jike_start_cold":
            case "jike_start_cold_2":
            case "jike_start_hot":
            case "jike_start_hot_2":
                pageId = "start_page";
                break;
            case "jike_apply_top_banner":
            case "jike_apply_bottom_insert":
            case "jike_apply_left_icon":
            case "jike_apply_topfixed_banner":
            case "jike_apply_title":
            case "jike_weather_life":
            case "jike_weather_life_txtlink":
            case "jike_weather_45day_txtlink":
            case "jike_weather_45day_fullinsert":
            case "jike_weather_45day_video":
            case "jike_weather_life_card":
            case "jike_weather_float_banner":
            case "jike_apply_robot":
            case "jike_apply_insert":
            case "jike_info_ad1":
            case "jike_info_ad2":
            case "jike_info_ad3":
            case "jike_info_ad4":
            case "jike_info_ad5":
            case "jike_apply_back":
            case "jike_apply_video":
            case "jike_weather_24H":
            case "jike_weather_calendar":
            case "jike_weather_slide":
            case "jike_home_2F_bigpig":
                pageId = "home_page";
                break;
            case "jike_life_card1":
            case "jike_life_card2":
            case "jike_life_health_card":
            case "jike_life_travel_card":  //出行卡片
                pageId = "lifelist_page";
                break;
            case "jike_edweather_banner":
            case "jike_edweather_info":
            case "jike_edweather_24H":
            case "jike_edweather_24H_air":
            case "jike_edweather_lifecard":
                pageId = "edweather_page";
                break;
            case "jike_45day_weatherinfo":
            case "jike_45day_rain":
                pageId = "45day_page";
                break;
            case "jike_fish_weather":
            case "jike_fish_fishspace":
            case "jike_fish_fishinfo_AD1":
            case "jike_fish_title":
                pageId = "fish_page";
                break;
            case "jike_hot_topbanner":
            case "jike_hot_news_AD1":
            case "jike_hot_news_AD2":
            case "jike_hot_news_AD3":
            case "jike_hot_news_AD4":
                pageId = "hotweather_page";
                break;
            case "jike_weathervideo_AD1": {
                pageId = "forecast_video";
                break;
            }
            case "jike_weathervideo_AD2": {
                pageId = "forecast_video";
                break;
            }
            case "jike_weather_calendartails": {
                pageId = "date_page";
                break;
            }
            case "jike_editcity_bottom": {
                pageId = "editcity_page";
                break;
            }
            case "jike_desktop_insert": {
                pageId = "charging_screen";
                break;
            }
            case "jike_desktop_alarm": { //天气闹钟
                pageId = "desktop_alarm";
                break;
            }
            case "jike_yidiannews_AD1":
            case "jike_yidiannews_AD2": { //一点资讯
                pageId = "yidiannews";
                break;
            }
            case "jike_recharge": {
                pageId = "charging_screen";
                break;
            }
            case "jike_addcity_bottom": //添加城市底部广告位
            case "jike_addcity_topbanner"://添加城市顶部广告位
                pageId = "addctiy_page";
                break;
            case "jike_desktop_uninstall": {//桌面卸载
                pageId = "desk";
                break;
            }
            case "jike_air_healthy":
            case "jike_air_24H":
                pageId = "airquality_page";
                break;
            case "jike_agriculture_agri_info":
            case "jike_agriculture_agri_index":
            case "jike_agriculture_soil":
                pageId = "agriculture_page";
                break;
            case "jike_meteorology_45day_video":
            case "jike_meteorology_45day_fullinsert":
            case "jike_meteorology_insert":
            case "jike_meteorology_banner":
            case "jike_meteorology_agri":
            case "jike_meteorology_fish":
            case "jike_meteorology_gram":
                pageId = "meteorology_page";
                break;
            case "jike_health_insert":
            case "jike_health_ask":
            case "jike_health_score":
            case "jike_health_music":
            case "jike_health_knowledge_card1":
            case "jike_health_banner"://横幅广告
                pageId = "mylife_page";
                break;

            default:
                break;
        }

        return pageId;
    }

    /**
     * 广告位是否按间隔天数限制展示
     *
     * @param pageKey 广告位
     */
    @Override
    public boolean isShowIntervalDay(@NotNull String pageKey) {
        // True only for these keys; calling equals on the literal means a null key yields false
        // instead of throwing.
        return "jike_apply_insert".equals(pageKey)
                || "jike_meteorology_insert".equals(pageKey)
                || "jike_apply_bottom_insert".equals(pageKey)
                || "jike_home_halfinsert".equals(pageKey)
                || "jike_home_halfinsert_fullclick".equals(pageKey)
                || "jike_start_cold_fullinsert".equals(pageKey)
                || "jike_start_hot_fullinsert".equals(pageKey)
                || "jike_weather_slide".equals(pageKey)
                || "jike_home_2F_bigpig".equals(pageKey)
                || "jike_health_insert".equals(pageKey);
    }

    /**
     * 广告位是否支持关闭
     *
     * @param pageKey 广告位
     * @return 列出的广告位返回false, 其余返回true
     */
    @Override
    public boolean isSupportClose(@NotNull String pageKey) {
        // TextUtils.equals compares null safely; the listed keys cannot be closed, while every
        // other key, unknown ones included, reports true.
        if (TextUtils.equals("jike_start_cold", pageKey)
                || TextUtils.equals("jike_start_cold_2", pageKey)
                || TextUtils.equals("jike_start_hot", pageKey)
                || TextUtils.equals("jike_start_hot_2", pageKey)
                || TextUtils.equals("jike_apply_insert", pageKey)
                || TextUtils.equals("jike_apply_bottom_insert", pageKey)
                || TextUtils.equals("jike_weather_45day_video", pageKey)
                || TextUtils.equals("jike_meteorology_45day_video", pageKey)
                || TextUtils.equals("jike_home_2F_bigpig", pageKey)
                || TextUtils.equals("jike_weather_slide", pageKey)
                || TextUtils.equals("jike_home_halfinsert", pageKey)
                || TextUtils.equals("jike_home_halfinsert_fullclick", pageKey)
                || TextUtils.equals("jike_start_cold_fullinsert", pageKey)
                || TextUtils.equals("jike_start_hot_fullinsert", pageKey)
                || TextUtils.equals("jike_xiaoman_video", pageKey)
                || TextUtils.equals("jike_xiaoman_title_video", pageKey)) {
            // Each answer is logged with its key before returning.
            LogUtils.log("CallbackAppServiceImpl", pageKey + "，isSupportClose false");
            return false;
        } else {
            LogUtils.log("CallbackAppServiceImpl", pageKey + "，isSupportClose" + true);
            return true;
        }
    }

    /**
     * 广告位是否支持每日最大展示次数限制
     *
     * @param pageKey 广告位
     */
    @Override
    public boolean isSupportShowMaxTimesDayByZyy(@NotNull String pageKey) {
        // Opt-in list kept apart from isSupportShowMaxTimesDay, which answers true for every key;
        // any key absent here gets false.
        return TextUtils.equals("jike_addcity_topbanner", pageKey)
                || TextUtils.equals("jike_apply_title", pageKey)
                || TextUtils.equals("jike_apply_insert", pageKey)
                || TextUtils.equals("jike_home_halfinsert", pageKey)
                || TextUtils.equals("jike_home_halfinsert_fullclick", pageKey)
                || TextUtils.equals("jike_start_cold_fullinsert", pageKey)
                || TextUtils.equals("jike_start_hot_fullinsert", pageKey)
                || TextUtils.equals("jike_apply_bottom_insert", pageKey)
                || TextUtils.equals("jike_apply_left_icon", pageKey)
                || TextUtils.equals("jike_apply_topfixed_banner", pageKey);
    }

    @Override
    public boolean isSupportShowMaxTimesDay(@NotNull String pageKey) {
        // Every slot key, including unknown ones, gets true.
        return true;
    }

    /**
     * 下载指定链接
     *
     * @param url
     */
    @Override
    public void startDownloadPage(@NotNull String url) {
        // Uses the application context from MainApp because the interface supplies no context; the
        // dispatcher receives null as its second argument.
        DownloadRequest build = new DownloadRequest.Builder(MainApp.getContext(), url).build();
        DownloadDispatcher.getInstance().download(build, null);
    }

    /**
     * 打开网页
     *
     * @param url             网页链接
     * @param title           网页标题
     * @param backOpenDetails 返回键打开详情页
     */
    @Override
    public void startWebPage(@NotNull String url, @NotNull String title, String backOpenDetails) {
        // The navigator takes the title first and the URL second, the reverse of this method's
        // parameter order.
        AqiNavigator.navigate(title, url, backOpenDetails);
    }

    @Override
    public void uploadXmData(int plid, @NotNull String pageId, @NotNull String data) {
        // A plid of 0 is skipped; any other value, negative included, is posted with the page ID
        // and data using the application context.
        if (plid != 0) {
            AdsRepository.getInstance().postLog(MainApp.getContext(), plid, pageId, data);
        }
    }
}
