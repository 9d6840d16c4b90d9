package unnamed;

/**
 * What asks the user for runtime permissions on a page's behalf.
 */
public interface PermissionRequester {
}
