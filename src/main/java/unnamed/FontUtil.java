/*
 * Maps each FontStyle to a system sans-serif family and applies it to a TextView as a Typeface.
 * setTypeface does the same as setFont, which ignores a null view or style.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a text view's typeface by style, from the system's sans-serif families.
 */
public class FontUtil {

    public enum FontStyle {
        Medium("sans-serif-medium"),
        Regular("sans-serif"),
        Fonteditor("sans-serif-condensed"),
        Light("sans-serif-light");

        final String family;

        FontStyle(String family) {
            this.family = family;
        }
    }

    public static Typeface getTypeface(FontStyle style) {
        // The style is always NORMAL, so the weight comes only from the family name, such as
        // sans-serif-medium.
        return Typeface.create(style.family, Typeface.NORMAL);
    }

    public static void setFont(TextView textView, FontStyle style) {
        if (textView != null && style != null) {
            textView.setTypeface(getTypeface(style));
        }
    }

    public static void setTypeface(TextView textView, FontStyle style) {
        setFont(textView, style);
    }
}
