/*
 * String constants naming the packages, activities, actions and an extra used to open permission
 * or app-detail settings screens. They are grouped by device vendor, with a stock Android group
 * last.
 */
package unnamed;

/**
 * 权限的启动Intent
 */
public class PermissionIntents {
    public static final String PERMISSION_EDITOR_ACTIVITY = "com.miui.permcenter.permissions.PermissionsEditorActivity";
    public static final String PERMISSION_EDITOR_ACTION = "miui.intent.action.APP_PERM_EDITOR";
    public static final String APP_PERMISSION_EDITOR_ACTIVITY = "com.miui.permcenter.permissions.AppPermissionsEditorActivity";
    public static final String SECURITY_CENTER_PACKAGE = "com.miui.securitycenter";

    public static final String MEIZU_SECURITY_ACTION = "com.meizu.safe.security.SHOW_APPSEC";

    public static final String OPPO_SAFE_PACKAGE = "com.oppo.safe";
    public static final String COLOR_SAFE_SETTINGS_ACTIVITY = "com.color.safecenter.SecureSafeMainSettingsActivity";


    public static final String SETTINGS_PACKAGE = "com.android.settings";
    public static final String SETTINGS_PKG_NAME_EXTRA = "com.android.settings.ApplicationPkgName";
    public static final String INSTALLED_APP_DETAILS_ACTIVITY = "com.android.settings.InstalledAppDetails";
    /**
     * Holds the same string as the platform's Settings.ACTION_APPLICATION_DETAILS_SETTINGS action,
     * which opens an app's detail page.
     */
    public static final String APPLICATION_DETAILS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
}
