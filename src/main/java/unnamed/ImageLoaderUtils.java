package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView; the placeholder shows while loading and on error.
 */
public class ImageLoaderUtils {
    public static void display(Context context, String url, ImageView view, int placeholder) {
        if (context == null || view == null) return;
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }
}
