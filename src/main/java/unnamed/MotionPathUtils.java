package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

/** Motion paths of moving points (the obfuscated name d, as PathKeyframe calls it). */
public final class MotionPathUtils {
    private MotionPathUtils() {
    }

    /**
     * The path from start to end: a cubic curve whose control points are cp (from start) and icp
     * (from end), or a straight line without them.
     */
    public static Path d(PointF start, PointF end, @Nullable PointF cp, @Nullable PointF icp) {
        Path path = new Path();
        path.moveTo(start.x, start.y);
        if (cp != null && icp != null && (cp.length() != 0 || icp.length() != 0)) {
            path.cubicTo(start.x + cp.x, start.y + cp.y, end.x + icp.x, end.y + icp.y, end.x, end.y);
        } else {
            path.lineTo(end.x, end.y);
        }
        return path;
    }
}
