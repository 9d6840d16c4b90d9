/*
 * Two static helpers show toasts and skip null input: one shows a toast already built, and the
 * other builds and shows a short one.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Toast toast) {
        if (toast != null) {
            toast.show();
        }
    }

    public static void showToast(Context context, String msg) {
        if (context != null) {
            // The toast is built on the application context, not on the context passed in.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
