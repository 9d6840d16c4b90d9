// Stand-in for the maker's upgrade library engine (com.common.upgrade.UpgradeManager), which no
// registry serves and whose upgrade server can't be reached: a check always answers that it could
// not reach the server, no dialog is shown and nothing is downloaded; uploads upload nothing.
package com.common.upgrade;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;

import unnamed.UpdateShowCallback;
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
        if (callback != null) {
            callback.onCheckUpgradeFail(CHECK_FAILED, "upgrade server not reachable");
            callback.onDialogNotShowOrDismiss();
        }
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
