/*
 * Implements the JNativeAd interface over three parts that are set by chained setters: adInfo for
 * identity and position, adData for content, and adTemplate for the interaction type. The content
 * getters read adData, while the button text and interaction type come from adTemplate's type
 * through InteractionUtils. Rendering, listeners, validity and destruction are forwarded to
 * NativeAdRenderManager, NativeAdRenderer, NativeAdTransfer and JMessenger, with this object
 * passed as the ad.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.callback.OnNativeAdEventListener;
import cn.jiguang.union.ads.base.api.JAdImage;

import java.util.List;

public class NativeAdImpl implements JNativeAd {
  public NativeAdInfo adInfo;
  public AdData adData;
  public BaseAdBuilder adTemplate;

  public NativeAdInfo getAdInfo() {
    return adInfo;
  }

  public AdData getAdData() {
    return adData;
  }

  public BaseAdBuilder getAdTemplate() {
    return adTemplate;
  }

  /**
   * 销毁广告
   */
  @Override
  public void destroy() {
    // Destruction is asynchronous: the ad is handed to JMessenger as a main message with codes 2
    // and 3204.
    JMessenger.getInstance().sendMainMessage(JAdGlobal.getContext(),
      2, 3204,
      null, this);
  }

  /**
   * 广告位编号
   */
  @Override
  public String getAdPosition() {
    // Only the adInfo getters guard against null; the adData and adTemplate getters throw if those
    // parts were never set.
    return adInfo != null ? adInfo.getAdPosition() : null;
  }

  /**
   * 获取按钮文字
   */
  @Override
  public String getButtonText() {
    return InteractionUtils.getActionText(adTemplate.getType());
  }

  /**
   * 广告内容
   */
  @Override
  public String getContent() {
    return adData.getContent();
  }

  @Override
  public List<JAdImage> getImageList() {
    return adData.getImageList();
  }

  /**
   * 获取交互类型
   */
  @Override
  public int getInteractionType() {
    return InteractionUtils.getInteractionType(adTemplate.getType());
  }

  /**
   * 广告序列号
   */
  @Override
  public String getSequence() {
    return adInfo != null ? adInfo.getSequence() : null;
  }

  /**
   * 广告来源
   */
  @Override
  public String getSource() {
    return adData.getAppName();
  }

  /**
   * 广告标题
   */
  @Override
  public String getTitle() {
    return adData.getTitle();
  }

  /**
   * 是否有效
   */
  @Override
  public boolean isValid() {
    Context context = JAdGlobal.getContext();
    // type 4 is always valid
    if (getAdData().getCoordinateInfo().getType() == 4) {
      return true;
    }
    // The bundle carries the sequence and, once a check fails, its nonzero code, and is sent as
    // remote message 3206.
    Bundle bundle = new Bundle();
    String sequence = getSequence();
    bundle.putString("sequence", sequence);
    int code = NativeAdRenderManager.getInstance().checkRenderLimit(context, this);
    if (code != 0) {
      bundle.putInt("code", code);
      JMessenger.getInstance().sendRemoteMessage(context, 2,
        3206, bundle, this);
      return false;
    }

    // This runs only after the render limit check has returned 0; the ad is valid only when both
    // checks return 0.
    code = NativeAdTransfer.getInstance().runTransfer(context, this);
    if (code != 0) {
      bundle.putInt("code", code);
      JMessenger.getInstance().sendRemoteMessage(context, 2,
        3206, bundle, this);
      return false;
    }

    return true;
  }

  /**
   * 渲染广告
   */
  @Override
  public void render() {
    Context context = JAdGlobal.getContext();
    NativeAdRenderManager.getInstance().renderAd(context, this);
  }

  /**
   * 设置广告交互事件回调
   */
  @Override
  public void setOnNativeAdEventListener(OnNativeAdEventListener listener) {
    Context context = JAdGlobal.getContext();
    NativeAdRenderManager.getInstance().setEventListener(context, this, listener);
  }

  @Override
  public String toString() {
    try {
      StringBuilder builder = new StringBuilder();
      builder.append(adInfo.toString());
      builder.append("\n");
      builder.append(adData.toString());

      // Template details are appended for types 1 to 4. A template whose class does not match its
      // type, or a null part, throws, and the catch then returns Object's default text.
      switch (adTemplate.getType()) {
        case 1:
          builder.append(((TransferInfoDeepLink) adTemplate).toString());
          break;
        case 2:
          builder.append(((TransferInfoWechat) adTemplate).toString());
          break;
        case 3:
          builder.append(((TransferInfoHTML5) adTemplate).toString());
          break;
        case 4:
          builder.append(((TransferInfoDownload) adTemplate).toString());
          break;
        default:
          break;
      }

      return builder.toString();
    } catch (Throwable e) {
      return super.toString();
    }
  }

  public NativeAdImpl setAdInfo(NativeAdInfo adInfo) {
    this.adInfo = adInfo;
    return this;
  }

  @Override
  public void setOnNativeAdEventListener(View view, List<View> clickViewList, OnNativeAdEventListener listener) {
    NativeAdRenderer.getInstance().startRender(JAdGlobal.getContext(), this, view, clickViewList, listener);
  }

  public NativeAdImpl setAdData(AdData adData) {
    this.adData = adData;
    return this;
  }

  public NativeAdImpl setAdTemplate(BaseAdBuilder adTemplate) {
    this.adTemplate = adTemplate;
    return this;
  }
}
