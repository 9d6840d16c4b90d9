/*
 * Requests a batch of 一点资讯 news items and hands the parsed list to the view. requestYdInfo signs
 * the request with a random nonce and the given timestamp, resolves the region from the weather
 * service or saved preferences, and packs user and device details into a JSON body. The response
 * subscriber re-issues the whole request when the server returns code 24, up to four times, using
 * the shared requestCount field. Otherwise it parses the result for the view and ends the loading
 * state. previousTimeStamp carries the timestamp of the previous call into the next request.
 */
package com.module.news.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.jess.arms.utils.DeviceUtils;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.YiDianInfoStreamNewEntity;
import com.service.weather.service.WeatherServerDelegate;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import unnamed.NewsDataConverter;
import unnamed.PreferenceHelper;
import unnamed.SignUtils;
import unnamed.RxTransformers;
import unnamed.DeviceIdUtils;
import unnamed.ImeiUtils;
import unnamed.NewsApi;
import unnamed.SystemInfoUtils;
import unnamed.DeviceInfoUtils;
import unnamed.ClockUtils;
import unnamed.LogUtils;
import unnamed.RequestUtils;
import unnamed.NewsContract;
import unnamed.DensityUtil;

/**
 * 一点资讯
 */
public class YiDianNewsPresenter extends NewsPresenter {

    /**
     * Signature from the latest call. If signing throws, the field keeps its earlier value and the
     * request still goes out with it.
     */
    public String secretKey = "";
    /**
     * Timestamp of the previous call, sent alongside the current one. It is empty only before the
     * first request.
     */
    public String previousTimeStamp = "";

    /**
     * Counts consecutive code-24 retries across calls and subscribers. It is reset to 0 by the
     * first response that is not retried.
     */
    public int requestCount = 0;

    public YiDianNewsPresenter(NewsContract.Model model, NewsContract.View2 rootView) {
        super(model, rootView);
    }

    public WeatherServerDelegate mWeatherServerDelegate;

    /**
     * Looks up the weather service through ARouter on first use and caches it. A null lookup is
     * retried on the next call.
     */
    public WeatherServerDelegate getWeatherService() {
        if (mWeatherServerDelegate == null) {
            mWeatherServerDelegate = ARouter.getInstance().navigation(WeatherServerDelegate.class);
        }
        return mWeatherServerDelegate;
    }


    @SuppressLint("CheckResult")
    public void requestYdInfo(Context context, String timeStamp, int type, String keyword) throws SocketException {
        // Without a view there is nobody to deliver results to, so nothing is signed or sent.
        if (mRootView == null) {
            return;
        }
        // The same 12-character nonce goes into both the signature and the query, so the two must
        // match.
        String nonceStr = RequestUtils.getInstance().generateRandomString(12);
        try {
            secretKey =SignUtils.sign(SignUtils.prepare("YOUR_APP_KEY") + nonceStr + timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The weather service's current city is the default, used only when no saved value exists.
        String mProvince = getWeatherService().getCurrentCityInfo().getProvince();
        String mCity = getWeatherService().getCurrentCityInfo().getCity();
        String mDistrict = getWeatherService().getCurrentCityInfo().getDistrict();
        LogUtils.d(TAG, TAG + "->requestYdInfo()->defaultProvince:" + mProvince + ",defaultCity:" + mCity + ",defaultDistrict:" + mDistrict);

        // Saved ydinfo_* preference values take precedence over the weather service location.
        mProvince = PreferenceHelper.getInstance().getString("ydinfo_province", mProvince);
        mCity = PreferenceHelper.getInstance().getString("ydinfo_city", mCity);
        mDistrict = PreferenceHelper.getInstance().getString("ydinfo_district", mDistrict);
        LogUtils.d(TAG, TAG + "->requestYdInfo()->mProvince:" + mProvince + ",mCity:" + mCity + ",mDistrict:" + mDistrict);

        String provinceCity = TextUtils.isEmpty(mProvince) ? mCity + mCity : mProvince + mCity;
        // Builds the comma-separated region, for example province A, city B and district C give
        // "A,B,C".
        String provinceCityDistrict = TextUtils.isEmpty(mProvince) ? mCity + "," + mCity + "," + mDistrict : mProvince + "," + mCity + "," + mDistrict;

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> ydMap = new HashMap<>();
        //用户信息
        Map<String, Object> userInfo = new HashMap<>();


        //作为用户唯一识别标志
        userInfo.put("mac", RequestUtils.encrypt(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? DeviceInfoUtils.getMacAddress(getActivity()) : DeviceInfoUtils.getMacAddressLegacy()));
        // On SDK levels above P the OAID stands in the imei field; otherwise the device IMEI is
        // read.
        userInfo.put("imei", Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? DeviceIdUtils.getOaid() : ImeiUtils.getImei(context));
        userInfo.put("ip", RequestUtils.getInstance().ip);
        userInfo.put("appVersion", DeviceUtils.getVersionName(getActivity()));
        userInfo.put("region", provinceCityDistrict);
        userInfo.put("cityCode", PreferenceHelper.getInstance().getString("ydinfo_areacode", ""));
        userInfo.put("3rd_ad_version", "1.0");
        map.put("userInfo", userInfo);


        //设备信息
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("screenHeight", DensityUtil.getScreenHeight(context, true));
        deviceInfo.put("screenWidth", DensityUtil.getScreenWidth(context, true));
        deviceInfo.put("device", "lcsh92_wet_tdd");//机型
        deviceInfo.put("androidVersion", SystemInfoUtils.getAndroidVersion());
        deviceInfo.put("network", DeviceUtils.getNetworkState(getActivity()));
        deviceInfo.put("useragent", RequestUtils.getUserAgent(context));
        map.put("deviceInfo", deviceInfo);

        // The user and device maps are serialized to one JSON string and sent as the clientInfo
        // field of the body.
        ydMap.put("clientInfo", NewsDataConverter.getInstance().toJson(map));

        RequestBody requestBody = NewsDataConverter.getInstance().toRequestBody(ydMap);

        // A type of 1 gives "refresh", and any other value, for example 2, gives "page_down".
        String cstype = type == 1 ? "refresh" : "page_down";
        String udid = RequestUtils.encrypt(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? DeviceIdUtils.getOaid() : ImeiUtils.getImei(context));
        String channel = DeviceInfoUtils.getAppChannel();
        // On the first call there is no earlier timestamp, so the current one is sent in both
        // places.
        previousTimeStamp = TextUtils.isEmpty(previousTimeStamp) ? timeStamp : previousTimeStamp;

        XNOkHttpWrapper.getInstance().getRetrofit()
                .create(NewsApi.class)
                .getRecommendNews("YOUR_APP_ID", timeStamp, nonceStr, secretKey, udid, cstype, "13",
                        previousTimeStamp, XNNetworkUtils.getInstance().getNetworkType(), "1", "13", channel, "android", keyword, provinceCity, "2021", requestBody)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ResourceSubscriber<YiDianInfoStreamNewEntity>() {

                    // Marks this subscriber as having handed off to a retry, so its onComplete
                    // does not close the loading state early.
                    private boolean retried = false;

                    @Override
                    public void onNext(YiDianInfoStreamNewEntity newsEntity) {

                        if (mRootView == null) {
                            return;
                        }

                        // 返回码 24 时重新请求，最多重试 4 次
                        if (newsEntity.getCode() == 24 && requestCount < 4) {
                            // With four 24 responses in a row, requestCount reaches 4. A fifth 24
                            // falls through and is parsed like a normal result, so at most five
                            // requests are made.
                            requestCount += 1;
                            retried = true;
                            try {
                                // The retry uses a fresh timestamp in seconds and the same type
                                // and keyword, which produces a new nonce and signature.
                                requestYdInfo(context, (ClockUtils.currentTimeMillis() / 1000L) + "", type, keyword);
                            } catch (SocketException e) {
                                e.printStackTrace();
                            }
                            return;
                        }

                        requestCount = 0;

                        List<InfoItemBean> fmResult = NewsDataConverter.getInstance().parseInfoList(newsEntity.getResult());
                        mRootView.getNewsList(newsEntity.getYd_userid(), fmResult);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        // Any failure ends loading with false, including a failed retry request.
                        mRootView.cancelLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        // A retried subscriber leaves completion to the subscriber of its retry.
                        if (mRootView == null || retried) {
                            return;
                        }
                        mRootView.cancelLoading(true);
                    }
                });

        // Stores this call's timestamp so the next call sends it as the previous one.
        previousTimeStamp = timeStamp;
    }
}
