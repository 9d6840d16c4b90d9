package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/** Gives the directory a cache keeps its files in. */
public interface CacheDirProvider {
    @NonNull
    File getCacheDir();
}
