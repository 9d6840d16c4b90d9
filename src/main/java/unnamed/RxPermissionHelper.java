package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Asks the user for runtime permissions on behalf of a page's fragment.
 */
public class RxPermissionHelper implements PermissionRequester {
    public final Fragment fragment;

    public RxPermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }
}
