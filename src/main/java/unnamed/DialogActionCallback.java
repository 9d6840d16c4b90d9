package unnamed;

import android.view.View;

import java.util.List;

/**
 * What a regular dialog reports: its buttons, its permission request's result, cancel and dismiss.
 * The negative button counts as "never".
 */
public interface DialogActionCallback {
    void onOkClick(View v);

    void onNeverClick(View v);

    default void onCancelClick(View v) {
        onNeverClick(v);
    }

    void onPermissionResult(boolean isGotPermission);

    void onPermissionDenied(List<String> deniedList);

    void onCancel();

    void onDismiss();
}
