package unnamed;

import com.service.upgrade.bean.UpgradeShowInfoEntity;

/**
 * What an upgrade check reports: an upgrade to show, download progress and result, and the
 * dialog's life; every callback does nothing unless overridden (as UpgradeReporter records).
 */
public interface UpdateShowCallback {
    default void onShowDialog(UpgradeShowInfoEntity showInfoEntity) {
        UpgradeReporter.reportShowInfo(this, showInfoEntity);
    }

    default void onSuccess(String filePath) {
        UpgradeReporter.reportMessage(this, filePath);
    }

    default void onProgress(long progress, long totalSize) {
        UpgradeReporter.reportProgress(this, progress, totalSize);
    }

    default void onFailed(String errorCode, String message) {
        UpgradeReporter.reportFailure(this, errorCode, message);
    }

    default void onCheckUpgradeFail(int errorCode, String message) {
        UpgradeReporter.reportStage(this, errorCode, message);
    }

    default void onStatitsData(boolean isUpdate, String staticJson, String updateSuccessTime) {
        UpgradeReporter.reportResult(this, isUpdate, staticJson, updateSuccessTime);
    }

    default void onShowNew() {
    }

    default void onDialogNotShowOrDismiss() {
    }
}
