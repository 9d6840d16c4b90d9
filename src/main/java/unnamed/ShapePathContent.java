package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

import java.util.List;

/**
 * The content of a ShapePath in a layer: its outline is the current value of the shape's
 * animation (empty while hidden); a change of that value redraws the drawable.
 */
public class ShapePathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<ShapeData, Path> shapeAnimation;
    public final Path path = new Path();

    public ShapePathContent(LottieDrawable drawable, BaseLayer layer, ShapePath shape) {
        name = shape.getName();
        hidden = shape.isHidden();
        this.drawable = drawable;
        shapeAnimation = shape.getShapeData().createAnimation();
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // A plain path takes nothing from the contents around it.
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        path.reset();
        Path value = hidden ? null : shapeAnimation.getValue();
        if (value != null) {
            path.set(value);
        }
        return path;
    }
}
