/*
 * Compile-time constants describing a release build of an image-transformation library. The
 * version fields hold placeholder values: an empty name, an empty flavor and code -1.
 */
package unnamed;

/**
 * 包信息类(glide 版本)
 */
public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "jp.wasabeef.glide.transformations";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "jp.wasabeef.glide.transformations";
}
