package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation2<Integer, Integer> {
  public IntegerKeyframeAnimation() {
    super(100);
  }

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /**
   * Wraps keyframes in a new StaticKeyframeSource. Each call returns a new instance.
   */
  @Override public BaseKeyframeAnimation<Integer, Integer> createKeyframes() {
    return new StaticKeyframeSource(keyframes);
  }
}
