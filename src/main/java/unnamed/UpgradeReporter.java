/*
 * Static hooks for reporting upgrade messages, download progress, show info, stages, failures and
 * results to an UpdateShowCallback. Every method body here is empty, so a call neither touches the
 * callback nor records anything.
 */
package unnamed;

import com.service.upgrade.bean.UpgradeShowInfoEntity;

public final class UpgradeReporter {

    public static void reportMessage(UpdateShowCallback updateShowCallback, String message) {}

    public static void reportProgress(UpdateShowCallback updateShowCallback, long currentSize, long totalSize) {}

    public static void reportShowInfo(UpdateShowCallback updateShowCallback, UpgradeShowInfoEntity showInfoEntity) {}

    public static void reportStage(UpdateShowCallback updateShowCallback, int stage, String message) {}

    public static void reportFailure(UpdateShowCallback updateShowCallback, String code, String message) {}

    public static void reportResult(UpdateShowCallback updateShowCallback, boolean success, String reason, String detail) {}
}
