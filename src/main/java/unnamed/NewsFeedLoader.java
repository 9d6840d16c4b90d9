/*
 * Loads news lists for a view from three sources. These are a Baidu content ad feed, a hot-news
 * endpoint paged by number, and a recommendation feed that sends a signed request with device and
 * location details. Each source delivers converted InfoItemBean lists through the view's
 * getNewsList and reports failure through cancelLoading or the view's data listener. The loader
 * keeps state between calls: the ad manager built on first use, the last refresh id, the signature
 * and a retry counter for response code 24. As a result, later requests on an instance depend on
 * earlier ones.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.comm.common_sdk.base.response.BaseResponse;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.module.news.bean.HotInforItemBean;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.YiDianInfoStreamNewEntity;
import com.service.snews.listener.OnDataLoadListener;
import com.service.weather.service.WeatherServerDelegate;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.RequestBody;

@Deprecated
public class NewsFeedLoader {
    public String channel;
    public final String tag = NewsFeedLoader.class.getSimpleName();

    /**
     * Every result and failure goes to this view, and requestYdInfo returns early while it is
     * null.
     */
    public NewsView view;
    public CPUAdRequest.Builder cpuAdRequestBuilder;
    public NativeCPUManager cpuAdManager;

    public boolean requesting = false;
    public Activity activity;
    public WeatherServerDelegate weatherServerDelegate;

    //签名
    public String signature = "";

    //下拉刷新的 Id
    public String lastRefId = "";
    //返回码24时的重试次数
    public int retryCount = 0;

    public NewsFeedLoader(Activity activity, NewsView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Static accessor used by the anonymous callbacks. It reads the field at callback time, so the
     * view set at that moment is the one that receives the result.
     */
    public static NewsView getView(NewsFeedLoader loader) {
        return loader.view;
    }

    private Activity getActivity() {
        // Falls back to the app's top activity when none was passed, so the ad and device calls
        // still get a context.
        return activity != null ? activity : AppManager.getAppManager().getTopActivity();
    }

    /**
     * upChannel is tested first, so a fishing upChannel picks the fishing slot even when the
     * channel field is the hot channel. The channel field, set through setChannel, is only
     * consulted after that.
     */
    public String getAdSlot1(String upChannel) {
        if (TextUtils.equals(upChannel, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(channel, "hot_information")) {
            return "jike_hot_news_AD1";
        }
        return "jike_info_ad1";
    }

    public String getAdSlot2(String upChannel) {
        if (TextUtils.equals(upChannel, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(channel, "hot_information")) {
            return "jike_hot_news_AD2";
        }
        return "jike_info_ad2";
    }

    public String getAdSlot3(String upChannel) {
        if (TextUtils.equals(upChannel, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(channel, "hot_information")) {
            return "jike_hot_news_AD3";
        }
        return "jike_info_ad3";
    }

    public String getAdSlot4(String upChannel) {
        if (TextUtils.equals(upChannel, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(channel, "hot_information")) {
            return "jike_hot_news_AD4";
        }
        return "jike_info_ad4";
    }

    public String getAdSlot5(String upChannel) {
        if (TextUtils.equals(upChannel, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(channel, "hot_information")) {
            return "jike_hot_news_AD4";
        }
        return "jike_info_ad5";
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public OnDataLoadListener getDataListener() {
        // Fetched from the view on each call rather than stored; notifyLoadFailed treats a null
        // listener as nothing to report.
        return view.getLoadDataListener();
    }

    public WeatherServerDelegate getWeatherServerDelegate() {
        if (weatherServerDelegate == null) {
            // Looked up through ARouter on first use and then cached, so the three location reads
            // in requestYdInfo share one delegate.
            weatherServerDelegate = ARouter.getInstance().navigation(WeatherServerDelegate.class);
        }
        return weatherServerDelegate;
    }

    public void notifyLoadFailed() {
        OnDataLoadListener listener = getDataListener();
        if (listener == null) {
            return;
        }
        listener.onLoadFailed();
    }

    public void loadCpuAd(int positionIndex, String adSlot) {
        // The manager is built only once per loader. The app id chosen from the first call's
        // adSlot, and the listener registered then, serve every later call whatever its slot.
        if (cpuAdManager == null) {
            cpuAdRequestBuilder = new CPUAdRequest.Builder();
            cpuAdRequestBuilder.setDownloadAppConfirmPolicy(1);
            String cpuAdAppId = "BAIDU_CPU_APP_ID_PLACEHOLDER";

            // A random UUID without dashes has 32 hex characters, and the first 16 are sent as the
            // custom user id. Because the builder is made once, that id stays fixed for this
            // loader.
            String uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            cpuAdRequestBuilder.setCustomUserId(uuid);

            // Slot 1092 switches to the banner app id, and any other slot uses the default one.
            if (TextUtils.equals(adSlot, "1092")) {
                cpuAdAppId = "BAIDU_CPU_BANNER_APP_ID_PLACEHOLDER";
            }
            cpuAdManager = new NativeCPUManager(getActivity(), cpuAdAppId, new NativeCPUManager.CPUAdListener() {
                @Override
                public void onAdError(String reason, int code) {
                    LogUtils.warn(tag, "onAdError reason:" + reason);
                    getView(NewsFeedLoader.this).cancelLoading(false);
                }

                @Override
                public void onAdLoaded(List<IBasicCPUData> list) {
                    LogUtils.warn(tag, "onAdLoaded onAdLoaded:");

                    List<InfoItemBean> listData = NewsDataConverter.getInstance().convertBaiduList(list);
                    if (getView(NewsFeedLoader.this) != null) {
                        // Results go straight to the view with an empty user id, the same call the
                        // other feeds use.
                        getView(NewsFeedLoader.this).getNewsList("", listData);
                    }
                }

                @Override
                public void onLpCustomEventCallBack(HashMap<String, Object> customEventData, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onExitLp() {
                }

                @Override
                public void onDisLikeAdClick(int position, String reason) {
                }
            });
            cpuAdManager.setRequestParameter(cpuAdRequestBuilder.build());
        }

        // Timeout and page size are reapplied on every load, so each request asks for 10 items and
        // waits at most 10 seconds.
        cpuAdManager.setRequestTimeoutMillis(10000);
        cpuAdManager.setPageSize(10);
        try {
            // adSlot must be numeric. A value that does not parse throws NumberFormatException,
            // which is caught and only printed, so nothing reaches the view.
            cpuAdManager.loadAd(positionIndex, Integer.parseInt(adSlot), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void requestHotNews(String id, @NonNull String channel, int days, @NonNull int pageNum, @NonNull int pageSize, String upChannel) {
        // pageNum 为 1 时请求类型传 2，否则传 1
        int requestType = pageNum == 1 ? 2 : 1;

        // Both pageNum and the derived requestType are sent: page 1 gives requestType 2, and any
        // other page gives 1.
        Flowable<BaseResponse<List<HotInforItemBean>>> flowable = XNOkHttpWrapper.getInstance().getRetrofit()
                .create(NewsApi.class)
                .getInformationList(
                        id,
                        channel,
                        days,
                        pageNum,
                        pageSize,
                        upChannel,
                        requestType
                );
        // Runs the call on the io scheduler and delivers on the main thread. The listener gets
        // onLoadFailed for a network error, an unsuccessful response or an empty converted list.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<BaseResponse<List<HotInforItemBean>>>() {
                    @Override
                    public void onError(Throwable t) {
                        notifyLoadFailed();
                    }

                    @Override
                    public void onNext(BaseResponse<List<HotInforItemBean>> entity) {
                        if (entity.isSuccess()) {
                            List<InfoItemBean> listData = NewsDataConverter.getInstance().convertHotList(entity.getData());
                            if (listData == null || listData.size() == 0) {
                                notifyLoadFailed();
                            }
                            if (getView(NewsFeedLoader.this) != null) {
                                getView(NewsFeedLoader.this).getNewsList("", listData);
                            }
                        } else {
                            notifyLoadFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestYdInfo(final Context context, final String id,
                               int type, final String upChannel) throws SocketException {
        // Returns without a request while no view is attached, so nothing below runs and lastRefId
        // is left as it was.
        if (view == null) return;

        // A fresh 12-character nonce is signed together with the decoded key and the id, and is
        // also sent as its own parameter next to the signature.
        final String nonce = RequestUtils.getInstance().randomString(12);
        try {
            signature = SignUtils.sign(SignUtils.decode("YD_APP_KEY_PLACEHOLDER") + nonce + id);
        } catch (Exception e) {
            // If signing throws, the signature field keeps its previous value (the empty string on
            // a first call) and the request still goes out.
            e.printStackTrace();
        }

        // 获取当前城市的 省、市、区
        String province = getWeatherServerDelegate().getCurrentCityInfo().getProvince();
        String city = getWeatherServerDelegate().getCurrentCityInfo().getCity();
        String district = getWeatherServerDelegate().getCurrentCityInfo().getDistrict();
        LogUtils.debug(tag, tag + "->requestYdInfo()->defaultProvince:" + province + ",defaultCity:" + city + ",defaultDistrict:" + district);

        // 如果 SharedPreferences 中的省、市、区 无法获取，就用当前默认的
        String mProvince = PreferenceHelper.getInstance().getString("ydinfo_province", province);
        // Values saved under the ydinfo keys take precedence; the delegate's current city only
        // fills in a key that was never stored.
        String mCity = PreferenceHelper.getInstance().getString("ydinfo_city", city);
        String mDistrict = PreferenceHelper.getInstance().getString("ydinfo_district", district);
        LogUtils.debug(tag, tag + "->requestYdInfo()->mProvince:" + mProvince + ",mCity:" + mCity + ",mDistrict:" + mDistrict);

        // 根据省、市、区构建请求参数
        String address = TextUtils.isEmpty(mProvince) ? mCity + mCity : mProvince + mCity;
        // With a province, the two strings are province+city and province,city,district. Without
        // one, the city takes the province's place in both.
        String address2 = TextUtils.isEmpty(mProvince) ? mCity + "," + mCity + "," + mDistrict : mProvince + "," + mCity + "," + mDistrict;

        HashMap<String, Object> cliensInfo = new HashMap();//数据体
        HashMap<String, Object> requestInfo = new HashMap();//所有信息
        HashMap<String, Object> userInfo = new HashMap();//用户信息
        // mac
        String mac = "";
        // Devices above Android M use the activity-based MAC lookup, and older ones use the
        // no-argument form.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            mac = RequestUtils.encode(AppInfo.getMacAddress(getActivity()));
        } else {
            mac = RequestUtils.encode(AppInfo.getMacAddress());
        }
        Log.w("dkkkk", "macmac = " + mac);
        userInfo.put("mac", mac);

        // imei
        String imei = "";
        // Above Android P the OAID is sent in the imei slot. The same choice is made again for
        // deviceId below, where the value is also encoded.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            imei = OaidStore.getOaid();
        } else {
            imei = ImeiUtils.getImei(context);
        }
        userInfo.put("imei", imei);

        userInfo.put("ip", RequestUtils.getInstance().ip);

        userInfo.put("appVersion", DeviceUtils.getVersionName(getActivity()));
        userInfo.put("region", address2);
        String areaCode = PreferenceHelper.getInstance().getString("ydinfo_areacode", "");
        userInfo.put("cityCode", areaCode);
        userInfo.put("3rd_ad_version", "1.0");

        requestInfo.put("userInfo", userInfo);

        //设备信息
        HashMap<String, Object> deviceInfo = new HashMap();
        deviceInfo.put("screenHeight", DensityUtils.getScreenHeight(context, true));
        deviceInfo.put("screenWidth", DensityUtils.getScreenWidth(context, true));
        deviceInfo.put("device", "lcsh92_wet_tdd");
        deviceInfo.put("androidVersion", SystemInfoUtils.getAndroidVersion());
        deviceInfo.put("network", DeviceUtils.getNetworkState(getActivity()));
        deviceInfo.put("useragent", RequestUtils.getUserAgent(context));

        requestInfo.put("deviceInfo", deviceInfo);
        // The nested maps become one JSON string, which is stored under clientInfo and then
        // wrapped again into the request body, so the body carries JSON inside a field rather than
        // the maps themselves.
        String params = NewsDataConverter.getInstance().toJson(requestInfo);

        cliensInfo.put("clientInfo", params);//参数转为json string
        //Body携带键值对参数
        RequestBody requestBody = NewsDataConverter.getInstance().toRequestBody(cliensInfo);

        // A type of 1 asks for a refresh; every other value is sent as page_down.
        String action = type == 1 ? "refresh" : "page_down";
        String deviceId = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            deviceId = RequestUtils.encode(OaidStore.getOaid());
        } else {
            deviceId = RequestUtils.encode(ImeiUtils.getImei(context));
        }

        String model = AppInfo.getModel();
        // Example: a first call with id A sends A as the refresh id, since lastRefId is empty. The
        // assignment after subscribing then stores A, so a second call with id B sends A and
        // leaves B stored.
        lastRefId = TextUtils.isEmpty(lastRefId) ? id : lastRefId;
        XNOkHttpWrapper.getInstance().getRetrofit()
                .create(NewsApi.class)
                .getRecommendNews("YD_APP_ID_PLACEHOLDER",
                        id,
                        nonce,
                        signature,
                        deviceId,
                        action,
                        "13",
                        lastRefId,
                        XNNetworkUtils.getInstance().getNetworkType(),
                        "1",
                        "13",
                        model,
                        "android",
                        upChannel,
                        address,
                        "2021",//版本号
                        requestBody)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ResourceSubscriber<YiDianInfoStreamNewEntity>() {
                    @Override
                    public void onNext(YiDianInfoStreamNewEntity entity) {
                        if (getView(NewsFeedLoader.this) == null) return;

                        // Code 24 triggers a new request with the server time in seconds as the id
                        // and the same type and upChannel, for at most 4 retries. The fifth code
                        // 24 in a row falls through and is parsed like any other response.
                        if (entity.getCode() == 24) {
                            // 返回码为24时重新请求，最多重试4次
                            if (retryCount < 4) {
                                retryCount = retryCount + 1;
                                try {
                                    requestYdInfo(context, "" + (ServerTimeHolder.serverTimeMillis / 1000L), type, upChannel);
                                } catch (SocketException e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                        // Any response that is not retried clears the counter, so the limit of 4
                        // applies to each run of consecutive code 24 answers.
                        retryCount = 0;

                        List<InfoItemBean> listData = NewsDataConverter.getInstance().parseInfoList(entity.getResult());
                        getView(NewsFeedLoader.this).getNewsList(entity.getYd_userid(), listData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request ends loading with false, and a finished one with true;
                        // for a successful response, getNewsList has already run by then.
                        getView(NewsFeedLoader.this).cancelLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        getView(NewsFeedLoader.this).cancelLoading(true);
                    }
                });
        // Stored as soon as the request is issued, not when the answer arrives, so the next
        // request sends this id as its refresh id.
        this.lastRefId = id;
    }
}
