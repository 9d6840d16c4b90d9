/*
 * Interpolates gradient colours between keyframes into one reused GradientColor.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {

  public final GradientColor gradientColor;

  /**
   * Sized from the first keyframe's start value, or 0 if that is null; an empty list makes get(0)
   * throw.
   */
  public GradientColorKeyframeAnimation(List<Keyframe<GradientColor>> keyFrames) {
    super(keyFrames);
    int positionCount = keyFrames.get(0).startValue == null ? 0 : keyFrames.get(0).startValue.getSize();
    gradientColor = new GradientColor(new float[positionCount], new int[positionCount]);
  }

  /**
   * Returns the same instance on every call, so a caller that keeps a value must copy it.
   */
  @Override public GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
    gradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return gradientColor;
  }
}
