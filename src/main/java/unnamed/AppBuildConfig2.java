/*
 * Fixed build flags and version values; as compile-time constants they are copied into the classes
 * that read them, so those classes must be recompiled after any change.
 */
package unnamed;

public final class AppBuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.module.weather";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 109;
  public static final String VERSION_NAME = "5.8.010";
  public static final boolean LOG_ENABLED = false;
  public static final boolean ANALYTICS_ENABLED = false;
  public static final boolean CRASH_REPORT_ENABLED = false;
}
