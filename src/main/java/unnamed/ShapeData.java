package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape's outline: its start point and its cubic curves (two control points and an end point
 * each), open or closed. MiscUtils.shapeDataToPath draws it into a Path.
 */
public class ShapeData {
  public final PointF initialPoint = new PointF();
  public final List<PointF[]> curves = new ArrayList<>();
  public boolean closed;

  /**
   * Makes this shape progress (0..1) of the way from start to end, point by point; curves beyond
   * the shorter of the two are left out. It is closed if either is.
   */
  public void interpolateBetween(ShapeData start, ShapeData end, float progress) {
    closed = start.closed || end.closed;
    int count = Math.min(start.curves.size(), end.curves.size());
    while (curves.size() > count) {
      curves.remove(curves.size() - 1);
    }
    while (curves.size() < count) {
      curves.add(new PointF[] {new PointF(), new PointF(), new PointF()});
    }
    MiscUtils.lerp(initialPoint, start.initialPoint, end.initialPoint, progress);
    for (int i = 0; i < count; i++) {
      for (int j = 0; j < 3; j++) {
        MiscUtils.lerp(curves.get(i)[j], start.curves.get(i)[j], end.curves.get(i)[j], progress);
      }
    }
  }
}
