package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Told how a load of an image loader ended: the image it got, or the failure.
 */
public interface DataSummary {

    void onResourceReady(Drawable resource);

    void onLoadFailed(@Nullable GlideException e);
}
