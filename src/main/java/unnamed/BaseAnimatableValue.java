package unnamed;

import java.util.List;

/** An animatable property held as its keyframes; each subclass makes the animation over them. */
public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> keyframes;

  public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }
}
