/*
 * With every member a default method, this is not a functional interface, so a lambda cannot
 * implement it; callers use anonymous classes that override the events they need.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * What a permission dialog reports to its caller; every callback does nothing unless overridden.
 */
public interface PermissionCallback {
    /**
     * The click callbacks pass the clicked View; the result callbacks pass permission lists or a
     * granted flag instead.
     */
    default void onOkClick(View view) {
    }

    default void onNeverClick(View view) {
    }

    default void onPermissionSuccess() {
    }

    default void onPermissionFailure(List<String> permissions) {
    }

    default void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
    }

    default void onUserAgreementClick() {
    }

    default void onPrivacyPolicyClick() {
    }

    /**
     * Granted and denied lists arrive through separate callbacks, so a caller needing both
     * overrides both.
     */
    default void onPermissionPartialGranted(List<String> grantedList) {
    }

    default void onPermissionDenied(List<String> deniedList) {
    }

    default void onPermissionResult(boolean isGotPermission) {
    }

    default void onCancel() {
    }

    default void onDismiss() {
    }

    default void onRequestStart() {
    }

    default void onRequestFinish() {
    }

    default void onPermissionsChecked(List<String> permissions) {
    }

    default void onRequestResult(boolean isGranted) {
    }
}
