/*
 * Turns loaded native ads into express ad views. isLoadEnable screens a request before loading.
 * onLoadSuccess takes the loaded ads and their listener from a Pair, sets the width and height
 * from the bundle on each ad, wraps each one in a JNativeExpressAdView and hands the list to the
 * listener. getInstance supplies one shared instance.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import cn.jiguang.ads.base.callback.OnAdListener;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.api.JNativeAdSlot;
import cn.jiguang.ads.nativ.business.widget.JNativeExpressAdView;
import cn.jiguang.ads.nativ.callback.OnNativeExpressAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 信息流加载器
 */

public class NativeExpressAdLoader {

    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance; it is created at most once.
     */
    public static volatile NativeExpressAdLoader instance;

    public static NativeExpressAdLoader getInstance() {
        if (instance == null) {
            synchronized (NativeExpressAdLoader.class) {
                if (instance == null) {
                    instance = new NativeExpressAdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 请求参数校验
     */
    public boolean isLoadEnable(Context context, JNativeAdSlot slot) {
        try {
            if (slot.getAdStyle() == 6) {// 信息流模板渲染
                // 布局高度过小直接拦截
                int height = slot.getAdSize().getHeight();
                int expressHeightMin = ExpressAdLayoutHelper.minExpressHeight;
                // Only a positive height below the minimum is rejected; a height of 0 or less
                // passes, as does any ad style other than 6.
                if (height > 0 && height < expressHeightMin) {
                    Logger.ee("JNativeExpressAdLoader", "native express load failed, because express view accepted height should not less than " + expressHeightMin + "dp, current is " + height + "dp");
                    return false;
                }
            }
        } catch (Throwable throwable) {
            Logger.w("JNativeExpressAdLoader", "isLoadEnable failed, error: " + throwable.getMessage());
        }
        // Reached when the checks pass or throw, so an exception such as a null slot or ad size
        // lets the request through.
        return true;
    }

    /**
     * 信息流模板加载成功
     */
    public void onLoadSuccess(final Context context, Bundle bundle, Object value) {
        try {
            bundle.getString("sequence");
            // The defaults apply when the bundle lacks a key; the same size is set on every ad in
            // the list.
            int expressViewWidth = bundle.getInt("width", -1);
            int expressViewHeight = bundle.getInt("height", -2);
            // value must be a Pair of the ad list and its listener, and every ad must be a
            // NativeAdImpl; a mismatch throws and is caught below, so the listener receives no
            // callback.
            Pair<List<JNativeAd>, OnAdListener> obj = (Pair<List<JNativeAd>, OnAdListener>) value;
            List<JNativeAd> ads = obj.first;
            OnAdListener adLoadListener = obj.second;
            ArrayList<JNativeExpressAdView> expressAdViews = new ArrayList<>();
            for (JNativeAd ad : ads) {
                NativeAdImpl nativeAd = (NativeAdImpl) ad;
                nativeAd.getAdData().setAdSize(new JAdSize(expressViewWidth, expressViewHeight));
                expressAdViews.add(new JNativeExpressAdView(context, nativeAd));
            }
            // Listeners of another type get no callback, though the views are still built.
            if (adLoadListener instanceof OnNativeExpressAdLoadListener) {
                ((OnNativeExpressAdLoadListener) adLoadListener).onLoaded(expressAdViews);
            }
            Logger.dd("JNativeExpressAdLoader", "native express ad load success, adSize[" + expressViewWidth + "," + expressViewHeight + "], dataSize: " + ads.size());
        } catch (Throwable throwable) {
            Logger.w("JNativeExpressAdLoader", "onLoadSuccess deal failed, error: " + throwable.getMessage());
        }
    }
}
