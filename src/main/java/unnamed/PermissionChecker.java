/*
 * Checks one permission for a fragment through a single shared instance: a fragment without a
 * context, such as one not attached, answers false instead of throwing; otherwise ContextCompat's
 * grant result decides.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Whether a page's app holds a permission.
 */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Fragment fragment, String permission) {
        return fragment.getContext() != null
                && ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
