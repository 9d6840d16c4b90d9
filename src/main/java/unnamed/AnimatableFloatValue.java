/*
 * Turns a list of float keyframes into an animation whose value inside each keyframe is a straight
 * blend of that keyframe's start and end.
 */
package unnamed;

import java.util.List;

/** An animatable number (a rotation, a radius, a count of points ...). */
public class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {
  public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Float, Float> createAnimation() {
    return new BaseKeyframeAnimation<Float, Float>(keyframes) {
      @Override
      public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // For example, start 0 and end 90 at progress 0.5 gives 45.
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
      }
    };
  }
}
