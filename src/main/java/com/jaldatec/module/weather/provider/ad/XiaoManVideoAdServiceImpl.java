/*
 * Bridges a WebView page's JavaScript ad requests to a native video ad loader. loadFirstAd stores
 * the activity, WebView and page URL in fields, then builds an AdLoader. Its listener turns each
 * ad event into a JSON payload that carries the request id and a numeric log type, and hands it to
 * a named page callback through a javascript: URL. getPlaceId, buildCallbackJson and
 * getPhoneParams read those stored fields, so before loadFirstAd runs they see null: getPlaceId
 * returns an empty string and no user agent is added. getPhoneParams returns device and app
 * details as JSON.
 */
package com.jaldatec.module.weather.provider.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.common.webviewservice.ad.XiaoManVideoAdService;
import com.common.webviewservice.entity.XMJsBridgeBean;
import com.jaldatec.module.weather.plugs.MainPlugin;
import com.google.gson.Gson;

import java.util.regex.Pattern;

import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.AppInfo;
import unnamed.ImeiUtils;
import unnamed.GsonUtils;
import unnamed.LogUtils;

@Route(path = "/AppMou/webPage/XiaoManVideoAdService")
public class XiaoManVideoAdServiceImpl implements XiaoManVideoAdService {


    public Activity activity;
    public AdLoader adLoader;
    public String url;
    public WebView webView;

    /**
     * Accepts one JavaScript identifier or several joined by dots. For example "window.app.onAd"
     * matches, while "alert(1)" or "a b" does not, so parentheses, quotes and spaces in the
     * callback never reach the javascript: URL.
     */
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");


    @Override
    public void loadFirstAd(@NonNull Activity activity, @NonNull WebView webView, String json, String callback, @NonNull String url, @NonNull String fastClick) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
        XMJsBridgeBean XMJsBridgeBean = GsonUtils.getInstance().fromJson(json, com.common.webviewservice.entity.XMJsBridgeBean.class);
        // The request id is captured by the listener below, so every event payload echoes it and
        // the page can tie events to its own request.
        String requestId = XMJsBridgeBean.requestId;
        String adType = XMJsBridgeBean.adType;
        String pid = XMJsBridgeBean.pid;

        // The raw bridge JSON goes to AdLoader as well. The listener uses the WebView and callback
        // passed to this call, not the fields. Log types sent are load success 12, exposure 5,
        // click 7, close 6 or 8, and failure 11.
        adLoader = new AdLoader(this.activity, json, new AdListener() {
            @Override
            public void onClose(String placeId, boolean isReward) {
                super.onClose(placeId, isReward);
                LogUtils.d("devXiaoman", "视频点击关闭");
                // A rewarded close reports 6, otherwise 8.
                String callbackParams = buildCallbackJson(requestId, isReward ? 6 : 8);
                LogUtils.d("devXiaoman", "callback=" + callback + "  callbackParams=" + callbackParams);
                invokeCallback(webView, callback, callbackParams);
            }

            @Override
            public void onFail() {
                LogUtils.d("devXiaoman", "视频失败回调");
                String callbackParams = buildCallbackJson(requestId, 11);
                LogUtils.d("devXiaoman", "callback=" + callback + "  callbackParams=" + callbackParams);
                invokeCallback(webView, callback, callbackParams);
            }

            @Override
            public void onClick(String placeId) {
                super.onClick(placeId);
                LogUtils.d("devXiaoman", "视频点击");
                String callbackParams = buildCallbackJson(requestId, 7);
                LogUtils.d("devXiaoman", "callback=" + callback + "  callbackParams=" + callbackParams);
                invokeCallback(webView, callback, callbackParams);
            }

            @Override
            public void onExpose(String placeId) {
                super.onExpose(placeId);
                LogUtils.d("devXiaoman", "视频曝光成功");
                String callbackParams = buildCallbackJson(requestId, 5);
                LogUtils.d("devXiaoman", "callback=" + callback + "  callbackParams=" + callbackParams);
                invokeCallback(webView, callback, callbackParams);
            }

            @Override
            public void onLoadSuccess(String placeId) {
                super.onLoadSuccess(placeId);
                LogUtils.d("devXiaoman", "视频加载成功");
                String callbackParams = buildCallbackJson(requestId, 12);
                LogUtils.d("devXiaoman", "callback=" + callback + "  callbackParams=" + callbackParams);
                invokeCallback(webView, callback, callbackParams);
            }
        });

        // fastClick is passed to the loader unchanged; no event reaches the page until loading
        // produces one.
        adLoader.load(fastClick);
    }


    public String getPlaceId() {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri uri = Uri.parse(url);
        return uri.getQueryParameter("placeId");
    }

    /**
     * Silently drops the event when the name is null or fails the pattern. Otherwise the Gson
     * payload is spliced in as the argument, e.g. callback "onAd" yields
     * javascript:onAd({"requestId":"r1",...}).
     */
    private void invokeCallback(WebView target, String callback, String callbackParams) {
        if (callback == null || !CALLBACK_NAME.matcher(callback).matches()) {
            return;
        }
        target.loadUrl(String.format("javascript:%s(%s)", callback, callbackParams));
    }

    /**
     * The user agent comes from the WebView field set by the latest loadFirstAd, not from the
     * callback target.
     */
    private String buildCallbackJson(String requestId, int type) {
        XMJsBridgeBean XMJsBridgeBean = new XMJsBridgeBean();
        XMJsBridgeBean.requestId = requestId;
        XMJsBridgeBean.setLogType(type);
        if (webView != null) {
            XMJsBridgeBean.ua = webView.getSettings().getUserAgentString();
        }
        final String toJson = new Gson().toJson(XMJsBridgeBean);
        LogUtils.logJson("callback", toJson);
        return toJson;
    }

    @Override
    public String getPhoneParams() {
        XMJsBridgeBean XMJsBridgeBean = new XMJsBridgeBean();
        //set userAgent
        if (webView != null) {
            XMJsBridgeBean.userAgent = webView.getSettings().getUserAgentString();
        }

        XMJsBridgeBean.networkType = XNNetworkUtils.getInstance().getNetworkType();
        XMJsBridgeBean.imei = ImeiUtils.getImei(activity);
        XMJsBridgeBean.mac = AppInfo.getMacAddress(activity);
        XMJsBridgeBean.oaid = MainPlugin.INSTANCE.getOaid();

        XMJsBridgeBean.versionName = AppInfo.getVersionName();
        final String toJson = new Gson().toJson(XMJsBridgeBean);
        LogUtils.logJson("callback", toJson);
        return toJson;
    }


    @Override
    public void init(Context context) {

    }

}
