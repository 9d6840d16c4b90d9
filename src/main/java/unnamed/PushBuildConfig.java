/*
 * Holds fixed constants for the push module's release build: package name, build type, version,
 * app key and channel prefix.
 */
package unnamed;

/**
 * 推送模块配置
 */
public final class PushBuildConfig {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.weather.deskpush.service";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String APP_KEY = "dfd27400";

    public static final String CHANNEL_PREFIX = "jike_";
}
