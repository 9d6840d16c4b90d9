/*
 * Immutable rectangle model whose name, animated position and size may be null, with reversed and
 * hidden flags; all fields are set once in the constructor.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

/** A rectangle's model as RectangleShapeParser reads it: name, center position, size, direction, hidden. */
public class RectangleShape {
  @Nullable public final String name;
  @Nullable public final AnimatableValue<PointF, PointF> position;
  @Nullable public final AnimatableSizeValue size;
  public final boolean reversed;
  public final boolean hidden;

  public RectangleShape(@Nullable String name, @Nullable AnimatableValue<PointF, PointF> position,
      @Nullable AnimatableSizeValue size, boolean reversed, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.reversed = reversed;
    this.hidden = hidden;
  }
}
