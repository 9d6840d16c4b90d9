// Stand-in for the JAd SDK's ad size (an ad service, not served by the registries here): the width
// and height an express ad is drawn at.
package cn.jiguang.union.ads.base.api;

public class JAdSize {
    private int width;
    private int height;

    public JAdSize() {
    }

    public JAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
