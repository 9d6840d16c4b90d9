package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * A position keyframe that also holds the path between its start and end points.
 */
public class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> keyframe;
    @Nullable
    public Path path;

    /**
     * The wrapped keyframe is kept for its control points m and n. The path is built once, here.
     */
    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.b, keyframe.c, keyframe.d, keyframe.e, keyframe.f);
        this.keyframe = keyframe;
        initPath();
    }

    /**
     * Public, so calling it again rebuilds path. The early return never clears a path that was
     * built earlier.
     */
    public void initPath() {
        final boolean samePoint =
                (c != null) && (b != null) && ((PointF) b).equals(((PointF) c).x, ((PointF) c).y);
        // No path when c is null or equals b. getPath then returns null.
        if (c == null || samePoint) {
            return;
        }

        final PointF cp = keyframe.m;
        final PointF icp = keyframe.n;
        this.path = MotionPathUtils.d((PointF) b, (PointF) c, cp, icp);
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
