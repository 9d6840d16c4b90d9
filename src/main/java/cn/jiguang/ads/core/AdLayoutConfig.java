/*
 * Holds the layout settings of an ad view: a type code, an aspect ratio, a margin type with four
 * margins, and a width and height. Each setter assigns one field and returns the same instance, so
 * settings are built with chained calls. The getters read the fields back, and toString prints all
 * nine on separate lines. No value is checked or converted, and since the fields are public they
 * can also be read or written directly.
 */
package cn.jiguang.ads.core;

public class AdLayoutConfig {
  public int type;
  public double ratio;

  public int marginType;
  public int marginLeft;
  public int marginTop;
  public int marginRight;
  public int marginBottom;

  /**
   * Width and height carry no unit in this class; they are stored and printed exactly as given.
   */
  public int width;
  public int height;

  /**
   * The ratio is stored as given, so zero, negative or NaN values pass through unchanged.
   */
  public AdLayoutConfig setRatio(double ratio) {
    this.ratio = ratio;
    return this;
  }

  public int getMarginBottom() {
    return marginBottom;
  }

  public int getMarginLeft() {
    return marginLeft;
  }

  public int getMarginRight() {
    return marginRight;
  }

  public int getMarginTop() {
    return marginTop;
  }

  public int getMarginType() {
    return marginType;
  }

  public AdLayoutConfig setMarginLeft(int marginLeft) {
    this.marginLeft = marginLeft;
    return this;
  }

  public double getRatio() {
    return ratio;
  }

  public AdLayoutConfig setType(int type) {
    this.type = type;
    return this;
  }

  public int getType() {
    return type;
  }

  public AdLayoutConfig setWidth(int width) {
    this.width = width;
    return this;
  }

  @Override
  public String toString() {
    return "\n{\n"
      + "  type=" + type + ",\n"
      + "  ratio=" + ratio + ",\n"
      + "  marginType=" + marginType + ",\n"
      + "  marginLeft=" + marginLeft + ",\n"
      + "  marginTop=" + marginTop + ",\n"
      + "  marginRight=" + marginRight + ",\n"
      + "  marginBottom=" + marginBottom + ",\n"
      + "  width=" + width + ",\n"
      + "  height=" + height + "\n"
      + "}";
  }

  public int getHeight() {
    return height;
  }

  public AdLayoutConfig setMarginBottom(int marginBottom) {
    this.marginBottom = marginBottom;
    return this;
  }

  public AdLayoutConfig setMarginRight(int marginRight) {
    this.marginRight = marginRight;
    return this;
  }

  public AdLayoutConfig setMarginTop(int marginTop) {
    this.marginTop = marginTop;
    return this;
  }

  public AdLayoutConfig setMarginType(int marginType) {
    this.marginType = marginType;
    return this;
  }

  public int getWidth() {
    return width;
  }

  public AdLayoutConfig setHeight(int height) {
    this.height = height;
    return this;
  }
}
