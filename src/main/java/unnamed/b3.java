package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * A trim path content (obfuscated name): its type, c to be told of its changes, and apply, which
 * trims a finished outline (through j2).
 */
public interface b3 extends Content {
    ShapeTrimPath.Type getType();

    void c(BaseKeyframeAnimation.AnimationListener listener);

    void apply(Path path);
}
