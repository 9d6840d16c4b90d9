/*
 * Resolves nothing: both lookups return null for every font family.
 */
package unnamed;

import android.graphics.Typeface;

public class FontProvider {
 
    public Typeface getTypeface(String fontFamily) {
        return null;
    }
 
    public String getFontFileName(String fontFamily) {
        return null;
    }
}
