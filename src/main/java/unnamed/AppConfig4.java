/*
 * Compile-time flags and identifiers for a release build of an application package.
 */
package unnamed;

/**
 * 包信息类
 */
public final class AppConfig4 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.comm.xntools";
    public static final String BUILD_TYPE = "release";
}
