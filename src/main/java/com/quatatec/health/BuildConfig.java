package com.quatatec.health;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quatatec.health";
  public static final String BUILD_TYPE = "release";
  public static final String Tencent_Mediacl_APP_ID = "YOUR_TENCENT_MEDIACL_APP_ID";
  public static final String TENCENT_MEDIACL_APP_SECRET = "YOUR_TENCENT_MEDIACL_APP_SECRET";
  public static final String TENCENT_MEDIACL_ADTAG = "YOUR_TENCENT_MEDIACL_ADTAG";
  public static final boolean IS_BUILD_MODULE = false;
  public static final boolean USE_CANARY = false;
  public static final boolean LOG_DEBUG = false;
  public static final int VERSION_CODE = 109;
  public static final String VERSION_NAME = "5.8.010";
}
