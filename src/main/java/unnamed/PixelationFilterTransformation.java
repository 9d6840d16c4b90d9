/*
 * Glide image transformation that applies a GPUImage pixelation filter with a given pixel size, 10
 * by default. Equality and the disk cache key both depend on pixel, so each size is cached
 * separately.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

public class PixelationFilterTransformation extends BaseGpuTransformation {
    /**
     * Raising this value changes CACHE_KEY, so results cached under the old key no longer match.
     */
    public static final int CACHE_VERSION = 1;
    public static final String CACHE_KEY = "jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation."
            + CACHE_VERSION;

    public float pixel;

    public PixelationFilterTransformation() {
        this(10f);
    }

    public PixelationFilterTransformation(float pixel) {
        super(new GPUImagePixelationFilter());
        this.pixel = pixel;
        ((GPUImagePixelationFilter) getFilter()).setPixel(pixel);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PixelationFilterTransformation
                && ((PixelationFilterTransformation) o).pixel == pixel;
    }

    @Override
    public int hashCode() {
        // Truncates pixel times ten. For example, 10 gives 1525023660 + 100. Equal objects have
        // equal pixel and therefore equal hashes.
        return 1525023660 + (int) (pixel * 10);
    }

    @Override
    public String toString() {
        return "PixelationFilterTransformation(pixel=" + pixel + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is CACHE_KEY followed by the pixel text, for example ending in ".1" then "10.0".
        messageDigest.update(
                (CACHE_KEY + pixel).getBytes(Key.CHARSET));
    }
}
