/*
 * Loads one native ad for an ad position and passes its text and first image to the caller's
 * callback instead of drawing it. loadAd records a request statistic, shows the container and asks
 * the SDK for a single ad. On success, renderAd copies the title, content and image URL into a
 * JadResult, reports loadSucceed, and then registers the container so that click and exposure
 * events reach the callback and the statistics. Load and event errors go to failure with a
 * readable message and the SDK code, and every callback use checks for null.
 */
package com.component.jad;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.api.JNativeAdApi;
import cn.jiguang.ads.nativ.api.JNativeAdSlot;
import cn.jiguang.ads.nativ.callback.OnNativeAdEventListener;
import cn.jiguang.ads.nativ.callback.OnNativeAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdError;
import cn.jiguang.union.ads.base.api.JAdImage;

import com.component.jad.callback.JadLoadCallback;
import com.component.statistic.plus.NPJgAdStatistic;

import java.util.LinkedList;
import java.util.List;

/**
 * 极光广告加载逻辑
 */
public class JadLoadEngine {

  public static final String TAG = "ztx";

  /**
   * @param adContainer    装广告空间的容器
   * @param adPosition     广告位号
   * @param jadLoadCallback 加载广告回调
   */
  public static void loadAd(@NonNull final FrameLayout adContainer, String adPosition,
                            final JadLoadCallback jadLoadCallback) {

    // The request is counted before the load starts, so each call adds one request whether or not
    // it succeeds.
    NPJgAdStatistic.adRequest();

    JNativeAdSlot adSlot = new JNativeAdSlot.Builder()
            .setLoader(1)
            .setRender(1)
            .setAdPosition(adPosition)//广告位id

            .setAdCount(1)//请求广告的数量
            .build();

    // The container is made visible before any result arrives.
    adContainer.setVisibility(View.VISIBLE);

    Log.i(TAG, "开始加载极光广告");
    JNativeAdApi.loadNativeAd(
            adContainer.getContext().getApplicationContext(),
            adSlot, new OnNativeAdLoadListener() {
              @Override
              public void onLoaded(List<JNativeAd> list) {
                Log.i(TAG, "已经加载极光广告");
                // The result is recorded as a success even when the returned list is empty, which
                // then goes to the failure branch.
                NPJgAdStatistic.adRequestResult("成功");

                if (!list.isEmpty()) {
                  JNativeAd jNativeAd = list.get(0);
                  if (jNativeAd != null) {
                    renderAd(jNativeAd, adContainer, jadLoadCallback);
                  }
                } else {
                  if (jadLoadCallback != null)
                    jadLoadCallback.failure("广告请求错误", "");
                }

              }

              @Override
              public void onError(JAdError adError) {
                if (jadLoadCallback != null) {
                  // The second argument carries the raw SDK code as text, and the first adds the
                  // message that ResultCode gives for that code.
                  jadLoadCallback.failure("广告请求错误，" + ResultCode.INSTANCE.getMessage(adError.code),
                      String.valueOf(adError.code));
                }
                NPJgAdStatistic.adRequestResult("失败-" + adError.code);
              }
            });
  }

  public static void renderAd(JNativeAd jNativeAd, FrameLayout adContainer,
                              final JadLoadCallback jadLoadCallback) {
    JadResult jadResult = new JadResult();

    String title = jNativeAd.getTitle();
    String content = jNativeAd.getContent();
    List<JAdImage> imgList = jNativeAd.getImageList();
    String imageUrl = "";
    // Only the first image is used; with a null or empty list, imageUrl stays empty.
    if (imgList != null && !imgList.isEmpty()) {
      imageUrl = imgList.get(0).getUrl();
    }

    jadResult.title = title;
    jadResult.content = content;
    jadResult.imageUrl = imageUrl;

    if (jadLoadCallback != null) {
      // loadSucceed fires before the event listener is registered, so the caller gets the ad data
      // before click and exposure tracking is attached.
      jadLoadCallback.loadSucceed(adContainer, jadResult);
    }

    Log.i(TAG, "renderAd: title:" + title + ",content:" + content + ",imageUrl:" + imageUrl);

    //注册广告容器为可点击视图
    LinkedList<View> clickView = new LinkedList<>();
    clickView.add(adContainer);
    // The container is both the ad view and the only clickable view, so a tap anywhere in it
    // counts as an ad click.
    jNativeAd.setOnNativeAdEventListener(adContainer, clickView, new OnNativeAdEventListener() {
      @Override
      public void onAdClicked(View view) {
        NPJgAdStatistic.adClick();
        if (jadLoadCallback != null) {
          jadLoadCallback.clicked(view);
        }
      }

      @Override
      public void onAdExposed(JNativeAd jNativeAd) {

        NPJgAdStatistic.adShow();
        if (jadLoadCallback != null) {
          // renderSucceed is tied to exposure rather than to loadSucceed, so it fires only once
          // the SDK reports the ad as shown.
          jadLoadCallback.renderSucceed();
        }
      }

      @Override
      public void onError(JAdError adError) {

        // Render errors are recorded under the same request-result statistic as load errors, with
        // the same "失败-" prefix.
        NPJgAdStatistic.adRequestResult("失败-" + adError.code);

        if (jadLoadCallback != null) {
          jadLoadCallback.failure("广告渲染错误，" + ResultCode.INSTANCE.getMessage(adError.code),
              String.valueOf(adError.code));
        }
      }
    });


  }
}
