/*
 * Turns shape keyframes into a Path: getValue interpolates the start and end shapes at the given
 * progress into a reused ShapeData, writes it into a reused Path and returns that same object,
 * which the next call overwrites.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimator extends BaseKeyframeAnimation<ShapeData, Path> {
    public final ShapeData shapeData = new ShapeData();
    public final Path path = new Path();

    public ShapeKeyframeAnimator(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startValue = keyframe.startValue;
        ShapeData endValue = keyframe.endValue;

        shapeData.interpolateBetween(startValue, endValue, keyframeProgress);
        MiscUtils.shapeDataToPath(shapeData, path);
        return path;
    }
}
