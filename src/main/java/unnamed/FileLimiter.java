package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Limits a disk cache: a file just used is marked newest, then the oldest files of its directory
 * are deleted until the cache is accepted. What is accepted each limiter says.
 */
public abstract class FileLimiter implements FileAction {

    public abstract boolean accept(File newlyCachedFile, long cacheSize, int cacheCount);

    @Override
    public void accept(File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("Cannot touch " + file);
        }
        File dir = file.getParentFile();
        File[] listed = dir == null ? null : dir.listFiles();
        if (listed == null) {
            return;
        }
        List<File> files = new ArrayList<>(Arrays.asList(listed));
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.size();
        for (File oldest : files) {
            if (accept(file, size, count)) {
                break;
            }
            long length = oldest.length();
            if (oldest.delete()) {
                size -= length;
                count--;
            }
        }
    }
}
