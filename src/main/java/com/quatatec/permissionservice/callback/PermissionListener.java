package com.quatatec.permissionservice.callback;

import java.util.List;

/**
 * The result of a runtime permission request.
 */
public interface PermissionListener {
    void onPermissionSuccess();

    void onPermissionFailure(List<String> deniedList);

    /** Some permission was denied with "don't ask again"; by default reported as a plain denial. */
    default void onPermissionFailureWithAskNeverAgain(List<String> deniedForeverList) {
        onPermissionFailure(deniedForeverList);
    }
}
