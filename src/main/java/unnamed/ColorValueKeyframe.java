package unnamed;

import java.util.List;

/** The animation of a color (ARGB), as FillContent reads it: getColor is its current value. */
public abstract class ColorValueKeyframe extends BaseKeyframeAnimation<Integer, Integer> {
  public ColorValueKeyframe(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getColor() {
    return getValue();
  }
}
