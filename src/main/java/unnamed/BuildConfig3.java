/*
 * Holds fixed build values as static constants that other code reads directly; DEBUG parses the
 * literal "false", so it and the three FEATURE_FLAG fields are all false.
 */
package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig3 {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.signin";
  public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 109;
  public static final String VERSION_NAME = "5.8.010";
	  public static final boolean FEATURE_FLAG_F = false;
	  public static final boolean FEATURE_FLAG_G = false;
	  public static final boolean FEATURE_FLAG_H = false;
}
