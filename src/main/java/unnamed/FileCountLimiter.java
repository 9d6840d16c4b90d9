/*
 * Caps a disk cache by number of files. The constructor rejects a non-positive limit, and accept
 * approves while the cache count stays at or below that limit.
 */
package unnamed;

import java.io.File;

/**
 * 按缓存文件的个数限制磁盘缓存。
 */
public class FileCountLimiter extends FileLimiter {
    public final int maxCount;

    public FileCountLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(File newlyCachedFile, long cacheSize, int cacheCount) {
        // With maxCount 10, a count of 10 is accepted and 11 is not. The file and byte size are
        // ignored.
        return cacheCount <= maxCount;
    }
}
