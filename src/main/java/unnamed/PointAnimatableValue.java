/*
 * Builds the position animation from point keyframes. For each keyframe it either interpolates
 * linearly between the start and end values, or, for a PathKeyframe with a path, samples a point
 * along that path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * An animatable position: a keyframe with a motion path (a PathKeyframe) moves along that path,
 * another moves in a straight line.
 */
public class PointAnimatableValue extends BaseAnimatableValue<PointF, PointF> {
  public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new BaseKeyframeAnimation<PointF, PointF>(keyframes) {
      // One point, one measure and one array are reused on every call, so callers get the same
      // PointF each frame and must copy it to keep a value.
      final PointF point = new PointF();
      final PathMeasure measure = new PathMeasure();
      final float[] position = new float[2];

      @Override
      public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        Path path = keyframe instanceof PathKeyframe ? ((PathKeyframe) keyframe).getPath() : null;
        if (path == null) {
          MiscUtils.lerp(point, keyframe.startValue, keyframe.endValue, keyframeProgress);
          return point;
        }
        measure.setPath(path, false);
        // Progress 0.5 on a 200-unit path samples the position at distance 100; the tangent is not
        // wanted, so null is passed.
        measure.getPosTan(measure.getLength() * keyframeProgress, position, null);
        point.set(position[0], position[1]);
        return point;
      }
    };
  }
}
