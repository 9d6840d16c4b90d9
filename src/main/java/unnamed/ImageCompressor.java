/*
 * Compresses images in the background through a builder chain: with, then load once per path and
 * optional ignoreBy, filter and listener, then launch. launch starts one thread per path and posts
 * onStart, then onSuccess or onError, on the main looper, so paths may finish in any order.
 * compress hands back the source file when it is small or filtered out, and otherwise writes a
 * power-of-two downsample as a new JPEG in the cache folder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images on a background thread into the cache folder: a file of at most ignoreBy KB,
 * or one the filter turns down, is handed on as it is; the others are scaled down to at most 1280
 * pixels a side and saved as JPEG. Each image is reported to the listener on the main thread.
 */
public final class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private CompressFilter filter;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        // The application context keeps the compressor from holding an activity after it closes;
        // the given context is the fallback when there is none.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        paths.add(path);
        return this;
    }

    public ImageCompressor ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public ImageCompressor filter(CompressFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : paths) {
            // Posted before the thread starts, so on the main thread onStart comes ahead of that
            // path's result.
            if (listener != null) {
                main.post(listener::onStart);
            }
            new Thread(() -> {
                try {
                    File out = compress(path);
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(out));
                    }
                } catch (IOException | RuntimeException e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }, "ImageCompressor").start();
        }
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no image at " + path);
        }
        // The long product avoids int overflow: 100 KB gives 102400 bytes, and a file of that size
        // or less is returned untouched, as is one the filter answers false for.
        if (source.length() <= ignoreKb * 1024L || (filter != null && !filter.apply(path))) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles until the longer side fits: 4000x3000 tries 1 (4000), 2 (2000), then 4 (1000),
        // giving a 1000x750 bitmap. An unreadable file leaves the bounds at -1, so sample stays 1
        // and the decode below returns null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        // nanoTime gives each output of the parallel threads its own name.
        File out = new File(context.getCacheDir(), "compressed_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
