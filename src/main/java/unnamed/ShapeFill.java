/*
 * Immutable holder for a fill's settings read from the animation's data: every field is final and
 * public, and the getters only return them. color and opacity may be null, so readers check them
 * before creating animations.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

/** A fill's model: its name, fill rule, animatable color (ARGB) and opacity (0..100). */
public class ShapeFill {
  public final String name;
  public final boolean hidden;
  /**
   * The fill rule decides which areas of overlapping or self-crossing outlines are filled (winding
   * or even-odd).
   */
  public final Path.FillType fillType;
  @Nullable public final AnimatableValue<Integer, Integer> color;
  @Nullable public final AnimatableValue<Integer, Integer> opacity;

  public ShapeFill(String name, boolean hidden, Path.FillType fillType,
      @Nullable AnimatableValue<Integer, Integer> color, @Nullable AnimatableValue<Integer, Integer> opacity) {
    this.name = name;
    this.hidden = hidden;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  @Nullable
  public AnimatableValue<Integer, Integer> getColor() {
    return color;
  }

  @Nullable
  public AnimatableValue<Integer, Integer> getOpacity() {
    return opacity;
  }
}
