package unnamed;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "razerdp.library";
    @Deprecated
    public static final String APPLICATION_ID = "razerdp.library";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 164;
    public static final String VERSION_NAME = "2.2.20";
}
