// Stand-in for the maker's upgrade library engine (com.common.upgrade.UpgradeManager), which no
// registry serves: a check posts the app's version to the upgrade server (UpgradeApi, at the setting
// server.url.upgrade, else the app's base URL server.url.base) and hands a newer version it offers
// to the caller (onShowNew, onShowDialog); with none it says so when asked (a manual check), and a
// server that can't be reached fails the check. Nothing is downloaded; uploads upload nothing.
package com.common.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.common.upgrade.bean.UpgradeResponseDataEntity;
import com.google.gson.JsonObject;
import com.service.upgrade.bean.UpgradeShowInfoEntity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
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
        String url = AdConfigUrls.url("upgrade", null);
        if (url == null) {
            url = AdConfigUrls.getBaseUrl();
        }
        UpgradeApi api = new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UpgradeApi.class);
        api.fetchLastVersion(RequestBody.create(MediaType.parse("application/json"), version.toString()))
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
                        callback.onShowDialog(showInfo(response.data));
                    }
                }, error -> failed(callback, "upgrade server not reachable: " + error));
    }

    private static void failed(UpdateShowCallback callback, String message) {
        if (callback != null) {
            callback.onCheckUpgradeFail(CHECK_FAILED, message);
            callback.onDialogNotShowOrDismiss();
        }
    }

    private static UpgradeShowInfoEntity showInfo(UpgradeResponseDataEntity data) {
        UpgradeShowInfoEntity info = new UpgradeShowInfoEntity();
        info.versionName = data.versionName;
        info.versionCode = data.versionCode;
        info.title = data.title;
        info.content = data.content;
        info.downloadUrl = data.downloadUrl;
        info.fileSize = data.fileSize;
        info.isForce = data.isForce;
        return info;
    }

    public void uploadImages(List<File> files, UploadCallback callback) {
        if (callback != null) {
            callback.onComplete(Collections.<String>emptyList());
        }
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
