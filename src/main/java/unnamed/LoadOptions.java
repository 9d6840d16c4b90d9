package unnamed;

import android.util.Size;
import android.widget.ImageView;

/**
 * What one image load of an ImageLoader2 asks for: the model (URL, file, resource id ...), the
 * request's context (an activity, fragment or context), placeholder and error images, caching,
 * size, rounded corners, crop and border, and who is told how it ended.
 */
public class LoadOptions {

    /** How the loaded image is kept on disk; DEFAULT leaves it to the loader. */
    public enum CacheMode {
        DEFAULT, NONE, All, SOURCE, RESULT
    }

    public Object context;
    public Object model;
    public boolean gif;
    public boolean crossFade;
    public int placeholderRes;
    public int errorRes;
    public CacheMode cacheStrategy = CacheMode.DEFAULT;
    public boolean skipMemoryCache;
    public Size size;
    public int cornerRadius;
    public float cropRatio;
    public boolean centerCrop;
    public int borderWidth;
    public int borderColor;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public int cropGravity;
    public DataSummary summary;

    public Object getContext() {
        return context;
    }

    public Object getModel() {
        return model;
    }

    public boolean isGif() {
        return gif;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public CacheMode getCacheStrategy() {
        return cacheStrategy;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public Size getSize() {
        return size;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public float getCropRatio() {
        return cropRatio;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getCropGravity() {
        return cropGravity;
    }

    public DataSummary getSummary() {
        return summary;
    }
}
