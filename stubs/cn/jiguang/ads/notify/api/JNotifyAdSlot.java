// Stand-in for the JAd SDK's notification-ad request (an ad service, not served by the registries
// here): which loader and renderer to use.
package cn.jiguang.ads.notify.api;

public final class JNotifyAdSlot {
    public static final int DEFAULT_TIMEOUT_SECONDS = 5;
    private final String sequence = java.util.UUID.randomUUID().toString();
    private final int loader;
    private final int render;

    private JNotifyAdSlot(Builder builder) {
        this.loader = builder.loader;
        this.render = builder.render;
    }

    public int getLoader() {
        return loader;
    }

    public int getRender() {
        return render;
    }

    /** Ties the answer to this request. */
    public String getSequence() {
        return sequence;
    }

    /** Seconds the load waits for an answer. */
    public int getTimeout() {
        return DEFAULT_TIMEOUT_SECONDS;
    }

    public static final class Builder {
        private int loader;
        private int render;

        public Builder setLoader(int loader) {
            this.loader = loader;
            return this;
        }

        public Builder setRender(int render) {
            this.render = render;
            return this;
        }

        public JNotifyAdSlot build() {
            return new JNotifyAdSlot(this);
        }
    }
}
