// Stand-in for the JAd SDK's configuration (an ad service, not served by the registries here).
package cn.jiguang.union.ads.base.api;

public final class JAdConfig {
    private final boolean loggerEnable;

    private JAdConfig(Builder builder) {
        this.loggerEnable = builder.loggerEnable;
    }

    public boolean isLoggerEnable() {
        return loggerEnable;
    }

    public static final class Builder {
        private boolean loggerEnable;

        public Builder setLoggerEnable(boolean enable) {
            this.loggerEnable = enable;
            return this;
        }

        public JAdConfig build() {
            return new JAdConfig(this);
        }
    }
}
