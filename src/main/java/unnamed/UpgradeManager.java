/*
 * A singleton that holds the upgrade offer. setShowInfo stores the info and, when a show callback
 * is set, notifies it and passes showDialog to the weather plugin as the way to build the dialog.
 * showDialog builds an AlertDialog on the current activity and keeps it in currentDialog until it
 * is dismissed. The callback hears when the dialog is dismissed or can't be shown. setShowCallback
 * must be called before setShowInfo; otherwise the info is stored but nothing is offered. State
 * and progress are plain holders that the upgrade flow sets and reads.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.jess.arms.integration.AppManager;
import com.module.main.weather.updateversion.WeatherUpgradeImp;
import com.pelvivel.main.weather.plugs.WeatherForecastPlugin;
import com.service.upgrade.bean.UpgradeShowInfoEntity;

/**
 * The state of the app upgrade being offered: its info, its dialog, the download progress and
 * the callback the dialog reports to.
 */
public final class UpgradeManager {
    /**
     * The starting state. Any other value comes from callers of setState.
     */
    public static final int STATE_IDLE = 0;
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    /**
     * Set while the dialog shows and cleared by its dismiss listener. The field is public, so
     * callers can also read or replace it directly.
     */
    public Dialog currentDialog;
    private UpgradeShowInfoEntity showInfo;
    private UpdateShowCallback showCallback;
    private int state = STATE_IDLE;
    private long progress;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public Dialog getCurrentDialog() {
        return currentDialog;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void updateProgress(long progress) {
        this.progress = progress;
    }

    public long getProgress() {
        return progress;
    }

    public void setShowCallback(UpdateShowCallback callback) {
        this.showCallback = callback;
    }

    public UpdateShowCallback getShowCallback() {
        return showCallback;
    }

    /**
     * Keeps the upgrade to offer, tells the show callback about it and hands it to the home page's
     * dialog queue, which shows its dialog; the dialog's dismissal tells the show callback.
     */
    public void setShowInfo(UpgradeShowInfoEntity info) {
        this.showInfo = info;
        // Both a callback and info are needed. With either one null, the info is still stored, but
        // no dialog is offered.
        if (showCallback != null && info != null) {
            showCallback.onShowDialog(info);
            WeatherForecastPlugin.INSTANCE.showUpdateDialog(info.title, info.content, info, info.isForce, showCallback, this::showDialog);
        }
    }

    private Dialog showDialog() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        // With no foreground activity or no info there is nothing to attach a dialog to. The
        // callback then gets the same signal as a dismissal, and the caller gets null.
        if (activity == null || showInfo == null) {
            if (showCallback != null) {
                showCallback.onDialogNotShowOrDismiss();
            }
            return null;
        }
        // The info is captured here so the button listeners keep this offer even if setShowInfo
        // later replaces it.
        UpgradeShowInfoEntity info = showInfo;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setMessage(info.versionName + "\n" + info.content)
                .setCancelable(!info.isForce)
                .setPositiveButton("立即更新", (d, which) -> WeatherUpgradeImp.Companion.getInstance().onClickImmediatelyUpdateButton(info.downloadUrl));
        // Only an optional upgrade gets the remind-later button. A forced upgrade is also not
        // cancelable, so back and outside taps don't close it.
        if (!info.isForce) {
            builder.setNegativeButton("下次提醒", (d, which) -> WeatherUpgradeImp.Companion.getInstance().onClickNextTimeButton(activity));
        }
        currentDialog = builder.create();
        // Clearing the field on dismissal keeps getCurrentDialog from returning a closed dialog.
        currentDialog.setOnDismissListener(d -> {
            currentDialog = null;
            if (showCallback != null) {
                showCallback.onDialogNotShowOrDismiss();
            }
        });
        currentDialog.show();
        return currentDialog;
    }

    public UpgradeShowInfoEntity getShowInfo() {
        return showInfo;
    }
}
