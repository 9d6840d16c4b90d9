package unnamed;

import android.Manifest;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.pelvivel.jk.weabxzl.R;

/**
 * The start permission's reminder on the home page: while the storage permission is missing, it
 * is asked again on a later day, up to the configured number of times (shouldCheckPermission).
 */
public class PermissionDialogHelper {

    public static Dialog showPermissionDialog(FragmentActivity activity, LocationCallback callback) {
        if (PermissionHelper.getInstance().isActivityPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !PermissionDialogManager.getInstance().shouldCheckPermission()) {
            return null;
        }
        return PermissionDialogManager.getInstance().showPermissionDialogForActivity(activity, PermissionDialogManager.STORAGE_PERMISSION_KEY,
                activity.getString(R.string.dialog_permission_keep_title), R.mipmap.icon_regular_dialog_voice,
                LocationDialogHelper.permissionCallback(callback));
    }
}
