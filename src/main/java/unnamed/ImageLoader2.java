package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * An image-loader front: set up once with init, then loads the image a ViewItem describes into
 * its view (display) or only into the caches (preload), and clears the caches.
 */
public interface ImageLoader2 {

    void init(ImageLoaderConfig config);

    void preload(@NonNull ViewItem viewItem);

    void display(@NonNull ViewItem viewItem);

    void clearDiskCache(Context context);

    void clearMemory(Context context);
}
