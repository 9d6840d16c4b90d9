package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Warms up what the main screen's pages load next (the image loader) once the main screen is up.
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static void load(Context context) {
        Glide.get(context.getApplicationContext());
    }
}
