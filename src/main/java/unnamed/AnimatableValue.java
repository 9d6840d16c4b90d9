package unnamed;

/** An animatable property of a shape model: makes the keyframe animation that plays it. */
public interface AnimatableValue<K, A> {
  BaseKeyframeAnimation<K, A> createAnimation();
}
