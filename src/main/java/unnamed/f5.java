package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * A rounded rectangle's model (obfuscated name): b its corner radius, c its name, d its position,
 * e its size, f whether it is hidden.
 */
public interface f5 {

    /** An animatable property of the model: a makes its animation. */
    interface Animatable<A> {
        BaseKeyframeAnimation<?, A> a();
    }

    Animatable<Float> b();

    String c();

    Animatable<PointF> d();

    Animatable<PointF> e();

    boolean f();
}
