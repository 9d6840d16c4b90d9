/*
 * Immutable holder for a stroke's name, animatable colour, opacity and width, and hidden flag;
 * toContent turns it into drawable content.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public class ShapeStroke implements ContentModel {

  public final String name;
  public final AnimatableFloatValue color;
  public final AnimatableFloatValue opacity;
  public final AnimatableTransform width;
  public final boolean hidden;

  public ShapeStroke(String name, AnimatableFloatValue color, AnimatableFloatValue opacity, AnimatableTransform width, boolean hidden) {
    this.name = name;
    this.color = color;
    this.opacity = opacity;
    this.width = width;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public AnimatableFloatValue getColor() {
    return color;
  }

  public AnimatableFloatValue getOpacity() {
    return opacity;
  }

  public AnimatableTransform getWidth() {
    return width;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Creates a new ShapeStrokeContent on every call, passing the drawable, the layer and this
   * model.
   */
  @Nullable
  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeStrokeContent(drawable, layer, this);
  }
}
