/*
 * Gets a native ad's HTML template and images onto local storage, then hands the ad on for
 * rendering through JMessenger. JRun calls prepareRender. That method reuses a cached template
 * file keyed by a digest of the template URL, or downloads it. It then downloads the ad's images
 * and writes their local paths into the ad's JSON data. On success, renderAd posts message 3200
 * with a delay from NativeAdRenderManager. Every failure posts -3201 with an error code in the
 * bundle. Cached templates are listed in a JSON index file, tpl.cfg.cache, read by
 * readTemplateCache and written by saveTemplateCache. The writer keeps at most 20 entries and
 * deletes the files of older templates beyond that.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.handler.JRunnable;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.union.ads.base.api.JAdImage;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板预处理
 */
public class NativeAdRenderHelper extends JRunnable {

    private static final String TAG = "JNativeAdRenderHelper";
    public final NativeAdImpl adRequest;
    public final Context context;

    public NativeAdRenderHelper(Context context, NativeAdImpl request) {
        this.context = context;
        this.adRequest = request;
    }

    /**
     * Only logs and posts. renderDelay goes to sendMainMessage together with message 3200 and the
     * request, and the two log lines differ only in whether the delay is positive.
     */
    public static void renderAd(Context context, NativeAdImpl request) {
        String sequence = request.getSequence();
        long renderDelay = NativeAdRenderManager.getInstance().getRenderDelay(context, request, true);
        String currentPage = JAdGlobal.getCurrentPage();
        if (renderDelay > 0) {
            Logger.d(TAG, "render delay after " + renderDelay + ", because first on " + currentPage + ", sequence:" + sequence);
        } else {
            Logger.d(TAG, "render directly, sequence:" + sequence);
        }
        // getAdInfo() and getAdData() must be non-null here, or building this string throws.
        JAdLogger.d(TAG, "event: render\n" +
                "adType: native\n" +
                "renderType: sdk\n" +
                "sequence: " + sequence + "\n" +
                "status: start\n" +
                "delayTime:" + renderDelay + "\n" +
                "adPosition:" + request.getAdPosition() + "\n" +
                "adPositionId:" + request.getAdInfo().getAdPositionId() + "\n" +
                "currentPage:" + currentPage + "\n" +
                "renderInfo:" + request.getAdData().toString() + "\n" +
                "handle_class:" + NativeAdRenderHelper.class.getCanonicalName());
        JMessenger.getInstance().sendMainMessage(JAdGlobal.getContext(),
                2,
                3200,
                null,
                request,
                renderDelay);
    }

    /**
     * Returns true only when a template is ready (a cached file, a freshly saved file, or the
     * remote URL as a fallback) and the images succeeded. Each failure posts -3201 with its code
     * before returning false, so JRun acts only on true.
     */
    public static boolean prepareRender(Context context, NativeAdImpl adRequest) {
        final String templateUrl = adRequest.getAdData().getUrl();

        // generate local template ID
        String templateID = CryptoUtil.digestString(templateUrl);
        // get local template list
        LinkedHashMap<String, NativeAdTemplate> templateMap = readTemplateCache(context);

        // get the cached template info, may be null
        NativeAdTemplate templateInfo = templateMap.get(templateID);

        // resultCode stays 0 when a cached file is found, which skips the download and goes
        // straight to the images.
        int resultCode = 0;
        String cachePath = "";
        // When the index has an entry, the index is rewritten either way: with the new use time if
        // the file still exists, or without the entry if the file is gone.
        if (templateInfo != null) {
            // get local template path
            String savePath = templateInfo.getSavePath();
            // have cache? check existed
            if (DataCompressor.fileExists(savePath)) {
                // replace h5 template to local cache
                adRequest.getAdData().setLocalWebUrl("file://" + savePath);
                // mark local template last use time
                templateInfo.setUseTime(System.currentTimeMillis());
                // Setting the file's modification time to the stored use time keeps the two in
                // step.
                File tplFile = new File(savePath);
                tplFile.setLastModified(templateInfo.getUseTime());
                // Reports code 1283 for the cache-hit path.
                AdReportHelper2.reportRecord(context, new DownloadEvent()
                        .setInfo(adRequest.getAdInfo())
                        .setCode(1283));
                Logger.d(TAG, "render prepare use cache template");
                cachePath = savePath;
            } else {
                // remove cache template flag
                templateMap.remove(templateID);
            }
            // update templateInfo
            saveTemplateCache(context, templateMap);
        }

        // no usable cache, download the template
        if (TextUtils.isEmpty(cachePath)) {
            // download this template
            resultCode = downloadTemplate(context, adRequest, templateMap);
        }
        // totally failed
        if (resultCode != 0) {
            // The template step returns 0 or 1231. A failure is reported here without trying the
            // images.
            Bundle nativeBundle = new Bundle();
            nativeBundle.putInt("code", resultCode);
            Logger.w(TAG, "downloadH5Template failed, errCode: " + resultCode);
            JMessenger.getInstance().sendMainMessage(JAdGlobal.getContext(),
                    2,
                    -3201,
                    nativeBundle,
                    adRequest);
            return false;
        }
        // download template image resources
        resultCode = downloadImages(context, adRequest, 1024 * 1024);
        // downloadImages was given a 1 MB cap per image and returns 1232 when any image fails.
        if (resultCode != 0) {
            Bundle nativeBundle = new Bundle();
            nativeBundle.putInt("code", resultCode);
            Logger.w(TAG, "downloadImageResources failed, errCode: " + resultCode);
            JMessenger.getInstance().sendMainMessage(JAdGlobal.getContext(),
                    2,
                    -3201,
                    nativeBundle,
                    adRequest);
            return false;
        }
        return true;
    }

    @Override
    public void JRun() {
        // renderAd runs only after prepareRender returns true. Any Throwable from either call is
        // reported as -3201 with code 1268 and the exception message.
        try {
            if (prepareRender(context, adRequest)) {
                Logger.d(TAG, "handle template success, start handle render delay");
                // load success, start render delay
                renderAd(context, adRequest);
            }
        } catch (Throwable e) {
            Logger.w(TAG, "renderPrepare failed, " + e.getMessage());
            Bundle nativeBundle = new Bundle();
            nativeBundle.putInt("code", 1268);
            nativeBundle.putString("error_message", e.getMessage());
            JMessenger.getInstance().sendMainMessage(JAdGlobal.getContext(),
                    2,
                    -3201,
                    nativeBundle,
                    adRequest);
        }
    }

    public static int downloadTemplate(Context context, NativeAdImpl adRequest, LinkedHashMap<String, NativeAdTemplate> templateMap) {
        try {
            // get and caching template
            final String templateUrl = adRequest.getAdData().getUrl();

            // download template
            String templateHtml = "";
            boolean downloadSuccess = false;
            Logger.d(TAG, "no local template cache, start download template, url: " + templateUrl);
            if (!TextUtils.isEmpty(templateUrl)) {
                // Uses a 1 MB cap. If the download ever returns null, new String throws, and the
                // catch turns that into 1231.
                byte[] htmlBytes = HttpClient.download(templateUrl, 3, 1024 * 1024);
                templateHtml = new String(htmlBytes, "UTF-8");
                if (TextUtils.isEmpty(templateHtml)) {
                    downloadSuccess = false;
                    templateHtml = "";
                } else {
                    downloadSuccess = true;
                }
            } else {
                Logger.w(TAG, "template url is empty! Give up to download!");
            }

            // generate template ID
            String templateID = CryptoUtil.digestString(adRequest.getAdData().getUrl());
            if (downloadSuccess) {
                // template caching dir
                String templateDir = DataCompressor.getCacheDirPath(context, "h5_tpls", "", 20);
                // save file path
                String filePath = templateDir + templateID + ".html";
                Logger.d(TAG, "template download success, local path: " + filePath);
                // save succeeded?
                File cacheFile = new File(filePath);
                int report = 1273;
                if (DataCompressor.writeString(cacheFile, templateHtml)) {
                    // mark template file path, use for render
                    adRequest.getAdData().setLocalWebUrl("file://" + filePath);
                    Logger.d(TAG, "template download success and cache it completed");
                    // record download template
                    templateMap.put(templateID, new NativeAdTemplate()
                            .setTemplateId(templateID)
                            .setSavePath(filePath)
                            .setUseTime(System.currentTimeMillis())
                    );
                    // save template cache
                    saveTemplateCache(context, templateMap);
                } else {
                    report = 1233;
                    // use web url
                    Logger.d(TAG, "download template success, but cache it failed, use web url directly");
                    adRequest.getAdData().setLocalWebUrl(adRequest.getAdData().getUrl());
                }
                AdReportHelper2.reportRecord(context, new DownloadEvent()
                        .setInfo(adRequest.getAdInfo())
                        .setCode(report));
            } else {
                Logger.w(TAG, "failed to download html page. Give up this.");
                return 1231;
            }
        } catch (Throwable e) {
            Logger.w(TAG, "downloadH5Template failed: " + e.getMessage());
            return 1231;
        }
        return 0;
    }

    /**
     * Returns 0 when there are no images, or when all images succeed, even if the later JSON
     * update fails. Returns 1232 when downloadImageList gives null.
     */
    public static int downloadImages(Context context, NativeAdImpl adRequest, int maxSize) {
        List<JAdImage> imageResources = adRequest.getImageList();

        // download image and replace
        if (imageResources != null && !imageResources.isEmpty()) {
            String url = adRequest.getAdData().getUrl();
            // Keeps everything up to and including the last '/', for example "a/b/t.html" gives
            // "a/b/". With no slash, lastIndexOf gives -1 and the prefix is empty.
            String prefix = url.substring(0, url.lastIndexOf("/") + 1);

            ArrayList<String> imageLocalPaths = downloadImageList(imageResources, context, prefix, maxSize);
            // load resource failed
            if (imageLocalPaths == null) {
                Logger.w(TAG, "loads in-app message image resources failed, give up this in app!");
                // All or nothing: a single failed image turns the whole ad into 1232.
                return 1232;
            }
            Logger.d(TAG, "Loads in-app message image succeed, webView will open cache!");
            // success load picture resource, replace image source
            String json = adRequest.getAdData().getData();
            try {
                JSONObject jsonBody = new JSONObject(json);
                // Keys are one-based and follow the image order, for example the second image's
                // path goes under in_pic_path2.
                for (int i = 0; i < imageLocalPaths.size(); i++) {
                    jsonBody.put("in_pic_path" + (i + 1), imageLocalPaths.get(i));
                }
                adRequest.getAdData().setData(jsonBody.toString());
            } catch (JSONException e) {
                Logger.w(TAG, "replace template picture resource failed, " + e.getMessage());
                // report event
                AdReportHelper2.reportRecord(context, new DownloadEvent()
                        .setInfo(adRequest.getAdInfo())
                        .setCode(1266)
                        .setError(e));
            }
            return 0;
        } else {
            Logger.d(TAG, "template no image resource");
            return 0;
        }
    }

    /**
     * 读取本地已缓存的模板配置
     */
    public static LinkedHashMap<String, NativeAdTemplate> readTemplateCache(Context context) {
        // Returns an empty map when the index file is absent or unreadable, so a corrupt index
        // behaves like an empty cache. Entries are keyed by each template's own ID rather than the
        // JSON key. Entries for which fromJson returns null are skipped.
        LinkedHashMap<String, NativeAdTemplate> map = new LinkedHashMap<>();
        FileInputStream fis = null;
        try {
            File templateCfgCache = DataCompressor.getFile(context, "tpl.cfg.cache");
            if (templateCfgCache != null && templateCfgCache.exists()) {
                fis = new FileInputStream(templateCfgCache);
                byte[] fileBytes = DataCompressor.readBytes(fis);
                JSONObject jsonObject = new JSONObject(new String(fileBytes));
                Iterator<String> keys = jsonObject.keys();
                String key;
                while (keys.hasNext()) {
                    key = keys.next();
                    NativeAdTemplate template = NativeAdTemplate.fromJson(jsonObject.getJSONObject(key));
                    if (template == null) {
                        continue;
                    }
                    map.put(template.getTemplateId(), template);
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "readTemplateList failed, " + e.getMessage());
        } finally {
            DataCompressor.closeQuietly(fis);
        }
        return map;
    }

    /**
     * Returns paths in input order. Returns null if any image has an unsupported URL, downloads as
     * null, can't be saved or throws. An existing file is reused without downloading. A path is added only when
     * its file already existed or was written.
     */
    public static ArrayList<String> downloadImageList(List<JAdImage> imageResources, Context context, String rootUrl, int maxSize) {
        ArrayList<String> list = new ArrayList<>();

        // no image need to be download
        if (imageResources.isEmpty()) {
            return list;
        }
        boolean success = true;
        for (JAdImage image : imageResources) {
            String imageUrl = image.getUrl();
            if (PackageUtil.isImageUrl(imageUrl) || PackageUtil.isGifUrl(imageUrl)) {
                try {
                    // get resource name
                    String fileName = CryptoUtil.digestString(imageUrl);
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = UUID.randomUUID().toString();
                    }
                    // concat file suffix
                    String suffix = getFileSuffix(imageUrl);
                    fileName = fileName + suffix;
                    // image caching dir
                    String templateDir = DataCompressor.getCacheDirPath(context, "h5_images", "", 20);
                    // save file path
                    String filePath = templateDir + fileName;

                    // save succeeded?
                    boolean result;
                    if (!new File(filePath).exists()) {
                        Logger.d(TAG, "no image cache, start download image resource, url: " + imageUrl);
                        byte[] imageData = HttpClient.download(imageUrl, 3, maxSize);
                        if (imageData == null) {
                            success = false;
                            // A failed image does not stop the loop: the remaining images are
                            // still fetched and cached, even though the method will return null.
                            continue;
                        } else {
                            result = DataCompressor.writeBytes(new File(filePath), imageData);
                        }
                    } else {
                        result = true;
                    }
                    if (result) {
                        list.add(filePath);
                        Logger.d(TAG, "succeed use cache image, path: " + filePath);
                    } else {
                        success = false;
                    }
                } catch (Throwable e) {
                    success = false;
                    Logger.ww(TAG, "loadTemplateImageResources failed: " + e.getMessage());
                }
            } else {
                success = false;
                Logger.w(TAG, "image can't download, because invalid image url, " + imageUrl);
            }
        }
        return success ? list : null;
    }

    // get file type
    public static String getFileSuffix(String url) {
        // Strips the query and returns everything from the last dot, for example "x/pic.png?v=2"
        // gives ".png". With no dot, substring(-1) throws and "" is returned. A '?' at index 0 is
        // not stripped.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index;
        try {
            index = url.indexOf("?");
            url = index > 0 ? url.substring(0, index) : url;
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            return url.substring(url.lastIndexOf("."));
        } catch (Throwable e) {
            return "";
        }
    }

    // sort template list, most recently used first
    public static LinkedHashMap<String, NativeAdTemplate> sortTemplateByTime(LinkedHashMap<String, NativeAdTemplate> map) {
        // The comparator orders by descending use time. Collections.sort is stable, so equal times
        // keep their input order. If sorting throws, the empty result map is returned.
        LinkedHashMap<String, NativeAdTemplate> result = new LinkedHashMap<>();
        try {
            Set<Map.Entry<String, NativeAdTemplate>> entries = map.entrySet();
            List<Map.Entry<String, NativeAdTemplate>> list = new ArrayList<>(entries);
            Collections.sort(list, new Comparator<Map.Entry<String, NativeAdTemplate>>() {
                // compare template use order
                public int compare(Map.Entry<String, NativeAdTemplate> o1, Map.Entry<String, NativeAdTemplate> o2) {
                    if (o2.getValue().getUseTime() > o1.getValue().getUseTime()) {
                        return 1;
                    } else if (o2.getValue().getUseTime() < o1.getValue().getUseTime()) {
                        return -1;
                    }
                    return 0;
                }
            });
            for (Map.Entry<String, NativeAdTemplate> item : list) {
                result.put(item.getKey(), item.getValue());
            }
        } catch (Throwable e) {
            Logger.w(TAG, "template list sort failed: " + e.getMessage());
        }
        return result;
    }

    /**
     * Only maps with more than 20 entries are sorted. The 20 most recently used go into the index
     * and the files of the rest are deleted; for example, 22 entries keep the 20 newest and delete
     * two files. Maps of 20 or fewer are written in their own order. Entries past 20 are not
     * removed from the caller's map.
     */
    public static void saveTemplateCache(Context context, LinkedHashMap<String, NativeAdTemplate> map) {
        try {
            // caching template info
            File templateCfgCache = DataCompressor.getFile(context, "tpl.cfg.cache");
            if (templateCfgCache == null) {
                return;
            }
            JSONObject tplCfg = new JSONObject();
            LinkedHashMap<String, NativeAdTemplate> cacheMap;
            if (map.size() > 20) {
                cacheMap = sortTemplateByTime(map);
            } else {
                cacheMap = map;
            }
            int index = 0;
            for (Map.Entry<String, NativeAdTemplate> item : cacheMap.entrySet()) {
                NativeAdTemplate template = item.getValue();
                if (index < 20) {
                    tplCfg.put(item.getKey(), template.toJson());
                } else {
                    // delete old template
                    String templatePath = template.getSavePath();
                    File oldTemplate = new File(templatePath);
                    if (oldTemplate.exists() && oldTemplate.isFile()) {
                        oldTemplate.delete();
                        Logger.d(TAG, "cache template number large than 20, start to remote old one");
                    }
                }
                index++;
            }
            // Overwrites the whole index with the entries kept above.
            DataCompressor.writeString(templateCfgCache, tplCfg.toString());
        } catch (Throwable e) {
            Logger.w(TAG, "save template config to file failed. error: " + e.getMessage());
        }
    }
}
