package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;

/**
 * A position keyframe that also holds the path between its start and end points.
 */
public class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> keyframe;
    @Nullable
    public Path path;

    /**
     * The wrapped keyframe is kept for its control points pathCp1 and pathCp2. The path is built
     * once, here.
     */
    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        initPath();
    }

    /**
     * Public, so calling it again rebuilds path. The early return never clears a path that was
     * built earlier.
     */
    public void initPath() {
        final boolean samePoint =
                (endValue != null) && (startValue != null) && ((PointF) startValue).equals(((PointF) endValue).x, ((PointF) endValue).y);
        // No path when endValue is null or equals startValue. getPath then returns null.
        if (endValue == null || samePoint) {
            return;
        }

        final PointF cp = keyframe.pathCp1;
        final PointF icp = keyframe.pathCp2;
        this.path = Utils.createPath((PointF) startValue, (PointF) endValue, cp, icp);
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
