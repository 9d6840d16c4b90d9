package unnamed;

import java.util.List;

/**
 * What a location dialog reports: located (with the place), failed, cancelled, and the location
 * permission's results. Every callback does nothing unless overridden.
 */
public interface LocationCallback {
    default void onSuccess(String message) {
    }

    default void onFailure(String message) {
    }

    default void clickCancel() {
    }

    default void onPermissionSuccess() {
    }

    default void onPermissionFailure(List<String> failList) {
    }

    default void onPermissionFailureWithAskNeverAgain(List<String> failList) {
    }
}
