// Stand-in for the JAd SDK's GIF image view (an ad service's SDK, not served by the registries
// here): shows a GIF file through the platform's animated-image decoder where it has one, else its
// first frame.
package cn.jiguang.ads.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import java.io.File;

public class GifAdImageView extends ImageView {
    public GifAdImageView(Context context) {
        super(context);
    }

    /** Shows the GIF at that path; the listener, if any, is told when it shows (Runnable). */
    public void loadGif(String path, Runnable onShown) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
                setImageDrawable(drawable);
                if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).start();
                }
            } else {
                setImageBitmap(BitmapFactory.decodeFile(path));
            }
        } catch (Throwable e) {
            setImageBitmap(BitmapFactory.decodeFile(path));
        }
        if (onShown != null) {
            onShown.run();
        }
    }
}
