package unnamed;

/**
 * How a permission request ended, as stored per permission.
 */
public enum PermissionResult {
    PermissionSuccess,
    PermissionFailure,
    PermissionFailureWithAskNeverAgain;

    public String getName() {
        return name();
    }
}
