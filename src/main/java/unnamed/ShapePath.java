/*
 * Holds one parsed Lottie shape path (its name, index, animated shape data and hidden flag) and
 * turns it into a ShapePathContent for drawing within a layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public class ShapePath implements ContentModel {
  public final String name;
  public final int index;
  public final PathKeyframeAnimationList shapeData;
  public final boolean hidden;


  public ShapePath(String name, int index, PathKeyframeAnimationList shapeData, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shapeData = shapeData;
    this.hidden = hidden;
  }

  /**
   * Returns a new content object on each call, bound to the given drawable and layer.
   */
  @Override
  public Content createContent(LottieDrawable drawable, BaseLayer layer) {
    return new ShapePathContent(drawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public PathKeyframeAnimationList getShapeData() {
    return shapeData;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Only name and index are printed; the shape data and the hidden flag are left out.
   */
  @Override public String toString() {
    return new StringBuilder().append("ShapePath{")
        .append("name=")
        .append(name)
        .append(", index=")
        .append(index)
        .append('}')
        .toString();
  }
}
