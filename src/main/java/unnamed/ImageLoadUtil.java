/*
 * Each public overload funnels into load, which centre-crops the picture and rounds its corners; a
 * placeholder of 0 means none.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures from their address into image views, cut to rounded corners (radius in dp).
 */
public class ImageLoadUtil {

    public static void loadRoundImage(String url, ImageView view, int radiusDp) {
        load(url, view, radiusDp, 0);
    }

    public static void loadRoundImage(String url, ImageView view, int radiusDp, int placeholder) {
        load(url, view, radiusDp, placeholder);
    }

    public static void loadRoundImageWithPlaceholder(String url, ImageView view, int radiusDp, int placeholder) {
        load(url, view, radiusDp, placeholder);
    }

    public static void loadCover(String url, ImageView view, int radiusDp) {
        load(url, view, radiusDp, 0);
    }

    private static void load(String url, ImageView view, int radiusDp, int placeholder) {
        if (view == null) {
            return;
        }
        // The radius is converted from dp to pixels and kept at least 1, since Glide's
        // RoundedCorners accepts only a positive radius; 0 dp still gives 1 px.
        int radius = Math.max(1, DensityUtils.dpToPx(view.getContext(), radiusDp));
        // Cropping first makes the corners round on the view-filling frame, not on the uncropped
        // picture.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        if (placeholder != 0) {
            // The same resource shows while loading and when the load fails.
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }
}
