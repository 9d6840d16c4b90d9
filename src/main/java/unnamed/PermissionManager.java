/*
 * Singleton facade for permission checks and requests on fragments and activities, forwarding each
 * call to a PermissionServerDelegate looked up through ARouter. Every method goes through
 * getDelegate. As a result, ARouter is initialised and the service is looked up again on each call
 * rather than cached.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quatatec.locationservice.service.PermissionServerDelegate;
import com.quatatec.permissionservice.callback.PermissionListener;

/**
 * 权限申请
 */
public class PermissionManager {
    public static PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(FragmentActivity activity) {
        getDelegate().addActivity(activity);
    }

    public PermissionServerDelegate getDelegate() {
        // Initialisation errors are printed and ignored, and the lookup goes ahead regardless.
        try {
            ARouter.init(RegularTheme.getInstance().getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Navigation by interface class returns the implementation ARouter has registered for
        // PermissionServerDelegate.
        return ARouter.getInstance().navigation(PermissionServerDelegate.class);
    }

    public boolean isFragmentGranted(Fragment fragment, String permission) {
        return getDelegate().isGranted(fragment, permission);
    }

    public boolean isActivityGranted(FragmentActivity activity, String permission) {
        // The activity overload passes null as its second argument. isGranted passes null as its
        // first.
        return getDelegate().isGranted(activity, null, permission);
    }

    public boolean isGranted(String permission) {
        return getDelegate().isGranted(null, permission);
    }

    public void removeActivity(FragmentActivity activity) {
        getDelegate().removeActivity(activity);
    }

    /**
     * Fragment 申请权限
     */
    public void requestPermissions(Fragment fragment, PermissionListener permissionListener, String... permissions) {
        getDelegate().requestPermission(fragment, permissionListener, permissions);
    }


    public void requestPermissions(FragmentActivity activity, PermissionListener permissionListener, String... permissions) {
        // As in isActivityGranted, the activity overload gets null as its second argument.
        getDelegate().requestPermission(activity, null, permissionListener, permissions);
    }
}
