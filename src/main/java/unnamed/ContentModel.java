package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * A shape model that makes its content for a layer. Models name the factory createContent
 * (ShapePath) or toContent (ShapeStroke): each implements one, and the other hands on to it.
 */
public interface ContentModel {
  default Content createContent(LottieDrawable drawable, BaseLayer layer) {
    return toContent(drawable, layer);
  }

  default Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return createContent(drawable, layer);
  }
}
