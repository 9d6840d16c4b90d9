/*
 * Release build constants; as compile-time constants they are inlined into callers, so changing
 * them means recompiling those callers.
 */
package unnamed;

public final class AppBuildConfig3 {
  public static final String APPLICATION_ID = "com.comm.common_service";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 109;
  public static final String VERSION_NAME = "5.8.010";
  public static final boolean IS_DEBUG = false;
}
