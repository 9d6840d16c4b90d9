/*
 * Compile-time constants for this module's release build: debug off, an application id, a version
 * code and name, and three feature flags, all false.
 */
package unnamed;

public final class ModuleConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.weather.module_fortyFive_days";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 109;
    public static final String VERSION_NAME = "5.8.010";
    public static final boolean FLAG_ONE = false;
    public static final boolean FLAG_TWO = false;
    public static final boolean FLAG_THREE = false;
}
