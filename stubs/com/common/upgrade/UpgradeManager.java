// Stand-in for the maker's upgrade library engine (com.common.upgrade.UpgradeManager), which no
// registry serves: a check posts the app's version to the upgrade server (UpgradeApi, at the setting
// server.url.upgrade, else the app's base URL server.url.base) and hands a newer version it offers
// to the caller (onShowNew, onShowDialog); with none it says so when asked (a manual check), and a
// server that can't be reached fails the check. Nothing is downloaded. An upload asks the same
// server for a storage token (UpgradeApi.fetchOssToken) and puts each file into the storage it
// names, handing back the URLs of the files stored.
package com.common.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.common.upgrade.bean.OssBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.AdConfigUrls;
import unnamed.UpdateShowCallback;
import unnamed.UpgradeApi;
import unnamed.UploadCallback;

public class UpgradeManager {
    public static final int CHECK_FAILED = -1;
    private static final UpgradeManager INSTANCE = new UpgradeManager();
    private Context context;
    private boolean debug;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean isDebug) {
        this.context = context == null ? null : context.getApplicationContext();
        this.debug = isDebug;
    }

    public void checkUpgrade(Activity activity, boolean isManual, UpdateShowCallback callback) {
        Context app = activity.getApplicationContext();
        JsonObject version = new JsonObject();
        version.addProperty("appNameCode", UpgradeServerDelegateImp.getAppNameCode());
        version.addProperty("channel", UpgradeServerDelegateImp.getChannelName());
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            version.addProperty("versionCode", info.versionCode);
            version.addProperty("versionName", info.versionName);
        } catch (Exception e) {
            version.addProperty("versionCode", 0);
        }
        api().fetchLastVersion(RequestBody.create(MediaType.parse("application/json"), version.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        failed(callback, response.msg);
                    } else if (response.data == null) {
                        if (isManual) {
                            Toast.makeText(app, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                        if (callback != null) {
                            callback.onDialogNotShowOrDismiss();
                        }
                    } else if (callback != null) {
                        callback.onShowNew();
                        callback.onShowDialog(response.data);
                    }
                }, error -> failed(callback, "upgrade server not reachable: " + error));
    }

    private static UpgradeApi api() {
        String url = AdConfigUrls.url("upgrade", null);
        if (url == null) {
            url = AdConfigUrls.getBaseUrl();
        }
        return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UpgradeApi.class);
    }

    private static void failed(UpdateShowCallback callback, String message) {
        if (callback != null) {
            callback.onCheckUpgradeFail(CHECK_FAILED, message);
            callback.onDialogNotShowOrDismiss();
        }
    }

    /**
     * Uploads the files with a storage token from the upgrade server and hands the URLs of those
     * stored to the callback on the main thread: none when no token can be had, and a file the
     * storage doesn't take is left out.
     */
    public void uploadImages(List<File> files, UploadCallback callback) {
        api().fetchOssToken(UpgradeServerDelegateImp.getAppNameCode())
                .map(response -> response.isSuccess() && response.data != null
                        ? upload(response.data, files) : Collections.<String>emptyList())
                .onErrorReturnItem(Collections.<String>emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> {
                    if (callback != null) {
                        callback.onComplete(urls);
                    }
                });
    }

    private static List<String> upload(OssBean token, List<File> files) {
        OkHttpClient client = new OkHttpClient();
        List<String> urls = new ArrayList<>();
        for (File file : files == null ? Collections.<File>emptyList() : files) {
            HttpUrl url = HttpUrl.get(token.endpoint).newBuilder().addPathSegment(token.bucketName)
                    .addPathSegment(System.currentTimeMillis() + "_" + file.getName()).build();
            Request request = new Request.Builder().url(url).header("x-oss-security-token", token.securityToken)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
            try (Response response = client.newCall(request).execute()) {
                JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (answer.get("code").getAsInt() == 0) {
                    urls.add(answer.get("data").getAsString());
                }
            } catch (IOException | RuntimeException e) {
                // not stored: left out
            }
        }
        return urls;
    }

    /** False: the app shows its own reminder. */
    public boolean onClickNextTimeButton(Context context) {
        return false;
    }

    public void onClickFreeFlowUpdateButton() {
    }

    public void onClickImmediatelyUpdateButton(String frontDownload) {
    }

    public void onClickNextTimeManualCheckButton() {
    }

    public void onCloseButton() {
    }

    public void onRefuseButton() {
    }
}
