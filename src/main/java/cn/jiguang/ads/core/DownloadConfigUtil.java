/*
 * Keeps two JSON cache files of DownloadEntry records and works out the directory that downloaded
 * files go to. The download list is read into a LinkedHashMap keyed by the digest of each entry's
 * download URL. It is written back trimmed to the three newest entries by addTime, and the files
 * of the dropped entries are deleted. The installed-package list is written as given and read back
 * keyed by the digest of the package name. getDownloadPath caches a non-empty result in the public
 * static field, prefers the paths declared in the app's FileProvider XML and otherwise falls back
 * to app-specific directories. Every method catches Throwable and logs, so failures show up as
 * empty maps, empty strings or status codes rather than exceptions.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class DownloadConfigUtil {

    /**
     * Cache for getDownloadPath; while it is empty the path counts as unresolved and the next call
     * resolves it again. It is public, so anything that assigns it changes what getDownloadPath
     * returns.
     */
    public static String downloadPath = "";
    private static final int MAX_TEMPLATE_CACHE_COUNT = 3; // 最大保存模板文件数量
    /**
     * File names handed to DataCompressor.getCacheFile: the first is used by the install-package
     * methods, the second by the download-config methods.
     */
    private static final String APP_CFG_NAME = "pkg.cfg.cache";
    private static final String DOWNLOAD_CFG_NAME = "dl.cfg.cache";

    /**
     * Returns an empty map, never null, when the context is null, the file is absent or parsing
     * fails; if parsing fails part way, the entries read before the failure are kept.
     */
    public static LinkedHashMap<String, DownloadEntry> readDownloadConfig(Context applicationContext) {
        LinkedHashMap<String, DownloadEntry> files = new LinkedHashMap<>();
        if (applicationContext == null) {
            Logger.w("JDownloadConfig", "unexcepted , context is null");
            return files;
        }
        FileInputStream fipts = null;
        try {
            File downloadCfg = DataCompressor.getCacheFile(applicationContext, DOWNLOAD_CFG_NAME);

            if (downloadCfg != null && downloadCfg.exists()) {
                fipts = new FileInputStream(downloadCfg);
                byte[] bytes = DataCompressor.readBytes(fipts);
                String ret = new String(bytes);
                JSONObject jsonObject = new JSONObject(ret);
                Iterator<String> it = jsonObject.keys();
                DownloadEntry downloadEntity;
                while (it.hasNext()) {
                    // The stored keys are ignored and each entry is re-keyed by the digest of its
                    // downloadUrl, so two stored entries with the same URL collapse into one, the
                    // later in iteration order winning; entries for which fromJson returns null
                    // are skipped.
                    downloadEntity = DownloadEntry.fromJson(jsonObject.getJSONObject(it.next()).toString());
                    if (downloadEntity != null) {
                        files.put(CryptoUtil.digestString(downloadEntity.downloadUrl), downloadEntity);
                    }
                }
                Logger.d("JDownloadConfig", "[readDownloadConfig] config json: " + jsonObject.toString());
            }
        } catch (Throwable t) {
            Logger.w("JDownloadConfig", "load objects error:" + t.getMessage());
        } finally {
            // Runs on every path, including parse failures, so the stream opened above is
            // released.
            DataCompressor.closeQuietly((Closeable) fipts);
        }

        return files;
    }


    /**
     * Writes at most MAX_TEMPLATE_CACHE_COUNT entries. Example: five entries with addTime 5, 4, 3,
     * 2, 1 after sorting; the first three are written and the saved files of the entries with
     * addTime 2 and 1 are deleted. The caller's map is not changed; the trimmed set exists only in
     * the written file.
     */
    public static void saveDownloadConfig(Context applicationContext, LinkedHashMap<String, DownloadEntry> files) {

        try {
            File downloadCfg = DataCompressor.getCacheFile(applicationContext, DOWNLOAD_CFG_NAME);
            if (null != downloadCfg) {
                String savePath;
                JSONObject jsonObject = new JSONObject();
                // Below three entries nothing is dropped, so sorting is skipped and insertion
                // order is written; from three up the map is reordered newest first so that the
                // entries kept are the newest.
                if (files.values().size() >= MAX_TEMPLATE_CACHE_COUNT) {
                    files = sortDescending(files);
                }
                DownloadEntry downloadEntity;
                int i = 0;
                for (Map.Entry<String, DownloadEntry> entry : files.entrySet()) {
                    downloadEntity = entry.getValue();
                    if (i < MAX_TEMPLATE_CACHE_COUNT) {
                        jsonObject.put(entry.getKey(), new JSONObject(downloadEntity.toJson()));
                    } else {
                        savePath = downloadEntity.getSavePath();
                        File file = new File(savePath);
                        // Only regular files are deleted; a missing file or a directory at the
                        // save path is left alone, and the entry is still dropped from the config.
                        if (file.exists() && file.isFile()) {
                            file.delete();
                            Logger.d("JDownloadConfig", "exceed max template cache count, delete old template file: " + savePath + ", maxCacheCount: " + MAX_TEMPLATE_CACHE_COUNT);
                        }
                    }
                    i += 1;
                }
                Logger.d("JDownloadConfig", "[saveDownloadConfig] cache config info: " + jsonObject.toString() + ", size: " + files.values().size());
                // Overwrites the whole file, so entries not in the map disappear from it.
                DataCompressor.writeString(downloadCfg, jsonObject.toString());
            }
        } catch (Throwable throwable) {
            Logger.w("JDownloadConfig", "save download config to file failed. error: " + throwable.getMessage());
        }

    }

    /**
     * Returns a new map ordered by addTime, largest first; the comparator returns 1 when o2 is
     * newer, which places newer entries before older ones. Collections.sort is stable, so entries
     * with equal addTime keep their input order, and the input map is left unchanged.
     */
    public static LinkedHashMap<String, DownloadEntry> sortDescending(LinkedHashMap<String, DownloadEntry> unsortedMap) {
        LinkedHashMap<String, DownloadEntry> sortedMap = new LinkedHashMap<String, DownloadEntry>();
        try {
            Set<Map.Entry<String, DownloadEntry>> entrySet = unsortedMap.entrySet();
            List<Map.Entry<String, DownloadEntry>> list = new ArrayList<Map.Entry<String, DownloadEntry>>(entrySet);

            Collections.sort(list, new Comparator<Map.Entry<String, DownloadEntry>>() {
                @Override
                public int compare(Map.Entry<String, DownloadEntry> o1, Map.Entry<String, DownloadEntry> o2) {
                    if (o2.getValue().addTime > o1.getValue().addTime) {
                        return 1;
                    } else if (o2.getValue().addTime < o1.getValue().addTime) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            for (Map.Entry<String, DownloadEntry> entry : list) {
                sortedMap.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable throwable) {
            Logger.w("JDownloadConfig", "sort file map filed. error: " + throwable.getMessage());
        }
        return sortedMap;
    }

    /**
     * Writes every entry under the caller's keys with no count limit, unlike saveDownloadConfig.
     * Returns 1463 when DataCompressor.writeString reports success, 1473 when it reports failure,
     * 1465 when no cache file is available and 1464 when anything throws.
     */
    public static int saveInstallPkgInfo(Context applicationContext, LinkedHashMap<String, DownloadEntry> files) {
        try {
            File appCfg = DataCompressor.getCacheFile(applicationContext, APP_CFG_NAME);
            if (null == appCfg) {
                Logger.w("JDownloadConfig", "saveInstallPkgInfo failed, file create failed");
                return 1465;
            }
            JSONObject jsonObject = new JSONObject();
            DownloadEntry downloadEntity;
            for (Map.Entry<String, DownloadEntry> entry : files.entrySet()) {
                downloadEntity = entry.getValue();
                jsonObject.put(entry.getKey(), new JSONObject(downloadEntity.toJson()));
            }
            Logger.d("JDownloadConfig", "[saveInstallPkgInfo] install-pkg config info: " + jsonObject.toString());
            boolean success = DataCompressor.writeString(appCfg, jsonObject.toString());
            return success ? 1463 : 1473;
        } catch (Throwable throwable) {
            Logger.w("JDownloadConfig", "save install-pkg config to file failed. error: " + throwable.getMessage());
            return 1464;
        }

    }

    /**
     * Takes its context from JAdGlobal instead of a parameter; returns an empty map when the file
     * is absent or cannot be parsed, and keeps the entries read before a failure.
     */
    public static LinkedHashMap<String, DownloadEntry> loadInstallPkgInfo() {
        LinkedHashMap<String, DownloadEntry> files = new LinkedHashMap<>();
        FileInputStream fipts = null;
        try {
            File appCfg = DataCompressor.getCacheFile(JAdGlobal.getContext(), APP_CFG_NAME);
            if (appCfg != null && appCfg.exists()) {
                fipts = new FileInputStream(appCfg);
                byte[] bytes = DataCompressor.readBytes(fipts);
                String ret = new String(bytes);
                JSONObject jsonObject = new JSONObject(ret);
                Iterator<String> it = jsonObject.keys();
                DownloadEntry downloadEntity;
                while (it.hasNext()) {
                    downloadEntity = DownloadEntry.fromJson(jsonObject.getJSONObject(it.next()).toString());
                    if (downloadEntity != null) {
                        // Re-keyed by the digest of appPkgName rather than the stored key; entries
                        // whose digest comes back empty are skipped.
                        String pkgNameMd5 = CryptoUtil.digestString(downloadEntity.appPkgName);
                        if (!TextUtils.isEmpty(pkgNameMd5)) {
                            files.put(pkgNameMd5, downloadEntity);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.w("JDownloadConfig", "load install package info error:" + t.getMessage());
        } finally {
            DataCompressor.closeQuietly((Closeable) fipts);
        }
        return files;
    }

    /**
     * On API 24 (N) and later, or when IG is true, the FileProvider paths XML is tried first; if
     * that yields nothing, the fallback is the external files dir JAdDownload, or the internal
     * files dir when IG is true. Below N with IG false, only the external JAdDownload dir is used.
     */
    public static String getDownloadPath() {
        if (!TextUtils.isEmpty(downloadPath)) {
            return downloadPath;
        }
        // Shadows the static field, so the result is published to the cache only once, at the end.
        String downloadPath = "";
        try {
            Context ctx = JAdGlobal.getContext();
            if (ctx != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || JAdGlobal.IG) {
                    ProviderInfo providerInfo = PackageUtil.getFileProviderInfo(ctx);
                    if (providerInfo != null) {
                        downloadPath = resolveDownloadPathFromProvider(ctx, providerInfo);
                    }

                    if (TextUtils.isEmpty(downloadPath)) {
                        if (providerInfo != null) {
                            // Logged only when a provider was found but its XML gave no path;
                            // having no provider at all is an ordinary fallback.
                            Logger.w("JDownloadConfig", "parse xml download file path failed, buildVersion: " + Build.VERSION.SDK_INT);
                        }
                        File externalPath;
                        if (!JAdGlobal.IG) {
                            externalPath = ctx.getExternalFilesDir("JAdDownload");
                        } else {
                            externalPath = ctx.getFilesDir();
                        }
                        if (externalPath != null) {
                            downloadPath = externalPath.getAbsolutePath();
                        }
                    }
                } else {
                    File externalPath = ctx.getExternalFilesDir("JAdDownload");
                    if (externalPath != null) {
                        downloadPath = externalPath.getAbsolutePath();
                    }
                }
            }
        } catch (Throwable t) {
            // ignored, falls back to the path found so far
        }
        Logger.d("JDownloadConfig", "download path: " + downloadPath);
        // An empty result is stored too, which leaves the cache unresolved so the next call tries
        // again.
        DownloadConfigUtil.downloadPath = downloadPath;
        return downloadPath;
    }

    /**
     * Looks up the provider by authority with its meta-data, loads the FILE_PROVIDER_PATHS XML and
     * turns each recognised tag into a directory ending in JAdDownload. Example: files-path with
     * path "apk" gives filesDir/apk/JAdDownload, while external-files-path with path "JAdDownload"
     * gives getExternalFilesDir("JAdDownload") unchanged. Any failure returns an empty string.
     */
    public static String resolveDownloadPathFromProvider(Context context, ProviderInfo info) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                Logger.w("JDownloadConfig", "[parseXmlFileMetaData] getPackageManager pm is null");
                return "";
            }
            ProviderInfo resolveInfo = pm.resolveContentProvider(info.authority, PackageManager.GET_META_DATA);
            if (resolveInfo == null) {
                Logger.ww("JDownloadConfig", "[resolveContentProvider] provider info is null");
                return "";
            }
            if (resolveInfo.metaData == null) {
                Logger.ww("JDownloadConfig", "get metaData from resolveContentProvider is null");
                return "";
            }
            XmlResourceParser xml = resolveInfo.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
            if (xml == null) {
                Logger.ww("JDownloadConfig", "Missing android.support.FILE_PROVIDER_PATHS meta-data");
                return "";
            }
            // Keyed by tag name, so if a tag kind repeats, the last one wins.
            Map<String, String> map = new HashMap<>();
            // a root-path tag keeps the base path of the previous tag
            File basePath = null;
            String name, userPath, apkPath;
            boolean appendUserPath;
            String tag;
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                // Reset for each tag; only external-files-path clears it, because
                // getExternalFilesDir has already received the user path.
                appendUserPath = true;
                tag = xml.getName();
                name = xml.getAttributeValue(null, "name");
                userPath = xml.getAttributeValue(null, "path");
                if ("files-path".equals(tag)) {
                    basePath = context.getFilesDir();
                } else if ("cache-path".equals(tag)) {
                    basePath = context.getCacheDir();
                } else if ("external-path".equals(tag)) {
                    // When IG is true, the external tags set basePath to null, so they are not
                    // added to the map.
                    basePath = JAdGlobal.IG ? null : Environment.getExternalStorageDirectory();
                } else if ("external-files-path".equals(tag)) {
                    basePath = JAdGlobal.IG ? null : context.getExternalFilesDir(userPath);
                    appendUserPath = false;
                }
                if (basePath != null) {
                    if (appendUserPath) {
                        apkPath = basePath.getAbsolutePath() + File.separator + userPath;
                    } else {
                        apkPath = basePath.getAbsolutePath();
                    }
                    // Keeps the folder from being doubled when the declared path is already
                    // JAdDownload; any other path gets a JAdDownload subfolder.
                    if (!userPath.equals("JAdDownload")) {
                        apkPath = apkPath + File.separator + "JAdDownload";
                    }
                    Logger.d("JDownloadConfig", "tag: " + tag + ", name: " + name + ", userPath: " + userPath + ", apkPath: " + apkPath);
                    map.put(tag, apkPath);
                }
            }
            if (map.size() > 0) {
                // 获取apk文件下载存储路径
                String path = map.get("external-files-path");
                // Preference order is external-files-path, then files-path, cache-path and
                // external-path.
                if (TextUtils.isEmpty(path)) {
                    path = map.get("files-path");
                    if (TextUtils.isEmpty(path)) {
                        path = map.get("cache-path");
                        if (TextUtils.isEmpty(path)) {
                            path = map.get("external-path");
                        }
                    }
                }
                Logger.d("JDownloadConfig", "apk download path: " + path);
                return path;
            } else {
                return "";
            }
        } catch (Throwable t) {
            Logger.w("JDownloadConfig", "parse provider meta-data failed, " + t.getMessage());
            return "";
        }
    }
}
