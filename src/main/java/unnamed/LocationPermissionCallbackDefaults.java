package unnamed;

import java.util.List;

/**
 * The default answers of a LocationPermissionCallback's permission results, for implementations
 * that hand a call back to them: each does nothing.
 */
public final class LocationPermissionCallbackDefaults {
    private LocationPermissionCallbackDefaults() {
    }

    public static void onPermissionSuccess(LocationPermissionCallback callback) {
    }

    public static void onPermissionFailure(LocationPermissionCallback callback, List<String> failList) {
    }

    public static void onPermissionFailureWithAskNeverAgain(LocationPermissionCallback callback, List<String> failList) {
    }
}
