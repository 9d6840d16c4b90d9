/*
 * Wraps a list of shape keyframes and, on each createAnimation call, builds a new
 * ShapeKeyframeAnimator over those keyframes.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimationList extends BaseAnimatableValue<ShapeData, Path> {

    public PathKeyframeAnimationList(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new ShapeKeyframeAnimator(keyframes);
    }
}
