/*
 * Builds a point animation from two independent float animations. createAnimation wraps them in an
 * animation with no keyframes of its own: setting its progress sets both axes, and getValue
 * combines their current values into one reused PointF, passed through the value callback when one
 * is set.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * A position animated as two numbers, x and y, each with its own keyframes; an axis without a
 * value stays at 0.
 */
public class SplitPointValue implements AnimatableValue<PointF, PointF> {
  @Nullable public final AnimatableFloatValue x;
  @Nullable public final AnimatableFloatValue y;

  public SplitPointValue(@Nullable AnimatableFloatValue x, @Nullable AnimatableFloatValue y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    final BaseKeyframeAnimation<Float, Float> xAnimation = x == null ? null : x.createAnimation();
    final BaseKeyframeAnimation<Float, Float> yAnimation = y == null ? null : y.createAnimation();
    return new BaseKeyframeAnimation<PointF, PointF>(Collections.<Keyframe<PointF>>emptyList()) {
      // The same PointF comes back from every call, so a caller that keeps it should copy it.
      final PointF point = new PointF();

      @Override
      public void setProgress(float progress) {
        if (xAnimation != null) {
          xAnimation.setProgress(progress);
        }
        if (yAnimation != null) {
          yAnimation.setProgress(progress);
        }
        // super.setProgress still runs so the progress handed to the value callback in getValue
        // matches the axes.
        super.setProgress(progress);
      }

      @Override
      public PointF getValue() {
        point.set(xAnimation == null ? 0f : xAnimation.getValue(), yAnimation == null ? 0f : yAnimation.getValue());
        return valueCallback == null ? point : valueCallback.getValue(progress, point);
      }

      @Override
      public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // With no keyframes of its own, the keyframe path just gives the combined point.
        return getValue();
      }
    };
  }
}
