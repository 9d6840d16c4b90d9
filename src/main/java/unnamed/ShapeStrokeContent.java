package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

import java.util.List;

/**
 * The content of a ShapeStroke in a layer. It only carries the stroke's name: its model gives a
 * color and opacity as numbers and a width as a transform, which nothing here reads or draws.
 */
public class ShapeStrokeContent implements Content {
    public final String name;

    public ShapeStrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
        this.name = stroke.getName();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Nothing is drawn, so the paths around it are not needed.
    }
}
