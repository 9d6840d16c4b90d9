package unnamed;

import java.io.File;

/** Told of one image's compression, on the main thread. */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
