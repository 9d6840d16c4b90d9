package unnamed;

import android.app.Dialog;

import com.service.upgrade.bean.UpgradeShowInfoEntity;

/**
 * The state of the app upgrade being offered: its info, its dialog, the download progress and
 * the callback the dialog reports to.
 */
public final class UpgradeManager {
    public static final int STATE_IDLE = 0;
    private static final UpgradeManager INSTANCE = new UpgradeManager();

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

    /** Keeps the upgrade to offer and tells the show callback about it. */
    public void setShowInfo(UpgradeShowInfoEntity info) {
        this.showInfo = info;
        if (showCallback != null && info != null) {
            showCallback.onShowDialog(info);
        }
    }

    public UpgradeShowInfoEntity getShowInfo() {
        return showInfo;
    }
}
