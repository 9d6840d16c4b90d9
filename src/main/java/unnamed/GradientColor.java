package unnamed;

/** A gradient's color stops: their positions (0..1) and ARGB colors. */
public class GradientColor {
  public final float[] positions;
  public final int[] colors;

  public GradientColor(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public int getSize() {
    return colors.length;
  }

  /** Sets each stop to progress (0..1) of the way from start's stop to end's, channel by channel. */
  public void lerp(GradientColor start, GradientColor end, float progress) {
    for (int i = 0; i < colors.length; i++) {
      positions[i] = MiscUtils.lerp(start.positions[i], end.positions[i], progress);
      int color = 0;
      for (int shift = 0; shift < 32; shift += 8) {
        int from = (start.colors[i] >>> shift) & 0xff;
        int to = (end.colors[i] >>> shift) & 0xff;
        color |= Math.round(MiscUtils.lerp(from, to, progress)) << shift;
      }
      colors[i] = color;
    }
  }
}
