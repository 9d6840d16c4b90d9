package unnamed;

import java.util.List;

/**
 * What a permission dialog of the weather pages reports: the dialog's buttons and the permission
 * results (PermissionCallback), and around them the dialog's showing and dismissal, the moments
 * before and after the system's request, and the full list of granted permissions.
 */
public interface PermissionDialogCallback extends PermissionCallback {
    default void onBeforeRequest() {
    }

    default void onAfterRequest() {
    }

    default void onPermissionResultList(List<String> grantedList) {
    }

    default void onDialogShow() {
    }

    default void onDialogDismiss() {
    }
}
