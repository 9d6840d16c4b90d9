package unnamed;

/**
 * The last result of each permission the weather pages asked for, kept where the permission
 * dialogs keep theirs (PermissionStorage).
 */
public class PermissionStatusStore {

    public static String getStatus(String permissionCode) {
        return PermissionStorage.get(permissionCode);
    }

    public static void saveStatus(String permissionCode, String status) {
        PermissionStorage.put(permissionCode, status);
    }
}
