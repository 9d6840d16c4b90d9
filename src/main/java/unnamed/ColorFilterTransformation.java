/*
 * Glide bitmap transformation that tints an image by drawing it through a PorterDuff color filter
 * in SRC_ATOP mode onto a pooled bitmap of the source's size. equals, hashCode and
 * updateDiskCacheKey all depend only on color. As a result, Glide treats transformations with the
 * same color as equal and caches results per color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * An transformation that masks an image with a particular 32 bit color using
 * {@link android.graphics.PorterDuff.Mode#SRC_ATOP} blending mode.
 */
public class ColorFilterTransformation extends BaseBitmapTransformation {
    public static final int VERSION = 1;
    /**
     * Changing VERSION changes ID, and with it every disk-cache key this class writes.
     */
    public static final String ID = "jp.wasabeef.glide.transformations.ColorFilterTransformation." + VERSION;

    public int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's dimensions and ignores outWidth and outHeight; ARGB_8888
        // is used when the source reports no config.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        copyDensity(toTransform, bitmap);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP paints the color only where the source has pixels and keeps the source's alpha,
        // so transparent areas stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorFilterTransformation && ((ColorFilterTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        return 705373712 + color * 10;
    }

    @Override
    public String toString() {
        return "ColorFilterTransformation(color=" + color + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the decimal color, so color -16777216 appends "-16777216";
        // this must stay consistent with equals.
        messageDigest.update((ID + color).getBytes(Key.CHARSET));
    }
}
