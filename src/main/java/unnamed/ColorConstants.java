package unnamed;

import android.graphics.Color;

/** Colours of the weather page. */
public final class ColorConstants {
    /** The title bar's text colour over the weather background. */
    public static final int TITLE_COLOR = Color.WHITE;

    private ColorConstants() {
    }
}
