package unnamed;

import java.util.List;

/** The animation of an integer property (IntegerKeyframeAnimation): its keyframes' values, rounded. */
public class StaticKeyframeSource extends BaseKeyframeAnimation<Integer, Integer> {
  public StaticKeyframeSource(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return Math.round(MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress));
  }
}
