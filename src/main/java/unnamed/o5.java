package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/** A layer (obfuscated name): i adds an animation of its contents. */
public abstract class o5 {
    public abstract void i(BaseKeyframeAnimation<?, ?> animation);
}
