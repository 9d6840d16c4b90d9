/*
 * Static no-op bodies for every PermissionDialogCallback event, so an implementation can hand any
 * event it does not handle to them; each takes the callback first and ignores it along with any
 * list or view passed.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * The default answers of a PermissionDialogCallback, for implementations that hand a call back to
 * them: each does nothing.
 */
public final class PermissionDialogCallbackDefaults {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private PermissionDialogCallbackDefaults() {
    }

    public static void onDialogShow(PermissionDialogCallback callback) {
    }

    public static void onDialogDismiss(PermissionDialogCallback callback) {
    }

    public static void onPermissionDenied(PermissionDialogCallback callback, List<String> deniedList) {
    }

    public static void onPermissionResult(PermissionDialogCallback callback, boolean granted) {
    }

    public static void onNeverClick(PermissionDialogCallback callback, View view) {
    }

    public static void onPermissionFailure(PermissionDialogCallback callback, List<String> deniedList) {
    }

    public static void onPermissionFailureWithAskNeverAgain(PermissionDialogCallback callback, List<String> neverAskList) {
    }
}
