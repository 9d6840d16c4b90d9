// Stand-in for the JAd SDK's native-ad request (an ad service, not served by the registries here):
// the position, count, loader, renderer and size asked for; each slot gets its own sequence, which
// ties the answer to the request.
package cn.jiguang.ads.nativ.api;

import cn.jiguang.union.ads.base.api.JAdSize;

import java.util.UUID;

public final class JNativeAdSlot {
    public static final int DEFAULT_TIMEOUT_SECONDS = 5;

    private final String sequence = UUID.randomUUID().toString();
    private final String adPosition;
    private final int adCount;
    private final int adStyle;
    private final int loader;
    private final int render;
    private final int timeout;
    private final String adEvent;
    private final JAdSize adSize;

    private JNativeAdSlot(Builder builder) {
        this.adPosition = builder.adPosition;
        this.adCount = builder.adCount;
        this.adStyle = builder.adStyle;
        this.loader = builder.loader;
        this.render = builder.render;
        this.timeout = builder.timeout;
        this.adEvent = builder.adEvent;
        this.adSize = builder.adSize;
    }

    public String getSequence() { return sequence; }
    public String getAdPosition() { return adPosition; }
    public int getAdCount() { return adCount; }
    public int getAdStyle() { return adStyle; }
    public int getLoader() { return loader; }
    public int getRender() { return render; }
    public int getTimeout() { return timeout; }
    public String getAdEvent() { return adEvent; }
    public JAdSize getAdSize() { return adSize; }

    public static final class Builder {
        private String adPosition = "";
        private int adCount = 1;
        private int adStyle;
        private int loader;
        private int render;
        private int timeout = DEFAULT_TIMEOUT_SECONDS;
        private String adEvent = "";
        private JAdSize adSize;

        public Builder setAdPosition(String adPosition) { this.adPosition = adPosition; return this; }
        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }
        public Builder setAdStyle(int adStyle) { this.adStyle = adStyle; return this; }
        public Builder setLoader(int loader) { this.loader = loader; return this; }
        public Builder setRender(int render) { this.render = render; return this; }
        public Builder setTimeout(int timeout) { this.timeout = timeout; return this; }
        public Builder setAdEvent(String adEvent) { this.adEvent = adEvent; return this; }
        public Builder setAdSize(JAdSize adSize) { this.adSize = adSize; return this; }

        public JNativeAdSlot build() {
            return new JNativeAdSlot(this);
        }
    }
}
