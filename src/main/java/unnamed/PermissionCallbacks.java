package unnamed;

import android.view.View;

import java.util.List;

/**
 * PermissionCallback's default behaviour for callers that override a callback and hand on to the
 * default: every default does nothing.
 */
public final class PermissionCallbacks {
    private PermissionCallbacks() {
    }

    public static void onNeverClick(PermissionCallback callback, View view) {
    }

    public static void onRequestStart(PermissionCallback callback) {
    }

    public static void onRequestFinish(PermissionCallback callback) {
    }

    public static void onPermissionsChecked(PermissionCallback callback, List<String> permissions) {
    }

    public static void onRequestResult(PermissionCallback callback, boolean isGranted) {
    }

    public static void onPermissionFailure(PermissionCallback callback, List<String> permissions) {
    }

    public static void onPermissionFailureWithAskNeverAgain(PermissionCallback callback, List<String> permissions) {
    }
}
