// Stand-in for the JAd SDK's express-ad core (an ad service's SDK, not served by the registries
// here): the loaded native ad behind an express view; rendering, listening, resizing and destroying
// go to the SDK's NativeExpressAdRenderer (render through its message 3210).
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.business.widget.JNativeExpressAdView;
import cn.jiguang.ads.nativ.callback.OnNativeExpressAdListener;
import cn.jiguang.union.ads.base.api.JAd;
import cn.jiguang.union.ads.base.api.JAdImage;
import cn.jiguang.union.ads.base.api.JAdSize;

import java.util.List;

public class ExpressAdItem implements JAd {
    private final JNativeExpressAdView layout;
    private final NativeAdImpl ad;

    public ExpressAdItem(JNativeExpressAdView layout, JNativeAd ad) {
        this.layout = layout;
        this.ad = (NativeAdImpl) ad;
    }

    private static Context context() {
        return JAdGlobal.getContext();
    }

    public AdData getAdData() { return ad.getAdData(); }
    public void setAdData(AdData adData) { ad.setAdData(adData); }
    public NativeAdInfo getAdInfo() { return ad.getAdInfo(); }
    public BaseAdBuilder getAdTemplate() { return ad.getAdTemplate(); }
    public JNativeExpressAdView getLayout() { return layout; }
    public FrameLayout getContainerView() { return layout; }

    @Override public String getSequence() { return ad.getSequence(); }
    @Override public int getInteractionType() { return ad.getInteractionType(); }
    @Override public String getAdPosition() { return ad.getAdPosition(); }
    @Override public String getSource() { return ad.getSource(); }
    @Override public String getButtonText() { return ad.getButtonText(); }
    @Override public String getTitle() { return ad.getTitle(); }
    @Override public String getContent() { return ad.getContent(); }
    @Override public List<JAdImage> getImageList() { return ad.getImageList(); }

    public boolean isValid() {
        return ad.isValid();
    }

    public void render() {
        Bundle data = new Bundle();
        data.putString("sequence", getSequence());
        JMessenger.getInstance().sendMainMessage(context(), 2, 3210, data, this);
    }

    public void setNativeExpressAdListener(OnNativeExpressAdListener listener) {
        NativeExpressAdRenderer.getInstance().registerListener(context(), this, listener);
    }

    public void resize(JAdSize size) {
        getAdData().setAdSize(size);
        ExpressAdLayoutHelper.resizeAd(context(), this);
    }

    public void destroy() {
        NativeExpressAdRenderer.getInstance().destroyRender(context(), this);
    }
}
