package unnamed;

import java.util.List;

/**
 * What the protocol and update dialogs report: the user's choice (granted or denied) and the
 * permissions' results.
 */
public interface PermissionCallback2 {
    default void onGranted() {
    }

    default void onDenied() {
    }

    void onPermissionSuccess();

    void onPermissionFailure(List<String> deniedList);

    void onPermissionFailureWithAskNeverAgain(List<String> neverAskList);
}
