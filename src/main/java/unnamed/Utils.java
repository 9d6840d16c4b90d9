package unnamed;

import android.content.res.Resources;

/** The display's scale: the pixels of one dp, by which the animation's dimensions are read. */
public final class Utils {
    private Utils() {
    }

    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
