package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvivel.jk.weabxzl.R;

import java.util.List;

/**
 * The dialogs of a location request: the location permission's dialog of the home page, the
 * "locating" dialog while a request runs and the dialog of a failed request.
 */
public class LocationDialogHelper {

    /**
     * The location permission dialog (text: the permission's state, "refuse" or "nerver"); the
     * permission's results and the cancel button go to the callback.
     */
    public static Dialog showLocationDialog(Activity activity, Fragment fragment, String text, LocationCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.clickCancel();
            return null;
        }
        return PermissionDialogManager.getInstance().showPermissionDialogWithFragment((FragmentActivity) activity, fragment,
                PermissionDialogManager.LOCATION_PERMISSION_KEY, activity.getString(R.string.dialog_permission_location_title),
                R.mipmap.icon_regular_dialog_location, permissionCallback(callback));
    }

    /** Hands a permission dialog's answers to a location callback. */
    static PermissionDialogCallback permissionCallback(LocationCallback callback) {
        return new PermissionDialogCallback() {
            @Override
            public void onNeverClick(View view) {
                callback.clickCancel();
            }

            @Override
            public void onPermissionSuccess() {
                callback.onPermissionSuccess();
            }

            @Override
            public void onPermissionFailure(List<String> permissions) {
                callback.onPermissionFailure(permissions);
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
                callback.onPermissionFailureWithAskNeverAgain(permissions);
            }
        };
    }

    public static Dialog showLoadingDialog(Context context) {
        CommDialog dialog = create(context, R.string.location_dialog_loading, 0);
        dialog.findViewById(R.id.location_dialog_buttons).setVisibility(View.GONE);
        dialog.setCancelEnabled(false);
        dialog.show();
        return dialog;
    }

    public static Dialog showLocationErrorDialog(Context context, LocationErrorListener listener) {
        CommDialog dialog = create(context, R.string.location_dialog_error_title, R.string.location_dialog_error_content);
        dialog.findViewById(R.id.location_dialog_progress).setVisibility(View.GONE);
        button(dialog, R.id.location_dialog_cancel, R.string.location_dialog_select_city, listener::clickCancel);
        button(dialog, R.id.location_dialog_setting, R.string.location_dialog_network, listener::clickOpenSetting);
        button(dialog, R.id.location_dialog_ok, R.string.location_dialog_retry, listener::clickRetry);
        dialog.show();
        return dialog;
    }

    /** A dialog of the location layout with its title and message (0: none). */
    static CommDialog create(Context context, int title, int message) {
        CommDialog dialog = new CommDialog(context, R.layout.dialog_location);
        ((android.widget.TextView) dialog.findViewById(R.id.location_dialog_title)).setText(title);
        if (message != 0) {
            ((android.widget.TextView) dialog.findViewById(R.id.location_dialog_message)).setText(message);
        }
        return dialog;
    }

    /** Labels a button; a tap closes the dialog, then runs the action. */
    static void button(CommDialog dialog, int id, int label, Runnable action) {
        ((android.widget.TextView) dialog.findViewById(id)).setText(label);
        dialog.setOnClickListener(id, v -> {
            dialog.dismiss();
            action.run();
        });
    }
}
