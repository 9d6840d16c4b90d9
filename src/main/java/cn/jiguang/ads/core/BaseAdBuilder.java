/*
 * Abstract fluent holder for a NativeAdInfo source and an int type; both setters return this so
 * calls can be chained.
 */
package cn.jiguang.ads.core;

public abstract class BaseAdBuilder {

    public NativeAdInfo source;
    public int type;

    public BaseAdBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public NativeAdInfo getSource() {
        return source;
    }

    public BaseAdBuilder setSource(NativeAdInfo source) {
        this.source = source;
        return this;
    }

}
