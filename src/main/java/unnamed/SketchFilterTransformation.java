/*
 * Glide transformation that runs images through the GPUImage sketch filter via
 * BaseGpuTransformation. All instances are interchangeable, so equals, the fixed hashCode and the
 * ID-based disk cache key let every instance share cached results.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

public class SketchFilterTransformation extends BaseGpuTransformation {

    public static final int VERSION = 1;

    /**
     * Raising VERSION changes this ID and so the disk cache key, which means previously cached
     * sketch output is no longer matched.
     */
    public static final String ID =
            "jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation." + VERSION;

    public SketchFilterTransformation() {
        super(new GPUImageSketchFilter());
    }

    @Override
    public String toString() {
        return "SketchFilterTransformation()";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SketchFilterTransformation;
    }

    @Override
    public int hashCode() {
        return -1790215191;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }
}
