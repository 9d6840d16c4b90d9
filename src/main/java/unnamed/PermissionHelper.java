/*
 * Wraps a PermissionServerDelegate that ARouter looks up by interface, so callers can check or
 * request Android permissions for a Fragment or a FragmentActivity. Every method looks the service
 * up again, twice per call: once for the null check and once for the call. When no service is
 * found, the checks report false and the requests do nothing, so the listener is not called.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quatatec.locationservice.service.PermissionServerDelegate;
import com.quatatec.permissionservice.callback.PermissionListener;

/**
 * 权限辅助类
 */
public class PermissionHelper {

    /**
     * This is a public, non-final static field, so assigning it replaces the instance that
     * getInstance returns.
     */
    public static PermissionHelper INSTANCE = new PermissionHelper();
    
    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public PermissionServerDelegate getPermissionService() {
        return ARouter.getInstance().navigation(PermissionServerDelegate.class);
    }

    public boolean isFragmentPermissionGranted(Fragment fragment, String permission){
        if (getPermissionService() != null){
            return getPermissionService().isGranted(fragment, permission);
        }
        return false;
    }

    public boolean isActivityPermissionGranted(FragmentActivity fragmentActivity, String permission){
        if (getPermissionService() != null){
            // The activity overloads pass an empty string as the second argument, while the
            // fragment overloads pass no such argument.
            return getPermissionService().isGranted(fragmentActivity, "", permission);
        }
        return false;
    }

    public void requestWriteStoragePermission(FragmentActivity fragmentActivity, PermissionListener permissionListener) {
        if (getPermissionService() != null) {
            // Requests only WRITE_EXTERNAL_STORAGE.
            getPermissionService().requestPermission(fragmentActivity, "", permissionListener, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    public void requestActivityPermissions(FragmentActivity fragmentActivity, PermissionListener permissionListener, String... permissions) {
        if (getPermissionService() != null) {
            getPermissionService().requestPermission(fragmentActivity, "", permissionListener, permissions);
        }
    }
    
    public void requestPermissions(Fragment fragment, PermissionListener permissionListener,String... permissions){
        if (getPermissionService() != null){
            getPermissionService().requestPermission(fragment, permissionListener, permissions);
        }
    }
    
}
