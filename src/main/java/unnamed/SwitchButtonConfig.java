/*
 * Compile-time constants for a release library build: debug off, an id, an empty flavor, version
 * code 23 and its name.
 */
package unnamed;

public final class SwitchButtonConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.kyleduo.switchbutton";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "2.0.0";
}
