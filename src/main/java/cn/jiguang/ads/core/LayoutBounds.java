/*
 * A plain record of a view's edges, its size and a ratio, with fluent setters that return this for
 * chaining and a multi-line toString for logging. Nothing keeps width equal to right minus left or
 * height equal to bottom minus top, and ratio is never computed, so callers must set each value
 * themselves.
 */
package cn.jiguang.ads.core;

public class LayoutBounds {
    public int top;
    public int height;
    public int width;
    public int right;
    public int left;
    public int bottom;
    public double ratio;

    public int getBottom() {
        return bottom;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public LayoutBounds setRight(int right) {
        this.right = right;
        return this;
    }

    public LayoutBounds setTop(int top) {
        this.top = top;
        return this;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // Prints one field per line in the order left, top, right, bottom, width, height, ratio,
        // inside braces that start on a new line.
        return
                "\n{\n" +
                "  left=" + left +
                ",\n  top=" + top +
                ",\n  right=" + right +
                ",\n  bottom=" + bottom +
                ",\n  width=" + width +
                ",\n  height=" + height +
                ",\n  ratio=" + ratio +
                "\n}";

    }

    public LayoutBounds setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }

    public LayoutBounds setHeight(int height) {
        this.height = height;
        return this;
    }

    public LayoutBounds setLeft(int left) {
        this.left = left;
        return this;
    }

    public double getRatio() {
        return ratio;
    }

    public int getRight() {
        return right;
    }

    public LayoutBounds setWidth(int width) {
        this.width = width;
        return this;
    }

    public LayoutBounds setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }
}
