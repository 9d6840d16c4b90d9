/*
 * Activity that shows the APK download dialog for a DownloadConfigData passed in the launching
 * Intent and starts the download when the user confirms. On Android 6.0 and later, confirming
 * first asks for storage permission through PermissionHelper, and mPermissionGrant starts the
 * download once the result comes back. Both paths show the dialog's downloading state, then hand
 * URL, save file, version code and MD5 to DownloadHelper. On Android 8.0 only, orientation
 * requests are suppressed and the platform's stored orientation is reset before onCreate.
 * Dismissing the dialog finishes the activity with a fade transition.
 */
package com.daldato.calendar.toolkit.downloaderhelper.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.daldato.calendar.toolkit.downloaderhelper.DownloadHelper;
import com.daldato.calendar.toolkit.downloaderhelper.utils.ApkFileUtils;
import com.daldato.calendar.widget.ApkDownLoadDialog;
import com.pelvivel.jk.weabxzl.R;

import java.io.File;
import java.lang.reflect.Field;

import unnamed.AppContextHolder;
import unnamed.DialogBuilder;
import unnamed.ToastUtil;

/**
 * 描述：APK下载弹框
 */
public class ApkDownLoadActivity extends Activity implements ApkDownLoadDialog.DownloadListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set from the Intent in onCreate or onNewIntent; when it is null, startDownloadTask does
     * nothing.
     */
    public DownloadConfigData downloadConfigData;
    public ApkDownLoadDialog downloadDialog;

    /**
     * 处理存储权限请求的结果
     */
    public PermissionHelper.PermissionCallback mPermissionGrant = new PermissionHelper.PermissionCallback() {
        @Override
        public void onResult(int requestCode) {
            // Code 8 is the one downloadClick sends; code 7 is accepted too. Nothing happens if
            // the dialog has not been built.
            if (requestCode == 7 || requestCode == 8) {
                if (null != downloadDialog) {
                    downloadDialog.showDownloading();
                    startDownloadTask();
                }
            }
        }
    };

    /**
     * 启动Activity
     */
    public static void startActivity(Context context, DownloadConfigData downloadConfigData) {
        Intent intent = new Intent(context, ApkDownLoadActivity.class);
        // The key must match the one read in onCreate and onNewIntent.
        intent.putExtra("downloadConfigData", downloadConfigData);
        context.startActivity(intent);
    }

    private boolean fixOrientation() {
        try {
            // Reads Activity's private mActivityInfo by reflection and sets its orientation to
            // unspecified. Any failure is printed and gives false, leaving orientation unchanged.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);

            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on API 26 are orientation requests dropped, which matches the reset done in
        // onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            return;
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Runs before super.onCreate so the reset orientation is in place when the base class
            // sets up the window.
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jrl_activity_download);
        downloadConfigData = (DownloadConfigData) getIntent().getParcelableExtra("downloadConfigData");
        // Without config data there is nothing to show, so the activity closes at once.
        if (downloadConfigData == null) {
            finish();
        } else {
            downloadDialog = new ApkDownLoadDialog(this, downloadConfigData, this);
            new DialogBuilder.Builder(this).setDialog(downloadDialog).show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so getIntent below returns the new Intent. Config already held is
        // kept, and a dialog is built only if none exists, which avoids a second dialog.
        setIntent(intent);
        super.onNewIntent(intent);
        if (downloadConfigData == null) {
            downloadConfigData = (DownloadConfigData) getIntent().getParcelableExtra("downloadConfigData");
        }
        if (downloadDialog == null) {
            downloadDialog = new ApkDownLoadDialog(this, downloadConfigData, this);
            new DialogBuilder.Builder(this).setDialog(downloadDialog).show();
        }

    }

    @Override
    public void finish() {
        super.finish();
        //退出动画
        this.overridePendingTransition(R.anim.jrl_fade_in, R.anim.jrl_fade_out);
    }

    @Override
    public void onDismiss(View v) {
        finish();
    }

    @Override
    public void downloadClick(View v) {

        //6.0系统需要动态请求权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (downloadDialog != null) {
                downloadDialog.showDownloading();
                //启动下载
                startDownloadTask();
            }
        } else {
            // On API 23 and above it uses request code 8, and mPermissionGrant continues the
            // download once PermissionHelper reports the result.
            PermissionHelper.requestPermission(this, 8, mPermissionGrant);
        }
    }

    /**
     * 启动下载任务
     */
    public void startDownloadTask() {
        // If the config or the application context is missing, the call returns with no download
        // and no toast.
        if (downloadConfigData != null && AppContextHolder.getContext() != null) {
            // The save path is derived from the MD5 code, so each package version maps to its own
            // file.
            File file =
                    ApkFileUtils.getSavePathByTag(AppContextHolder.getContext(), downloadConfigData.getMd5Code());
            //启动下载任务
            DownloadHelper.getInstance()
                    .addTask(downloadConfigData.getDownloadUrl(), file,
                            "download_helper_first_action",
                            downloadConfigData.getAppVersionCode(), downloadConfigData.getMd5Code())
                    .submit(this);
            ToastUtil.show(Toast.makeText(AppContextHolder.getContext(), "开始下载", Toast.LENGTH_SHORT));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the raw result to PermissionHelper, which decides whether to call
        // mPermissionGrant.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
