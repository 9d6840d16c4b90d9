package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * The one loading dialog shown while a page waits for its data: a message in a dialog that can't
 * be cancelled; a new one replaces the last.
 */
public final class LoadingDialogHelper {
    private static Dialog dialog;

    private LoadingDialogHelper() {
    }

    public static void show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView text = new TextView(activity);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message);
        dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
