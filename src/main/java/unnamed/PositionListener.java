/*
 * Callbacks for position updates, carrying a duration and x and y coordinates, and for completion.
 */
package unnamed;

public interface PositionListener {
  void onFinished();

  void onPositionChanged(int duration, float x, float y);
}
