// Stand-in for the JAd SDK's notification-ad request (an ad service, not served by the registries
// here): which loader and renderer to use.
package cn.jiguang.ads.notify.api;

public final class JNotifyAdSlot {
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
