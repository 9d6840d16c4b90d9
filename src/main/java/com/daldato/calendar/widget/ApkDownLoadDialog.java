/*
 * Shows an update popup with change notes, a start button and a download progress panel. The
 * constructor copies the update settings from DownloadConfigData and splits the change text into
 * lines. z() then binds the views, the listeners and the notes adapter, and registers
 * downloadReceiver. Each ACTION_FIRST_DOWNLOAD broadcast moves the progress text and bar, and at
 * 100 percent the receiver posts DownloadSuccessEvent and calls m(). The m() override unregisters
 * the receiver and reports onDismiss to the DownloadListener before calling its superclass
 * version, so the receiver is registered from z() until m().
 */
package com.daldato.calendar.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.daldato.calendar.toolkit.downloaderhelper.DownloadConstant;
import com.daldato.calendar.toolkit.downloaderhelper.bean.FileInfo;
import com.pelvivel.jk.weabxzl.R;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.functions.Consumer;

import org.simple.eventbus.EventBus;

import unnamed.DownloadHelper2;
import unnamed.DownloadSuccessEvent;
import unnamed.ViewClickBinder;

public class ApkDownLoadDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * Action the receiver filters on; the sending intent must carry a FileInfo under
     * DownloadConstant.EXTRA_INTENT_DOWNLOAD, or the broadcast is ignored.
     */
    public static final String ACTION_FIRST_DOWNLOAD = "download_helper_first_action";

    /**
     * These view fields stay null until initViews runs from z(), so showDownloading must not be
     * called before z().
     */
    public LinearLayout downLayout;
    public LinearLayout downingLayout;
    public Button downStartButton;
    public TextView downProgressText;
    public ProgressBar progressBar;
    public RecyclerView versionContentView;
    public TextView downingBackground;

    /**
     * Change-note lines built from changeDesc; this stays null when the config or its changeDesc
     * is null.
     */
    public String[] versionContents;
    public String downloadUrl = "";
    public String md5Code = "";
    public String appVersionCode = "";
    public String changeDesc = "";
    public DownloadListener downloadListener;

    /**
     * Switches to the downloading panel, the same switch initViews makes when a download is
     * already running.
     */
    public void showDownloading() {
        downLayout.setVisibility(View.GONE);
        downingLayout.setVisibility(View.VISIBLE);
    }

    public ApkDownLoadDialog(@NonNull Context context,
                             DownloadConfigData downloadConfigData,
                             DownloadListener downloadListener) {
        super(context);
        // A null config returns early, leaving the listener null and the settings at their initial
        // values, so clicks and m() then notify no one.
        if (downloadConfigData == null) {
            return;
        }

        this.downloadListener = downloadListener;
        downloadUrl = downloadConfigData.getDownloadUrl();
        // A null or empty MD5 is stored as an empty string.
        md5Code = !TextUtils.isEmpty(downloadConfigData.getMd5Code()) ? downloadConfigData.getMd5Code() : "";
        appVersionCode = downloadConfigData.getAppVersionCode();
        changeDesc = downloadConfigData.getChangeDesc();
        if (changeDesc != null) {
            // The text is split on both a literal backslash-n pair and "&&": for example, "Fix A",
            // a literal backslash-n, then "Fix B&&Fix C" gives three lines, Fix A, Fix B and Fix
            // C.
            versionContents = changeDesc.replace("\\n", "&&").split("&&");
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.jrl_jrl_version_update_dialog;
    }

    @Override
    public void z() {
        super.z();
        initViews();
        initListeners();
        // The adapter takes versionContents as the constructor left it.
        VersionContentAdapter adapter = new VersionContentAdapter(versionContents);
        versionContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        versionContentView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_FIRST_DOWNLOAD);
        // Not exported, so only broadcasts from this app reach the receiver (the flag exists from
        // Android 13; androidx.core of this build has no registerReceiver that takes it).
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(downloadReceiver, intentFilter);
        }
    }

    private void initViews() {
        downLayout = (LinearLayout) findViewById(R.id.down_layout);
        downingLayout = (LinearLayout) findViewById(R.id.downing_layout);
        downStartButton = (Button) findViewById(R.id.down_start_button);
        downProgressText = (TextView) findViewById(R.id.down_progress);
        progressBar = (ProgressBar) findViewById(R.id.version_update_progress_bar);
        versionContentView = (RecyclerView) findViewById(R.id.rl_version_content);
        downingBackground = (TextView) findViewById(R.id.downing_backgroud);
        // The starting panel follows DownloadHelper2: a download already running shows the
        // progress panel, otherwise the start-button panel is shown.
        if (DownloadHelper2.isDownloading(getContext())) {
            downLayout.setVisibility(View.GONE);
            downingLayout.setVisibility(View.VISIBLE);
        } else {
            downLayout.setVisibility(View.VISIBLE);
            downingLayout.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        downStartButton.setOnClickListener(this);
        downingBackground.setOnClickListener(this);
        // A tap on the background calls m() only when y() returns true.
        ViewClickBinder.bindClick(downingBackground, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (ApkDownLoadDialog.this != null && ApkDownLoadDialog.this.y()) {
                    ApkDownLoadDialog.this.m();
                }
            }
        });

        // Tapping start only hands the button to downloadListener; nothing in this class starts
        // the download itself.
        ViewClickBinder.bindClick(downStartButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (downloadListener != null) {
                    downloadListener.downloadClick(downStartButton);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void m() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as on a second call to m(). The catch lets m() still notify the listener and
        // run the superclass step.
        try {
            getContext().unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (downloadListener != null) {
            downloadListener.onDismiss(this);
        }
        super.m();
    }

    // 接收下载进度广播，更新进度并在完成后关闭弹窗
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            switch (action) {
                case ACTION_FIRST_DOWNLOAD:
                    final FileInfo downInfo = (FileInfo) intent.getSerializableExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD);
                    if (downInfo == null) {
                        return;
                    }
                    final int progress = (int) downInfo.getProgress();
                    if (downProgressText != null) {
                        downProgressText.setText("正在下载：" + progress + "%");
                    }
                    if (downProgressText != null) {
                        progressBar.setProgress(progress);
                    }
                    // Any value of 100 or more counts as finished. The success event is posted
                    // first, then m() unregisters this receiver, so later broadcasts for the same
                    // download no longer reach it.
                    if (progress >= 100) {
                        EventBus.getDefault().post(new DownloadSuccessEvent());
                        ApkDownLoadDialog.this.m();
                    }
                    break;
            }
        }
    };

    /**
     * Callbacks to the dialog's owner: downloadClick receives the start button, and onDismiss
     * receives this dialog from m().
     */
    public interface DownloadListener {
        void downloadClick(View downloadButton);

        void onDismiss(View dialog);
    }
}
