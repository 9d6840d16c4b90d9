/*
 * Produces a copy of a bitmap with the selected corners rounded, as a Glide transformation.
 * transform paints the source through a BitmapShader into a pooled bitmap of the source's size,
 * filling a rounded-rectangle path whose per-corner radii come from the four flags.
 * updateDiskCacheKey, equals and hashCode all build on the radius and the flags, so Glide treats
 * instances with the same settings as one transformation; call setRoundCorners before handing the
 * transform to Glide.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation rounding the chosen corners of a picture by a radius in pixels (all four
 * unless told otherwise).
 */
public class RoundCornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    /**
     * The context is not kept; the radius is used in pixels as given.
     */
    public RoundCornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setRoundCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // outWidth and outHeight are not read: the result keeps the source's own size.
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha lets the cut-off corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Radii come in x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. With radius 12 and only the top corners set, this is {12,12,12,12,0,0,0,0}.
        float[] radii = {
                topLeft ? radius : 0, topLeft ? radius : 0, topRight ? radius : 0, topRight ? radius : 0,
                bottomRight ? radius : 0, bottomRight ? radius : 0, bottomLeft ? radius : 0, bottomLeft ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds every setting; radius 12 with all corners gives
        // "RoundCornerTransform12.0truetruetruetrue".
        messageDigest.update(("RoundCornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundCornerTransform)) {
            return false;
        }
        RoundCornerTransform other = (RoundCornerTransform) o;
        return other.radius == radius && other.topLeft == topLeft && other.topRight == topRight
                && other.bottomLeft == bottomLeft && other.bottomRight == bottomRight;
    }

    @Override
    public int hashCode() {
        return ("RoundCornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight).hashCode();
    }
}
