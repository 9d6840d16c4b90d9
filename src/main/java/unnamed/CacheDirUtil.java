/*
 * Resolves a named subdirectory of the app cache, creating it if absent. It returns the absolute
 * path only when the directory is both readable and writable, and null otherwise.
 */
package unnamed;

import com.jaldatec.module.weather.app.MainApp;

import java.io.File;

// 缓存目录

public class CacheDirUtil {

    public static String getOrCreateDir(File pDir, String childDir) {
        File dir = new File(pDir, childDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.canRead() && dir.canWrite()) {
            return dir.getAbsolutePath();
        }
        return null;
    }

    public static String getCacheDirPath(String domainName) {
        File externalCacheDir = MainApp.getContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            return getOrCreateDir(externalCacheDir, domainName);
        }
        // Reached only when the external cache root is null. If the external root exists but its
        // child is unusable, the method returns null without trying here.
        File internalCacheDir = MainApp.getContext().getCacheDir();
        if (internalCacheDir != null) {
            return getOrCreateDir(internalCacheDir, domainName);
        }
        return null;
    }
}
