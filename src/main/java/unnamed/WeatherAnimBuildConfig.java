/*
 * Compile-time release build constants: application id, build type, version code and version name,
 * with debug off.
 */
package unnamed;

/**
 * 全局配置文件
 */
public final class WeatherAnimBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.common.weatheranim";
  public static final String buildType = "release";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
