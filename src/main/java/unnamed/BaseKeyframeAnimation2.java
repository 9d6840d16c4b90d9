package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An animatable property (a BaseAnimatableValue) under the names IntegerKeyframeAnimation uses:
 * createKeyframes makes its animation. A single value is one keyframe that holds throughout.
 */
public abstract class BaseKeyframeAnimation2<V, O> extends BaseAnimatableValue<V, O> {
  public BaseKeyframeAnimation2(V value) {
    this(Collections.singletonList(new Keyframe<>(value)));
  }

  public BaseKeyframeAnimation2(List<Keyframe<V>> keyframes) {
    super(keyframes);
  }

  public abstract BaseKeyframeAnimation<V, O> createKeyframes();

  @Override
  public BaseKeyframeAnimation<V, O> createAnimation() {
    return createKeyframes();
  }
}
