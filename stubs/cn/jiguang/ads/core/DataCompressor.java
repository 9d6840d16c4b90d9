// Stand-in for the JAd SDK's file helper (an ad service's SDK, not served by the registries here):
// the SDK's cache folders and reading and writing whole files.
package cn.jiguang.ads.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class DataCompressor {
    private DataCompressor() {
    }

    public static void close(Closeable c) {
        closeQuietly(c);
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static byte[] readBytes(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static boolean writeBytes(File file, byte[] data) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean writeString(File file, String text) {
        return text != null && writeBytes(file, text.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean saveToFile(String path, byte[] data) {
        return writeBytes(new File(path), data);
    }

    public static boolean fileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    public static boolean isFileAvailable(String path) {
        return fileExists(path) && new File(path).length() > 0;
    }

    /** A local file path that holds data (not a URL). */
    public static boolean isValidData(String path) {
        return isFileAvailable(path);
    }

    /** The file of that name in the SDK's cache folder. */
    public static File getCacheFile(Context context, String name) {
        return new File(root(context), name);
    }

    public static File getFile(Context context, String name) {
        return getCacheFile(context, name);
    }

    /** The SDK's cache folder DIR (under SUB), ending in a separator; at most maxFiles are kept. */
    public static String getCacheDirPath(Context context, String dir, String sub, int maxFiles) {
        File folder = sub == null || sub.isEmpty() ? new File(root(context), dir) : new File(new File(root(context), dir), sub);
        folder.mkdirs();
        File[] files = folder.listFiles();
        if (files != null && files.length > maxFiles) {
            File oldest = files[0];
            for (File f : files) {
                if (f.lastModified() < oldest.lastModified()) {
                    oldest = f;
                }
            }
            oldest.delete();
        }
        return folder.getAbsolutePath() + File.separator;
    }

    public static String getResourceDir(Context context, String dir, String sub, int maxFiles) {
        return getCacheDirPath(context, dir, sub, maxFiles);
    }

    /** The URL's file extension with its dot, or "". */
    public static String getSuffix(String url) {
        String path = url == null ? "" : url.split("\\?")[0];
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot) : "";
    }

    private static File root(Context context) {
        File dir = new File(context.getCacheDir(), "jad");
        dir.mkdirs();
        return dir;
    }
}
