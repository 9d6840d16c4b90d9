/*
 * Both dialogs first check, through granted(), that coarse location is not yet allowed, and return
 * null without showing anything when it is, so callers must accept a null dialog. The tips dialog
 * reuses the permission dialog and hands its answers on through
 * LocationDialogHelper.permissionCallback. The plain dialog builds the location layout itself and
 * starts the runtime request for coarse and fine location only when its confirm button is tapped,
 * passing the result on to the callback.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelvivel.jk.weabxzl.R;
import com.quatatec.permissionservice.callback.PermissionListener;

import java.util.List;

/**
 * The home page's reminders of the location permission: the tips dialog (the permission dialog
 * again) and the plain location permission dialog. Neither shows while the permission is granted.
 */
public class LocationPermissionDialogHelper {

    public static Dialog showLocationTipsDialog(FragmentActivity activity, LocationCallback callback) {
        // Already allowed: no dialog is shown and the callback hears nothing.
        if (granted(activity)) {
            return null;
        }
        return PermissionDialogManager.getInstance().showPermissionDialogForActivity(activity, PermissionDialogManager.LOCATION_PERMISSION_KEY,
                activity.getString(R.string.dialog_permission_location_title), R.mipmap.icon_regular_dialog_location,
                LocationDialogHelper.permissionCallback(callback));
    }

    /**
     * Asks for the location permission; granted: onSuccess, refused: onFailure with the refusal's text (an empty
     * failure is a granted permission to a LocationPermissionCallback), cancel: clickCancel.
     */
    public static CommDialog showLocationPermissionDialog(FragmentActivity activity, LocationCallback callback) {
        if (granted(activity)) {
            return null;
        }
        CommDialog dialog = LocationDialogHelper.create(activity, R.string.dialog_permission_location_title, R.string.dialog_permission_location_content);
        // Hiding the progress bar and the settings button leaves only cancel and confirm.
        dialog.findViewById(R.id.location_dialog_progress).setVisibility(View.GONE);
        dialog.findViewById(R.id.location_dialog_setting).setVisibility(View.GONE);
        // LocationDialogHelper.button dismisses the dialog before running the action, so the
        // permission request starts after this dialog is gone.
        LocationDialogHelper.button(dialog, R.id.location_dialog_cancel, R.string.regular_permission_cancel, callback::clickCancel);
        LocationDialogHelper.button(dialog, R.id.location_dialog_ok, R.string.regular_permission_ok, () ->
                PermissionHelper.getInstance().requestActivityPermissions(activity, new PermissionListener() {
                    @Override
                    public void onPermissionSuccess() {
                        // A granted request reports onSuccess with an empty message.
                        callback.onSuccess("");
                    }

                    @Override
                    public void onPermissionFailure(List<String> deniedList) {
                        // A refusal passes a non-empty text, so LocationPermissionCallback's
                        // default onFailure, which acts only on a null or empty message, does
                        // nothing with it.
                        callback.onFailure(activity.getString(R.string.dialog_permission_keep_location_content));
                    }

                    @Override
                    public void onPermissionFailureWithAskNeverAgain(List<String> deniedForeverList) {
                        // A refusal with "never ask again" gets the same text as a plain refusal,
                        // so callers cannot tell the two apart.
                        callback.onFailure(activity.getString(R.string.dialog_permission_keep_location_content));
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));
        dialog.show();
        return dialog;
    }

    static boolean granted(FragmentActivity activity) {
        // Only coarse location is checked, so a grant of coarse alone counts as granted even
        // though the request asks for both.
        return PermissionHelper.getInstance().isActivityPermissionGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
