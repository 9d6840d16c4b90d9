/*
 * Animates a size by blending each keyframe's start and end points by its progress.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** An animatable size (width as x, height as y). */
public class AnimatableSizeValue extends BaseAnimatableValue<PointF, PointF> {
  public AnimatableSizeValue(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new BaseKeyframeAnimation<PointF, PointF>(keyframes) {
      // Each call refills and returns this same PointF, so a kept result changes on the next call;
      // copy it to hold a value.
      final PointF size = new PointF();

      @Override
      public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        MiscUtils.lerp(size, keyframe.startValue, keyframe.endValue, keyframeProgress);
        return size;
      }
    };
  }
}
