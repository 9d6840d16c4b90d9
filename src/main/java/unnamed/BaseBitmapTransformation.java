package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap transformation of glide-transformations (jp.wasabeef) whose result keeps the density
 * of the bitmap it was made from.
 */
public abstract class BaseBitmapTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {

    protected void copyDensity(Bitmap source, Bitmap result) {
        result.setDensity(source.getDensity());
    }
}
