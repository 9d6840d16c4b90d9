/*
 * Immutable model of a star or polygon. It holds the name, the kind, the point count, position,
 * rotation, radii, roundedness and direction, and any animated value may be null. The nested Type
 * maps the integer kind to STAR or POLYGON.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

/** A star or polygon's model as StarShapeParser reads it. */
public class PolystarShape {

  /** The shape's kind, by its JSON value ("sy"): 1 a star, 2 a polygon. */
  public enum Type {
    STAR(1),
    POLYGON(2);

    /**
     * The integer as it appears in the JSON; forValue matches on it.
     */
    public final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Scans the constants for a matching value, so 1 gives STAR and 2 gives POLYGON. Any other
     * number, such as 0 or 3, gives null rather than throwing, so callers must handle a null type.
     */
    @Nullable
    public static Type forValue(int value) {
      for (Type type : values()) {
        if (type.value == value) {
          return type;
        }
      }
      return null;
    }
  }

  @Nullable public final String name;
  @Nullable public final Type type;
  @Nullable public final AnimatableFloatValue points;
  @Nullable public final AnimatableValue<PointF, PointF> position;
  @Nullable public final AnimatableFloatValue rotation;
  @Nullable public final AnimatableFloatValue innerRadius;
  @Nullable public final AnimatableFloatValue outerRadius;
  @Nullable public final AnimatableFloatValue innerRoundedness;
  @Nullable public final AnimatableFloatValue outerRoundedness;
  public final boolean reversed;

  public PolystarShape(@Nullable String name, @Nullable Type type, @Nullable AnimatableFloatValue points,
      @Nullable AnimatableValue<PointF, PointF> position, @Nullable AnimatableFloatValue rotation,
      @Nullable AnimatableFloatValue innerRadius, @Nullable AnimatableFloatValue outerRadius,
      @Nullable AnimatableFloatValue innerRoundedness, @Nullable AnimatableFloatValue outerRoundedness,
      boolean reversed) {
    this.name = name;
    this.type = type;
    this.points = points;
    this.position = position;
    this.rotation = rotation;
    this.innerRadius = innerRadius;
    this.outerRadius = outerRadius;
    this.innerRoundedness = innerRoundedness;
    this.outerRoundedness = outerRoundedness;
    this.reversed = reversed;
  }
}
