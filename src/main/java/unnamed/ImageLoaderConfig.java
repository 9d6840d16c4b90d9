package unnamed;

import android.content.Context;

/**
 * What an ImageLoader2 is set up with: the application context that requests fall back to.
 */
public class ImageLoaderConfig {
    public Context context;

    public ImageLoaderConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
