/*
 * Compile-time build constants for a release build; being static final primitives and strings,
 * they are inlined into callers, which must be recompiled after a change.
 */
package unnamed;

/**
 * 全局配置文件
 */
public final class RobotBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.example.robot";
  public static final String buildType = "release";
  public static final int versionCode = 109;
  public static final String versionName = "5.8.010";
  public static final boolean featureFlag1 = false;
  public static final boolean featureFlag2 = false;
  public static final boolean featureFlag3 = false;

}
