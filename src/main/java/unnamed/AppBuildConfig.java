/*
 * Holds fixed constants for the weather app's release build: debug off, package name, build type
 * and version.
 */
package unnamed;

/**
 * 天气应用的构建配置
 */
public final class AppBuildConfig {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.pelvivel.jk.weather";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 109;

    public static final String VERSION_NAME = "5.8.010";
}
