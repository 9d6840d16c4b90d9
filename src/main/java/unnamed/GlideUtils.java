package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView with Glide.
 */
public class GlideUtils {

    /** With corners of the given radius (px); the placeholder shows while loading and on error. */
    public static void loadRoundedImage(Context context, ImageView view, String url, int placeholder, int radius) {
        if (context == null || view == null) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new RoundedCorners(Math.max(radius, 1)));
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url, RequestOptions options) {
        if (context == null || view == null) return;
        Glide.with(context).load(url).apply(options).into(view);
    }
}
