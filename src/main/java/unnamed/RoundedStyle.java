/*
 * Contract for a rounded shape style: four separate corner radii, a stroke width and color, and
 * flags for clipping the background and drawing as a circle. The getters return radii as float,
 * while the setters take int.
 */
package unnamed;

public interface RoundedStyle {
    float getTopLeftRadius();

    float getTopRightRadius();

    float getBottomLeftRadius();

    float getBottomRightRadius();

    int getStrokeWidth();

    int getStrokeColor();

    boolean isClipBackground();

    boolean isRoundAsCircle();

    void setRadius(int radius);

    void setTopLeftRadius(int topLeftRadius);

    void setTopRightRadius(int topRightRadius);

    void setBottomLeftRadius(int bottomLeftRadius);

    void setBottomRightRadius(int bottomRightRadius);

    void setStrokeWidth(int strokeWidth);

    void setStrokeColor(int strokeColor);

    void setRoundAsCircle(boolean roundAsCircle);

    void setClipBackground(boolean clipBackground);
}
