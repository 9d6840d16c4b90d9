package com.daldato.calendar.toolkit.downloaderhelper.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.daldato.calendar.toolkit.downloaderhelper.fileprovider.DownloadFileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where downloaded APKs go, their md5 check and their install.
 */
public class ApkFileUtils {

    /** Authority of DownloadFileProvider, as the manifest declares it. */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".calendar.fileprovider";
    }

    /** The app's download folder, one file a tag: "<tag>.apk". */
    public static File getSavePathByTag(Context context, String tag) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, (TextUtils.isEmpty(tag) ? "calendar" : tag) + ".apk");
    }

    /** Lower-case hex md5 of a file, or null when it cannot be read. */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** True when the file exists and its md5 equals the given one, case aside. */
    public static boolean isFileMd5Equal(Context context, File file, String md5) {
        if (file == null || !file.isFile() || TextUtils.isEmpty(md5)) {
            return false;
        }
        return md5.equalsIgnoreCase(getFileMd5(file));
    }

    /** Hands the APK to the system installer through DownloadFileProvider. */
    public static void installApk(Context context, File file) {
        Uri uri = DownloadFileProvider.getUriForFile(context, getAuthority(context), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
