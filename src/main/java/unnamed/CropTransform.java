/*
 * transform crops each loaded bitmap to one width/height ratio and can outline it. The ratio is
 * cropRatio when positive. Otherwise, with centerCrop set, it comes from the target view's
 * laid-out size or from Glide's requested size, and if neither gives one the whole bitmap is kept.
 * offset places the kept window. key folds every setting into one string used by equals, hashCode
 * and updateDiskCacheKey, so set the options before handing the transform to Glide.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

/**
 * Glide transformation cutting a picture to a width/height ratio (the crop ratio, or with center
 * crop the target view's or the requested size's), keeping the part the gravity names (else the
 * scale type's start or end, else the middle), and drawing a border of the given width and colour.
 */
public class CropTransform extends BitmapTransformation {
    private final float cropRatio;
    private final ImageView.ScaleType scaleType;
    private int borderColor;
    private int borderWidth;
    private boolean centerCrop;
    private int gravity;
    /**
     * Held weakly, so the transform does not keep the view reachable; when the view is gone or not
     * laid out yet, the requested size is used instead.
     */
    private WeakReference<View> target;

    private CropTransform(float cropRatio, ImageView.ScaleType scaleType) {
        this.cropRatio = cropRatio;
        this.scaleType = scaleType;
    }

    public static CropTransform create(float cropRatio, ImageView.ScaleType scaleType) {
        return new CropTransform(cropRatio, scaleType);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTarget(View target) {
        this.target = new WeakReference<>(target);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        float ratio = cropRatio;
        if (ratio <= 0 && centerCrop) {
            View view = target == null ? null : target.get();
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                ratio = view.getWidth() / (float) view.getHeight();
            } else if (outWidth > 0 && outHeight > 0) {
                ratio = outWidth / (float) outHeight;
            }
        }
        int cropWidth = width;
        int cropHeight = height;
        // Only the longer side is trimmed. Example: a 400x300 source with ratio 1 is wider than
        // 300*1, so cropWidth becomes 300; with ratio 2 it is not wider than 600, so cropHeight
        // becomes round(400/2) = 200. Math.max keeps a side at least 1 pixel.
        if (ratio > 0) {
            if (width > height * ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int left;
        int top;
        // With no gravity, FIT_START keeps the top-left, FIT_END keeps the bottom-right, and any
        // other scale type keeps the middle. With a gravity each axis is chosen on its own, and an
        // axis that is not exactly LEFT/RIGHT or TOP/BOTTOM is centred.
        if (gravity == 0) {
            boolean start = scaleType == ImageView.ScaleType.FIT_START;
            boolean end = scaleType == ImageView.ScaleType.FIT_END;
            left = offset(width - cropWidth, start, end);
            top = offset(height - cropHeight, start, end);
        } else {
            left = offset(width - cropWidth, horizontal == Gravity.LEFT, horizontal == Gravity.RIGHT);
            top = offset(height - cropHeight, vertical == Gravity.TOP, vertical == Gravity.BOTTOM);
        }

        Bitmap result = pool.get(cropWidth, cropHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(source.hasAlpha());
        Canvas canvas = new Canvas(result);
        // Drawing the source shifted by the offsets leaves only the kept window on the new bitmap.
        // In the 400x300, ratio 1, middle case, left is 50, so source columns 50 to 349 remain.
        canvas.drawBitmap(source, -left, -top, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // The stroke is centred on its path, so insetting the rectangle by half the stroke
            // keeps the whole border inside the bitmap.
            float half = borderWidth / 2f;
            canvas.drawRect(half, half, cropWidth - half, cropHeight - half, border);
        }
        return result;
    }

    /** Where the kept part starts along one side: at its start, at its end, or in the middle. */
    private static int offset(int spare, boolean atStart, boolean atEnd) {
        // spare is 0 when the axis was not cut, so nothing moves; an odd spare rounds the middle
        // down, e.g. 101 gives 50.
        if (spare <= 0 || atStart) {
            return 0;
        }
        return atEnd ? spare : spare / 2;
    }

    private String key() {
        return "CropTransform" + cropRatio + scaleType + borderColor + borderWidth + centerCrop + gravity;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropTransform && ((CropTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
