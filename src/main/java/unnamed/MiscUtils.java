package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/** Small helpers of the contents and animations here. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** Adds the content's own key path to accumulator when the searched keyPath ends with its name at depth. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, NamedContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }

    public static int clamp(int number, int min, int max) {
        return Math.max(min, Math.min(max, number));
    }

    public static float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    /** Sets out to progress (0..1) of the way from start to end. */
    public static void lerp(PointF out, PointF start, PointF end, float progress) {
        out.set(lerp(start.x, end.x, progress), lerp(start.y, end.y, progress));
    }

    /** Draws shapeData's outline into path, replacing what it held. */
    public static void shapeDataToPath(ShapeData shapeData, Path path) {
        path.reset();
        path.moveTo(shapeData.initialPoint.x, shapeData.initialPoint.y);
        for (int i = 0; i < shapeData.curves.size(); i++) {
            PointF[] curve = shapeData.curves.get(i);
            path.cubicTo(curve[0].x, curve[0].y, curve[1].x, curve[1].y, curve[2].x, curve[2].y);
        }
        if (shapeData.closed) {
            path.close();
        }
    }
}
