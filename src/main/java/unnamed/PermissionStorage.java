package unnamed;

/**
 * The stored result of each permission's last request, by permission code.
 */
public final class PermissionStorage {
    private static final String PREFIX = "permission_result_";

    private PermissionStorage() {
    }

    public static String get(String permissionCode) {
        return PreferenceHelper.getInstance().getString(PREFIX + permissionCode, "");
    }

    public static void put(String permissionCode, String result) {
        PreferenceHelper.getInstance().putString(PREFIX + permissionCode, result);
    }
}
