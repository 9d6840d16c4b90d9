package unnamed;

import java.util.List;

/**
 * What a dialog action callback does with the events its implementation leaves alone: nothing.
 */
public final class DialogListenerHelper {
    private DialogListenerHelper() {
    }

    public static void notifyCancel(DialogActionCallback callback) {
    }

    public static void notifyDismiss(DialogActionCallback callback) {
    }

    public static void notifyPermissionFailure(DialogActionCallback callback, List<String> deniedList) {
    }

    public static void notifyPermissionResult(DialogActionCallback callback, boolean isGotPermission) {
    }
}
