package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * A trim path content (Lottie's TrimPathContent, whose getType and addListener are
 * package-private): its type, addListener to be told of its changes, and apply, which trims a
 * finished outline (through CompoundTrimPathContent).
 */
public interface TrimPathContent extends Content {
    ShapeTrimPath.Type getType();

    void addListener(BaseKeyframeAnimation.AnimationListener listener);

    void apply(Path path);
}
